/*
 * Time-sheet screen that takes a TimeSheet from the "time_sheet" extra and falls back to a new one
 * when the extra is absent. The help button passes that same object on to HelpActivity under the
 * same key.
 */
package com.lanletia.timesheet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanletia.R;
import com.lanletia.fragments.help.HelpActivity;
import com.lanletia.models.TimeSheet;

/**
 * The time-sheet screen: holds the time sheet it was given, or a new one.
 */
public class TimeSheetActivity extends Activity {

    private TimeSheet timeSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sheet);
        timeSheet = (TimeSheet) getIntent().getSerializableExtra("time_sheet");
        // The fallback keeps timeSheet non-null, so the help intent always carries a time sheet.
        if (timeSheet == null) timeSheet = new TimeSheet();
        findViewById(R.id.btn_help).setOnClickListener(view ->
                startActivity(new Intent(this, HelpActivity.class).putExtra("time_sheet", timeSheet)));
    }
}
