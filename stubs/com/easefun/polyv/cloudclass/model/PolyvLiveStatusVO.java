// Stand-in for the Polyv SDK (model: live status reply, data like "live,alone"); only the members
// the project calls.
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveStatusVO {
    private String data;

    public PolyvLiveStatusVO(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
