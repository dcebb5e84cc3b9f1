package com.weldavio.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens (those built on the base classes), oldest first.
 */
public class ActManager {
    private static final ActManager INSTANCE = new ActManager();
    private final List<Activity> acts = new ArrayList<>();

    public static ActManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        acts.add(activity);
    }

    public void remove(Activity activity) {
        acts.remove(activity);
    }

    public void finish(Activity activity) {
        acts.remove(activity);
        activity.finish();
    }

    /**
     * Closes every open screen of the class.
     */
    public void finish(Class<?> cls) {
        for (Activity a : new ArrayList<>(acts)) {
            if (a.getClass() == cls) finish(a);
        }
    }

    /**
     * Closes every open screen, so the one just started stays alone.
     */
    public void isOneAct() {
        for (Activity a : new ArrayList<>(acts)) finish(a);
    }

    /**
     * Closes every open screen but this one.
     */
    public void isThisAct(Activity keep) {
        for (Activity a : new ArrayList<>(acts)) {
            if (a != keep) finish(a);
        }
    }
}
