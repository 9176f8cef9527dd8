// Stand-in for Umeng push `com.umeng.message.entity.UMessage` (not served, not rebuilt): a pushed
// message. No message is ever delivered here, so it carries nothing.
package com.umeng.message.entity;

public class UMessage {
}
