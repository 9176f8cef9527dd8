package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * A message of the user's message list.
 */
public class MessageBean implements Serializable {

    private String Title;
    private String CreateTime;

    public String getTitle() {
        return Title;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
