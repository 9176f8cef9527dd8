package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.xinminshi.education.R;

/**
 * Display-only tag rows, e.g. a teacher's titles. Tags don't take taps, so a tap on them reaches
 * the list row. setType picks the tag style and must be called before the data is set.
 */
public class CustomFlexboxLayout2 extends CustomFlexboxLayout {

    /**
     * 1: small outlined tags in the theme colour; any other value: the default grey tags.
     */
    private int type;

    public CustomFlexboxLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    boolean isSelectable() {
        return false;
    }

    @Override
    TextView createTag(Object item) {
        TextView tag = super.createTag(item);
        if (type == 1) {
            int themeColor = getResources().getColor(R.color.themeColor);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tag.setTextColor(themeColor);
            tag.setPadding(dp(6), dp(2), dp(6), dp(2));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(3));
            background.setStroke(dp(0.5f), themeColor);
            tag.setBackground(background);
        }
        return tag;
    }
}
