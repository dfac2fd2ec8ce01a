package com.garridex.truckdrivercargo2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garridex.exitads.ExitAd;
import com.garridex.setup.NetworkId;
import com.garridex.startads.StartAdInfo;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** The app as Android and Unity run it, with stubs/adserver served as the ad server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private HttpServer server;
    protected UnityPlayerActivity activity;

    @Before
    public void resetProcess() {
        ShadowLog.stream = System.out;
        UnityPlayerActivity.started = ExitAd.shown = ExitAd.ready = StartAdInfo.levels_ad_shown = false;
    }

    @After
    public void stopServer() {
        if (server != null)
            server.stop(0);
    }

    /** Serves stubs/adserver, settings.json changed by the key and value pairs given. */
    protected void serve(Object... changes) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String address = "127.0.0.1:" + server.getAddress().getPort();
        JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adserver/settings.json")))
                .replace("127.0.0.1:8000", address));
        for (int i = 0; i < changes.length; i += 2)
            json.put((String) changes[i], changes[i + 1]);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.endsWith(".json") ? json.toString().getBytes() : Files.readAllBytes(Paths.get("stubs/adserver" + path));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        NetworkId.serverUrl = "http://" + address + "/settings.json";
    }

    /** Launches with the settings changed as given, and makes the game's first start call. */
    protected void launchAndStart(Object... changes) throws Exception {
        serve(changes);
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        call("start");
        waitFor(() -> messages().stream().anyMatch(m -> m.startsWith("Gift.SetData")));
    }

    /** The game's call: the activity's static method, found by name as Unity finds it. */
    protected static void call(String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = UnityPlayerActivity.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        method.invoke(null, (Object[]) args);
    }

    /** What the game was told, as object.method(arg). */
    protected static List<String> messages() {
        return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
