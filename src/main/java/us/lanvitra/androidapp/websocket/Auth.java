/*
 * Data object that Gson serializes to JSON as the first message on each opened socket.
 */
package us.lanvitra.androidapp.websocket;

public class Auth {
    private String auth;
    private String lang;

    public Auth(String auth, String lang) {
        this.auth = auth;
        this.lang = lang;
    }
}
