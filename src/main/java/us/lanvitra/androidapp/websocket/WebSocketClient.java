/*
 * Enum singleton that owns one OkHttpClient, one socket and one EchoWebSocketListener, all created
 * lazily by startRequest. Subscriptions go out as JSON {"subscribe":[...]}, and the latest one is
 * kept in lastSymbols so the listener can replay it after reconnecting. closeWebSocket ends the
 * socket with code 1000 so the listener does not retry. destroy shuts down the client's
 * dispatcher, and a later startRequest builds a new client.
 */
package us.lanvitra.androidapp.websocket;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import us.lanvitra.androidapp.AppConfig;
import us.lanvitra.androidapp.util.GsonHolder;

public enum WebSocketClient {

    INSTANCE;

    /**
     * Null until the first startRequest and again after destroy.
     */
    private OkHttpClient sClient = null;
    /**
     * Set as soon as a connection is requested and kept until closeWebSocket runs or the listener
     * resets it. startRequest opens a socket only while this is null.
     */
    private WebSocket sWebSocket = null;
    private EchoWebSocketListener echoWebSocketListener;

    private static final int NORMAL_CLOSURE_STATUS = 1000;
    /**
     * Subscription JSON, updated even when no socket is open. EchoWebSocketListener.onOpen reads
     * it.
     */
    public String lastSymbols;
    public Map<String, Integer> symbolPositionMap;

    private ArrayList<String> subscribeSymbolList = new ArrayList<>();
    private HttpLoggingInterceptor logging;

    private void sendMessage(WebSocket webSocket, ArrayList<String> sCodeList) {
        // A null list sends nothing and leaves lastSymbols unchanged. An empty list produces
        // {"subscribe":[]}.
        if (sCodeList != null) {
            Map<String, ArrayList<String>> paramsMap = new HashMap<>();
            paramsMap.put("subscribe", sCodeList);
            lastSymbols = GsonHolder.INSTANCE.getInstance().toJson(paramsMap);
            Log.d("subscribe: ", "sendMessage: " + lastSymbols);
            if (webSocket != null) {
                webSocket.send(lastSymbols);
            }
        }
    }

    public synchronized void closeWebSocket() {
        if (sWebSocket != null) {
            // Code 1000 makes the listener's onClosed skip reconnecting.
            sWebSocket.close(NORMAL_CLOSURE_STATUS, "Goodbye!");
            // Nulled here instead of waiting for the listener, so a following startRequest opens a
            // new socket immediately.
            sWebSocket = null;
        }
    }

    public synchronized void destroy() {
        if (sClient != null) {
            // Stops the dispatcher's threads; because sClient is nulled, the next startRequest
            // builds a fresh client.
            sClient.dispatcher().executorService().shutdown();
            sClient = null;
        }
    }

    public void removeUpdateRealTimeDataListener(UpdateRealTimeDataListener updateRealTimeDataListener) {
        EchoWebSocketListener echoWebSocketListener;
        synchronized (EchoWebSocketListener.class) {
            echoWebSocketListener = this.echoWebSocketListener;
        }
        if (echoWebSocketListener != null) {
            echoWebSocketListener.removeUpdateRealTimeDataListener(updateRealTimeDataListener);
        }
    }

    /** Drops the reference to a socket that closed or failed; a newer socket stays held. */
    public void resetWebSocket(WebSocket webSocket) {
        synchronized (this) {
            if (sWebSocket == webSocket) {
                sWebSocket = null;
            }
        }
    }

    public void setUpdateRealTimeDataListener(UpdateRealTimeDataListener updateRealTimeDataListener) {
        EchoWebSocketListener echoWebSocketListener;
        synchronized (EchoWebSocketListener.class) {
            echoWebSocketListener = this.echoWebSocketListener;
        }
        if (echoWebSocketListener != null) {
            echoWebSocketListener.setUpdateRealTimeDataListener(updateRealTimeDataListener);
        }
    }

    public synchronized void startRequest() {
        if (logging == null) {
            logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        }
        if (sClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(logging);
            // Pings every 15 seconds. A ping that goes unanswered fails the socket, which leads to
            // onFailure and the retry timer.
            builder.pingInterval(15, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(true);
            sClient = builder.build();
        }
        if (echoWebSocketListener == null) {
            echoWebSocketListener = new EchoWebSocketListener();
        }

        if (symbolPositionMap == null) {
            symbolPositionMap = new HashMap<>();
        }

        if (sWebSocket == null) {
            Request.Builder builder = new Request.Builder();
            builder.url(AppConfig.wsPath);
            Request request = builder.build();
            // Links the listener back to this client before the socket exists, so its callbacks
            // can reset the reference and read lastSymbols.
            echoWebSocketListener.setWebsocketClient(this);
            // newWebSocket returns at once and connects asynchronously, so the auth and
            // subscription messages are sent from onOpen.
            sWebSocket = sClient.newWebSocket(request, echoWebSocketListener);
        }
    }

    public void unSubscribe() {
        // Also sets lastSymbols to {"subscribe":[]}. onOpen still replays it after a reconnect,
        // since it is non-empty text.
        subscribeSymbolList.clear();
        sendMessage(subscribeSymbolList);
    }

    public void sendMessage(ArrayList<String> sCodeList) {
        WebSocket sWebSocket;
        synchronized (this) {
            sWebSocket = this.sWebSocket;
        }
        // With no open socket the list is only kept as lastSymbols, which onOpen sends.
        sendMessage(sWebSocket, sCodeList);
    }
}
