/*
 * Shows the help screen and offers a way to start TimeSheetActivity to create a timesheet card.
 * onCreate reads the TimeSheet passed under time_sheet and keeps it. Tapping the create card sends
 * it on with is_help set to true, and the toolbar's navigation icon closes the screen.
 */
package com.lanletia.fragments.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lanletia.R;
import com.lanletia.databinding.ActivityHelperBinding;
import com.lanletia.models.TimeSheet;
import com.lanletia.timesheet.TimeSheetActivity;

public class HelpActivity extends Activity {

    ActivityHelperBinding b;
    private TimeSheet timeSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_helper);
        // The launching intent has to carry extras, since getExtras is read without a check. The
        // TimeSheet is kept only to hand on to TimeSheetActivity.
        timeSheet = (TimeSheet) getIntent().getExtras().getSerializable("time_sheet");

        b.topAppBar.setNavigationOnClickListener(view -> finish());
        b.llCreateTimesheetCard.setOnClickListener(view -> createTimeSheetCard());
    }

    private void createTimeSheetCard() {
        Intent intent = new Intent(this, TimeSheetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_help", true);
        bundle.putSerializable("time_sheet", timeSheet);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
