package com.dw.dwssp.utils.dbutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's local database once, so that it exists (created on first use), then closes it.
 */
public class DataBaseManager {

    private static final String DB_NAME = "dwssp.db";
    private static final int DB_VERSION = 1;

    public DataBaseManager(Context context) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening creates dwssp.db if it is missing. onCreate and onUpgrade add nothing, so this
        // step creates no tables.
        helper.getWritableDatabase();
        helper.close();
    }
}
