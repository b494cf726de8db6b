/*
 * Tracks activities in a single shared stack so the newest can be finished first; push adds one,
 * popActivity finishes and removes one, and finishActivities pops from the top.
 */
package com.teldelix.app.helper;

import android.app.Activity;

import java.util.Stack;

public class ActivityStackManager {

    /**
     * Created lazily by the first push, so it is null until then.
     */
    private Stack<Activity> activities;
    private static ActivityStackManager instance;

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * 添加到栈中
     */
    public void push(Activity task) {
        if (activities == null) {
            activities = new Stack<Activity>();
        }
        activities.add(task);
    }

    public void popActivity(Activity activity) {
        if (activities != null && activities.size() > 0) {
            if (activity != null) {
                // finish is skipped when the activity is already finishing, but the activity is
                // still removed from the stack.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                activities.remove(activity);
            }
        }
    }

    /**
     * Needs a prior push: with a null field this throws NullPointerException, and on an empty
     * stack lastElement throws NoSuchElementException.
     */
    public Activity getTopActivity() {
        return activities.lastElement();
    }

    /**
     * Pops up to count activities from the top; once the stack is empty the remaining iterations
     * do nothing, so count 5 with 2 entries finishes both.
     */
    public void finishActivities(int count) {
        for (int i = 0; i < count; i++) {
            if (activities != null && activities.size() > 0) {
                Activity activity = getTopActivity();
                if (activity == null) {
                    return;
                }
                popActivity(activity);
            }
        }
    }
}
