/*
 * Handles the socket events of WebSocketClient's connection. On open it sends the auth JSON and
 * replays the last subscription. Each text frame is parsed into a RealTimeStock and handed to the
 * registered callback through MainHandler. An abnormal close or a failure drops the socket
 * reference and starts a 3-second retry timer that calls startRequest. setWebsocketClient must run
 * before any event arrives, since it creates the CompositeDisposable that both the timer and
 * onOpen clear.
 */
package us.lanvitra.androidapp.websocket;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import java.util.concurrent.TimeUnit;

import us.lanvitra.androidapp.util.AppLifecycleMonitor;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.util.GsonHolder;
import us.lanvitra.androidapp.util.MainHandler;

public class EchoWebSocketListener extends WebSocketListener {

    /**
     * Set and cleared from callers' threads and read again inside the posted runnable. It holds at
     * most one callback, and setting a new one replaces the old.
     */
    public UpdateRealTimeDataListener updateRealTimeDataListener;
    /**
     * onClosed reconnects only for close codes other than this one.
     */
    private static final int NORMAL_CLOSURE_STATUS = 1000;
    private WebSocketClient webSocketClient;
    private static final String TAG = "EchoWebSocketListener";
    /**
     * Created by the first setWebsocketClient. It holds the retry timer's subscription so onOpen
     * or the timer itself can cancel it.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Called from onClosed and onFailure after resetWebSocket has cleared the reference, so the
     * timer's startRequest calls can actually open a new socket.
     */
    private void reConnectServer() {
        Log.d(TAG, "reConnectServer: ");
        if (!AppPreferences.isRealTime() || AppLifecycleMonitor.INSTANCE.isRunningBackground()) {
            return;
        }
        // Retry every 3 seconds; the subscriptions are cleared once the socket opens again.
        // Any earlier retry timer is cleared first, so only one runs at a time.
        compositeDisposable.clear();
        Observable.interval(3, 3, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Long value) {
                // Stop retrying once real-time is off or the app is in the background; a later
                // startRequest opens the socket again.
                if (!AppPreferences.isRealTime() || AppLifecycleMonitor.INSTANCE.isRunningBackground()) {
                    compositeDisposable.clear();
                    return;
                }
                // startRequest does nothing while a socket reference is held, so ticks during a
                // pending connection attempt never open a second socket.
                webSocketClient.startRequest();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        Log.i(TAG, "Closed: " + code + " " + reason);
        // A 1000 close, such as one from closeWebSocket, counts as intended and is not retried.
        // Any other code, for example 1001, resets the socket and retries.
        if (code != NORMAL_CLOSURE_STATUS) {
            webSocketClient.resetWebSocket(webSocket);
            reConnectServer();
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Answers the peer's close with 1000 and clears the reference right away, so a
        // startRequest issued before onClosed can already open a fresh socket.
        webSocket.close(NORMAL_CLOSURE_STATUS, null);
        Log.i(TAG, "Closing: " + code + " " + reason);
        webSocketClient.resetWebSocket(webSocket);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        t.printStackTrace();
        Log.d(TAG, "onFailure: " + t.getMessage());
        // Failures retry whatever the cause, including handshake errors and missed pings.
        webSocketClient.resetWebSocket(webSocket);
        reConnectServer();
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        Log.i(TAG, "Receiving: " + text);
        // Parsing runs on the socket's callback thread, and only the finished object is passed to
        // MainHandler.
        RealTimeStock realTimeStock = GsonHolder.INSTANCE.getInstance().fromJson(text, RealTimeStock.class);

        MainHandler.getInstance().post(() -> {
            // The field is read again when the runnable runs, so a callback removed after the post
            // is not invoked.
            UpdateRealTimeDataListener updateRealTimeDataListener = this.updateRealTimeDataListener;
            if (updateRealTimeDataListener != null) {
                updateRealTimeDataListener.updateFromRealTime(realTimeStock);
            }
        });
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // Binary frames are only logged as hex and never reach the callback.
        Log.i(TAG, "Receiving: " + bytes.hex());
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Log.i(TAG, "onOpen: " + response.message());
        // Gson writes this as an object with the fields auth and lang. It is sent before the
        // replayed subscription, so the server sees credentials first.
        Auth auth = new Auth(AppPreferences.getAccessKey(), AppPreferences.getLastLocale());
        webSocket.send(GsonHolder.INSTANCE.getInstance().toJson(auth));
        compositeDisposable.clear();
        // lastSymbols is null until the first subscription. isEmpty treats null as empty.
        if (!TextUtils.isEmpty(webSocketClient.lastSymbols)) {
            Log.d("subscribe: ", "sendLastMessage: " + webSocketClient.lastSymbols);
            // Replays the subscription from before the reconnect, for example
            // {"subscribe":["ABC"]}, on the new socket.
            webSocket.send(webSocketClient.lastSymbols);
        }
    }

    public void removeUpdateRealTimeDataListener(UpdateRealTimeDataListener updateRealTimeDataListener) {
        // Removal works by identity. A caller clears the callback only if its own callback is
        // still the registered one, so a newer caller's callback survives.
        if (this.updateRealTimeDataListener == updateRealTimeDataListener) {
            this.updateRealTimeDataListener = null;
        }
    }

    public void setUpdateRealTimeDataListener(UpdateRealTimeDataListener updateRealTimeDataListener) {
        this.updateRealTimeDataListener = updateRealTimeDataListener;
    }

    public void setWebsocketClient(WebSocketClient webSocketClient) {
        // startRequest calls this for every new socket. The container is created once and reused
        // across reconnects.
        this.webSocketClient = webSocketClient;
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
    }
}
