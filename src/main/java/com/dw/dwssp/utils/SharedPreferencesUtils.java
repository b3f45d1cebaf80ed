/*
 * Wraps one named SharedPreferences file and stores or reads single values, picking the value type
 * from the runtime class of the value or default passed in. Every method opens the file through
 * MyApplication.getInstance(), not through the Context given to the constructor. Each write is
 * committed synchronously.
 */
package com.dw.dwssp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dw.dwssp.MyApplication;

/**
 * SharedPreferences 通用工具类 调用方法 setParam getParam remove clear
 */

public class SharedPreferencesUtils {

	/**
	 * Defaults to share_date. The String constructor replaces it, and the Context constructor
	 * keeps it.
	 */
	private String FILE_NAME = "share_date";
	private Context context;

	public SharedPreferencesUtils(Context context) {
		this.context = context;
	}

	public SharedPreferencesUtils(String file_name) {
		this.FILE_NAME = file_name;
	}

	public void setParam(String key, Object object) {
		// The simple class name selects the put call, so an Integer 3 goes to putInt. A Double or
		// any other type matches no branch, and the commit then writes nothing. A null object
		// throws NullPointerException here.
		String type = object.getClass().getSimpleName();
		final SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor edit = sp.edit();
		if ("String".equals(type)) {
			edit.putString(key, object.toString());
		} else if ("Integer".equals(type)) {
			edit.putInt(key, (Integer) object);
		} else if ("Boolean".equals(type)) {
			edit.putBoolean(key, (Boolean) object);
		} else if ("Float".equals(type)) {
			edit.putFloat(key, (Float) object);
		} else if ("Long".equals(type)) {
			edit.putLong(key, (Long) object);
		}
		// commit writes synchronously and blocks the caller until the change is saved.
		edit.commit();
	}

	public Object getParam(String key, Object defValue) {
		// The default's type decides which getter runs, so it must match the type used in
		// setParam; getParam("k", 0) reads an int. An unsupported default type returns null, and a
		// null default throws.
		String type = defValue.getClass().getSimpleName();
		SharedPreferences sp  = MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

		if ("String".equals(type)) {
			return sp.getString(key, (String) defValue);
		} else if ("Integer".equals(type)) {
			return sp.getInt(key, (Integer) defValue);
		} else if ("Boolean".equals(type)) {
			return sp.getBoolean(key, (Boolean) defValue);
		} else if ("Float".equals(type)) {
			return sp.getFloat(key, (Float) defValue);
		} else if ("Long".equals(type)) {
			return sp.getLong(key, (Long) defValue);
		}

		return null;
	}

	public void remove(String key) {
		SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.remove(key);
		edit.commit();
	}

	public void clear() {
		SharedPreferences sp  = MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.clear();
		edit.commit();
	}
}
