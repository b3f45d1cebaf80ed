package com.dw.dwssp.utils;

import java.io.File;

/**
 * Deletes a file, or empties a directory (the directory itself stays, ready for new files).
 */
public class DeleteDirOrFile {

    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, so a file is deleted directly.
        if (children == null) {
            file.delete();
            return;
        }
        for (File child : children) {
            deleteFile(child);
            // Each subdirectory is emptied first, then removed. The top directory is kept.
            child.delete();
        }
    }
}
