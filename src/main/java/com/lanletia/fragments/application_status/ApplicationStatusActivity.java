/*
 * Lists the user's applications a page at a time, adding one text row per application below the
 * rows already shown. Requests go through ApplicationStatusPresenter with the page number as a
 * string and the stored user's e-mail, and answers come back through
 * OnGetApplicationStatusListener. onCreate asks for the first page, each load-more tap asks for
 * the next, and onDestroy disposes the presenter.
 */
package com.lanletia.fragments.application_status;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletia.AppController;
import com.lanletia.R;

import java.util.List;

/**
 * The user's applications, a page at a time.
 */
public class ApplicationStatusActivity extends Activity implements ApplicationStatusPresenter.OnGetApplicationStatusListener {

    private ApplicationStatusPresenter presenter;
    private String username;
    private int page = 0;
    private LinearLayout llApplications;
    private TextView tvMessage;
    private View btnLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_status);
        llApplications = findViewById(R.id.ll_applications);
        tvMessage = findViewById(R.id.tv_message);
        btnLoadMore = findViewById(R.id.btn_load_more);
        // The apply calls send the user's e-mail as from_email; the backend lists applications by it.
        username = AppController.getInstance().getDBAccess().getUser().email;
        presenter = new ApplicationStatusPresenter(this);
        // The page is incremented before sending: onCreate asks for "0", the first tap sends "1"
        // and the next "2".
        btnLoadMore.setOnClickListener(view -> presenter.initApplicationStatus(String.valueOf(++page), username));
        presenter.initApplicationStatus(String.valueOf(page), username);
    }

    @Override
    protected void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onSuccessGetApplicationStatus(List<ApplicationStatusResponse> applicationStatus) {
        for (ApplicationStatusResponse application : applicationStatus) {
            TextView row = new TextView(this);
            // Rows are only ever added, so each page lands below the ones before.
            row.setPadding(0, 8, 0, 8);
            row.setText(getString(R.string.application_row, application.getJobId(), application.getStatus(), application.getDate()));
            llApplications.addView(row);
        }
        // Load more appears after any successful answer, even an empty list.
        btnLoadMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailedGetApplicationStatus(String msg) {
        tvMessage.setVisibility(View.VISIBLE);
        // "no_application" and "empty" are codes mapped to string resources, and any other message
        // is shown as given. Only "empty" hides load more, which ends paging.
        if ("no_application".equals(msg)) {
            tvMessage.setText(R.string.no_application);
        } else if ("empty".equals(msg)) {
            btnLoadMore.setVisibility(View.GONE);
            tvMessage.setText(R.string.no_more_applications);
        } else {
            tvMessage.setText(msg);
        }
    }
}
