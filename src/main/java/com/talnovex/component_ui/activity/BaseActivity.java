/*
 * Base for the app's activities. On creation it registers with ActivityStack, injects routed
 * fields with TheRouter and creates a Handler; on destruction it deregisters. It logs each
 * lifecycle step, keeps the font scale at 1.0 through getResources and configures the status and
 * navigation bars through ImmersionBar. It also manages a single loading dialog that can be shown
 * at once from any thread or after a delay, and dismissed from any thread.
 */
package com.talnovex.component_ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.therouter.TheRouter;
import com.talnovex.common.log.WHHLog;
import com.talnovex.common.stack.ActivityStack;
import com.talnovex.common.utils.ThreadUtils;
import com.talnovex.common.weight.LoadingDialog;

public class BaseActivity extends AppCompatActivity {
    public static final String TAG = "BaseActivity";
    public final BaseActivity mContextActivity = this;
    private FrameLayout mRootContent;
    private Handler mBaseHandler;
    /**
     * Holds at most one dialog. The field is set from the first show until dismissLoadingDialog
     * clears it, and showLoadingDialog returns early while it is set.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * setStatusBarDarkFont的意思是是否把状态栏字体的颜色设置为深色，true为黑色，false为白色
     */
    protected void initImmersionBar(int statusBarColor, boolean isStatusFontDark) {
        // Leaves ImmersionBar's keyboard handling off.
        initImmersionBar(statusBarColor, isStatusFontDark, false);
    }

    protected void initImmersionBar(int statusBarColor, boolean isStatusFontDark, boolean isKeyboardEnable) {
        // The navigation bar is always white with dark icons, and the Flyme status bar font colour
        // follows isStatusFontDark, black when true and white when false.
        ImmersionBar.with(this)
                .keyboardEnable(isKeyboardEnable)
                .navigationBarDarkIcon(true)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(isStatusFontDark)
                .flymeOSStatusBarFontColorInt(isStatusFontDark ? Color.BLACK : Color.WHITE)
                .statusBarColorInt(statusBarColor)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, so it uses the looper of the thread running onCreate.
        // showLoadingDialogDelay posts to it and needs onCreate to have run first.
        mBaseHandler = new Handler();
        mRootContent = this.findViewById(android.R.id.content);
        // Paired with the removal in onDestroy, which runs before super.onDestroy.
        ActivityStack.instance().addActivity(this);
        TheRouter.inject(this);
        WHHLog.d(TAG, "lifecycle onCreate() : " + this);
    }

    @Override
    protected void onStart() {
        WHHLog.d(TAG, "lifecycle onStart() : " + this);
        super.onStart();
    }

    @Override
    protected void onResume() {
        WHHLog.d(TAG, "lifecycle onResume() : " + this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        WHHLog.d(TAG, "lifecycle onPause() : " + this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        WHHLog.d(TAG, "lifecycle onStop() :  " + this);
        super.onStop();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();

        // When the system font scale is not 1.0, the configuration is reset to 1.0 so text sizes
        // ignore the user's font setting. On API 25 and above, a configuration context supplies
        // new resources and scaledDensity is set to density times 1.0. Older versions update the
        // existing resources in place.
        if (resources != null
                && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            DisplayMetrics metrics = resources.getDisplayMetrics();

            configuration.fontScale = 1.0f;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                Context context = createConfigurationContext(configuration);
                resources = context.getResources();
                metrics.scaledDensity = metrics.density * configuration.fontScale;
            } else {
                resources.updateConfiguration(configuration, metrics);
            }
        }
        return resources;
    }

    @Override
    protected void onDestroy() {
        ActivityStack.instance().removeActivity(this);
        WHHLog.d(TAG, "lifecycle onDestroy() : " + this);
        super.onDestroy();
    }

    /**
     * True as soon as finish() is called, not only after destruction. The show methods return
     * early in either case; dismissing still runs until the activity is destroyed.
     */
    public boolean isDestroy() {
        return isDestroyed() || isFinishing();
    }

    public void showLoadingDialog() {
        showLoadingDialog(false);
    }

    public void showLoadingDialog(final boolean isNoBack) {
        if (isDestroy() || isFinishing()) {
            return;
        }
        if (mLoadingDialog != null) {
            return;
        }
        // Calling from a background thread posts the show to the UI thread. The mLoadingDialog
        // check above runs before that post, and showLoadingDialogOnUI reuses any dialog that
        // exists by the time it runs.
        if (ThreadUtils.isMainThread()) {
            showLoadingDialogOnUI(isNoBack);
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialogOnUI(isNoBack);
                }
            });
        }
    }

    public void showLoadingDialogDelay(long delayMillis, final boolean isNoBack) {
        if (isDestroy()) {
            return;
        }
        // The delayed show does not check mLoadingDialog here and re-checks isDestroy only when it
        // fires. A dismissLoadingDialog call made before then does not stop it.
        mBaseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoadingDialogOnUI(isNoBack);
            }
        }, delayMillis);
    }

    private void showLoadingDialogOnUI(boolean isNoBack) {
        if (isDestroy()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // When isNoBack is true, the back key cannot close the dialog. The flag is set again on
        // every show, also for a reused dialog.
        mLoadingDialog.setOnBackKeyClose(!isNoBack);
        mLoadingDialog.show();
    }

    /**
     * @return Whether to show the loading progress box
     */
    public boolean isShowLoading() {
        // False when no dialog exists; otherwise reports the dialog's own loading state.
        return mLoadingDialog != null && mLoadingDialog.isLoading();
    }

    public void dismissLoadingDialog() {
        if (isDestroyed()) {
            return;
        }
        // Both the dismiss and the reset of the field happen on the UI thread, the same thread
        // that creates the dialog in showLoadingDialogOnUI.
        if (ThreadUtils.isMainThread()) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                    }
                }
            });
        }
    }
}
