/*
 * Base for activities that show a web page. handleIntent reads the URL from the intent.
 * initWebView needs a layout containing webview_contain to be set already. It takes a WebView from
 * PreloadWebViewManager, adds it to that container and attaches a view client, a horizontal
 * progress bar placed inside the WebView, and a chrome client that updates the title and progress.
 * On destroy the WebView is destroyed and removed, and the manager is asked to preload again.
 */
package com.talnovex.component_ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnovex.common.log.WHHLog;
import com.talnovex.component_ui.R;
import com.talnovex.component_ui.bridge.PreloadWebViewManager;
import com.talnovex.component_ui.web.WhhBaseWebViewClient;
import com.talnovex.component_ui.web.WhhWebChromeClient;

public abstract class BaseWebActivity extends BaseActivity {

    protected WebView mWebView;

    protected TextView mTitleTv;
    protected TextView mBackTv;
    protected WhhWebChromeClient mWebChromeClient;
    private ProgressBar mProgressBar;
    protected FrameLayout mWebViewContainer;
    protected String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void handleIntent() {
        // Null when the web_url_address extra is absent.
        mUrl = getIntent().getStringExtra("web_url_address");
        WHHLog.i(TAG, "mUrl==" + mUrl);
    }

    public void initWebView() {
        initImmersionBar(Color.WHITE, true);

        // initViewClient, initProgressBar and initChromeClient all use mWebView, so it is fetched
        // first. The progress bar is created before the chrome client that updates it.
        mWebView = PreloadWebViewManager.getInstance().getWebView(this);
        mWebViewContainer = findViewById(R.id.webview_contain);
        mWebViewContainer.addView(mWebView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        initViewClient();
        initProgressBar();
        initChromeClient();
    }

    private void initViewClient() {
        mWebView.setWebViewClient(new WhhBaseWebViewClient());
    }

    private void initChromeClient() {
        mWebChromeClient = getWebChromeClient();
        mWebView.setWebChromeClient(mWebChromeClient);
    }

    private WhhWebChromeClient getWebChromeClient() {
        return new WhhWebChromeClient() {

            String loadingPageUrl;

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Returns true without ever sending resultMsg, so requests to open a new window do
                // not create one.
                Log.d(TAG, "onCreateWindow: 新标签中打开网页");
                return true;
            }

            @Override
            public void onCloseWindow(WebView window) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                WHHLog.i(TAG, "title==" + title);
                if (!TextUtils.isEmpty(title)) {
                    if (mTitleTv != null) {
                        // The title is skipped when it appears inside the current URL, for example
                        // when the reported title is the address itself.
                        if (!view.getUrl().contains(title)) {
                            mTitleTv.setText(title);
                        }
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                WHHLog.d(TAG, "onProgressChanged : " + newProgress);
                // At 100 the bar hides. Any lower value shows it again and sets its progress, so
                // the bar reappears with each new load.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                loadingPageUrl = view.getUrl();
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public View getVideoLoadingProgressView() {
                return null;
            }
        };
    }

    private void initProgressBar() {
        // The bar is 5 pixels tall and is added as a child of the WebView rather than of the
        // container.
        mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout.LayoutParams progressBarParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 5);
        mProgressBar.setLayoutParams(progressBarParams);
        Drawable drawable = getResources().getDrawable(R.drawable.progress_webview_bg);
        mProgressBar.setProgressDrawable(drawable);
        mProgressBar.setProgress(0);
        mWebView.addView(mProgressBar);
    }

    @Override
    protected void onDestroy() {
        // Only set if initWebView ran. The WebView is destroyed before it is removed from the
        // container, and both happen before super.onDestroy deregisters the activity.
        if (mWebView != null) {
            mWebView.destroy();
            mWebViewContainer.removeView(mWebView);
            mWebView = null;
        }
        super.onDestroy();

        // Runs last, asking the manager to prepare another WebView now that this one has been
        // destroyed.
        PreloadWebViewManager.getInstance().preload();
    }
}
