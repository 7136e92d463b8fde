/*
 * Helpers that turn maps, objects, files and plain strings into OkHttp request bodies, using
 * fastjson for the JSON cases.
 */
package com.talnovex.component_io.manager;

import android.net.Uri;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestBodyUtils {

    /**
     * 将Map转成JSON形式的RequestBody
     * */
    public static RequestBody createRequestBody(Map request) {
        // A Map argument picks this overload over the Object one by static type; both produce the
        // same JSON with a UTF-8 content type.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(request));
    }

    /**
     * 将对象转成JSON形式的RequestBody
     * */
    public static RequestBody createRequestBody(Object request) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(request));
    }

    /**
     * 为文件创建名为file的表单Part
     * */
    public static MultipartBody.Part createMultipartBodyPart(File imgFile) {
        //创建RequestBody，其中参数mediatype内容为：multipart/form-data
        RequestBody requestImgFile = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), imgFile);
        // The part is always named "file", and the file name is percent-encoded with Uri.encode so
        // non-ASCII names fit the header.
        return MultipartBody.Part.createFormData("file", Uri.encode(imgFile.getName()), requestImgFile);
    }

    /**
     * 仅仅为text字符串创建body
     * */
    public static RequestBody createRequestBodyText(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }
}
