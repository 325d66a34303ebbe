package com.lanletia.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class BasicUtils {

    private static final String SHOWN_DATE = "MMM dd, yyyy";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** A UTC timestamp ("yyyy-MM-dd HH:mm:ss") shown as a date in the device's time zone. */
    public static String utcToStringDate(String utcDate) {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return reformat(utc, utcDate);
    }

    /** The job's entry date ("yyyy-MM-dd", anything after it ignored) shown as a date. */
    public static String dateFormatter(String date) {
        return reformat(new SimpleDateFormat("yyyy-MM-dd", Locale.US), date);
    }

    /** A value that does not parse is shown as given. */
    private static String reformat(SimpleDateFormat from, String date) {
        if (date == null) return null;
        try {
            return new SimpleDateFormat(SHOWN_DATE, Locale.US).format(from.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static int convertDpToPixel(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean checkIfJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean checkIfLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
