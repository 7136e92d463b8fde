/*
 * Keeps a small process-wide pool of WebViews built ahead of time, during idle moments of the
 * calling thread's message queue, and hands them to activities on request. preload schedules a
 * single creation for the next idle moment. getWebView takes the newest cached view, rebinds its
 * context to the given activity, and builds a fresh WebView when the pool is empty or the
 * rebinding throws. The static stack is the only state the two paths share.
 */
package com.talnovex.component_ui.bridge;

import android.app.Activity;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.os.MessageQueue;
import android.webkit.WebView;

import com.talnovex.common.base.BaseMROApplication;
import com.talnovex.common.log.WHHLog;

import java.util.Stack;

public class PreloadWebViewManager {

    private PreloadWebViewManager() {

    }

    public static PreloadWebViewManager getInstance() {
        return Holder.INSTANCE ;
    }

    private static class Holder {
        private static final PreloadWebViewManager INSTANCE = new PreloadWebViewManager();
    }


    /**
     * Static, so all callers share one pool; a popped view is not pushed back by this class, so it
     * leaves the pool for good.
     */
    private final static Stack<WebView> mCachedWebViewStack = new Stack<>();
    private final static int CACHED_WEBVIEW_MAX_NUM = 2;

    /**
     * 在消息队列空闲的时候预加载一个WebView放入缓存池，
     * 缓存池最多保存CACHED_WEBVIEW_MAX_NUM个WebView，
     * 执行一次后移除该IdleHandler。
     *
     * */
    public void preload() {
        WHHLog.i("WHHApplication", "webview preload");
        // The handler joins the queue of the calling thread, so preload must run on a thread with
        // a Looper, and the WebView is then built on that thread.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // Each preload call adds at most one view: with the limit of 2, two calls fill the
                // pool and a third adds nothing.
                if (mCachedWebViewStack.size() <  CACHED_WEBVIEW_MAX_NUM) {
                    mCachedWebViewStack.push(createWebView()) ;
                }
                return false;
            }
        }) ;
    }

    private WebView createWebView() {

        // Wrapping the application context lets getWebView later swap in an activity as the base
        // context without building a new view.
        return new WebView(new MutableContextWrapper(BaseMROApplication.getBaseApplicationInstance())) ;
    }

    /**
     * 将webview复用在有需要的地方
     * */
    public WebView getWebView(Activity activity) {
        if (mCachedWebViewStack != null && !mCachedWebViewStack.isEmpty()) {
            WebView webView ;
            try {
                webView = mCachedWebViewStack.pop() ;
                ((MutableContextWrapper)webView.getContext()).setBaseContext(activity);
            } catch (Exception e) {
                e.printStackTrace();
                //创建一个context为当前上下文的WebView
                webView = new WebView(activity) ;
            }
            return webView ;
        }
        //创建一个context为当前上下文的WebView
        return new WebView(activity);
    }
}
