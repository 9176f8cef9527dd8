// Stand-in for the Polyv SDK (model: live status reply, data like "live,alone"); only the members
// the project calls.
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveStatusVO {
    private int code;
    private String data;

    public String getData() {
        return data;
    }
}
