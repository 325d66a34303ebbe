/*
 * Holds the body of an updateMember answer, which carries only its success flag.
 */
package com.lanletia.applynow;

public class UpdateMemberResponse {
    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
