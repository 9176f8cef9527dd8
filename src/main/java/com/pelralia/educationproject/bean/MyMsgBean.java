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
    private int APPActivity;
    private int APPCoupon;
    private int APPCourse;
    private int APPEdition;

    public String getMsgId() {
        return MsgId;
    }

    public void setMsgId(String msgId) {
        MsgId = msgId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMsgtext() {
        return Msgtext;
    }

    public void setMsgtext(String msgtext) {
        Msgtext = msgtext;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getIsRead() {
        return IsRead;
    }

    public void setIsRead(int isRead) {
        IsRead = isRead;
    }

    public String getOutType() {
        return OutType;
    }

    public void setOutType(String outType) {
        OutType = outType;
    }

    public String getJumpType() {
        return JumpType;
    }

    public void setJumpType(String jumpType) {
        JumpType = jumpType;
    }

    public String getTargetId() {
        return TargetId;
    }

    public void setTargetId(String targetId) {
        TargetId = targetId;
    }

    public int getAPPActivity() {
        return APPActivity;
    }

    public void setAPPActivity(int aPPActivity) {
        APPActivity = aPPActivity;
    }

    public int getAPPCoupon() {
        return APPCoupon;
    }

    public void setAPPCoupon(int aPPCoupon) {
        APPCoupon = aPPCoupon;
    }

    public int getAPPCourse() {
        return APPCourse;
    }

    public void setAPPCourse(int aPPCourse) {
        APPCourse = aPPCourse;
    }

    public int getAPPEdition() {
        return APPEdition;
    }

    public void setAPPEdition(int aPPEdition) {
        APPEdition = aPPEdition;
    }
}
