/*
 * Creates and replaces the app's local SQLite schema. It covers the user profile, saved keywords,
 * cached jobs, matches, state and city lists, analytics actions, applied jobs and apply-now
 * message settings, plus a contacts table whose DDL lives in SQLUtilityHelper. Android calls
 * onCreate when the database file does not exist and onUpgrade when the stored version is lower
 * than DATABASE_VERSION. Both build the same ten tables, but onUpgrade first drops each one, so an
 * upgrade discards all stored rows. Callers in the package share one instance through getHelper.
 */
package com.lanletia.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the schema of the local database DB_LANLETIA_MEDPRO.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * This is the database file name. Changing it opens a fresh empty database instead of
     * upgrading the old one.
     */
    private static final String DATABASE_NAME = "DB_LANLETIA_MEDPRO";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open. For example, a
     * device at 8 that opens with 9 runs onUpgrade(db, 8, 9), which wipes and recreates every
     * table.
     */
    private static final int DATABASE_VERSION = 9;

    /**
     * Builds one shared helper on first use. The method is synchronized, so two threads racing on
     * the first call cannot create two helpers. Only the Context passed on that first call is
     * used; contexts passed later are ignored.
     */
    static synchronized DBHelper getHelper(Context context) {
        if (instance == null)
            instance = new DBHelper(context);
        return instance;
    }

    /**
     * Shared by all getHelper callers, though the public constructor can still create separate
     * helpers outside it.
     */
    private static DBHelper instance;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The contacts table's columns are defined in SQLUtilityHelper. onUpgrade drops it by the
        // literal name TBL_CONTACTS, which must match the table name in that statement.
        db.execSQL(SQLUtilityHelper.CREATE_TBL_CONTACTS);
        // Every column here is TEXT, including ids, dates and the phone number, so sorting or
        // comparing them is by string; for example "10" sorts before "9".
        db.execSQL("CREATE TABLE "
                + "TBL_USER" + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "member_item_id" + " TEXT, "
                + "first_name" + " TEXT, "
                + "last_name" + " TEXT, "
                + "email" + " TEXT, "
                + "profile_img" + " TEXT, "
                + "resume" + " TEXT, "
                + "company_id" + " TEXT, "
                + "created_at" + " TEXT, "
                + "updated_at" + " TEXT, "
                + "user_id" + " TEXT, "
                + "app_token" + " TEXT, "
                + "user_phone" + " TEXT)");

        // Nothing makes user_id unique, so repeated inserts for one user add more rows instead of
        // replacing the existing one.
        db.execSQL("CREATE TABLE " + "TBL_KEYWORDS" + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "user_id" + " TEXT, " +
                "keywords" + " TEXT)");

        // Pay fields, dates and the viewed and applied flags are all TEXT, so in SQL pay_low "100"
        // compares as lower than "90". Convert values in code before any numeric check.
        db.execSQL("CREATE TABLE " + "TBL_JOBS" + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "job_id" + " TEXT, " +
                "job_id_2" + " TEXT, " +
                "reference_no" + " TEXT, " +
                "job_title" + " TEXT, " +
                "job_category" + " TEXT, " +
                "job_counselor" + " TEXT," +
                "full_name" + " TEXT, " +
                "email" + " TEXT, " +
                "req_number" + " TEXT, " +
                "date_enter" + " TEXT, " +
                "date_enter_str" + " TEXT, " +
                "job_desc" + " TEXT, " +
                "job_city" + " TEXT, " +
                "job_state" + " TEXT, " +
                "jobs_geo" + " TEXT, " +
                "enter_by" + " TEXT, " +
                "last_modified" + " TEXT, " +
                "jcodes_id" + " TEXT, " +
                "jobs_zip" + " TEXT, " +
                "employment_term" + " TEXT, " +
                "jobs_area_code" + " TEXT, " +
                "pay_low" + " TEXT, " +
                "pay_high" + " TEXT, " +
                "pay_rate" + " TEXT, " +
                "pay_type" + " TEXT, " +
                "job_locale" + " TEXT, " +
                "job_employment_type_id" + " TEXT, " +
                "expire_date" + " TEXT, " +
                "url_desc" + " TEXT, " +
                "url_basket" + " TEXT, " +
                "company_id" + " TEXT, " +
                "viewed" + " TEXT, " +
                "applied" + " TEXT, " +
                "date_applied" + " TEXT, " +
                "unique_id" + " TEXT, " +
                "apply_link" + " TEXT, " +
                "contact_number" + " TEXT)");

        // read uses NUMERIC affinity, so text such as "1" is stored as the integer 1 and compares
        // as a number, unlike the TEXT flags in TBL_JOBS.
        db.execSQL("CREATE TABLE " + "TBL_MATCHES" + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "read" + " NUMERIC, " +
                "job_id" + " TEXT, " +
                "created_at" + " TEXT)");

        db.execSQL("CREATE TABLE " + "TBL_STATE" + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "state_name TEXT)");

        db.execSQL("CREATE TABLE " + "TBL_CITY" + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "city_name TEXT)");

        // SQLite does not enforce the 255 in VARCHAR(255). It only gives time_stamp TEXT affinity,
        // so longer values are stored whole.
        db.execSQL("CREATE TABLE "
                + "TBL_JOB_ALERTS_MATCHES_ANALYTICS" + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "time_stamp" + " VARCHAR(255), "
                + "action" + " TEXT)");

        // Nothing makes job_id unique, so recording the same job twice gives two rows. Each row
        // gets a fresh AUTOINCREMENT id, and SQLite does not reuse ids after a deletion.
        db.execSQL("CREATE TABLE "
                + "TBL_APPLIED_JOBS" + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "job_id" + " TEXT, "
                + "applied_date" + " TEXT)");

        db.execSQL("CREATE TABLE "
                + "tbl_apply_now_message_config" + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "title" + " TEXT, "
                + "message_1" + " TEXT, "
                + "message_2" + " TEXT, "
                + "type" + " TEXT)");
    }

    /**
     * oldVersion and newVersion are ignored: any upgrade drops every table and rebuilds the
     * onCreate schema, so cached jobs, user data and settings are all lost. None of the CREATE
     * statements below use IF NOT EXISTS, so each table created must also appear in this drop
     * list, or its create throws and the upgrade fails.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + "TBL_CONTACTS");
        db.execSQL("DROP TABLE IF EXISTS " + "TBL_USER");
        db.execSQL("DROP TABLE IF EXISTS " + "TBL_KEYWORDS");
        db.execSQL("DROP TABLE IF EXISTS " + "TBL_JOBS");
        db.execSQL("DROP TABLE IF EXISTS " + "TBL_MATCHES");
        db.execSQL("DROP TABLE IF EXISTS " + "TBL_STATE");
        db.execSQL("DROP TABLE IF EXISTS " + "TBL_CITY");
        db.execSQL("DROP TABLE IF EXISTS " + "TBL_JOB_ALERTS_MATCHES_ANALYTICS");
        db.execSQL("DROP TABLE IF EXISTS " + "TBL_APPLIED_JOBS");
        db.execSQL("DROP TABLE IF EXISTS " + "tbl_apply_now_message_config");
        // The statements from here on must stay identical to onCreate. A column added in only one
        // place gives fresh installs and upgraded installs different schemas under the same
        // version number.
        db.execSQL(SQLUtilityHelper.CREATE_TBL_CONTACTS);
        db.execSQL("CREATE TABLE "
                + "TBL_USER" + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "member_item_id" + " TEXT, "
                + "first_name" + " TEXT, "
                + "last_name" + " TEXT, "
                + "email" + " TEXT, "
                + "profile_img" + " TEXT, "
                + "resume" + " TEXT, "
                + "company_id" + " TEXT, "
                + "created_at" + " TEXT, "
                + "updated_at" + " TEXT, "
                + "user_id" + " TEXT, "
                + "app_token" + " TEXT, "
                + "user_phone" + " TEXT)");

        db.execSQL("CREATE TABLE " + "TBL_KEYWORDS" + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "user_id" + " TEXT, " +
                "keywords" + " TEXT)");

        db.execSQL("CREATE TABLE " + "TBL_JOBS" + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "job_id" + " TEXT, " +
                "job_id_2" + " TEXT, " +
                "reference_no" + " TEXT, " +
                "job_title" + " TEXT, " +
                "job_category" + " TEXT, " +
                "job_counselor" + " TEXT," +
                "full_name" + " TEXT, " +
                "email" + " TEXT, " +
                "req_number" + " TEXT, " +
                "date_enter" + " TEXT, " +
                "date_enter_str" + " TEXT, " +
                "job_desc" + " TEXT, " +
                "job_city" + " TEXT, " +
                "job_state" + " TEXT, " +
                "jobs_geo" + " TEXT, " +
                "enter_by" + " TEXT, " +
                "last_modified" + " TEXT, " +
                "jcodes_id" + " TEXT, " +
                "jobs_zip" + " TEXT, " +
                "employment_term" + " TEXT, " +
                "jobs_area_code" + " TEXT, " +
                "pay_low" + " TEXT, " +
                "pay_high" + " TEXT, " +
                "pay_rate" + " TEXT, " +
                "pay_type" + " TEXT, " +
                "job_locale" + " TEXT, " +
                "job_employment_type_id" + " TEXT, " +
                "expire_date" + " TEXT, " +
                "url_desc" + " TEXT, " +
                "url_basket" + " TEXT, " +
                "company_id" + " TEXT, " +
                "viewed" + " TEXT, " +
                "applied" + " TEXT, " +
                "date_applied" + " TEXT, " +
                "unique_id" + " TEXT, " +
                "apply_link" + " TEXT, " +
                "contact_number" + " TEXT)");

        db.execSQL("CREATE TABLE " + "TBL_MATCHES" + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "read" + " NUMERIC, " +
                "job_id" + " TEXT, " +
                "created_at" + " TEXT)");

        db.execSQL("CREATE TABLE " + "TBL_STATE" + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "state_name TEXT)");

        db.execSQL("CREATE TABLE " + "TBL_CITY" + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "city_name TEXT)");

        db.execSQL("CREATE TABLE "
                + "TBL_JOB_ALERTS_MATCHES_ANALYTICS" + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "time_stamp" + " VARCHAR(255), "
                + "action" + " TEXT)");

        db.execSQL("CREATE TABLE "
                + "TBL_APPLIED_JOBS" + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "job_id" + " TEXT, "
                + "applied_date" + " TEXT)");

        db.execSQL("CREATE TABLE "
                + "tbl_apply_now_message_config" + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "title" + " TEXT, "
                + "message_1" + " TEXT, "
                + "message_2" + " TEXT, "
                + "type" + " TEXT)");
    }
}
