// Stand-in for the Polyv SDK (chat event: room closed or opened); only the members the project calls.
package com.easefun.polyv.cloudclass.chat.event;

public class PolyvCloseRoomEvent {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {
        private boolean closed;

        public boolean isClosed() {
            return closed;
        }

        public void setClosed(boolean closed) {
            this.closed = closed;
        }
    }
}
