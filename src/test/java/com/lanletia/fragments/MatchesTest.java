/*
 * Checks the matches launcher list against three stored matches. Job 1 is unread with an
 * entity-escaped description, job 2 is read with a "null" description and no applied value, and
 * job 3 is read and applied. The tests check each row's text, border and badges, the two date
 * settings, and what tapping a row, a menu item or a video starts.
 */
package com.lanletia.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanletia.R;
import com.lanletia.applynow.ApplyNowActivity;
import com.lanletia.database.TestData;
import com.lanletia.fragments.alerts_matches.MatchesActivity;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.models.Job;
import com.lanletia.timesheet.TimeSheetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MatchesTest {

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        TestData.match("1", "&lt;b&gt;Night shift&lt;/b&gt; &amp; weekends", "false", 0, "2026-03-06 08:00:00");
        TestData.match("2", "null", null, 1, "2026-03-06 09:00:00");
        TestData.match("3", "Plain", "true", 1, "2026-03-05 12:00:00");
    }

    /** Opens the launcher with its rows laid out. */
    static MatchesActivity open() {
        MatchesActivity activity = Robolectric.buildActivity(MatchesActivity.class).setup().get();
        // Idling the main looper runs the posted layout work, so the rows exist before row()
        // searches them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The row of job jobId on screen. */
    static View row(Activity activity, String jobId) {
        // The list is taken as the first child of the content view, and a row is matched by its
        // "Nurse <id>" title.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.job_title);
            if (title != null && title.getText().toString().equals("Nurse " + jobId)) return list.getChildAt(i);
        }
        throw new AssertionError("no row for job " + jobId);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int border(View row) {
        // Returns the drawable resource the info box's background was created from, which tells
        // the unread border from the read one.
        return shadowOf(row.findViewById(R.id.view_job_infos).getBackground()).getCreatedFromResId();
    }

    @Test
    public void rowsShowEachMatchAsStored() {
        Activity activity = open();
        View unread = row(activity, "1"), read = row(activity, "2"), applied = row(activity, "3");
        // Entities are decoded and the tags dropped, and the literal "null" description shows the
        // fallback text.
        assertEquals("Night shift & weekends", text(unread, R.id.tv_job_desc));
        assertEquals("No Description", text(read, R.id.tv_job_desc));
        assertEquals("Austin TX", text(unread, R.id.tv_job_loc));
        assertEquals("Mar 01, 2026", text(unread, R.id.tv_time));
        assertEquals(R.drawable.bg_rounded_border_mint, border(unread));
        assertEquals(R.drawable.bg_rounded_border_rec, border(read));
        assertEquals(View.GONE, unread.findViewById(R.id.frame_job_applied).getVisibility());
        assertEquals(View.VISIBLE, applied.findViewById(R.id.frame_job_applied).getVisibility());
        assertEquals(View.GONE, unread.findViewById(R.id.rl_video).getVisibility());

        // hide_date hides the date view, while modify_date shows last_modified instead of
        // date_enter_str. Read as UTC, its early-morning time falls on the previous day in
        // Chicago.
        TestData.setting(MatchesActivity.DATE_CONFIG, "hide_date");
        assertEquals(View.GONE, row(open(), "1").findViewById(R.id.tv_time).getVisibility());
        // The default zone is saved and restored in finally, so later tests keep their own zone.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        try {
            TestData.setting(MatchesActivity.DATE_CONFIG, "modify_date");
            assertEquals("Mar 04, 2026", text(row(open(), "1"), R.id.tv_time));
        } finally {
            TimeZone.setDefault(zone);
        }
        // Text that does not parse as a date comes back unchanged from both formatters.
        assertEquals("soon", BasicUtils.dateFormatter("soon"));
        assertEquals("soon", BasicUtils.utcToStringDate("soon"));
    }

    @Test
    public void tappingARowMarksItReadAndOpensItsJob() {
        MatchesActivity activity = open();
        View unread = row(activity, "1");
        // Tapping the info box marks the match read on screen and in TBL_MATCHES, then starts the
        // apply screen with the job, including its recruiter email.
        unread.findViewById(R.id.view_job_infos).performClick();
        assertEquals(R.drawable.bg_rounded_border_rec, border(unread));
        try (Cursor c = TestData.db().rawQuery("SELECT read FROM TBL_MATCHES WHERE job_id = '1'", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
        }
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyNowActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("recruiter1@staffing.example", ((Job) apply.getSerializableExtra(ApplyNowActivity.JOB)).getEmail());

        // Menu item 1 opens the time sheet, and the unknown id 99 is not handled, so clickMenuItem
        // returns false.
        assertTrue(shadowOf(activity).clickMenuItem(1));
        assertEquals(TimeSheetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(shadowOf(activity).clickMenuItem(99));
        // onOpenVideo starts an ACTION_VIEW intent whose data is the given address.
        activity.onOpenVideo("https://video.example/1", "Tour");
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://video.example/1", video.getDataString());
    }
}
