/*
 * Keeps string values under a field inside a record named by k, either as one JSON object kept as a
 * system property or as an entry written through PreferenceStore with a Context. Every stored value
 * first passes through StoreCipher.encrypt with StoreCipher.key(), and every read passes the stored
 * text through StoreCipher.decrypt with StoreCipher.key(), so both sides must use the same pair. The two Context-free methods lock on the class,
 * so the JSON read-modify-write cannot interleave; the Context methods take no lock. Every
 * Throwable is swallowed, and reads return null on any failure.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import unnamed.PreferenceStore;
import unnamed.StoreCipher;

public class a {

    /**
     * Encrypts the value and stores it under the given field of the JSON kept at the key.
     */
    public static void a(String k, String f, String v) {
        synchronized (a.class) {
            if (StringUtils.isBlank(k) || StringUtils.isBlank(f)) {
                return;
            }
            try {
                String cv = System.getProperty(k);
                JSONObject jo = new JSONObject();
                // Existing fields are kept: the stored text is parsed and only field f is set, so
                // other fields survive. Text that fails to parse is replaced by an empty object,
                // which drops every field it held.
                if (StringUtils.isNotBlank(cv)) {
                    try {
                        jo = new JSONObject(cv);
                    } catch (Exception e) {
                        jo = new JSONObject();
                    }
                }
                jo.put(f, StoreCipher.encrypt(StoreCipher.key(), v));
                System.setProperty(k, jo.toString());
            } catch (Throwable e) {

            }
        }
    }

    /**
     * Reads and decrypts the given field of the JSON kept at the key.
     */
    public static String a(String k, String f) {
        synchronized (a.class) {
            if (StringUtils.isBlank(k) || StringUtils.isBlank(f)) {
                return null;
            }
            try {
                String ret = System.getProperty(k);
                if (StringUtils.isBlank(ret)) {
                    return null;
                }
                JSONObject jo = new JSONObject(ret);
                // getString throws when f is absent, and the catch below turns that into a null
                // result.
                String rval = jo.getString(f);
                if (StringUtils.isBlank(rval)) {
                    return null;
                }
                return StoreCipher.decrypt(StoreCipher.key(), rval);
            } catch (Throwable e) {
            }

            return null;
        }
    }

    /**
     * Encrypts the value and stores it under the given field of the preferences named by the key.
     */
    public static void a(Context context, String k, String f, String v) {
        if (StringUtils.isBlank(k) || StringUtils.isBlank(f)) {
            return;
        }

        if (context == null) {
            return;
        }

        try {
            String cv = StoreCipher.encrypt(StoreCipher.key(), v);

            Map<String, String> mv = new HashMap<String, String>();
            mv.put(f, cv);
            PreferenceStore.putAll(context, k, mv);
        } catch (Throwable e) {

        }
    }

    /**
     * Reads and decrypts the given field of the preferences named by the key.
     */
    public static String a(Context context, String k, String f) {
        if (context == null) {
            return null;
        }

        if (StringUtils.isBlank(k) || StringUtils.isBlank(f)) {
            return null;
        }

        try {
            String cv = PreferenceStore.getString(context, k, f, "");
            if (StringUtils.isBlank(cv)) {
                return null;
            }

            return StoreCipher.decrypt(StoreCipher.key(), cv);
        } catch (Throwable e) {
            return null;
        }
    }
}
