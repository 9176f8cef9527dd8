/*
 * Holds a selectable class as an id and a display name, and WheelTextItem gives the name as the
 * wheel text. A missing name therefore shows as a null wheel text.
 */
package com.pelralia.educationproject.bean;

import com.pelralia.educationproject.wheel.WheelTextItem;

import java.io.Serializable;

/**
 * One class of a campus the buyer can choose.
 */
public class ClassBean implements Serializable, WheelTextItem {

    private String Id;
    private String ItemName;

    public String getId() {
        return Id;
    }

    public String getItemName() {
        return ItemName;
    }

    @Override
    public String getWheelText() {
        return ItemName;
    }
}
