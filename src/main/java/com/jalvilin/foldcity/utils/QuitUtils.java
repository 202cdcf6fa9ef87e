package com.jalvilin.foldcity.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The login screens, kept so that all of them close once the user is in.
 */
public class QuitUtils {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
