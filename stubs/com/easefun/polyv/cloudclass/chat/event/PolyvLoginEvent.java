// Stand-in for the Polyv SDK (chat event parsed from a socket message); only the members the project calls.
package com.easefun.polyv.cloudclass.chat.event;

public class PolyvLoginEvent {
}
