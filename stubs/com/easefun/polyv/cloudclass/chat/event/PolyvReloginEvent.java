// Stand-in for the Polyv SDK (chat event: the same user logged in elsewhere); only the members the
// project calls.
package com.easefun.polyv.cloudclass.chat.event;

public class PolyvReloginEvent {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
