package com.lanletia.fragments.application_status;

import com.google.gson.annotations.SerializedName;

/**
 * One application of the user: the job, its status and its date.
 */
public class ApplicationStatusResponse {
    @SerializedName("job_id")
    private String jobId;
    private String status;
    private String date;

    public String getJobId() {
        return jobId;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
