package com.talnovex.component_io.scheme;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public class WaHaHaProtocal {
    public static final String TAG = "WaHaHaProtocal";

    public static void mainJump(Context context, Uri uri) {
        String mainTabIndex = uri.getQueryParameter("mainTabIndex");
        String mainSubPageIndex = uri.getQueryParameter("mainSubPageIndex");
        String childPageIndex = uri.getQueryParameter("childPageIndex");
        int subPageIndex = 0;
        int childIndex = 0;
        // Both indexes default to 0 when absent. One shared try means a non-numeric
        // mainSubPageIndex also leaves childIndex at 0, and mainTabIndex is passed on as a raw
        // string, possibly null.
        try {
            subPageIndex = TextUtils.isEmpty(mainSubPageIndex) ? 0 : Integer.parseInt(mainSubPageIndex);
            childIndex = TextUtils.isEmpty(childPageIndex) ? 0 : Integer.parseInt(childPageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonSchemeJump.showMainActivity(context, mainTabIndex, subPageIndex,childIndex);
    }
}
