/*
 * Lazily created singleton that holds the application Context given to init and reads the manifest
 * channel ID through it. init must run before getContext or getChannelIDFromManifest, or the
 * context is still null.
 */
package com.talnovex.common;

import android.content.Context;

import com.talnovex.common.utils.AppUtil;

/**
 * 全局ApplicationContext 与 其他一些分渠道参数
 * 在Application attachBaseContext 中进行初始化；
 */

public class ContextHolder  {

    private static volatile ContextHolder instance;

    public static ContextHolder getInstance() {
        // Double-checked locking; the volatile field keeps other threads from seeing a partly
        // built instance.
        if (instance == null) {
            synchronized (ContextHolder.class) {
                if (instance == null) {
                    instance = new ContextHolder();
                }
            }
        }
        return instance;
    }



    private Context mContext = null;

    public void init(Context context){
        mContext = context;
    }

    public Context getContext(){
        return mContext;
    }

    /** 读取AndroidManifest.xml中meta-data设置的渠道号 */
    public String getChannelIDFromManifest() {
        return AppUtil.getChannelIDFromManifest(mContext);
    }

}
