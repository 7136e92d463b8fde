/*
 * Stand-in for the StateLayout library's StateLayout (com.drake.statelayout): a small FrameLayout
 * whose children (from XML) are the content. Each state shows its StateConfig layout, inflated on
 * first use, and hides the rest; showContent shows the content again.
 */
package com.drake.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class StateLayout extends FrameLayout {
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        mLoadingView = inflateState(mLoadingView, StateConfig.getLoadingLayout());
        show(mLoadingView);
    }

    public void showEmpty() {
        mEmptyView = inflateState(mEmptyView, StateConfig.getEmptyLayout());
        show(mEmptyView);
    }

    public void showError() {
        mErrorView = inflateState(mErrorView, StateConfig.getErrorLayout());
        show(mErrorView);
    }

    public void showContent() {
        show(null);
    }

    private View inflateState(View view, int layout) {
        if (view != null || layout == View.NO_ID) {
            return view;
        }
        view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(view);
        return view;
    }

    private boolean isStateView(View view) {
        return view != null && (view == mLoadingView || view == mEmptyView || view == mErrorView);
    }

    /** Shows only {@code state}, or only the content when it is null. */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = state == null ? !isStateView(child) : child == state;
            child.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
