/*
 * The injector Hilt generates for MainActivity (MainActivity_GeneratedInjector); the activity
 * component (HiltComponents.ActivityC) implements it.
 */
package unnamed;

import com.norbelia.countdown.day.activity.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
