// Stand-in for the Polyv SDK (model: chat server domain returned by the login-token check);
// only the members the project calls.
package com.easefun.polyv.businesssdk.model.chat;

public class PolyvChatDomain {
}
