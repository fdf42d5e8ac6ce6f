/*
 * Writes and reads string entries of the SharedPreferences file with the given name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PreferenceStore {
    /**
     * Every entry goes into one editor and is written together by a single commit, which blocks
     * until the write ends; keys already present are overwritten and other keys stay.
     */
    public static void putAll(Context context, String name, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    public static String getString(Context context, String name, String key, String def) {
        // Returns def when the key is absent.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, def);
    }
}
