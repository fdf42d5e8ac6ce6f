/*
 * Base of the app's task classes; it declares nothing its subclasses must implement.
 */
package unnamed;

public class BaseTask {
}
