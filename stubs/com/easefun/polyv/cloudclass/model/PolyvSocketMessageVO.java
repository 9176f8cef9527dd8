// Stand-in for the Polyv SDK (model: one chat-socket message and its event name); only the members
// the project calls.
package com.easefun.polyv.cloudclass.model;

public class PolyvSocketMessageVO {
    public PolyvSocketMessageVO(String message, String event) {
    }
}
