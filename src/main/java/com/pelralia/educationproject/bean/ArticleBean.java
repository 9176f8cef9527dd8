/*
 * Holds one article as read-only data: five strings with getters but no setters or constructor, so
 * values can only be filled reflectively or by Java deserialization, and any field the source
 * leaves out stays null.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * One news article, as listed on the home flipper and the article pages.
 */
public class ArticleBean implements Serializable {

    private String ArticleId;
    private String Title;
    private String CreateDateStr;
    private String AttachFileKeyUrl;
    private String AppDescriptionStr;

    public String getArticleId() {
        return ArticleId;
    }

    public String getTitle() {
        return Title;
    }

    public String getCreateDateStr() {
        return CreateDateStr;
    }

    public String getAttachFileKeyUrl() {
        return AttachFileKeyUrl;
    }

    public String getAppDescriptionStr() {
        return AppDescriptionStr;
    }
}
