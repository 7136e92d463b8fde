/*
 * Keeps the current user identity in a static field and announces changes through a shared
 * LiveData; an empty identity means logged out.
 */
package com.talnovex.component_io.manager;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.talnovex.common.log.WHHLog;

public class SwitchIdentityManager {
    private static MutableLiveData<String> sIdentityLiveData = new MutableLiveData<>();
    private static String sUserIdentity = "";

    public static MutableLiveData<String> getLiveDataInstance() {
        if (sIdentityLiveData == null) {
            sIdentityLiveData = new MutableLiveData<>();
        }
        return sIdentityLiveData;
    }

    public static void setUserIdentity(String identity) {
        // Equal values are ignored, so observers hear only real changes; postValue delivers later
        // on the main thread, so rapid updates may collapse to the last one.
        if (!TextUtils.equals(sUserIdentity, identity)) {
            WHHLog.i("SwitchIdentityManager", "sUserIdentity===" + identity);
            sUserIdentity = identity;
            sIdentityLiveData.postValue(identity);
        }
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(sUserIdentity);
    }
}
