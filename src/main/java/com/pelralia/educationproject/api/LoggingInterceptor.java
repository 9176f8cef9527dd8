package com.pelralia.educationproject.api;

import java.io.IOException;

import common.log.util.LogUtils;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Logs each API call's URL, request line and headers, response body and round-trip time in
 * milliseconds under ApiClient's logTag.
 */
class LoggingInterceptor implements Interceptor {
    final ApiClient owner;

    LoggingInterceptor(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Because this runs after SignInterceptor, the request already includes the sign, id,
        // random and timestamp headers.
        Request request = chain.request();

        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();

        MediaType mediaType = response.body().contentType();
        // string() reads the whole body into memory and consumes it, so mediaType and content are
        // kept to recreate the body afterwards.
        String content = response.body().string();
        LogUtils.d(owner.logTag, "| Request  url====" + request.url());
        LogUtils.d(owner.logTag, "| " + request.toString() + request.headers().toString());
        LogUtils.d(owner.logTag, "| " + content);
        LogUtils.d(owner.logTag, "----------Request End:" + (t2 - t1) + "");
        // 响应体已被读取，需要重新构建
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }
}
