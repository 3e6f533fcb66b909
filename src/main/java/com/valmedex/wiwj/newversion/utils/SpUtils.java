/*
 * Reads and writes key-value settings in the private SharedPreferences file named config, obtained
 * from the application instance. The boolean and string methods cache the SharedPreferences in the
 * static sp field on first use, while the int and set methods fetch it on each call, but all of
 * them reach the same file. Every write uses commit, which writes synchronously before returning.
 */
package com.valmedex.wiwj.newversion.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valmedex.wiwj.newversion.base.MyApplication;

import java.util.Set;

public class SpUtils {

    /**
     * Filled lazily by the boolean and string accessors and reassigned by clear and remove.
     */
    private static SharedPreferences sp;

    public static boolean getBoolean(String key, boolean defValue) {
        if (sp == null) {
            sp = MyApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        if (sp == null) {
            sp = MyApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        sp.edit().putBoolean(key, value).commit();
    }

    public static void putString(String key, String value) {
        if (sp == null) {
            sp = MyApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        if (sp == null) {
            sp = MyApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp.getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        MyApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static Set<String> getSet(String key, Set<String> defValue) {
        return MyApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE).getStringSet(key, defValue);
    }

    public static void putSet(String key, Set<String> set) {
        MyApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putStringSet(key, set).commit();
    }

    public static int getInt(String key, int defValue) {
        return MyApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE).getInt(key, defValue);
    }

    /**
     * 清空保存的数据
     */
    public static void clear() {
        sp = MyApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // server_test_url is read before clearing and written back afterwards, so it is the one
        // entry that survives clear; if it was absent, it stays absent.
        String serverTestUrl = sp.getString("server_test_url", null);
        // On commit, the clear on this editor is applied before its puts, so the re-put below is
        // not wiped.
        editor.clear();
        if (serverTestUrl != null) {
            editor.putString("server_test_url", serverTestUrl);
        }
        editor.commit();
    }

    /**
     * 根据key 删除数据
     *
     * @param key
     */
    public static void remove(String key) {
        sp = MyApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }


}
