/*
 * Supplies banner pages to a ViewPager through BaseBannerAdapter. Each call to getView creates a
 * new full-size ImageView and loads that banner's image into it with Glide.
 */
package com.pelralia.educationproject.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelralia.educationproject.base.BaseBannerAdapter;
import com.pelralia.educationproject.bean.BannerBean;
import com.xinminshi.education.R;

import java.util.List;

public class BannerAdapter extends BaseBannerAdapter<BannerBean> {

    public BannerAdapter(Context context, List<BannerBean> list, ViewPager viewPager) {
        super(context, list, viewPager);
    }

    @Override
    public View getView(BannerBean item, int position) {
        ImageView imageView = new ImageView(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);

        // The item argument is replaced by the entry at position in getDataList(), so the picture
        // always follows the adapter's current list, and position must be a valid index into it.
        item = getDataList().get(position);
        // While the image loads, the view shows a flat line_color fill.
        Glide.with(getContext()).load(item.getAdvImgUrl()).placeholder(new ColorDrawable(getContext().getResources().getColor(R.color.line_color))).into(imageView);
        return imageView;
    }
}
