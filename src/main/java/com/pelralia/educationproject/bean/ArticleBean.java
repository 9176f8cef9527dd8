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

    public void setArticleId(String articleId) {
        ArticleId = articleId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCreateDateStr() {
        return CreateDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        CreateDateStr = createDateStr;
    }

    public String getAttachFileKeyUrl() {
        return AttachFileKeyUrl;
    }

    public void setAttachFileKeyUrl(String attachFileKeyUrl) {
        AttachFileKeyUrl = attachFileKeyUrl;
    }

    public String getAppDescriptionStr() {
        return AppDescriptionStr;
    }

    public void setAppDescriptionStr(String appDescriptionStr) {
        AppDescriptionStr = appDescriptionStr;
    }
}
