// Stand-in for Firebase Analytics (its -ktx and crashlytics parts are not served): keeps what the
// app logs in memory, sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public final List<String> events = new ArrayList<>();
    public String userId;
    public Bundle defaultEventParameters;

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setDefaultEventParameters(Bundle parameters) {
        defaultEventParameters = parameters;
    }

    public void logEvent(String name, Bundle params) {
        events.add(name);
    }
}
