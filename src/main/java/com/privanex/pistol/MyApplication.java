/*
 * Keeps one Google Analytics tracker per tracker type for the whole app, building each on first
 * request and caching it for later calls.
 */
package com.privanex.pistol;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class MyApplication extends Application {
    /**
     * Only read and filled inside the synchronized getTracker, so two threads never build separate
     * trackers for one type.
     */
    private HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

    @Override
    public void onCreate() {
        super.onCreate();
        // The app's tracker is created at start; MainActivity's events can go through getTracker.
        getTracker(TrackerType.APP_TRACKER);
    }

    final synchronized Tracker getTracker(TrackerType trackerType) {
        if (!trackers.containsKey(trackerType)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker tracker;
            if (trackerType == TrackerType.APP_TRACKER) {
                tracker = analytics.newTracker(R.xml.app_tracker);
            } else if (trackerType == TrackerType.GLOBAL_TRACKER) {
                tracker = analytics.newTracker("UA-00000000-0");
            } else {
                // Any other type, null included, gets the ecommerce configuration.
                tracker = analytics.newTracker(R.xml.ecommerce_tracker);
            }
            trackers.put(trackerType, tracker);
        }
        // Repeated calls for a type return the same cached tracker.
        return trackers.get(trackerType);
    }
}
