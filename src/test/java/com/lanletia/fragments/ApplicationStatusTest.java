/*
 * Drives the application-status screen against a local BackendStub. Each test stores user 42,
 * points RetrofitClient at the stub through the backend.url property, opens the screen from the
 * launcher's menu and waits for the first answer. The tests cover the empty state, paging newest
 * first with the chosen language, and a raw HTTP error shown as its message.
 */
package com.lanletia.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletia.R;
import com.lanletia.database.TestData;
import com.lanletia.fragments.alerts_matches.MatchesActivity;
import com.lanletia.fragments.application_status.ApplicationStatusActivity;
import com.lanletia.network.RetrofitClient;
import com.sun.net.httpserver.HttpServer;

import backend.BackendStub;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStatusTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        TestData.user("42", "ann@mail.example", null);
        backend = new BackendStub(0);
        backend.start();
        // The next getRetrofitClient call rebuilds for the stub's address, because the cached
        // client is reused only while the property value is unchanged.
        System.setProperty(RetrofitClient.BACKEND_SETTING, backend.url());
    }

    @After
    public void tearDown() {
        // Clearing the property sends later tests back to BuildConfig.DOMAIN.
        System.clearProperty(RetrofitClient.BACKEND_SETTING);
        backend.stop();
    }

    /** Opens the screen from the launcher's menu and waits for its first answer. */
    private static Activity openFromLauncher() throws InterruptedException {
        Activity matches = Robolectric.buildActivity(MatchesActivity.class).setup().get();
        // Menu item 2 on the matches screen starts the status screen, and the recorded intent is
        // then used to build it.
        assertTrue(shadowOf(matches).clickMenuItem(2));
        Activity screen = Robolectric.buildActivity(ApplicationStatusActivity.class, shadowOf(matches).getNextStartedActivity()).setup().get();
        // The first answer arrives from another thread, so this waits until either rows appear or
        // the message is shown.
        TestData.waitFor(() -> rows(screen).getChildCount() > 0 || message(screen).isShown());
        return screen;
    }

    private static LinearLayout rows(Activity screen) {
        return screen.findViewById(R.id.ll_applications);
    }

    private static TextView message(Activity screen) {
        return screen.findViewById(R.id.tv_message);
    }

    @Test
    public void noApplicationShowsTheEmptyState() throws Exception {
        Activity screen = openFromLauncher();
        assertEquals("You have not applied to any job yet.", message(screen).getText().toString());
        assertEquals(0, rows(screen).getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_load_more).getVisibility());
    }

    @Test
    public void applicationsComeNewestFirstPageByPage() throws Exception {
        OkHttpClient client = new OkHttpClient();
        // Posts applications for job ids 1 to PAGE_SIZE + 2 straight to the stub, so the list
        // needs a second page.
        for (int job = 1; job <= BackendStub.PAGE_SIZE + 2; job++) {
            FormBody form = new FormBody.Builder().add("user_id", "42").add("job_id", String.valueOf(job)).add("from_email", "ann@mail.example").build();
            client.newCall(new Request.Builder().url(backend.url() + "job/apply").post(form).build()).execute().close();
        }
        TestData.setting("language_key", "fr");
        Activity screen = openFromLauncher();
        assertEquals(BackendStub.PAGE_SIZE, rows(screen).getChildCount());
        // Newest first means the top row is the highest id; "Job 12" here implies PAGE_SIZE + 2 is
        // 12.
        assertTrue(((TextView) rows(screen).getChildAt(0)).getText().toString().startsWith("Job 12: Submitted"));
        assertEquals("fr", backend.lastLanguage);

        View loadMore = screen.findViewById(R.id.btn_load_more);
        loadMore.performClick();
        // The second page adds the remaining two rows, so the last row is job 1. The third request
        // returns nothing, so the end message appears and the button is hidden.
        TestData.waitFor(() -> rows(screen).getChildCount() == BackendStub.PAGE_SIZE + 2);
        assertTrue(((TextView) rows(screen).getChildAt(BackendStub.PAGE_SIZE + 1)).getText().toString().startsWith("Job 1: "));
        loadMore.performClick();
        TestData.waitFor(() -> message(screen).isShown());
        assertEquals("No more applications.", message(screen).getText().toString());
        assertEquals(View.GONE, loadMore.getVisibility());
    }

    @Test
    public void anyOtherFailureIsShownAsGiven() throws Exception {
        HttpServer failing = TestData.answering(500);
        // With the property pointing at a server that answers 500, the screen shows the HTTP error
        // text exactly as given.
        System.setProperty(RetrofitClient.BACKEND_SETTING, "http://localhost:" + failing.getAddress().getPort() + "/");
        assertEquals("HTTP 500 Internal Server Error", message(openFromLauncher()).getText().toString());
        failing.stop(0);
    }
}
