// Stand-in for the Polyv SDK (model: one chat-socket message and its event name); only the members
// the project calls.
package com.easefun.polyv.cloudclass.model;

public class PolyvSocketMessageVO {
    private final String message;
    private final String event;

    public PolyvSocketMessageVO(String message, String event) {
        this.message = message;
        this.event = event;
    }

    public String getMessage() {
        return message;
    }

    public String getEvent() {
        return event;
    }
}
