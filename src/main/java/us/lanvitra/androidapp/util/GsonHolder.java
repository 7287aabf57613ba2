package us.lanvitra.androidapp.util;

import b.c.b.p;

public enum GsonHolder {

    INSTANCE;

    private p gson;

    /**
     * Created on first call; later calls return the same instance.
     */
    public p getInstance() {
        if (gson == null) {
            gson = new p();
        }

        return gson;
    }

}
