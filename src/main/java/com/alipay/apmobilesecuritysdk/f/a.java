/*
 * Keeps string values under a field inside a record named by k, either as one JSON object read and
 * written through msc or as an entry written through luc with a Context. Every stored value first
 * passes through btc.b with btc.a(), and every read passes the stored text through btc.g with
 * btc.a(), so both sides must use the same pair. The two Context-free methods lock on the class,
 * so the JSON read-modify-write cannot interleave; the Context methods take no lock. Every
 * Throwable is swallowed, and reads return null on any failure.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.btc;
import unnamed.luc;
import unnamed.msc;
import unnamed.yqc;

public class a {

    /**
     * Encrypts the value and stores it under the given field of the JSON kept at the key.
     */
    public static void a(String k, String f, String v) {
        synchronized (a.class) {
            if (yqc.c(k) || yqc.c(f)) {
                return;
            }
            try {
                String cv = msc.a(k);
                JSONObject jo = new JSONObject();
                // Existing fields are kept: the stored text is parsed and only field f is set, so
                // other fields survive. Text that fails to parse is replaced by an empty object,
                // which drops every field it held.
                if (yqc.f(cv)) {
                    try {
                        jo = new JSONObject(cv);
                    } catch (Exception e) {
                        jo = new JSONObject();
                    }
                }
                jo.put(f, btc.b(btc.a(), v));
                msc.b(k, jo.toString());
            } catch (Throwable e) {

            }
        }
    }

    /**
     * Reads and decrypts the given field of the JSON kept at the key.
     */
    public static String a(String k, String f) {
        synchronized (a.class) {
            if (yqc.c(k) || yqc.c(f)) {
                return null;
            }
            try {
                String ret = msc.a(k);
                if (yqc.c(ret)) {
                    return null;
                }
                JSONObject jo = new JSONObject(ret);
                // getString throws when f is absent, and the catch below turns that into a null
                // result.
                String rval = jo.getString(f);
                if (yqc.c(rval)) {
                    return null;
                }
                return btc.g(btc.a(), rval);
            } catch (Throwable e) {
            }

            return null;
        }
    }

    /**
     * Encrypts the value and stores it under the given field of the preferences named by the key.
     */
    public static void a(Context context, String k, String f, String v) {
        if (yqc.c(k) || yqc.c(f)) {
            return;
        }

        if (context == null) {
            return;
        }

        try {
            String cv = btc.b(btc.a(), v);

            Map<String, String> mv = new HashMap<String, String>();
            mv.put(f, cv);
            luc.b(context, k, mv);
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

        if (yqc.c(k) || yqc.c(f)) {
            return null;
        }

        try {
            String cv = luc.c(context, k, f, "");
            if (yqc.c(cv)) {
                return null;
            }

            return btc.g(btc.a(), cv);
        } catch (Throwable e) {
            return null;
        }
    }
}
