// Stand-in for the Polyv SDK (chat event parsed from a socket message); only the members the project calls.
package com.easefun.polyv.cloudclass.chat.event;

import java.util.List;

public class PolyvBanIpEvent {
    private List<UserIdsBean> userIds;

    public List<UserIdsBean> getUserIds() {
        return userIds;
    }

    public static class UserIdsBean {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
