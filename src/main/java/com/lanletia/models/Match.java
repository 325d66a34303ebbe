/*
 * Pairs one TBL_MATCHES row's id, read flag and creation time with its Job. It also forwards the
 * job's getters, so a row can read job fields straight from the match. The read flag is fixed at
 * construction, so a match marked read in the database shows it only after the matches are
 * reloaded.
 */
package com.lanletia.models;

/**
 * A job-alert match (a row of TBL_MATCHES) with its job.
 */
public class Match {
    private final int id;
    private final boolean read;
    private final String createdAt;
    private final Job job;
    /** No column holds a video, so matches read from the database have none. */
    private String videoUrl, videoTitle;

    public Match(int id, boolean read, String createdAt, Job job) {
        this.id = id;
        this.read = read;
        this.createdAt = createdAt;
        this.job = job;
    }

    public int getId() { return id; }

    public boolean isRead() { return read; }

    public String getCreatedAt() { return createdAt; }

    public Job getJob() { return job; }

    public String getVideoUrl() { return videoUrl; }

    public String getVideoTitle() { return videoTitle; }

    /**
     * These getters read through to the job given at construction.
     */
    public String getLastModified() { return job.getLastModified(); }

    public String getDateEnterString() { return job.getDateEnterString(); }

    public String getJobTitle() { return job.getTitle(); }

    public String getJobDesc() { return job.getDesc(); }

    public String getJobCity() { return job.getCity(); }

    public String getJobState() { return job.getState(); }

    public String getJobApplied() { return job.getApplied(); }
}
