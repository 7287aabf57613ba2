/*
 * Reads a whole file into a string in a named charset, copying 4096 bytes at a time.
 */
package com.lanvitra.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * The whole file as text; null when it can't be read.
     */
    public static String readFile(String path, String charset) {
        try (FileInputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // Decoding happens once at the end, so a multi-byte character split across two reads
            // stays whole. An unknown charset name throws UnsupportedEncodingException, an
            // IOException, and so also gives null.
            return out.toString(charset);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
