/*
 * Keeps the page's file-chooser callback. When a new chooser request arrives, any callback still
 * pending is first answered with null, so the earlier request ends with no selection before the
 * new callback replaces it.
 */
package com.talnovex.component_ui.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * @Description: 设置H5 环境渲染
 */
public class WhhWebChromeClient extends WebChromeClient {


    /**
     * @see 用于设置h5 里面文件选择 进行处理
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (mValueCallback != null) {
            mValueCallback.onReceiveValue(null);
        }
        mValueCallback = filePathCallback;
        return false;
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    private ValueCallback<Uri[]> mValueCallback;
}
