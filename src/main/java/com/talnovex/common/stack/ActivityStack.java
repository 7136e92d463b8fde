package com.talnovex.common.stack;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局 Application Context 与 Activity 栈。
 * BaseActivity adds itself in onCreate and removes itself in onDestroy, so the last entry is the
 * newest live screen; activities that do not extend BaseActivity are not tracked.
 */
public class ActivityStack {

    private static Context sAppContext;

    private static final ActivityStack sInstance = new ActivityStack();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack instance() {
        return sInstance;
    }

    /**
     * 在 Application.onCreate 中设置
     */
    public static void setAppContext(Context context) {
        sAppContext = context;
    }

    /**
     * Null until setAppContext has been called.
     */
    public static Context getAppContext() {
        return sAppContext;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 栈顶（最新创建且未销毁）的 Activity，栈为空时为 null
     */
    public static Activity currentActivity() {
        synchronized (sInstance) {
            List<Activity> activities = sInstance.mActivities;
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }
}
