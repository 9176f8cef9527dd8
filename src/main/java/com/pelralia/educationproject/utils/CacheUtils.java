package com.pelralia.educationproject.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's cache: the internal and external cache folders (downloaded images included).
 */
public class CacheUtils {

    /**
     * Told once the cache has been cleared, or why it could not be.
     */
    public interface OnClearListener {
        void onClearResult(boolean success, String message);
    }

    private CacheUtils() {
    }

    /**
     * The cache's size for display: "0KB", "512KB", "1.25MB", "1.1GB".
     */
    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        double kb = size / 1024.0;
        if (kb < 1024) {
            return StringUtils.formatNumber(kb) + "KB";
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return StringUtils.formatNumber(mb) + "MB";
        }
        return StringUtils.formatNumber(mb / 1024.0) + "GB";
    }

    /**
     * Deletes everything in both cache folders, then reports to the listener.
     */
    public static void clearCache(Context context, OnClearListener listener) {
        boolean cleared = deleteContents(context.getCacheDir()) & deleteContents(context.getExternalCacheDir());
        if (listener != null) {
            listener.onClearResult(cleared, cleared ? "" : "部分缓存清理失败");
        }
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    ok &= deleteContents(child);
                }
                ok &= child.delete();
            }
        }
        return ok;
    }
}
