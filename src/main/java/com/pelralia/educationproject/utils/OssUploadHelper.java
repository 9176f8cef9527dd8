package com.pelralia.educationproject.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.pelralia.educationproject.bean.UserBean;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads an image to the object storage named in the logged-in user's OssConfig (sent by the
 * server with the login) and emits {"imgKey": key}, the key the server is then told about (for
 * example as HeadPath). A null or empty path uploads nothing and emits {"imgKey": null}.
 * <p>
 * The upload is an OSS PutObject: PUT {endpoint}/{bucket}/{key} (path style when the endpoint is
 * an IP address or localhost, else {bucket}.{endpoint}/{key}) with the headers Date, Content-Type
 * and Authorization "OSS {OSS_KEY_ID}:{signature}", where signature is the Base64 HMAC-SHA1 with
 * OSS_KEY_SECRET of "PUT\n\n{Content-Type}\n{Date}\n/{bucket}/{key}". The key is
 * "{OSS_SysName}/{yyyyMMdd}/{random}.{ext}". Any answer but 2xx is an error.
 */
public class OssUploadHelper {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OssUploadHelper() {
    }

    public static Observable<String> uploadImage(final Context context, final String path) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return upload(path);
            }
        });
    }

    private static String upload(String path) throws IOException {
        JsonObject result = new JsonObject();
        if (TextUtils.isEmpty(path)) {
            result.add("imgKey", null);
            return result.toString();
        }
        UserBean user = UserUtils.getCurrentUser();
        UserBean.OssConfigBean config = user == null ? null : user.getOssConfig();
        if (config == null || TextUtils.isEmpty(config.getOSS_END_POINT()) || TextUtils.isEmpty(config.getOSS_BUCKET_NAME())) {
            throw new IOException("no upload config");
        }
        File file = new File(path);
        if (!file.isFile()) {
            throw new IOException("no such image: " + path);
        }
        String name = file.getName();
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "jpg";
        String contentType = "png".equals(ext) ? "image/png" : "gif".equals(ext) ? "image/gif"
                : "webp".equals(ext) ? "image/webp" : "image/jpeg";
        String folder = TextUtils.isEmpty(config.getOSS_SysName()) ? "" : config.getOSS_SysName() + "/";
        String key = folder + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + "." + ext;
        String bucket = config.getOSS_BUCKET_NAME();

        String endpoint = config.getOSS_END_POINT().trim();
        String scheme = "https";
        int schemeEnd = endpoint.indexOf("://");
        if (schemeEnd >= 0) {
            scheme = endpoint.substring(0, schemeEnd);
            endpoint = endpoint.substring(schemeEnd + 3);
        }
        if (endpoint.endsWith("/")) {
            endpoint = endpoint.substring(0, endpoint.length() - 1);
        }
        String host = endpoint.contains(":") ? endpoint.substring(0, endpoint.indexOf(':')) : endpoint;
        boolean pathStyle = host.equals("localhost") || host.matches("\\d{1,3}(\\.\\d{1,3}){3}");
        String url = pathStyle ? scheme + "://" + endpoint + "/" + bucket + "/" + key
                : scheme + "://" + bucket + "." + endpoint + "/" + key;

        SimpleDateFormat gmt = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = gmt.format(new Date());
        String stringToSign = "PUT\n\n" + contentType + "\n" + date + "\n/" + bucket + "/" + key;
        String authorization = "OSS " + config.getOSS_KEY_ID() + ":" + sign(config.getOSS_KEY_SECRET(), stringToSign);

        Request request = new Request.Builder()
                .url(url)
                .header("Date", date)
                .header("Authorization", authorization)
                .put(RequestBody.create(MediaType.parse(contentType), file))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: HTTP " + response.code());
            }
        }
        result.addProperty("imgKey", key);
        return result.toString();
    }

    private static String sign(String secret, String text) throws IOException {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((secret == null ? "" : secret).getBytes("UTF-8"), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
