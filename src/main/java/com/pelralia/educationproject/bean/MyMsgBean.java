/*
 * Serves two reply shapes: a single message, and the unread counts, where only the four APP count
 * fields matter. Every field is read-only except IsRead.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * A message of the message centre, or (as the unread reply) the unread counts by kind.
 */
public class MyMsgBean implements Serializable {

    private String MsgId;
    private String Title;
    private String Msgtext;
    private String CreateTime;
    /** 1 read, 2 unread */
    private int IsRead;
    private String OutType;
    private String JumpType;
    private String TargetId;
    /**
     * Unread counts per kind. Each is 0 when the reply leaves it out.
     */
    private int APPActivity;
    private int APPCoupon;
    private int APPCourse;
    private int APPEdition;

    public String getMsgId() {
        return MsgId;
    }

    public String getTitle() {
        return Title;
    }

    public String getMsgtext() {
        return Msgtext;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getIsRead() {
        return IsRead;
    }

    /**
     * Lets the app mark a message read locally without reloading it. A missing value leaves IsRead
     * at 0, which is neither of the two codes.
     */
    public void setIsRead(int isRead) {
        IsRead = isRead;
    }

    public String getOutType() {
        return OutType;
    }

    public String getJumpType() {
        return JumpType;
    }

    public String getTargetId() {
        return TargetId;
    }

    public int getAPPActivity() {
        return APPActivity;
    }

    public int getAPPCoupon() {
        return APPCoupon;
    }

    public int getAPPCourse() {
        return APPCourse;
    }

    public int getAPPEdition() {
        return APPEdition;
    }
}
