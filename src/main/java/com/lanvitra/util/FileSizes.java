/*
 * Sums the bytes of the files under a folder, descending into subfolders, and turns a byte count
 * into short text with a binary unit.
 */
package com.lanvitra.util;

import java.io.File;
import java.util.Locale;

public class FileSizes {

    /**
     * Bytes of all files under the folder; 0 for a missing one.
     */
    public static long getFolderSize(File folder) {
        long size = 0;
        // listFiles gives null for a path that is not a readable folder, which leaves the sum at
        // 0.
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    /**
     * For example 0B, 512.0KB, 1.5MB.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024.0;
        int unit = 0;
        // Divides by 1024 per step and stops at GB, so 1536 bytes gives 1.5KB and 3 × 1024^4 bytes
        // gives 3072.0GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal mark a dot.
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }
}
