package com.pelralia.educationproject.mvp.product.event;

/**
 * A chat room message as the chat service delivered it (message JSON, event name, listen event
 * and the user it arrived for), or a local danmu event (type 1: sent, show it on the player;
 * type 5: typed in the player's danmu bar, send it).
 */
public class ChatMessageEvent {

    private String message;
    private String eventType;
    private String listenEvent;
    private String userId;
    private int type;
    private String content;

    public ChatMessageEvent(String message, String eventType, String listenEvent, String userId) {
        this.message = message;
        this.eventType = eventType;
        this.listenEvent = listenEvent;
        this.userId = userId;
    }

    public ChatMessageEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public String getEventType() {
        return eventType;
    }

    public String getListenEvent() {
        return listenEvent;
    }

    public String getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
