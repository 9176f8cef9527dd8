package com.pelralia.educationproject.wheel;

/**
 * An item that can show itself as one line of a wheel or tag list. WheelView (and the tag
 * layouts) display getWheelText() for such items, and String.valueOf for any other item.
 */
public interface WheelTextItem {

    String getWheelText();
}
