/*
 * Part of the stand-in for the ActivityLauncher library (com.zdf.activitylauncher): the headless
 * fragment that starts the activities and routes each result to its callback by request code.
 */
package com.zdf.activitylauncher;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public class RouterFragment extends Fragment {
    private final SparseArray<ActivityLauncher.Callback> mCallbacks = new SparseArray<>();
    private int mNextRequestCode = 1;

    void startActivityForResult(Intent intent, ActivityLauncher.Callback callback) {
        // Fragment request codes must fit in 16 bits.
        int requestCode = mNextRequestCode;
        mNextRequestCode = mNextRequestCode % 0xFFFF + 1;
        mCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityLauncher.Callback callback = mCallbacks.get(requestCode);
        mCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }
}
