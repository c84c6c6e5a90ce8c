package com.privanex.pistol;

/** The analytics trackers MyApplication keeps, one per kind. */
public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER
}
