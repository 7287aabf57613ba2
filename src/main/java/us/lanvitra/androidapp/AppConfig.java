package us.lanvitra.androidapp;

/**
 * Where the app's server is. Each value comes from a Java system property of the run and defaults
 * to the local stand-in server (stubs/server); tests and the start point them at their own port.
 */
public class AppConfig {

    /**
     * Base URL of every Retrofit service, ending in "/" (system property "lanvitra.host").
     */
    public static String host = System.getProperty("lanvitra.host", "http://127.0.0.1:8765/");

    /**
     * The real-time feed's WebSocket URL: the host's address under the path "ws" (system property
     * "lanvitra.wsPath" replaces the path).
     */
    public static String wsPath = host.replaceFirst("^http", "ws") + System.getProperty("lanvitra.wsPath", "ws");

    /**
     * The key the Stripe SDK creates card tokens with (system property "lanvitra.stripeKey").
     */
    public static String stripePublishableKey = System.getProperty("lanvitra.stripeKey", "pk_test_standin");

    /**
     * The app's id and key at Xiaomi push (system properties "lanvitra.miPushAppId" and
     * "lanvitra.miPushAppKey"; the stand-in takes any).
     */
    public static String miPushAppId = System.getProperty("lanvitra.miPushAppId", "standin");
    public static String miPushAppKey = System.getProperty("lanvitra.miPushAppKey", "standin");
}
