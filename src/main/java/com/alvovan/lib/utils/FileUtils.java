/*
 * File helpers: recursive deletion, reading an asset into a string, and checking that the data
 * partition has more than a fixed minimum of free space.
 */
package com.alvovan.lib.utils;

import android.content.res.AssetManager;
import android.os.Environment;
import android.os.StatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * 32 * 1024 * 1024 bytes.
     */
    private static final long MIN_SPACE_FOR_GAME = 33554432; // 32MB

    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            // listFiles returns null on an I/O error, in which case only the directory itself is
            // attempted.
            if (children != null) {
                for (File child : children)
                    deleteRecursive(child);
            }
        }
        // Runs after the children are gone, since File.delete fails on a non-empty directory.
        fileOrDirectory.delete();
    }

    public static String loadFileFromAssets(AssetManager assets, String path) throws IOException  {
        InputStream is = assets.open(path);
        int size = is.available();

        // Read the entire asset into a local byte buffer.
        byte[] buffer = new byte[size];
        is.read(buffer);

        // Convert the buffer into a string.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream( );
        byteArrayOutputStream.write( buffer );
        byteArrayOutputStream.close( );

        is.close();
        return byteArrayOutputStream.toString();
    }

    @SuppressWarnings("deprecation")
    private static long getFreeSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Both factors are widened to long before multiplying so the product does not overflow int
        // on large partitions.
        long freeSpace = (long) stat.getAvailableBlocks()
                * (long) stat.getBlockSize();

        return freeSpace;

    }

    public static boolean isEnoughFreeSpace() {
        // Strictly greater, so exactly 32 MiB free counts as not enough.
        if (getFreeSpace() > MIN_SPACE_FOR_GAME){
            return true;
        }

        return false;
    }
}
