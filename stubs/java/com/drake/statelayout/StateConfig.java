/*
 * Stand-in for the StateLayout library's StateConfig (com.drake.statelayout): the app-wide layouts
 * that every StateLayout shows for its empty, error and loading states.
 */
package com.drake.statelayout;

import android.view.View;

import androidx.annotation.LayoutRes;

public final class StateConfig {
    private static int sEmptyLayout = View.NO_ID;
    private static int sErrorLayout = View.NO_ID;
    private static int sLoadingLayout = View.NO_ID;

    private StateConfig() {
    }

    public static int getEmptyLayout() {
        return sEmptyLayout;
    }

    public static void setEmptyLayout(@LayoutRes int layout) {
        sEmptyLayout = layout;
    }

    public static int getErrorLayout() {
        return sErrorLayout;
    }

    public static void setErrorLayout(@LayoutRes int layout) {
        sErrorLayout = layout;
    }

    public static int getLoadingLayout() {
        return sLoadingLayout;
    }

    public static void setLoadingLayout(@LayoutRes int layout) {
        sLoadingLayout = layout;
    }
}
