/*
 * ViewFlipper that shows article titles one line at a time, moving to the next every 5 seconds
 * with its own in and out animations. setDatas copies the articles, builds one TextView per
 * article tagged with its index, attaches an ArticleClickListener to each, and starts flipping.
 * Taps are resolved back to the article through that tag and this view's list.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelralia.educationproject.bean.ArticleBean;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

public class ListViewFLipper extends ViewFlipper {
    private Context context;
    /**
     * Package-visible so that ArticleClickListener can read the callback and the articles.
     */
    OnArticleClickListener clickListener;
    /**
     * Indexes match child positions and item tags; setDatas keeps the two in step.
     */
    List<ArticleBean> articles = new ArrayList<>();


    public ListViewFLipper(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void setDatas(List<ArticleBean> datas) {
        // null leaves the current items untouched; an empty list removes all items.
        if (datas != null) {
            articles.clear();
            articles.addAll(datas);
            // Old views are removed before rebuilding so that child index i again matches
            // articles.get(i).
            removeAllViews();

            for (int i = 0; i < articles.size(); i++) {
                addView(createItemView(i));
            }

            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setOnClickListener(new ArticleClickListener(this));
            }

            // Flipping is started even when the list is empty.
            startFlipping();
        }
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        super.setDisplayedChild(whichChild);
    }

    public void setOnClickCallBack(OnArticleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void startFlipping() {
        super.startFlipping();
    }

    private void initViews(Context context) {
        this.context = context;

        // Milliseconds between items.
        setFlipInterval(5000);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_viewflipper_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_viewflipper_out));
    }

    private TextView createItemView(int position) {
        TextView textView = new TextView(context);
        FrameLayout.LayoutParams linearLayoutLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(linearLayoutLP);

        String title = articles.get(position).getTitle();
        // A null title shows as an empty line.
        textView.setText(title == null ? "" : title);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(context.getResources().getColor(R.color.home_info_title_text_color));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The tag is the article index that ArticleClickListener uses to look up the tapped item.
        textView.setTag(position);
        return textView;
    }

    public ListViewFLipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public interface OnArticleClickListener {
        void onArticleClick(ArticleBean article);
    }
}
