/*
 * Base class for Robolectric screen tests. Before each test it starts a MockWebServer whose
 * dispatcher records every request and answers by path, with the query removed, from the replies
 * map; the server is shut down after each test. The app's calls run on real threads, so settle and
 * waitUntil mix short real sleeps with idling the main looper. nextStarted and toast wait on the
 * shadows, and type, click and pick drive views by id.
 */
package com.oblanor.niloyhero;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the job tests share: their own server on 127.0.0.1:8080 (where the app's settings point),
 * answering each path with the JSON a test gives it, and helpers that drive the screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public abstract class AppTestBase {
    protected MockWebServer server;
    /**
     * replies is a plain HashMap that the server thread reads, so tests fill it before the
     * requests it should answer are sent.
     */
    protected final Map<String, String> replies = new HashMap<>();
    /**
     * It is copy-on-write because the server thread appends while test code iterates in
     * lastRequest.
     */
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Example: "/api/login?x=1" becomes "/api/login", so query strings never affect
                // which reply is chosen.
                String path = request.getPath().split("\\?")[0];
                String body = replies.get(path);
                // An unregistered path gets status 404 with body "{}", which the HTTP client sees
                // as an error status rather than a connection failure.
                return body == null ? new MockResponse().setResponseCode(404).setBody("{}")
                        : new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 8080);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Answers requests to this path (e.g. "/api/login") with this JSON. */
    protected void reply(String path, String json) {
        replies.put(path, json);
    }

    /** The last request to the path, or null. */
    protected RecordedRequest lastRequest(String path) {
        RecordedRequest found = null;
        for (RecordedRequest r : requests) {
            // found keeps being overwritten, so the last match in arrival order wins.
            if (r.getPath().split("\\?")[0].equals(path)) found = r;
        }
        return found;
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume, so onCreate's requests are
        // already sent before settle runs.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle(300);
        return controller.get();
    }

    /** Runs the main looper for about ms, with real time for the server's replies to arrive. */
    protected void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            sleep();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each step, so one that already holds returns at once;
        // after 10 s the method returns quietly and leaves the failure to the caller's assertion.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            sleep();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The next activity the app started, waiting for it; fails when none starts. */
    protected Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        // Each poll is stored in next[0] because getNextStartedActivity removes the intent it
        // returns.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("no screen was opened", next[0]);
        return next[0];
    }

    private int toastsSeen;

    /** The next toast the app shows, waiting for it. */
    protected String toast() {
        // toastsSeen counts the toasts already read, so each call waits for a newer one; if two
        // arrive between calls, only the latest text is returned.
        waitUntil(() -> ShadowToast.shownToastCount() > toastsSeen);
        toastsSeen = ShadowToast.shownToastCount();
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        // Takes either a TextInputLayout, typing into its inner EditText, or a plain EditText; any
        // other view type throws ClassCastException.
        EditText edit = view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (EditText) view;
        edit.setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Picks entry n of a drop-down as a finger on its list would. */
    protected static void pick(Activity activity, int id, int n) {
        AutoCompleteTextView drop = activity.findViewById(id);
        ListAdapter adapter = drop.getAdapter();
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        // The listener is called directly, with a ListView over the same adapter as its parent, so
        // getItemAtPosition(n) on it returns the adapter's item n; the view argument is null.
        drop.getOnItemClickListener().onItemClick(list, null, n, adapter.getItemId(n));
    }
}
