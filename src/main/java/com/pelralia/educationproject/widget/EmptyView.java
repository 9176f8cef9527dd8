/*
 * Placeholder view for empty screens. Every constructor inflates a fixed layout into this
 * RelativeLayout and keeps its icon and message views, which setContent fills before returning the
 * view for chaining.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xinminshi.education.R;

public class EmptyView extends RelativeLayout {

    private Context context;
    private View rootView;

    private ImageView iconView;
    private TextView messageView;

    public EmptyView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout as children, so the findViewById
        // calls below find its views.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_empty_view_layout, this);
        iconView = findViewById(R.id.iv_icon);
        messageView = findViewById(R.id.tv_msg);
    }

    /**
     * Changes only the two views, so callers can chain it right after construction.
     */
    public EmptyView setContent(int resId, String message) {
        iconView.setImageResource(resId);
        messageView.setText(message);
        return this;
    }

    /**
     * Same as setContent.
     */
    public EmptyView setEmptyContent(int resId, String message) {
        return setContent(resId, message);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
}
