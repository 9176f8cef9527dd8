package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One comment (note) on a course, with its replies.
 */
public class CommentBean implements Serializable {

    private String SenderId;
    private String SenderName;
    private String SenderHead;
    private String SenderHeadoss;
    private String NoteTxt;
    private String CreateDate;
    private String ProductName;
    private String CourseId;
    private String NodeId;
    private String SubjectDetailId;
    private List<ChildListBean> ChildList;

    public String getSenderId() {
        return SenderId;
    }

    public void setSenderId(String senderId) {
        SenderId = senderId;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public String getSenderHead() {
        return SenderHead;
    }

    public void setSenderHead(String senderHead) {
        SenderHead = senderHead;
    }

    public String getSenderHeadoss() {
        return SenderHeadoss;
    }

    public void setSenderHeadoss(String senderHeadoss) {
        SenderHeadoss = senderHeadoss;
    }

    public String getNoteTxt() {
        return NoteTxt;
    }

    public void setNoteTxt(String noteTxt) {
        NoteTxt = noteTxt;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getNodeId() {
        return NodeId;
    }

    public void setNodeId(String nodeId) {
        NodeId = nodeId;
    }

    public String getSubjectDetailId() {
        return SubjectDetailId;
    }

    public void setSubjectDetailId(String subjectDetailId) {
        SubjectDetailId = subjectDetailId;
    }

    public List<ChildListBean> getChildList() {
        return ChildList;
    }

    public void setChildList(List<ChildListBean> childList) {
        ChildList = childList;
    }

    /**
     * One reply to a comment.
     */
    public static class ChildListBean implements Serializable {

        private String SenderId;
        private String SenderName;
        private String SenderHead;
        private String SenderHeadoss;
        private String ReplyToName;
        private String NoteTxt;
        private String CreateDate;
        private String CourseId;
        private String NodeId;
        private String SubjectDetailId;
        private boolean IsLike;
        private boolean IsTeacher;

        public String getSenderId() {
            return SenderId;
        }

        public void setSenderId(String senderId) {
            SenderId = senderId;
        }

        public String getSenderName() {
            return SenderName;
        }

        public void setSenderName(String senderName) {
            SenderName = senderName;
        }

        public String getSenderHead() {
            return SenderHead;
        }

        public void setSenderHead(String senderHead) {
            SenderHead = senderHead;
        }

        public String getSenderHeadoss() {
            return SenderHeadoss;
        }

        public void setSenderHeadoss(String senderHeadoss) {
            SenderHeadoss = senderHeadoss;
        }

        public String getReplyToName() {
            return ReplyToName;
        }

        public void setReplyToName(String replyToName) {
            ReplyToName = replyToName;
        }

        public String getNoteTxt() {
            return NoteTxt;
        }

        public void setNoteTxt(String noteTxt) {
            NoteTxt = noteTxt;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public String getCourseId() {
            return CourseId;
        }

        public void setCourseId(String courseId) {
            CourseId = courseId;
        }

        public String getNodeId() {
            return NodeId;
        }

        public void setNodeId(String nodeId) {
            NodeId = nodeId;
        }

        public String getSubjectDetailId() {
            return SubjectDetailId;
        }

        public void setSubjectDetailId(String subjectDetailId) {
            SubjectDetailId = subjectDetailId;
        }

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean isLike) {
            IsLike = isLike;
        }

        public boolean isTeacher() {
            return IsTeacher;
        }

        public void setTeacher(boolean isTeacher) {
            IsTeacher = isTeacher;
        }
    }
}
