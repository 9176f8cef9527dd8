package com.pelralia.educationproject.api;

import android.util.Base64;

import com.pelralia.educationproject.utils.UserUtils;

import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the single HTTP stack for the app's API. An OkHttp client runs SignInterceptor and then
 * LoggingInterceptor, and Retrofit wraps that client with RxJava2 call adapters and the scalars
 * converter to create the EducationApi service. Callers use getInstance and then getApiService or
 * getRetrofit. Static helpers provide AES/CBC/NoPadding encryption with zero padding, the matching
 * decryption, and Base64 conversion.
 */
public class ApiClient {

    private static ApiClient instance;//单例

    private Interceptor signInterceptor;
    private Interceptor loggingInterceptor;
    private OkHttpClient httpClient;

    private Retrofit retrofit;

    private EducationApi apiService;

    String logTag = "";

    public ApiClient() {
        signInterceptor = new SignInterceptor(this);
        loggingInterceptor = new LoggingInterceptor(this);
        // The logger is added after the signer, so the request it logs already carries the sign
        // headers.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(signInterceptor)
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        // The base URL is read once, here, when the client is built. The scalars converter means
        // responses are delivered as plain String or primitive values.
        retrofit = new Retrofit.Builder()
                .baseUrl(UserUtils.getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(httpClient)
                .build();
        apiService = retrofit.create(EducationApi.class);
    }

    /**
     * 获取单例
     *
     * @return
     */
    public static ApiClient getInstance() {
        //第一个判断避免每次到同步锁外面，提高效率
        if (instance == null) {
            synchronized (Object.class) {
                //第二次判断，避免多个线程同时进入时创建多个实例
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }


    public Retrofit getRetrofit() {
        return retrofit;
    }

    public EducationApi getApiService() {
        return apiService;
    }

    /**
     * AES解密
     * 解密算法AES/CBC/NoPadding。
     */
    public static String decryptAes(String cipher, String key, String iv) throws Exception {
        try {
            byte[] encryptedData = Base64.decode(cipher, Base64.DEFAULT);
            Cipher cipher_ = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());

            cipher_.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] bytes = cipher_.doFinal(encryptedData);
            // trim() removes characters at or below U+0020, which strips the zero bytes that
            // encryptAes added as padding.
            return new String(bytes).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, such as bad Base64, a wrong key or IV length, or corrupt data, is printed
        // and yields null, so the declared exception is never thrown.
        return null;
    }

    /**
     * AES加密，明文长度必须为16的倍数，不够就补0
     */
    public static String encryptAes(String code, String key, String iv) {
        try {
            Cipher cipher_ = Cipher.getInstance("AES/CBC/NoPadding");

            int blockSize = cipher_.getBlockSize();
            byte[] plaintext = code.getBytes();
            int plaintextLength = plaintext.length;
            // Zero-pads to the next block boundary because NoPadding rejects partial blocks. A
            // 20-byte text with block size 16 becomes 20 + (16 - 4) = 32 bytes, and an exact
            // multiple such as 32 is left as it is.
            if (plaintextLength % blockSize != 0) {
                plaintextLength = plaintextLength + (blockSize - plaintextLength % blockSize);
            }
            byte[] plaintexts = new byte[plaintextLength];
            System.arraycopy(plaintext, 0, plaintexts, 0, plaintext.length);

            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());

            cipher_.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] bytes = cipher_.doFinal(plaintexts);

            // Base64.DEFAULT wraps lines with newlines, and trim only removes the trailing one,
            // which is why SignInterceptor strips the rest.
            return new String(Base64.encode(bytes, Base64.DEFAULT)).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String base64Encode(byte[] bytes) {
        return new String(Base64.encode(bytes, Base64.DEFAULT));
    }

    public static byte[] base64Decode(String base64Code) {
        return Base64.decode(base64Code, Base64.DEFAULT);
    }

}
