/*
 * Tests the apply-now screen reached by tapping match 1 on the launcher, against a BackendStub for
 * normal answers and fixed-status servers for failures. Each check presses a button, waits for the
 * toast that follows, and confirms the progress view is hidden again. The tests cover profile
 * updates, applying with and without a resume, the already-applied and offline answers, and the
 * messages for 503 and 500.
 */
package com.lanletia.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.applynow.ApplyNowActivity;
import com.lanletia.database.TestData;
import com.lanletia.network.RetrofitClient;
import com.sun.net.httpserver.HttpServer;

import backend.BackendStub;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApplyNowTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        backend = new BackendStub(0);
        backend.start();
        System.setProperty(RetrofitClient.BACKEND_SETTING, backend.url());
        // Match 1 is unread and not applied, so its applied badge starts hidden and the later
        // checks can see applying change it.
        TestData.match("1", "Plain", "false", 0, "2026-03-06 08:00:00");
    }

    @After
    public void tearDown() {
        System.clearProperty(RetrofitClient.BACKEND_SETTING);
        backend.stop();
    }

    /** Taps the match on the launcher and opens the apply screen it asks for. */
    private static Activity openFromLauncher() {
        Activity matches = MatchesTest.open();
        // view_next on the row starts ApplyNowActivity with this job, and that recorded intent
        // builds the apply screen.
        MatchesTest.row(matches, "1").findViewById(R.id.view_next).performClick();
        return Robolectric.buildActivity(ApplyNowActivity.class, shadowOf(matches).getNextStartedActivity()).setup().get();
    }

    private static String toastAfter(Activity screen, int button) throws InterruptedException {
        // Clearing earlier toasts makes waitFor wait for the one this click produces.
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        TestData.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        return ShadowToast.getTextOfLatestToast();
    }

    private static boolean appliedBadgeShown() {
        // Reopens the launcher so the row is rebuilt from what applying wrote to the database.
        return MatchesTest.row(MatchesTest.open(), "1").findViewById(R.id.frame_job_applied).getVisibility() == View.VISIBLE;
    }

    @Test
    public void updateProfileSendsTheFieldsAndReportsTheAnswer() throws Exception {
        TestData.user("42", "ann@mail.example", null);
        Activity screen = openFromLauncher();
        ((EditText) screen.findViewById(R.id.et_first_name)).setText("Anna");
        // Only the edited first name changes, and the stored email is sent along unchanged.
        assertEquals("Profile updated.", toastAfter(screen, R.id.btn_update_profile));
        assertEquals("Anna", backend.members.get("42").get("first_name"));
        assertEquals("ann@mail.example", backend.members.get("42").get("email"));

        ((EditText) screen.findViewById(R.id.et_email)).setText("");
        // An empty email gets the refusal toast and leaves the stub's stored email as it was.
        assertEquals("Profile not updated.", toastAfter(screen, R.id.btn_update_profile));
        assertEquals("ann@mail.example", backend.members.get("42").get("email"));
    }

    @Test
    public void applyWithoutResumeSendsUserJobAndProfileMeta() throws Exception {
        TestData.user("42", "ann@mail.example", null);
        TestData.setting("language_key", "es");
        // license from profileMetaObject is sent and the absent division stays null. The stored
        // user's phone, not the meta's "000", fills both phone fields.
        AppController.getInstance().profileMetaObject = new JSONObject("{\"license\": \"RN-7\", \"phone\": \"000\"}");
        Activity screen = openFromLauncher();
        assertEquals("Application sent.", toastAfter(screen, R.id.btn_apply));
        Map<String, String> sent = backend.applications.get(0);
        assertEquals("42", sent.get("user_id"));
        assertEquals("1", sent.get("job_id"));
        assertEquals("ann@mail.example", sent.get("from_email"));
        assertEquals("recruiter1@staffing.example", sent.get("to_email"));
        assertEquals("Recruiter 1", sent.get("to_name"));
        assertEquals("555-0100", sent.get("phone"));
        assertEquals("555-0100", sent.get("cellphone"));
        assertEquals("RN-7", sent.get("license"));
        assertNull(sent.get("division"));
        assertEquals("es", backend.lastLanguage);
        assertTrue(appliedBadgeShown());

        // A second apply for the same job returns the stub's ALREADY_APPLIED text as the toast.
        assertEquals(BackendStub.ALREADY_APPLIED, toastAfter(screen, R.id.btn_apply));
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen shows its offline toast and sends nothing, so the stub
        // still holds a single application.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("No internet connection.", toastAfter(screen, R.id.btn_apply));
        assertEquals(1, backend.applications.size());
    }

    @Test
    public void applyWithResumeSendsTheFileAsAttachment() throws Exception {
        File resume = File.createTempFile("resume", ".pdf");
        // A 1234-byte file, so attachment_size must be "1234". The attachment name comes from the
        // resume_name setting, not from the temp file's name.
        Files.write(resume.toPath(), new byte[1234]);
        TestData.user("42", "ann@mail.example", resume.getPath());
        TestData.setting("resume_name", "ann-cv.pdf");
        TestData.setting("resume_file_type", "application/pdf");
        Activity screen = openFromLauncher();
        assertEquals("Application sent.", toastAfter(screen, R.id.btn_apply));
        Map<String, String> sent = backend.applications.get(0);
        assertEquals("ann-cv.pdf", sent.get("attachment_name"));
        assertEquals("1234", sent.get("attachment_size"));
        assertEquals("ann-cv.pdf", sent.get("file_name"));
        assertEquals("1", sent.get("job_id"));
        // No language setting is stored in this test, so the request carries "en".
        assertEquals("en", backend.lastLanguage);
        assertTrue(appliedBadgeShown());
    }

    @Test
    public void unavailableAndFailingBackendsGiveTheirMessages() throws Exception {
        File resume = File.createTempFile("resume", ".pdf");
        TestData.user("42", "ann@mail.example", resume.getPath());
        TestData.setting("resume_file_type", "application/pdf");
        Activity withResume = openFromLauncher();
        HttpServer unavailable = TestData.answering(503), failing = TestData.answering(500);
        // Changing the property between taps redirects the already-open screen, because
        // RetrofitClient rebuilds whenever the address differs from the one it was built for.
        System.setProperty(RetrofitClient.BACKEND_SETTING, "http://localhost:" + unavailable.getAddress().getPort() + "/");
        // A 503 gives the try-later message, while a 500 gives the not-sent message.
        assertEquals("Something went wrong. Please try again later.", toastAfter(withResume, R.id.btn_apply));
        System.setProperty(RetrofitClient.BACKEND_SETTING, "http://localhost:" + failing.getAddress().getPort() + "/");
        assertEquals("Your application could not be sent. Please try again.", toastAfter(withResume, R.id.btn_apply));
        // Without a resume, a 500 from the same server still gives the not-sent message on a
        // freshly opened screen.
        TestData.db().execSQL("UPDATE TBL_USER SET resume = NULL");
        assertEquals("Your application could not be sent. Please try again.", toastAfter(openFromLauncher(), R.id.btn_apply));
        unavailable.stop(0);
        failing.stop(0);
    }
}
