/*
 * Adds device and account headers to outgoing OkHttp requests and, when caching is enabled, may
 * rewrap successful responses with a fully buffered body. intercept first builds the request
 * through addHeader. It then either proceeds directly or, with enableCache set, builds a key from
 * the URL plus form parameters and calls the network only when a connection is present. Any path
 * that leaves no response falls back to a synthetic 400 response whose body is a serialized
 * BaseBean. The app version name is cached in a static field shared by all instances.
 */
package com.talnovex.component_io.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talnovex.common.ComponentManager;
import com.talnovex.common.ContextHolder;
import com.talnovex.common.stack.ActivityStack;
import com.talnovex.common.utils.DeviceUtil;
import com.talnovex.common.utils.NetUtil;
import com.talnovex.component_io.bean.BaseBean;
import com.talnovex.component_io.scheme.IAccountManager;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * describe:请求头拦截
 */

public class HeaderInterceptor implements Interceptor {

    private static final String KEY_CHANNEL_NO = "channelno";

    protected static final String KEY_VERSION_NO = "version";

    protected static final String KEY_MANUFACTURER = "manufacturer";

    protected static final String KEY_MODEL = "model";

    protected static final String KEY_PHONE_VERSION = "phoneversion";

    protected static final String KEY_SOURCE_WAY = "sourceway";//android

    protected static final String KEY_TOKEN = "appToken";

    private boolean addHeader = true;
    /**
     * Shared by every instance; an empty value means not yet read, so getMyVersionName retries
     * until it gets a non-empty name.
     */
    private static String myVersionName = "";

    /**
     * When true, requests are sent only while NetUtil reports a connection; offline calls get the
     * response from errorResponse instead.
     */
    private boolean enableCache = false;

    public HeaderInterceptor(boolean addHeader, boolean enableCache) {
        this.addHeader = addHeader;
        this.enableCache = enableCache;
    }

    /**
     * Returns the network response, a buffered copy from doRequest, or the synthetic error
     * response, so the result is never null.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Context context = ActivityStack.getAppContext();
        Response response = null;
        Request request = addHeader(chain, addHeader);
        if (!enableCache) {
            response = chain.proceed(request);
        } else {
            String url = request.url().url().toString();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(url);
            String postParams = getPostParams(request);
            stringBuffer.append(postParams);
            // Example: a POST with form a=1&b=2 (content length 7) gives the key "<url>7a=1,b=2";
            // a GET gives just the URL.
            String cacheKey = stringBuffer.toString();//用url/param作为key
            // With caching on and no connection, response stays null and the fallback below
            // applies.
            if (NetUtil.isNetWorkConnected(context)) {
                //使用实际网络请求
                response = doRequest(chain, request, cacheKey);
            }
        }

        // The error response is built from chain.request(), so it carries the request as it was
        // before headers were added.
        if (response == null) {
            response = errorResponse(chain.request(), null);
        }
        return response;
    }

    /**
     * Reads the version name through the context held by ContextHolder, which must be set before
     * the first request.
     */
    protected static String getMyVersionName() {
        if (TextUtils.isEmpty(myVersionName)) {
            myVersionName = DeviceUtil.getVersionName(ContextHolder.getInstance().getContext());
        }
        return myVersionName;
    }

    /**
     * The token is fetched from the account manager on each call, so a login or logout takes
     * effect on the next request. addHeader appends, so a same-named header already on the request
     * is kept alongside the new one.
     */
    private static Request addHeader(Chain chain, boolean addHeader) {
        if (addHeader) {
            String token = ((IAccountManager) ComponentManager.getInstance().getManager(IAccountManager.class.getName())).getUserToken();
            return chain.request().newBuilder()
                    .addHeader(KEY_VERSION_NO, getMyVersionName())
                    .addHeader(KEY_MANUFACTURER, DeviceUtil.getDeviceBrand())
                    .addHeader(KEY_MODEL, DeviceUtil.getSystemModel())
                    .addHeader(KEY_PHONE_VERSION, DeviceUtil.getDeviceVersion())//相当于手机版本号
                    .addHeader(KEY_SOURCE_WAY, "Android")
                    .addHeader(KEY_TOKEN, token)
                    .build();
        }else {
            // Still returns a rebuilt copy, so both branches hand intercept a built Request.
            return chain.request().newBuilder().build();
        }
    }

    private Response doRequest(Chain chain, Request request, String key) throws IOException {
        //请求网络数据
        Response response = chain.proceed(request);

        // Only 2xx responses whose request does not forbid storage are rewrapped; all others are
        // returned untouched.
        if (!request.cacheControl().noStore() && response.isSuccessful()) {
            ResponseBody body = response.body();
            MediaType contentType = body.contentType();
            BufferedSource source = body.source();
            // Pulls the whole body into memory before it is read.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            // Falls back to UTF-8 when there is no content type or the content type names no
            // charset.
            Charset charset = StandardCharsets.UTF_8;
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8);
            }

            //读取clone的缓冲区，不消耗原缓冲区
            String bodyString = buffer.clone().readString(charset);
            // The returned response carries a new in-memory body built from the decoded text with
            // the same content type.
            return response.newBuilder().body(ResponseBody.create(body.contentType(), bodyString)).build();
        } else {
            return response;
        }
    }

    //针对网络连接错误返回的错误Response
    private static Response errorResponse(Request request, MediaType mediaType) {
        // The body is BaseBean JSON with status "-1", and HTTP code 400 makes isSuccessful() false
        // for callers.
        try {
            BaseBean bean = new BaseBean();
            bean.setStatus("-1");
            bean.setMessage("network connect error");
            return new Response.Builder()
                    .request(request)
                    .code(400)
                    .protocol(Protocol.HTTP_1_1)
                    .message("")
                    .body(ResponseBody.create(mediaType, JSON.toJSONString(bean)))
                    .build();
        } catch (Exception e) {
            // If building the JSON body fails, a bodiless 400 response is returned, so the caller
            // still gets a response.
            e.printStackTrace();
            return new Response.Builder()
                    .request(request)
                    .code(400)
                    .message("")
                    .protocol(Protocol.HTTP_1_1)
                    .build();
        }
    }

    /**
     * Gives the same six headers as addHeader as a standalone Headers object, reading the token
     * afresh on each call.
     */
    protected static Headers createNewHeaders() {
        String token = ((IAccountManager) ComponentManager.getInstance().getManager(IAccountManager.class.getName())).getUserToken();
        return new Headers.Builder()
                .add(KEY_VERSION_NO, getMyVersionName())
                .add(KEY_MANUFACTURER, DeviceUtil.getDeviceBrand())
                .add(KEY_MODEL, DeviceUtil.getSystemModel())
                .add(KEY_PHONE_VERSION, DeviceUtil.getDeviceVersion())//相当于手机版本号
                .add(KEY_SOURCE_WAY, "Android")
                .add(KEY_TOKEN, token)
                .build();
    }

    private static String getPostParams(Request formerRequest) throws IOException {
        // 只处理POST请求
        if (!"POST".equals(formerRequest.method())) {
            // Non-POST requests add nothing, so their cache key is the URL alone.
            return "";
        }
        StringBuilder postParams = new StringBuilder();
        // The length is appended before the type check, but the early return below drops it, so
        // JSON or multipart POST bodies also add an empty string.
        postParams.append(formerRequest.body().contentLength());
        RequestBody body = formerRequest.body();
        //MultipartBody是RequestBody的子类
        if (!(body instanceof FormBody)) {
            //只处理FormBody类型的请求(多用于表单上传数据)
            return "";
        }

        //遍历formerRequest请求中的每一对参数键值
        FormBody formBody = (FormBody) body;
        // An empty FormBody leaves only the length, for example "0".
        if (formBody.size() > 0) {
            for (int i = 0; i < formBody.size(); i++) {
                postParams.append(formBody.encodedName(i))
                        .append("=")
                        .append(formBody.encodedValue(i)).append(",");
            }
            //删除末尾","
            postParams.delete(postParams.length() - 1, postParams.length());
        }
        String params = postParams.toString();
        postParams.delete(0, postParams.length());
        return params;
    }
}
