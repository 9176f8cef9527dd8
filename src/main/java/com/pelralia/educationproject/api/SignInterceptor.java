package com.pelralia.educationproject.api;

import com.pelralia.educationproject.utils.ConstantUtil;

import java.io.IOException;
import java.security.SecureRandom;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds signing headers to every outgoing request: an id, a random number below 1,000,000, and the
 * current time in milliseconds. A sign header carries the AES-encrypted, Base64-encoded string of
 * those three values.
 */
class SignInterceptor implements Interceptor {
    private static final SecureRandom RANDOM = new SecureRandom();

    final ApiClient owner;

    SignInterceptor(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String random = RANDOM.nextInt(1000000) + "";
        String timestamp = System.currentTimeMillis() + "";
        String id = "";
        String text = String.format("id=%s&random=%s&timestamp=%s", id, random, timestamp);
        // Removes the newlines from Base64.DEFAULT line wrapping, and any spaces, so the value
        // fits on a single header line.
        String sign = ApiClient.encryptAes(text, ConstantUtil.AES_KEY, ConstantUtil.AES_IV).replace("\n", "").replace(" ", "").trim();
        Request.Builder builder = request.newBuilder();
        // header() replaces any existing value with the same name rather than adding a second one.
        Request n = builder.header("sign", sign)
                .header("id", id)
                .header("random", random)
                .header("timestamp", timestamp)
                .build();
        return chain.proceed(n);
    }
}
