/*
 * Wraps one app-wide SharedPreferences instance with a type-dispatching writer and reader: put
 * stores a value, and get reads it back using a default of the same boxed type. Both methods
 * choose the typed accessor from the runtime class's simple name, so a value stored as an Integer
 * must be read with an Integer default.
 */
package so.voc.vhome.util;

import android.content.SharedPreferences;

import so.voc.vhome.base.BaseApplication;

/**
 * 偏好设置基础工具类
 */

public class SharedPreferencesUtils {
    /**
     * 作为上下文，得到SharedPreferences
     */
    private static SharedPreferences sharedPreferences = BaseApplication.getSP();

    /**
     * 向偏好中写入数据
     * @param key
     * @param object
     */
    public static void put(String key, Object object){
        // Only String, Integer, Boolean, Float and Long match a branch. Any other type leaves the
        // editor empty, but commit still runs and writes nothing.
        String simpleName = object.getClass().getSimpleName();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if ("String".equals(simpleName)){
            editor.putString(key,(String)object);
        } else if ("Integer".equals(simpleName)){
            editor.putInt(key,(Integer)object);
        } else if ("Boolean".equals(simpleName)){
            editor.putBoolean(key,(Boolean)object);
        } else if ("Float".equals(simpleName)){
            editor.putFloat(key,(Float)object);
        } else if ("Long".equals(simpleName)){
            editor.putLong(key,(Long)object);
        }
        // commit writes synchronously before returning, so a get made right after put already sees
        // the new value.
        editor.commit();
    }

    /**
     * 从偏好中取出数据
     * @param key 存放时的key
     * @param defaultObject defaultValue
     * @return
     */
    public static Object get(String key, Object defaultObject){
        String simpleName = defaultObject.getClass().getSimpleName();

        if ("String".equals(simpleName)){
            return sharedPreferences.getString(key, (String) defaultObject);
        } else if ("Integer".equals(simpleName)){
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(simpleName)){
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(simpleName)){
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(simpleName)){
            return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        // Reached when the default's type matches none of the five names, so the stored value is
        // never read.
        return null;
    }
}
