package com.obnolia.ja79ds.utils;

import java.io.File;

public class DeleteDir {

    /**
     * Deletes the folder and everything in it; false when something could not be deleted.
     */
    public boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    private boolean delete(File file) {
        File[] children = file.listFiles();
        boolean deleted = true;
        if (children != null) {
            for (File child : children) {
                deleted &= delete(child);
            }
        }
        return file.delete() && deleted;
    }
}
