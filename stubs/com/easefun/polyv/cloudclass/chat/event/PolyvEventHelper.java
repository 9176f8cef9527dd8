// Stand-in for the Polyv SDK (chat: parses a socket message into its event object); only the
// members the project calls.
package com.easefun.polyv.cloudclass.chat.event;

import com.google.gson.Gson;

public class PolyvEventHelper {
    private static final Gson GSON = new Gson();

    /** The message parsed as eventClass, or null when it is empty or not valid JSON. */
    public static Object getEventObject(Class<?> eventClass, String message, String event) {
        if (message == null || message.length() == 0) return null;
        try {
            return GSON.fromJson(message, eventClass);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
