/*
 * Stores values in one private SharedPreferences file, named at construction, in three ways. The
 * save and get pair writes and reads an object field by field through reflection, using each
 * field's name as its key and its type string to pick the call. Single String or boolean entries
 * can also be stored. Whole beans can be serialized to JSON with Gson under one key. Data written
 * by the reflective pair and by the JSON pair is kept apart, so neither pair reads what the other
 * wrote. Every write commits synchronously.
 */
package com.evrenex.sylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * T is the bean type that get and getBean return and that putBean accepts; save instead takes any
 * object together with its Class.
 */
public class SPutil<T> {

    private String spName;
    private Context ctx;
    /**
     * Opened once in the constructor with MODE_PRIVATE and reused by every method.
     */
    private SharedPreferences sharedPreferences;

    public static String tyxy = "tyxy";
    public static String constant = "constant";
    public static final String LOGIN_RESULT = "LOGIN_RESULT";
    public static final String FILE_PATH_RESULT = "FILE_PATH_RESULT";
    public static final String COORDINATE_RESULT = "COORDINATE_RESULT";
    public static final String VERSION_RESULT = "VERSION_RESULT";
    public static final String FAN_WEI = "FAN_WEI";
    public static final String DEFALUTE_XY = "DEFALUTE_XY";
    public static final String EVENT_TITLE = "EVENT_TITLE";
    public static String remember = "remember";
    public static String isLogin = "isLogin";
    public static String account = "account";
    public static String password = "password";
    public static final String MENU_LIST = "MENU_LIST";
    public static final String ACTWFDEF_LIST = "ACTWFDEF_LIST";
    public static final String STRUCT_ROLE = "STRUCT_ROLE";
    public static final String USER_INFO = "USER_INFO";

    public SPutil(String spName, Context ctx) {
        this.spName = spName;
        this.ctx = ctx;
        this.sharedPreferences = ctx.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * 把一个对象以序列化的方法保存进SharedPreferences，其中包括boolean，string，int，long，float类型的数据
     *
     * @param object               要保存的对象
     * @param clazz                要保存的对象的类类型
     */
    public void save(Object object, Class clazz) {
        Field[] fields;
        // Only fields declared on clazz itself are written, not inherited ones. Since the key is
        // just the field name, two classes with a same-named field share one entry.
        fields = clazz.getDeclaredFields();// 获取类中声明的所有属性
        for (int i = 0; i < fields.length; i++) {
            try {
                Field field = fields[i];// 取出每一个元素Field并且赋予类型
                field.setAccessible(true);// 允许访问私有属性
                Object fieldValue = field.get(object);// 获取对象的属性值
                String type = field.getType().toString();// 获取对象的属性类型
                String name = field.getName();// 获取对象的属性名
                // Each field commits on its own. An exception on one field is printed and the loop
                // moves on to the next, so some fields can be stored while others are not.
                saveByType(type, name, fieldValue);// 把对象所有的属性都保存进SharedPreferences
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 把一个对象以反序列化的方法重SharedPreferences中读取出来
     *
     * @param clazz 要读取的对象类型
     * @return 读取出来的对象
     */
    public T get(Class<T> clazz) {
        try {
            Field[] fields;
            Object object;
            // Needs a no-argument constructor that reflection can call; any reflection failure
            // falls to the catch and the method returns null.
            object = Class.forName(clazz.getName()).newInstance();// 通过类名得到一个类的引用，并且得到一个新建的对象
            fields = clazz.getDeclaredFields();// 获取类中声明的所有属性
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];// 取出每一个元素Field并且赋予类型
                field.setAccessible(true);// 允许访问私有属性
                String type = field.getType().toString();// 获取对象的属性类型
                String name = field.getName();// 获取对象的属性名
                // Absent keys come back as the sentinel defaults from getByType rather than Java
                // field defaults, so an int field never saved reads as -100000.
                Object value = getByType(type, name);
                // A primitive field of a type getByType does not know (double, char...) keeps its
                // default, and a static final field such as serialVersionUID is left as it is.
                if ((value == null && field.getType().isPrimitive())
                        || (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers()))) {
                    continue;
                }
                field.set(object, value);// 把从sp中获取的数据设置成新建对象的属性值
            }
            return (T) object;// 返回该对象
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据类型执行相关的sp获取属性操作
     *
     * @param type 类型
     * @param name 属性名
     * @return
     */
    private Object getByType(String type, String name) {
        Object value = null;
        // The type string comes from Class.toString(), e.g. "class java.lang.String" or "int", so
        // suffix matching covers primitives and their wrappers alike. Boolean, Double and other
        // types match no branch and yield null.
        if (type.endsWith("String")) {
            value = sharedPreferences.getString(name, null);
        } else if (type.endsWith("int") || type.endsWith("Integer")) {
            // Missing ints read as -100000, and missing longs and floats as -10000.
            value = sharedPreferences.getInt(name, -100000);
        } else if (type.endsWith("boolean")) {
            if (name.equals("remember")) {
                value = sharedPreferences.getBoolean(name, true);
            } else {
                value = sharedPreferences.getBoolean(name, false);
            }
        } else if (type.endsWith("Long") || type.endsWith("long")) {
            value = sharedPreferences.getLong(name, -10000);
        } else if (type.endsWith("Float") || type.endsWith("float")) {
            value = sharedPreferences.getFloat(name, -10000);
        }
        return value;
    }

    /**
     * 根据类型执行相关的sp存入属性操作
     *
     * @param type       类型
     * @param name       属性名
     * @param fieldValue 属性值
     */
    private void saveByType(String type, String name, Object fieldValue) {
        // Each branch opens its own editor and commits at once. A type that matches no branch is
        // only logged, so that field is not stored.
        if (type.endsWith("String")) {
            sharedPreferences.edit().putString(name, (String) fieldValue).commit();
        } else if (type.endsWith("int") || type.endsWith("Integer")) {
            sharedPreferences.edit().putInt(name, (int) fieldValue).commit();
        } else if (type.endsWith("boolean")) {
            sharedPreferences.edit().putBoolean(name, (boolean) fieldValue).commit();
        } else if (type.endsWith("Long") || type.endsWith("long")) {
            sharedPreferences.edit().putLong(name, (long) fieldValue).commit();
        } else if (type.endsWith("Float") || type.endsWith("float")) {
            sharedPreferences.edit().putFloat(name, (float) fieldValue).commit();
        } else {
            Log.d("Exception", "类型无法识别");
        }
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public void putString(String key, String str) {
        sharedPreferences.edit().putString(key, str).commit();
    }

    public String getString(String key, String def) {
        return sharedPreferences.getString(key, def);
    }

    public boolean getBoolean(String key) {
        boolean b;
        // Only the key equal to remember defaults to true when absent; every other key defaults to
        // false, matching the literal check in getByType.
        if (key.equals(remember)) {
            b = sharedPreferences.getBoolean(key, true);
        } else {
            b = sharedPreferences.getBoolean(key, false);
        }
        return b;
    }

    /**
     * The bean is stored as one JSON string under key, separate from the per-field keys that save
     * writes.
     */
    public void putBean(String key, T bean) {
        if (sharedPreferences == null) {
            sharedPreferences = ctx.getSharedPreferences(spName, Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        editor.putString(key, json);
        editor.commit();
    }

    public T getBean(String key, Class<T> clazz) {
        if (sharedPreferences == null) {
            sharedPreferences = ctx.getSharedPreferences(spName, Context.MODE_PRIVATE);
        }
        // A missing key gives null json, for which Gson returns null instead of throwing.
        String json = sharedPreferences.getString(key, null);
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }
}
