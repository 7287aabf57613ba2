/*
 * Creates one Gson lazily inside the enum singleton and hands the same instance back on every
 * call.
 */
package us.lanvitra.androidapp.util;

import com.google.gson.Gson;

public enum GsonHolder {

    INSTANCE;

    private Gson gson;

    public Gson getInstance() {
        if (gson == null) {
            gson = new Gson();
        }

        return gson;
    }

}
