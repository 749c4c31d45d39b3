package com.talsavan.didi.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities, oldest first; BaseActivity adds each on create and removes it on destroy.
 */
public class ActivityStack {
    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /** The newest activity, or null when none is alive. */
    public static Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static int size() {
        return activities.size();
    }

    public static Activity getActivity(int index) {
        // An out-of-range index returns null instead of throwing.
        return index >= 0 && index < activities.size() ? activities.get(index) : null;
    }

    public static boolean containsActivity(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            // The class must match exactly; subclasses don't count.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public static void finishAll() {
        // Iterating over a copy means a remove during the loop can't throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
