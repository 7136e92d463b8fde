/*
 * Declares how the app routes URLs; Scheme implements it, and each method returns an integer
 * result code from CommonConst.
 */
package com.talnovex.component_io.scheme;

import android.content.Context;
import android.net.Uri;

public interface ISchemeManager
{
    int handleUrl(Context context, String url);

    /***
     * 处理立刻跳转协议
     ***/
    int handleLitchiScheme(Context context, Uri uri);

    /***
     * 在webview中使用的handleUrl，只处理scheme URL，其他URL返回-1
     ***/
    int handleWebViewUrl(Context context, String url);
}
