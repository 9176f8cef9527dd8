// Stand-in for the Polyv SDK (model: what to play and with which options); only the members the
// project calls.
package com.easefun.polyv.businesssdk.model.video;

import java.util.HashMap;
import java.util.Map;

public class PolyvBaseVideoParams {
    private final Map<String, Object> options = new HashMap<>();

    public PolyvBaseVideoParams(String userId, String viewerId) {
    }

    public PolyvBaseVideoParams buildOptions(String key, Object value) {
        options.put(key, value);
        return this;
    }

    public Object getOption(String key) {
        return options.get(key);
    }
}
