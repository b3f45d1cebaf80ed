package com.dw.dwssp.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the ID-card camera writes its picture.
 */
public class FileUtil {

    public static File getSaveFile(Context context) {
        // The name is fixed, so each capture overwrites the previous picture.
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
