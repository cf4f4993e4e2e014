/*
 * Starts a local HttpServer and routes the JVM's plain HTTP through it with the http.proxyHost and
 * http.proxyPort system properties. Every request the app makes therefore reaches the handler,
 * including its own start-up requests. The handler records each request's URI and headers and
 * answers with nextBody. fetch calls confInfoUpdateStorage for HOST and waits for one of its two
 * callbacks, and lastIndexOf picks out the requests made to HOST.
 */
package com.mileren.kim.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.app.preferences.Settings;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J38: conf/info requests carry the app's headers, and an empty (offline) answer falls back to the cache. */
@RunWith(RobolectricTestRunner.class)
public class ApiUtilsTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final List<String> uris = new ArrayList<>();
    private final List<Headers> headers = new ArrayList<>();
    /**
     * The answer body starts as a config naming the domain that the last assert expects. The test
     * later swaps it for an empty body to imitate an offline answer.
     */
    private final AtomicReference<String> nextBody = new AtomicReference<>("{\"domain\":\"http://www.toyhome.example\"}");
    private HttpServer proxy;
    /** A house host of its own, so the app's own start-up request can't be taken for this one. */
    private static final String HOST = "http://house.toyhome.example";

    @Before
    public void startProxy() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back for http.proxyPort.
        proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", ex -> {
            // This locks the test instance, the same lock lastIndexOf holds, so uris and headers
            // stay index-aligned while the server thread appends to them.
            synchronized (this) {
                uris.add(ex.getRequestURI().toString());
                headers.add(ex.getRequestHeaders());
            }
            byte[] body = nextBody.get().getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no response body; 0 would instead mean a
            // chunked body of unknown length.
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        proxy.start();
        // A client going through a proxy sends the full URL as the request URI, which is why
        // requests are matched by a host prefix.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
    }

    @After
    public void stopProxy() {
        proxy.stop(0);
    }

    private synchronized int lastIndexOf(String host) {
        // The search runs from the end so that the newest request to the host wins; it returns -1
        // when there is none.
        for (int i = uris.size() - 1; i >= 0; i--) if (uris.get(i).startsWith(host)) return i;
        return -1;
    }

    private String fetch() throws InterruptedException {
        AtomicReference<String> outcome = new AtomicReference<>();
        ApiUtils.Companion.confInfoUpdateStorage(context, HOST, () -> outcome.set("success"), () -> outcome.set("error"));
        // The wait lasts up to 10 seconds; if neither callback fires, fetch returns null and the
        // equality assert fails.
        AppRun.until(() -> outcome.get() != null, Duration.ofSeconds(10));
        return outcome.get();
    }

    @Test
    public void requestCarriesHeadersAndAnEmptyAnswerIsServedFromTheCache() throws Exception {
        // The tracking id is expected back as the cookie b_test_id=qa-7.
        Settings.setTracking("qa-7");

        assertEquals("success", fetch());
        int index = lastIndexOf(HOST);
        String uri = uris.get(index);
        Headers sent = headers.get(index);
        assertTrue(uri, uri.startsWith(HOST + "/conf/info?"));
        assertTrue(uri, uri.contains("native=1"));
        assertEquals("b_test_id=qa-7;", sent.getFirst("Cookie"));
        assertEquals("public, max-age=60", sent.getFirst("Cache-Control"));
        assertTrue(sent.getFirst("User-Agent").length() > 0);

        nextBody.set("");
        // The index is taken before the second fetch so the assert after it proves a new request
        // went out, not merely that the cached config was used without asking.
        int asked = lastIndexOf(HOST);
        assertEquals("success", fetch());
        assertTrue(lastIndexOf(HOST) > asked);
        // An empty answer still reports success and leaves the domain from the first answer in
        // place.
        assertEquals("http://www.toyhome.example", ApiUtils.Companion.getConfInfo(context).getDomain());
    }
}
