/*
 * Models a comment thread two levels deep: the top comment and a list of replies. Each reply
 * carries the same sender, text and course fields, plus the name it answers, a like flag and a
 * teacher flag. IsLike is the only field with a setter, so it alone can change in place after the
 * object is filled; every other value stays as filled in.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One comment (note) on a course, with its replies.
 */
public class CommentBean implements Serializable {

    private String SenderId;
    private String SenderName;
    /**
     * SenderHead and SenderHeadoss are two separate avatar strings, and nothing in this class
     * chooses between them.
     */
    private String SenderHead;
    private String SenderHeadoss;
    private String NoteTxt;
    private String CreateDate;
    private String ProductName;
    /**
     * CourseId, NodeId and SubjectDetailId sit side by side with no rule tying them together, and
     * each is null when not filled.
     */
    private String CourseId;
    private String NodeId;
    private String SubjectDetailId;
    /**
     * Stays null unless filled, so code that iterates the replies needs a null check first.
     */
    private List<ChildListBean> ChildList;

    public String getSenderId() {
        return SenderId;
    }

    public String getSenderName() {
        return SenderName;
    }

    public String getSenderHead() {
        return SenderHead;
    }

    public String getSenderHeadoss() {
        return SenderHeadoss;
    }

    public String getNoteTxt() {
        return NoteTxt;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getCourseId() {
        return CourseId;
    }

    public String getNodeId() {
        return NodeId;
    }

    public String getSubjectDetailId() {
        return SubjectDetailId;
    }

    public List<ChildListBean> getChildList() {
        return ChildList;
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

        public String getSenderName() {
            return SenderName;
        }

        public String getSenderHead() {
            return SenderHead;
        }

        public String getSenderHeadoss() {
            return SenderHeadoss;
        }

        public String getReplyToName() {
            return ReplyToName;
        }

        public String getNoteTxt() {
            return NoteTxt;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getCourseId() {
            return CourseId;
        }

        public String getNodeId() {
            return NodeId;
        }

        public String getSubjectDetailId() {
            return SubjectDetailId;
        }

        /**
         * This getter and the setter below are the reply's only mutable state, and the flag is
         * false until it is filled or set.
         */
        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean isLike) {
            IsLike = isLike;
        }

        /**
         * Unlike IsLike there is no setter, so this flag only holds what was filled in and is
         * false by default.
         */
        public boolean isTeacher() {
            return IsTeacher;
        }
    }
}
