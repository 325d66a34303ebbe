/*
 * Maps rows of the local SQLite tables to User and Match objects, and writes the read and applied
 * flags back. Every call gets the database from DBHelper's helper for the stored context. The
 * query cursors are closed by try-with-resources.
 */
package com.lanletia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanletia.models.Job;
import com.lanletia.models.Match;
import com.lanletia.models.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes of the local database.
 */
public class DBAccess {

    private final Context context;

    public DBAccess(Context context) {
        this.context = context;
    }

    /**
     * Asks the helper afresh on each call; this class keeps no database handle of its own.
     */
    private SQLiteDatabase db() {
        return DBHelper.getHelper(context).getWritableDatabase();
    }

    /** The stored user, or null when nobody is signed in. */
    public User getUser() {
        // The column indexes below follow this SELECT's order. When several users are stored, only
        // the first row returned is used.
        try (Cursor c = db().rawQuery("SELECT first_name, last_name, email, user_id, user_phone, resume FROM TBL_USER LIMIT 1", null)) {
            if (!c.moveToFirst()) return null;
            User user = new User();
            user.firstName = c.getString(0);
            user.lastName = c.getString(1);
            user.email = c.getString(2);
            user.userID = c.getString(3);
            user.phone = c.getString(4);
            user.resume = c.getString(5);
            return user;
        }
    }

    /** The matches with their jobs, newest first. */
    public List<Match> getMatches() {
        List<Match> matches = new ArrayList<>();
        // The inner join drops any match whose job_id has no TBL_JOBS row. Matches created at the
        // same time are ordered by higher id first.
        try (Cursor c = db().rawQuery("SELECT m.id, m.read, m.created_at, j.job_id, j.job_title, j.job_desc, j.job_city, j.job_state,"
                + " j.date_enter_str, j.last_modified, j.applied, j.email, j.full_name"
                + " FROM TBL_MATCHES m JOIN TBL_JOBS j ON j.job_id = m.job_id ORDER BY m.created_at DESC, m.id DESC", null)) {
            while (c.moveToNext()) {
                // Indexes 3 to 12 fill the Job constructor by position: id, title, desc, city,
                // state, entry date, last modified, applied, email, full name.
                Job job = new Job(c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getString(7),
                        c.getString(8), c.getString(9), c.getString(10), c.getString(11), c.getString(12));
                // read is stored as an integer, and any nonzero value becomes true.
                matches.add(new Match(c.getInt(0), c.getInt(1) != 0, c.getString(2), job));
            }
        }
        return matches;
    }

    public void markMatchRead(int matchId) {
        ContentValues values = new ContentValues();
        values.put("read", 1);
        // An id with no row updates nothing and raises no error.
        db().update("TBL_MATCHES", values, "id = ?", new String[]{String.valueOf(matchId)});
    }

    public void markJobApplied(String jobId) {
        ContentValues values = new ContentValues();
        // applied is written as the text "true", which fits Job's String applied field.
        values.put("applied", "true");
        db().update("TBL_JOBS", values, "job_id = ?", new String[]{jobId});
    }
}
