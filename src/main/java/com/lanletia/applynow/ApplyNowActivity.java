/*
 * Shows the stored user's name, e-mail and phone for editing, then either updates the profile or
 * applies to the job passed in under JOB. Both actions are handed to ApplyNowPresenter, which is
 * given this screen as its ApplyNowView, so loading, update and apply outcomes and failures come
 * back through the callbacks below. Whether a résumé path is stored decides which apply call runs.
 */
package com.lanletia.applynow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.models.Job;
import com.lanletia.models.User;

import org.json.JSONException;

/**
 * Applies the stored user to a job, and updates the user's profile.
 */
public class ApplyNowActivity extends Activity implements ApplyNowPresenter.ApplyNowView {

    public static final String JOB = "job";

    private ApplyNowPresenter presenter;
    private Job job;
    private User user;
    private EditText etFirstName, etLastName, etEmail, etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_now);
        // MatchesActivity.onClickJob puts the tapped match's Job here as a Serializable extra, and
        // setTitle below reads it.
        job = (Job) getIntent().getSerializableExtra(JOB);
        user = AppController.getInstance().getDBAccess().getUser();
        presenter = new ApplyNowPresenter(this, this);
        etFirstName = findViewById(R.id.et_first_name);
        etLastName = findViewById(R.id.et_last_name);
        etEmail = findViewById(R.id.et_email);
        etPhone = findViewById(R.id.et_phone);
        setTitle(job.getTitle());
        etFirstName.setText(user.firstName);
        etLastName.setText(user.lastName);
        etEmail.setText(user.email);
        etPhone.setText(user.phone);
        // The update sends whatever is typed at the moment of the tap, not the stored user values.
        findViewById(R.id.btn_update_profile).setOnClickListener(view -> presenter.callUpdatePresenter(
                text(etFirstName), text(etLastName), text(etEmail), text(etPhone)));
        findViewById(R.id.btn_apply).setOnClickListener(view -> apply());
    }

    private static String text(EditText field) {
        return field.getText().toString();
    }

    /**
     * The path is chosen by the stored résumé, not by anything typed. With a non-empty path, the
     * stored User record is sent as read in onCreate, so edits in the fields do not reach that
     * call. Otherwise, the typed names, e-mail and phone go out with the job's contact, id and
     * division.
     */
    private void apply() {
        if (user.resume != null && !user.resume.isEmpty()) {
            showLoading();
            try {
                presenter.applyJobWithResume(user, job, user.resume);
            } catch (JSONException e) {
                removeLoading();
                onFailedResponse(e.getMessage());
            }
        } else {
            String phone = text(etPhone);
            // The phone text fills two parameters. job.getDivision() is null for jobs read from
            // the database, since no column holds it.
            presenter.callApplyJobNoResume(user.userID, text(etFirstName), text(etLastName), text(etEmail),
                    job.getEmail(), job.getFullName(), phone, phone, job.getId(), job.getDivision());
        }
    }

    @Override
    public void showLoading() {
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void removeLoading() {
        findViewById(R.id.progress).setVisibility(View.GONE);
    }

    @Override
    public void onSuccessUpdate(boolean isSuccess) {
        Toast.makeText(this, isSuccess ? R.string.profile_updated : R.string.profile_not_updated, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccessApplyJob(ApplyJobResponse resp) {
        // Marks the job applied in TBL_JOBS without reading the response body, so a later reload
        // of the matches shows it as applied.
        AppController.getInstance().getDBAccess().markJobApplied(job.getId());
        Toast.makeText(this, R.string.application_sent, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailedResponse(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
