/*
 * Shared test helpers. reset() clears the DBHelper singleton by reflection so each test opens its
 * own database, and the row writers insert users, jobs and matches through db(). setting() writes
 * shared preferences, waitFor() pumps the main looper while background answers arrive, and
 * answering() starts a loopback HTTP server with a fixed status.
 */
package com.lanletia.database;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.lanletia.AppController;
import com.lanletia.helpers.PreferenceHelper;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

/** Rows, settings and waits that the tests share. */
public class TestData {

    /** Drops the helper that an earlier test's application left behind. */
    public static void reset() throws Exception {
        // Closing before nulling releases the old helper, and the next getHelper call then builds
        // a fresh one for the current test's application.
        java.lang.reflect.Field instance = DBHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) ((DBHelper) instance.get(null)).close();
        instance.set(null, null);
    }

    public static SQLiteDatabase db() {
        return DBHelper.getHelper(AppController.getInstance()).getWritableDatabase();
    }

    /**
     * A fixed first name, last name and phone are written next to the given id, email and resume
     * path, and DatabaseTest reads them back through getUser.
     */
    public static void user(String userId, String email, String resume) {
        ContentValues row = new ContentValues();
        row.put("user_id", userId);
        row.put("first_name", "Ann");
        row.put("last_name", "Lee");
        row.put("email", email);
        row.put("user_phone", "555-0100");
        row.put("resume", resume);
        db().insert("TBL_USER", null, row);
    }

    /** A job with a match made on createdAt; read is 0 or 1. */
    public static void match(String jobId, String desc, String applied, int read, String createdAt) {
        // The job row and the match row share job_id, which joins them. applied is stored as
        // given, so it can be "true", "false" or null.
        ContentValues job = new ContentValues();
        job.put("job_id", jobId);
        job.put("job_title", "Nurse " + jobId);
        job.put("job_desc", desc);
        job.put("job_city", "Austin");
        job.put("job_state", "TX");
        job.put("date_enter_str", "2026-03-01");
        job.put("last_modified", "2026-03-05 02:00:00");
        job.put("applied", applied);
        job.put("email", "recruiter" + jobId + "@staffing.example");
        job.put("full_name", "Recruiter " + jobId);
        db().insert("TBL_JOBS", null, job);
        ContentValues match = new ContentValues();
        match.put("job_id", jobId);
        match.put("read", read);
        match.put("created_at", createdAt);
        db().insert("TBL_MATCHES", null, match);
    }

    public static void setting(String key, String value) {
        // commit() writes synchronously, so the value is in place before the next screen reads it.
        AppController.getInstance().getSharedPreferences(PreferenceHelper.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    /** Runs the main looper until the condition holds, for answers that come from other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of idling the main looper and sleeping 10 ms, about five seconds
        // in all. Idling runs the callbacks that Retrofit posts to the main thread.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so success on the last round still
        // passes.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** A server on this machine that answers every request with the given status and no body. */
    public static HttpServer answering(int status) throws Exception {
        // Port 0 lets the system choose a free port, which callers read through
        // getAddress().getPort(). Passing -1 to sendResponseHeaders sends no body.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        return server;
    }
}
