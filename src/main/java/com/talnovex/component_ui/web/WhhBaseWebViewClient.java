/*
 * Logs WebView resource and page events and decides where each navigation goes. Http and https
 * URLs stay in the WebView, URLs without a scheme are reloaded into the same view, and any other
 * scheme is handed to the system as a view intent. Request interception only logs, and an SSL
 * error cancels the load.
 */
package com.talnovex.component_ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnovex.common.log.WHHLog;

/**
 * @Description: 用于设置WebView
 */
public class WhhBaseWebViewClient extends WebViewClient {
    private static final String TAG = WhhBaseWebViewClient.class.getSimpleName();


    /**
     * @see 加载资源时调用，仅打印日志
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        WHHLog.d(TAG, "onLoadResource url = " + url);
        super.onLoadResource(view, url);
    }

    /**
     * @see 仅打印日志，不拦截请求
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WHHLog.d(TAG, "shouldInterceptRequest url = " + url);
        // Returning null lets the WebView fetch the resource itself, so this hook never changes
        // content.
        return null;
    }

    /**
     * @see 判断加载的url 对应的应用是否需要开启且在Android 平台上打开
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WHHLog.d(TAG, "shouldOverrideUrlLoading url=" + url);
        if (url == null){
            // A null URL is reported as handled, so nothing is loaded for it.
            return true;
        }
        Context context = view.getContext();

        //判断url的Scheme，处理特殊Scheme 如tel，则利用Android原生打开电话程序
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)){
            // A URL without a scheme is loaded explicitly here, and returning true stops the
            // WebView from also acting on the original request.
            view.loadUrl(url);
            return true;
        }
        if ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme)) {
            // The base implementation returns false, which lets the WebView load the web page
            // itself.
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            try {
                //交给系统中能处理该Scheme的应用打开
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The WebView's context need not be an Activity, and NEW_TASK lets startActivity
                // work from any context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Always true on this branch, so the WebView never loads a non-web scheme itself; for
            // example, tel:123 is offered to whichever app claims tel.
            return true;
        }
    }

    /**
     * @see 加载webview开始的时候调用，可以进行一些逻辑
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        WHHLog.d(TAG, "onPageStarted url=" + url);
    }

    /**
     * @see 加载webview完成后调用，可以进行一些逻辑
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WHHLog.d(TAG, "onPageFinished url=" + url);
    }

    /**
     * @see 加载错误的时候调用, 可以进行一些逻辑
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String s, String s1) {
        super.onReceivedError(view, errorCode, s, s1);
        WHHLog.d(TAG, "onReceivedError s" + s + ", s1=" + s1);
    }

    /**
     * @see WebView接收到SSL异常时调用，取消加载
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        WHHLog.d(TAG, "onReceivedSslError error=" + error);
        // Cancelling makes the load fail rather than continue over a connection whose certificate
        // did not verify.
        handler.cancel();
    }
}
