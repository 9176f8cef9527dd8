package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One line of the chat room: who said what. A line the user sends is built from a name and a
 * text; lines from the chat service are read from its message JSON, where the speaker is in
 * "user" (its "nick") and the text in "content", or in "values" for a live SPEAK message.
 */
public class ChatRoomBean implements Serializable {

    private String userName;
    private String message;
    private UserBean user;
    private String content;
    private List<String> values;

    public ChatRoomBean(String userName, String message) {
        this.userName = userName;
        this.message = message;
    }

    public String getUserName() {
        if (userName == null && user != null) {
            return user.getNick();
        }
        return userName;
    }

    public String getMessage() {
        if (message == null) {
            if (content != null) {
                return content;
            }
            if (values != null && values.size() > 0) {
                return values.get(0);
            }
        }
        return message;
    }

    /**
     * The speaker as the chat service gives it.
     */
    public static class UserBean implements Serializable {
        private String nick;

        public String getNick() {
            return nick;
        }
    }
}
