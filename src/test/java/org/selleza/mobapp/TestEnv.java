package org.selleza.mobapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.selleza.mobapp.usermanager.SessionMng;
import stubserver.StubServer;

/** Starts the stand-in back end once per test JVM and points the app's URL settings at it. */
public final class TestEnv {
    private static StubServer server;

    private TestEnv() {}

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            String base = server.baseUrl();
            System.setProperty("mobapp.backend.url", base);
            System.setProperty("mobapp.address.root", base);
            System.setProperty("mobapp.socket.url", base.substring(0, base.length() - 1));
            System.setProperty("mobapp.bank.url", base + "payment/tour-payment-zar.php");
            System.setProperty("mobapp.geocoder.url", base);
        }
        return server;
    }

    /** Logs in through the app's own SessionMng, as ActLogin's password step does. */
    public static void loginAs(String emailOrMobile, String password) {
        server();
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> SessionMng.Companion.verifyLoginInfo(emailOrMobile, password, -1, cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper (where the app's coroutines resume), its clock moving on a frame at a time
     * (layout passes, debounce delays), until the condition holds.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }
}
