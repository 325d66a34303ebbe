package com.lanletia.models;

/**
 * The signed-in user, as stored in TBL_USER.
 */
public class User {
    public String userID;
    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    /** Path of the stored résumé file; null or empty when the user has none. */
    public String resume;
}
