// Stand-in for the Polyv SDK (chat: a message the viewer sends); only the members the project calls.
package com.easefun.polyv.cloudclass.chat;

public class PolyvLocalMessage {
    private final String speakMessage;

    public PolyvLocalMessage(String speakMessage) {
        this.speakMessage = speakMessage;
    }

    public String getSpeakMessage() {
        return speakMessage;
    }
}
