/*
 * A lazily created single instance writes each Parcelable through a Parcel into one file per key
 * and reads it back with the caller's Creator. Both methods synchronize on that instance, so
 * within this process a get never sees a file that a put through this instance is still writing.
 */
package com.lanvitra.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvitra.chartview.AppContext;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Parcelable objects kept by key as files under the app's cache folder, so a value put by one page
 * is there for the next, also after a restart.
 */
public class ObjectCache {
    private static ObjectCache instance;
    private final File folder;

    private ObjectCache() {
        folder = new File(AppContext.getContext().getCacheDir(), "object_cache");
        folder.mkdirs();
    }

    public static synchronized ObjectCache getInstance() {
        if (instance == null) {
            instance = new ObjectCache();
        }
        return instance;
    }

    public synchronized void put(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        // The key is used as the file name as it stands, so it must be a valid file name; opening
        // the stream truncates any earlier value for that key.
        try (FileOutputStream out = new FileOutputStream(new File(folder, key))) {
            value.writeToParcel(parcel, 0);
            out.write(parcel.marshall());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The parcel goes back to the pool in every case, also after a failed write.
            parcel.recycle();
        }
    }

    /**
     * Null when nothing is stored under the key.
     */
    public synchronized <T> T get(String key, Parcelable.Creator<T> creator) {
        File file = new File(folder, key);
        if (!file.exists()) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The file's length sizes the buffer, so readFully reads exactly the whole file.
            byte[] bytes = new byte[(int) file.length()];
            in.readFully(bytes);
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end; rewinding to 0 lets the creator read from
            // the start.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            parcel.recycle();
        }
    }
}
