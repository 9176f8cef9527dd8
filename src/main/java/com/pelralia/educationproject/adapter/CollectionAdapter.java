/*
 * Binds favourited items into list rows, choosing how to fill the row by a mode fixed at
 * construction. Modes 1 and 3 fill a course row with title, price, learner count and cover image,
 * and mode 2 fills a teacher row with tags, name, rank and portrait. Items that are not
 * CollectionBean, and any other mode, leave the row as inflated. Both row kinds register the
 * remove button and the content area as child clicks, so the host's child-click listener can tell
 * removing an item from opening it.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.CollectionBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.CustomFlexboxLayout2;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏 课程，老师
 */
public class CollectionAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Selects which binder convert uses. It never changes after construction, so one adapter
     * instance shows one kind of row.
     */
    private int mode;

    public CollectionAdapter(int layoutResId, int mode) {
        super(layoutResId);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (item instanceof CollectionBean) {
            CollectionBean bean = (CollectionBean) item;
            if (mode == 1) {
               bindCourseItem(helper, bean);
            }else if (mode == 3) {
               bindCourseItem(helper, bean);
            }else if (mode == 2) {
               bindTeacherItem(helper, bean);
            }
        }
    }

    private void bindCourseItem(BaseViewHolder helper, CollectionBean bean) {
        helper.setText(R.id.tv_title, StringUtils.toSafeString(bean.getProductName()))
                .setText(R.id.tv_coins, StringUtils.toPriceText(bean.getProductPrice()))
                .setText(R.id.tv_learn_number, bean.getTotalCnt() + "学过");
        ImageView iconView = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(StringUtils.toSafeString(bean.getFullImg()))
                .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color))).into(iconView);
        helper.addOnClickListener(R.id.btn_remove)
                .addOnClickListener(R.id.ll_content);
    }

    private void bindTeacherItem(BaseViewHolder helper, CollectionBean bean) {
        CustomFlexboxLayout2 flexboxLayout = helper.getView(R.id.fl_teacher_occupation);
        flexboxLayout.setType(1);
        if (bean.getTitle() != null) {
            // Splits the title on the "、" separator by first swapping it for a marker. Spaces are
            // then stripped and empty pieces dropped, so "讲师、 教授" becomes the two tags 讲师 and 教授.
            String[] split = bean.getTitle().replace("、", "AKK").split("AKK");
            if (split.length > 0) {
                List<String> stringList = new ArrayList<>();
                for (String s : split) {
                    String trim = s.replace(" ", "").trim();
                    if (trim.length() > 0) stringList.add(trim);
                }
                flexboxLayout.setItems(stringList);
            }
        } else {
            // A null title clears the tags, since a recycled row could still show the previous
            // teacher's.
            flexboxLayout.setItems(new ArrayList<String>());
        }

        helper.setText(R.id.tv_name, StringUtils.toSafeString(bean.getFavoriteObjName()));
        String rank = bean.getTechTypeName();
        helper.setText(R.id.tv_teacher_rank, TextUtils.isEmpty(rank)?"":rank);
        // Every row in this list is already followed, so the like button is always shown selected
        // with the followed label.
        helper.getView(R.id.btn_like).setSelected(true);
        helper.setText(R.id.btn_like, mContext.getResources().getString(R.string.is_attention));
        ImageView iconView = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(StringUtils.toSafeString(bean.getTechImgStr()))
                .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color))).into(iconView);
        helper.addOnClickListener(R.id.btn_remove)
                .addOnClickListener(R.id.ll_teacher_content);
    }

    public void onItemChecked(int position) {
        if (position >= getData().size()) {
            return;
        }

        CollectionBean item = (CollectionBean) getData().get(position);
    }

}
