/*
 * Checks the ad config start-up of ABCConfigApplicaion: each test reruns the application's
 * onCreate, collects the ABCOConfig objects posted on its bus and waits for the wanted one. A
 * fetched config must be cached under CONFIG_ADS and its app id reach AudienceNetworkAdx. A failed
 * fetch must fall back to the cached config, or to empty ids.
 */
package com.melmeria;

import com.example.btsmessenger.MainLooperWait;
import com.facebook.ads.AudienceNetworkAdx;
import com.google.gson.Gson;
import com.melmeria.abcobj.ABCOConfig;
import com.melmeria.abcutils.SharedPrefsUtils;
import com.squareup.otto.Subscribe;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    final List<ABCOConfig> posted = new ArrayList<>();

    @Subscribe
    public void onConfig(ABCOConfig config) {
        posted.add(config);
    }

    @Before
    public void listen() {
        // Both statics outlive a test, so they are cleared to keep one test's cache and app id out
        // of the next.
        ABCConfigApplicaion.cachedConfig = null;
        AudienceNetworkAdx.appId = null;
        ABCConfigApplicaion.bus.register(this);
    }

    @After
    public void stopListening() {
        ABCConfigApplicaion.bus.unregister(this);
        // The property redirects every later request's scheme and host, so it must not leak into
        // other tests.
        System.clearProperty("androidnetworking.base_url");
    }

    /** Starts the app as the system does and waits for the wanted config to be posted. */
    private ABCOConfig start(Predicate<ABCOConfig> wanted) throws InterruptedException {
        posted.clear();
        // Calls onCreate again on the application Robolectric has already created.
        RuntimeEnvironment.getApplication().onCreate();
        MainLooperWait.until(() -> posted.stream().anyMatch(wanted));
        return posted.stream().filter(wanted).findFirst().get();
    }

    @Test
    public void fetchedConfigIsCachedStartedAndPosted() throws Exception {
        // Port 0 binds any free port; the real one is read back for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each request path is served from the file at the same path under the config-server
            // directory.
            byte[] body = Files.readAllBytes(Path.of("stubs/config-server" + exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("androidnetworking.base_url", "http://127.0.0.1:" + server.getAddress().getPort());
            // Only a config carrying the served id ends the wait; any others posted are passed
            // over.
            start(config -> config.ads.id_app.equals("sample_app_id"));
        } finally {
            server.stop(0);
        }
        ABCOConfig cached = new Gson().fromJson(SharedPrefsUtils.getInstance().getString("CONFIG_ADS"), ABCOConfig.class);
        assertEquals("sample_flurry_id", cached.ads.flury_id);
        assertEquals("sample_app_id", AudienceNetworkAdx.appId);
    }

    @Test
    public void failedFetchFallsBackToTheCachedConfig() throws InterruptedException {
        SharedPrefsUtils.getInstance().putString("CONFIG_ADS", "{\"ads\":{\"id_app\":\"cached_app\",\"flury_id\":\"\"}}");
        assertEquals("cached_app", start(config -> true).ads.id_app);
        assertEquals("cached_app", AudienceNetworkAdx.appId);
    }

    @Test
    public void failedFetchWithNothingOrBadJsonCachedPostsEmptyIds() throws InterruptedException {
        assertEquals("", start(config -> true).ads.id_app);
        // Cleared again so the second start reads the bad JSON rather than reuse what the first
        // start left.
        ABCConfigApplicaion.cachedConfig = null;
        SharedPrefsUtils.getInstance().putString("CONFIG_ADS", "{not json");
        assertEquals("", start(config -> true).ads.flury_id);
        assertNull(AudienceNetworkAdx.appId);
    }
}
