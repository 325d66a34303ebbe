/*
 * Checks the database helper on a fresh install, on an upgrade from a version-8 file, and when
 * reading a stored user. Each test first drops the cached DBHelper, so the database is opened anew
 * for that test's application.
 */
package com.lanletia.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanletia.AppController;
import com.lanletia.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Counts how many of the ten expected table names exist in sqlite_master, so a result of 10
     * means every one is present.
     */
    private static final String TABLES = "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name IN ('TBL_CONTACTS', 'TBL_USER',"
            + " 'TBL_KEYWORDS', 'TBL_JOBS', 'TBL_MATCHES', 'TBL_STATE', 'TBL_CITY', 'TBL_JOB_ALERTS_MATCHES_ANALYTICS', 'TBL_APPLIED_JOBS',"
            + " 'tbl_apply_now_message_config')";

    @Before
    public void setUp() throws Exception {
        TestData.reset();
    }

    /**
     * Reads the single long from the first row of a count query, and try-with-resources closes the
     * cursor.
     */
    private static long count(String sql) {
        try (Cursor c = TestData.db().rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void freshInstallCreatesAllTenTables() {
        // An empty TBL_USER makes getUser return null.
        assertNull(AppController.getInstance().getDBAccess().getUser());
        assertEquals(10, count(TABLES));
        assertEquals(9, TestData.db().getVersion());
    }

    @Test
    public void version8IsRebuiltEmptyAtVersion9() {
        // Writes a version-8 file at the path the helper opens, with two tables and one row each.
        // The file is written before the helper opens it, and reset() in setUp leaves no open
        // helper holding it.
        File path = AppController.getInstance().getDatabasePath("DB_LANLETIA_MEDPRO");
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE TBL_USER (id INTEGER PRIMARY KEY AUTOINCREMENT, first_name TEXT)");
        old.execSQL("CREATE TABLE TBL_JOBS (id INTEGER PRIMARY KEY AUTOINCREMENT, job_id TEXT)");
        old.execSQL("INSERT INTO TBL_USER (first_name) VALUES ('Old')");
        old.execSQL("INSERT INTO TBL_JOBS (job_id) VALUES ('7')");
        old.setVersion(8);
        old.close();

        // Opening at version 9 rebuilds the schema, so the old user row is gone, all ten tables
        // exist and TBL_JOBS is empty.
        assertNull(AppController.getInstance().getDBAccess().getUser());
        assertEquals(9, TestData.db().getVersion());
        assertEquals(10, count(TABLES));
        assertEquals(0, count("SELECT count(*) FROM TBL_JOBS"));
    }

    @Test
    public void storedUserIsRead() {
        TestData.user("42", "ann@mail.example", "/files/cv.pdf");
        User user = AppController.getInstance().getDBAccess().getUser();
        assertEquals("42", user.userID);
        assertEquals("Ann", user.firstName);
        assertEquals("Lee", user.lastName);
        assertEquals("ann@mail.example", user.email);
        assertEquals("555-0100", user.phone);
        assertEquals("/files/cv.pdf", user.resume);
    }
}
