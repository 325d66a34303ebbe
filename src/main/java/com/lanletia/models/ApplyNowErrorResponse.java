package com.lanletia.models;

/**
 * An element of an apply answer's data: the reason an application was refused.
 */
public class ApplyNowErrorResponse {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
