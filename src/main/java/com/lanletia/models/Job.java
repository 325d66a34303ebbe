/*
 * Carries one job's fields from a TBL_JOBS row to the list and apply screens. Because it is
 * Serializable, a whole Job can travel in an Intent extra: MatchesActivity puts it there and
 * ApplyNowActivity reads it back. Every field except division is fixed in the constructor.
 */
package com.lanletia.models;

import java.io.Serializable;

/**
 * A job as stored in TBL_JOBS. email and fullName are the job's contact.
 */
public class Job implements Serializable {
    /**
     * All values are the strings read from the cursor. applied holds text such as "true", as
     * written by DBAccess.markJobApplied.
     */
    private final String id, title, desc, city, state, dateEnterString, lastModified, applied, email, fullName;
    /** No column holds it, so jobs read from the database have none. */
    private String division;

    /**
     * DBAccess.getMatches fills this constructor by cursor position, so any change to the
     * parameter order must be matched there.
     */
    public Job(String id, String title, String desc, String city, String state, String dateEnterString,
               String lastModified, String applied, String email, String fullName) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.city = city;
        this.state = state;
        this.dateEnterString = dateEnterString;
        this.lastModified = lastModified;
        this.applied = applied;
        this.email = email;
        this.fullName = fullName;
    }

    public String getId() { return id; }

    public String getTitle() { return title; }

    public String getDesc() { return desc; }

    public String getCity() { return city; }

    public String getState() { return state; }

    public String getDateEnterString() { return dateEnterString; }

    public String getLastModified() { return lastModified; }

    public String getApplied() { return applied; }

    public String getEmail() { return email; }

    public String getFullName() { return fullName; }

    public String getDivision() { return division; }
}
