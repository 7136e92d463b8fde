/*
 * Starts the login, web and home screens for any component: login and home through TheRouter
 * paths, the web page by class name. Each method adds FLAG_ACTIVITY_NEW_TASK when the context is
 * not an Activity, because Android requires a new task to start an activity from a non-Activity
 * context.
 */
package com.talnovex.component_io.scheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talnovex.common.ArouterConst;
import com.talnovex.common.CommonConst;
import com.talnovex.common.stack.ActivityStack;
import com.therouter.TheRouter;
import com.therouter.router.Navigator;

/**
 * 协议与通用跳转（Java 静态调用）；按路由路径或类名跳转，不依赖上层组件
 */
public class CommonSchemeJump {

    /**
     * 打开登录页；context 为空时（如登录失效的网络回调里）使用 Application Context 并新开任务栈
     */
    public static void showLoginActivity(Context context) {
        // Falls back to the Application Context stored by ActivityStack; if that is unset too, ctx
        // is null, which is not an Activity, so the flag is still added.
        Context ctx = context != null ? context : ActivityStack.getAppContext();
        Navigator navigator = TheRouter.build(ArouterConst.ROUTER_LOGIN_ACTIVITY);
        if (!(ctx instanceof Activity)) {
            navigator.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        navigator.navigation(ctx);
    }

    /**
     * 打开通用网页（CommonWebActivity 在 component_ui 中，按类名启动）
     */
    public static void showCommonWebActivity(Context context, String url) {
        Intent intent = new Intent();
        // Naming the class as a string avoids a compile-time dependency on component_ui; a wrong
        // name fails only at startActivity, with ActivityNotFoundException.
        intent.setClassName(context, "com.talnovex.component_ui.activity.CommonWebActivity");
        intent.putExtra(CommonConst.WEB_URL_ADDRESS, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开首页并带上 tab 下标（mainTabIndex 为字符串，另两个为 int）
     */
    public static void showMainActivity(Context context, String mainTabIndex, int subPageIndex, int childPageIndex) {
        Navigator navigator = TheRouter.build(ArouterConst.ROUTER_HOME_MAIN_ACTIVITY)
                .withString(CommonConst.KEY_MAIN_PAGE_INDEX, mainTabIndex)
                .withInt(CommonConst.KEY_MAIN_SUBPAGE_INDEX, subPageIndex)
                .withInt(CommonConst.KEY_CHILD_PAGE_INDEX, childPageIndex);
        if (!(context instanceof Activity)) {
            navigator.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        navigator.navigation(context);
    }
}
