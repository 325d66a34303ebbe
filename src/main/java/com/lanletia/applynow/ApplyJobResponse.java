/*
 * Holds the body of an apply answer: whether it succeeded, a message, and a data list whose
 * elements carry the refusal reasons.
 */
package com.lanletia.applynow;

import com.lanletia.models.ApplyNowErrorResponse;

import java.util.List;

public class ApplyJobResponse {
    private boolean success;
    private String message;
    private List<ApplyNowErrorResponse> data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ApplyNowErrorResponse> getData() {
        return data;
    }
}
