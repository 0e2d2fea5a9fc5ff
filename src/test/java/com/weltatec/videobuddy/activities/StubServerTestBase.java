package com.weltatec.videobuddy.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import server.StubServer;
import unnamed.RetrofitClient;

/** Runs the stand-in server for a test class and points the app's movie database calls at it. */
public abstract class StubServerTestBase {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        // Each test clears the Retrofit instance, because a test may repoint baseUrl and a built
        // instance keeps its old URL.
        RetrofitClient.baseUrl = server.baseUrl() + "/3/";
        RetrofitClient.instance = null;
        server.requests.clear();
    }

    /** Lets the main looper and the network threads run until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms sleep and 20 ms looper time: about 10 s real and 20 s of
        // main-looper clock.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }
}
