package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * A choice of the profile form (sex, education...): a combobox item of the server.
 */
public class MessageEidtListBean implements Serializable {

    private String Id;
    private String ItemName;

    public String getId() {
        return Id;
    }

    public String getItemName() {
        return ItemName;
    }
}
