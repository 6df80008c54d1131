package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.ApiClient;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import server.ApiServer;

/** Runs the API server stand-in on a free loopback port and points the API client's setting at it. */
public final class AppRule extends ExternalResource {
    public ApiServer server;

    @Override
    protected void before() throws Throwable {
        startServer();
    }

    public void startServer() throws Exception {
        server = new ApiServer(0, ApiServer.DATA);
        System.setProperty(ApiClient.BASE_URL_SETTING, server.baseUrl());
    }

    /** Points the setting at a port where nothing listens. */
    public void stopServer() {
        server.stop();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (background work included), 10 s at most. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts a person sees on the screen, in layout order. */
    public static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("[").append(((TextView) view).getText()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
