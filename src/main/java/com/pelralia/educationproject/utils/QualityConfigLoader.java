package com.pelralia.educationproject.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelralia.educationproject.bean.QualityConfig;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Loads the face-quality thresholds from the asset "quality_config.json", one object per level:
 * {"normal": {"blur": .., "minIllum": .., "maxIllum": .., "leftEyeOcclusion": .., ...,
 * "pitch": .., "yaw": .., "roll": ..}, "low": {...}, "high": {...}}.
 * Level 0 is "normal", 1 "low", 2 "high". Without the asset or the level, getConfig is null.
 */
class QualityConfigLoader {
    private static final String ASSET = "quality_config.json";
    private static final String[] LEVELS = {"normal", "low", "high"};
    private static QualityConfigLoader instance;

    private QualityConfig config;

    private QualityConfigLoader() {
    }

    static synchronized QualityConfigLoader getInstance() {
        if (instance == null) {
            instance = new QualityConfigLoader();
        }
        return instance;
    }

    void loadConfig(Context context, int level) {
        config = null;
        if (level < 0 || level >= LEVELS.length) {
            return;
        }
        try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET), "UTF-8")) {
            JsonObject levels = JsonParser.parseReader(reader).getAsJsonObject();
            if (levels.has(LEVELS[level])) {
                config = new Gson().fromJson(levels.get(LEVELS[level]), QualityConfig.class);
            }
        } catch (Exception e) {
            common.log.util.LogUtils.d("loadConfig===" + e.toString());
        }
    }

    QualityConfig getConfig() {
        return config;
    }
}
