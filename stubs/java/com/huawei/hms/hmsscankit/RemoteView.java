/*
 * Stand-in for the scan kit's RemoteView (com.huawei.hms.hmsscankit), the camera scanning view.
 * The camera is a device this stand-in does not have: it is a plain FrameLayout that keeps the
 * result callback, follows the lifecycle calls (scanning while resumed) and keeps the torch state
 * (on only while resumed).
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    private OnResultCallback mOnResultCallback;
    private boolean mResumed;
    private boolean mLightOn;

    private RemoteView(Activity activity) {
        super(activity);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        mOnResultCallback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    // The camera preview would start here; there is no camera.
    public void onStart() {
    }

    public void onResume() {
        mResumed = true;
    }

    public void onPause() {
        mResumed = false;
        mLightOn = false;
    }

    public void onStop() {
        onPause();
    }

    public void onDestroy() {
        onPause();
        mOnResultCallback = null;
    }

    public boolean getLightStatus() {
        return mLightOn;
    }

    public void switchLight() {
        if (mResumed) {
            mLightOn = !mLightOn;
        }
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        // Frame, continuous mode and format would steer the camera, which is not here.
        public Builder setBoundingBox(Rect boundingBox) {
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            return this;
        }

        public Builder setFormat(int format) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
