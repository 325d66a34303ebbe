package com.lanletia;

import android.app.Application;

import com.lanletia.database.DBAccess;
import com.lanletia.helpers.PreferenceHelper;

import org.json.JSONObject;

/**
 * The application: holds what the screens and presenters share.
 */
public class AppController extends Application {

    private static AppController instance;

    public PreferenceHelper preferenceHelper;
    /** The extra profile fields sent with each application; null until the profile meta is set. */
    public JSONObject profileMetaObject;
    private DBAccess dbAccess;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferenceHelper = PreferenceHelper.getInstance(this);
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public synchronized DBAccess getDBAccess() {
        if (dbAccess == null) dbAccess = new DBAccess(this);
        return dbAccess;
    }
}
