/*
 * Lists the stored job-alert matches by day and routes the user onward. Tapping a job marks its
 * match read and opens the apply screen with that job, and the menu opens the time-sheet and
 * application-status screens. The RecyclerView is built once in onCreate. Each onResume then reads
 * the date setting and the matches afresh and sets a new adapter, with this screen as its
 * listener.
 */
package com.lanletia.fragments.alerts_matches;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.applynow.ApplyNowActivity;
import com.lanletia.fragments.application_status.ApplicationStatusActivity;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Match;
import com.lanletia.timesheet.TimeSheetActivity;

/**
 * The launcher: the stored job-alert matches, grouped by day.
 */
public class MatchesActivity extends Activity implements ExpandableMatchesAdapter.OnSelectItemListener {

    /** The preference that says which date a match row shows: modify_date, created_date or hide_date. */
    public static final String DATE_CONFIG = "date_config";
    /**
     * Item ids given in onCreateOptionsMenu and matched in onOptionsItemSelected.
     */
    private static final int MENU_TIME_SHEET = 1, MENU_APPLICATION_STATUS = 2;

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is the whole content; no layout file is inflated for this screen.
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
    }

    /** Reloads on each return, so rows read or applied to elsewhere show it. */
    @Override
    protected void onResume() {
        super.onResume();
        PreferenceHelper preferences = AppController.getInstance().preferenceHelper;
        // PreferenceHelper.getString returns "" for a missing key, so contains decides when to
        // fall back to created_date. A stored empty string is passed on unchanged.
        String dateConfig = preferences.contains(DATE_CONFIG) ? preferences.getString(DATE_CONFIG) : "created_date";
        // A fresh adapter regroups the matches from the database, which picks up the read flag
        // written by onClickJob and the applied flag written by the apply screen.
        recyclerView.setAdapter(new ExpandableMatchesAdapter(this, AppController.getInstance().getDBAccess().getMatches(), dateConfig, this));
    }

    @Override
    public void onOpenVideo(String url, String title) {
        // Hands the URL to whatever app can view it; the title is not used here.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onClickJob(Match match, int parentPosition, int childPosition) {
        // The match is marked before the apply screen opens, so the row shows as read when
        // onResume reloads on return.
        AppController.getInstance().getDBAccess().markMatchRead(match.getId());
        startActivity(new Intent(this, ApplyNowActivity.class).putExtra(ApplyNowActivity.JOB, match.getJob()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_TIME_SHEET, Menu.NONE, R.string.time_sheet);
        menu.add(Menu.NONE, MENU_APPLICATION_STATUS, Menu.NONE, R.string.application_status);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_TIME_SHEET) {
            startActivity(new Intent(this, TimeSheetActivity.class));
        } else if (item.getItemId() == MENU_APPLICATION_STATUS) {
            startActivity(new Intent(this, ApplicationStatusActivity.class));
        } else {
            // Ids other than the two above go to the platform handler, and its result is returned
            // instead of true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
