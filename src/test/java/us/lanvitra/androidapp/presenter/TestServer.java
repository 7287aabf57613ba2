package us.lanvitra.androidapp.presenter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import us.lanvitra.androidapp.AppConfig;

/**
 * One local server for the presenter tests, answering each path with the reply a test set. The
 * app's host setting points at it before ApiClient first builds its clients. The io and
 * new-thread schedulers run in place, so a load has reached the server when it returns and its
 * replies arrive on the main thread when the looper idles.
 */
final class TestServer {
    private static MockWebServer server;
    private static final Map<String, MockResponse> replies = new HashMap<>();

    static void start() throws IOException, InterruptedException {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    MockResponse reply = replies.get(request.getMethod() + " " + request.getRequestUrl().encodedPath());
                    return reply != null ? reply : new MockResponse().setResponseCode(404);
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            AppConfig.host = server.url("/").toString();
        }
        replies.clear();
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) {
            // drops the requests of earlier tests
        }
        runInPlace();
    }

    /** Runs the io and new-thread schedulers on the calling thread. */
    static void runInPlace() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    static void stop() {
        RxJavaPlugins.reset();
    }

    /** Answers "METHOD /path" with this status and JSON body. */
    static void reply(String request, int code, String json) {
        replies.put(request, new MockResponse().setResponseCode(code).setBody(json));
    }

    /** Answers "METHOD /path" with a bare HTTP status line such as "401 Unauthorized". */
    static void fail(String request, String status) {
        replies.put(request, new MockResponse().setStatus("HTTP/1.1 " + status));
    }

    /** The requests the server got since the last call, as "METHOD /path?query". */
    static List<String> requests() throws InterruptedException {
        List<String> seen = new ArrayList<>();
        RecordedRequest r;
        while ((r = server.takeRequest(0, TimeUnit.SECONDS)) != null) {
            seen.add(r.getMethod() + " " + r.getPath());
        }
        return seen;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the given contract interface that records each call as "name" with its arguments. */
    @SuppressWarnings("unchecked")
    static <T> T view(Class<T> type, List<String> calls, Map<String, Object[]> args) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, a) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == a[0] : method.getName().equals("hashCode") ? 0 : type.getSimpleName();
            }
            if (!method.getName().equals("setPresenter")) {
                calls.add(method.getName());
                args.put(method.getName(), a);
            }
            return null;
        });
    }
}
