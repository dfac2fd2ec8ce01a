package com.garridex.truckdrivercargo2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The app as Android and Unity run it, with stubs/adserver served as the ad server. Async tasks
 * run at once; their results arrive when the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected HttpServer server;
    protected UnityPlayerActivity activity;

    @Before
    public void resetProcess() {
        ShadowLog.stream = System.out;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        UnityPlayerActivity.started = ExitAd.shown = ExitAd.ready = StartAdInfo.levels_ad_shown = false;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Serves stubs/adserver, settings.json changed by the key and value pairs given, and launches. */
    protected void launch(Object... changes) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String address = "127.0.0.1:" + server.getAddress().getPort();
        JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adserver/settings.json")))
                .replace("127.0.0.1:8000", address));
        for (int i = 0; i < changes.length; i += 2)
            json.put((String) changes[i], changes[i + 1]);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.endsWith(".json") ? json.toString().getBytes() : Files.readAllBytes(Paths.get("stubs/adserver" + path));
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        NetworkId.serverUrl = "http://" + address + "/settings.json";
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /** Launches and makes the game's start call, then drops what the start opened and logged. */
    protected void launchAndStart(Object... changes) throws Exception {
        launch(changes);
        call("start");
        started();
        ShadowLog.clear();
    }

    /** The game's call: the activity's static method, found by name as Unity finds it. */
    protected static void call(String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = UnityPlayerActivity.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        method.invoke(null, (Object[]) args);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the game was told ("Unity"), or which ads showed ("Ads"). */
    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The activities started since the last call: their class names, or the data they view. */
    protected static List<String> started() {
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            started.add(0, intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString());
        return started;
    }
}
