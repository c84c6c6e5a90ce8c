// Stand-in for Google Analytics (play-services-analytics), written from the game's calls; not the real library. Hits go to the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public final class Tracker {
    private final String id;

    Tracker(String id) {
        this.id = id;
    }

    public void send(Map<String, String> hit) {
        Log.i("GoogleAnalytics", id + " " + hit);
    }
}
