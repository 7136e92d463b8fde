package com.talnovex.component_io.scheme;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.talnovex.common.CommonConst;
import com.talnovex.common.ComponentManager;
import com.talnovex.common.log.WHHLog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Set;

public final class Scheme implements ISchemeManager {

    public static final String WAHAHA_SCHEME = "mro://";
    public static final String WAHAHA_SCHEME_HOST = "mro://page";
    public static final String HTTP = "http";
    public static final String HTTPS = "https";
    public static final String TAG = "Scheme";
    public static boolean mainInit;

    /***
     * @param context 跳转的页面
     * @param url     跳转协议
     * @return 0 success，-1,REFUSED,1,FAIL, 2,INVALID
     ***/
    @Override
    public int handleUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return CommonConst.PROTOCAL_ERROR_URL_BLANK;
        } else if (url.startsWith(WAHAHA_SCHEME)) {
            return handleBeaconScheme(context, url);
        }
        CommonSchemeJump.showCommonWebActivity(context, url);
        return CommonConst.PROTOCAL_HANDLE_SUCCESS;
    }

    public int handleBeaconScheme(Context context, String url) {
        // Uri.parse does not validate, so a malformed string still reaches handleLitchiScheme,
        // which reports it as not supported when host or path is empty.
        return handleLitchiScheme(context, Uri.parse(url));
    }

    @Override
    public int handleLitchiScheme(Context context, Uri uri) {
        if (uri == null) {
            return CommonConst.PROTOCAL_ERROR_URL_BLANK;
        }
        String host = uri.getHost();
        String path = uri.getPath();
        WHHLog.i(TAG, "host==" + host);
        WHHLog.i(TAG, "path==" + path);
        //解析协议如下：mro://host/page
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(path)) {
            //去除斜杠
            path = path.replaceAll("/", "");
            WHHLog.i(TAG, "path 去斜杠==" + path);
            //判断 path 是否含有目标 Protocal类的静态方法，如果有则以反射的方式调用，传入 context & uri 作为参数。
            try {
                // The login check runs before reflection: with checkLogined=1 and no logged-in
                // account, the login screen opens and success is returned without calling the
                // target method.
                String checkLogined = uri.getQueryParameter("checkLogined");
                if ("1".equals(checkLogined) && !isLogin()) {
                    WHHLog.w(TAG, "use should login");
                    CommonSchemeJump.showLoginActivity(context);
                    return CommonConst.PROTOCAL_HANDLE_SUCCESS;
                }
                // getMethod finds only public methods with exactly (Context, Uri) parameters. An
                // unknown name throws here, and an exception from the target itself is also caught
                // below, so both give the same toast and not-supported code.
                Method method = WaHaHaProtocal.class.getMethod(path, Context.class, Uri.class);
                method.invoke(null, context, uri);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("敬请期待");
                return CommonConst.PROTOCAL_ERROR_WAHAHA_NOT_SUPPORT;
            }
        } else {
            WHHLog.i(TAG, "scheme path解析错误");
            ToastUtils.show("敬请期待");
            return CommonConst.PROTOCAL_ERROR_WAHAHA_NOT_SUPPORT;
        }
        return CommonConst.PROTOCAL_HANDLE_SUCCESS;
    }

    @Override
    public int handleWebViewUrl(Context context, String url) {
        // Unlike handleUrl, URLs without the scheme prefix return PROTOCAL_NOT_HANDLE instead of
        // opening a page, so the WebView can load them itself.
        if(TextUtils.isEmpty(url)) {
            return CommonConst.PROTOCAL_ERROR_URL_BLANK;
        } else if (url.startsWith(WAHAHA_SCHEME)) {
            return handleBeaconScheme(context, url);
        }
        return CommonConst.PROTOCAL_NOT_HANDLE;
    }

    /**
     * 添加URL参数
     *
     * @param url   带添加参数的URL
     * @param key   参数的key
     * @param value 参数的value
     * @return 添加参数后的URL
     */
    public static String addUrlParam(String url, String key, String value) {
        // 如果url里面还不存在?占位符，那么参数是第一个参数
        if (!url.contains("?")) {
            // Without a '?', the pair is appended raw and unencoded: (a.com, k, v) gives
            // a.com?k=v.
            return url + "?" + key + "=" + value;
        }
        // 开始分割URL
        int index = url.indexOf("?") + 1;
        // 获取到协议头和地址
        String scheme = url.substring(0, index);
        // 获取到所有参数
        Uri uri = Uri.parse(url);
        // 获取全部参数列表
        Set<String> querys = uri.getQueryParameterNames();
        // The query is rebuilt from the parsed names. A key matching case-insensitively takes the
        // new raw value, others are re-encoded, and & separates all but the last: a.com?x=1&k=2
        // with (k, 9) gives a.com?x=1&k=9.
        int allNum = querys.size();
        int flag = 0;
        boolean found = false;
        for (String query : querys) {
            if (query.equalsIgnoreCase(key)) {
                scheme += query + "=" + value;
                found = true;
            } else {
                try {
                    scheme += query + "=" + URLEncoder.encode(uri.getQueryParameter(query), "UTF8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // On an encoding failure the original URL is returned unchanged.
                    return url;
                }
            }
            if (flag < allNum - 1) {
                scheme += "&";
            }
            flag++;
        }
        // 原URL中没有该参数时追加到末尾
        if (!found) {
            // An absent key is appended, with & only if other parameters exist: a.com?x=1 with (k,
            // 9) gives a.com?x=1&k=9.
            scheme += (allNum > 0 ? "&" : "") + key + "=" + value;
        }
        WHHLog.d(TAG, "addUrlParam url=" + scheme);
        return scheme;
    }

    /**
     * Joins the formatted parameters with & when baseUrl already contains a '?', and with '?'
     * otherwise.
     */
    public static String appendParams(String baseUrl, String fmt, Object... args) {
        String url = "";
        if (baseUrl.indexOf('?') > -1) {
            url = baseUrl + "&" + getParams(fmt, args);
        } else {
            url = baseUrl + "?" + getParams(fmt, args);
        }
        WHHLog.d(TAG, "getUrl : " + url);
        return url;
    }

    /**
     * Each argument is replaced in its array by its UTF-8 URL-encoded string and then substituted
     * into fmt: ("id=%s", "a b") gives id=a+b. A null args array returns fmt unformatted, and an
     * argument whose encoding throws is left as it was.
     */
    private static String getParams(String fmt, Object... args) {
        if (args == null) {
            return fmt;
        }
        int l = args.length;
        for (int i = 0; i < l; ++i) {
            try {
                args[i] = URLEncoder.encode(args[i].toString(), "UTF8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return String.format(fmt, args);
    }

    /**
     * @return Login status
     */
    private boolean isLogin() {
        // Returns false when no account manager is registered under this name, so checkLogined=1
        // links then always lead to login.
        IAccountManager accountManager = (IAccountManager) ComponentManager.getInstance().getManager(IAccountManager.class.getName());
        if (null != accountManager) {
            return accountManager.isLogined();
        }
        return false;
    }
}
