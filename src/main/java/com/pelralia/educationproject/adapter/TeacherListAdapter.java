/*
 * Binds teacher cards: title tags split from the title string, name, rank, photo and a follow
 * button. The button's visibility is one adapter-wide flag, its selected state and text follow the
 * item's favorite flag, and taps on it go to the host's item-child click listener. toggleFavorite
 * only flips the flag on the local bean and redraws that row.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.CustomFlexboxLayout2;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

public class TeacherListAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    private boolean showLikeButton = true;
    public TeacherListAdapter() {
        super(R.layout.item_teacher_list_layout);
    }

    /**
     * Rows already drawn keep their old button visibility until they are bound again.
     */
    public void setShowLikeButton(boolean showLikeButton) {
        this.showLikeButton = showLikeButton;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {

        CustomFlexboxLayout2 flexboxLayout = helper.getView(R.id.fl_teacher_occupation);
        // Set on every bind because the view may be recycled.
        flexboxLayout.setType(1);

        // A null title clears the flexbox's titles.
        if (item.getTitle() != null) {
            // Splits on "、", e.g. "教授、 博导" gives "教授" and "博导" after spaces are removed; a title
            // made only of separators splits to zero parts, so setData is skipped and the tags
            // from the previous bind stay.
            String[] titles = item.getTitle().split("、");
            if (titles.length > 0) {
                List<String> titleList = new ArrayList<>();
                for (String title : titles) {
                    // Removes every space inside the tag, not just at its ends.
                    titleList.add(title.replace(" ", "").trim());
                }
                flexboxLayout.setData(titleList);
            }
        } else {
            flexboxLayout.setData(new ArrayList<String>());
        }

        helper.setText(R.id.tv_name, StringUtils.toText(item.getTechName()));

        String teacherLevelName = item.getTechTypeName();

        helper.setText(R.id.tv_teacher_rank, TextUtils.isEmpty(teacherLevelName) ? "" : teacherLevelName);

        ImageView imageView = helper.getView(R.id.iv_icon);

        // Shows a line_color fill until the photo loads.
        Glide.with(this.mContext)
                .load(StringUtils.toText(item.getTeacherImgUrl()))
                .placeholder(new ColorDrawable(this.mContext.getResources().getColor(R.color.line_color)))
                .into(imageView);

        helper.getView(R.id.btn_like).setVisibility(showLikeButton ? View.VISIBLE : View.GONE);
        helper.getView(R.id.btn_like).setSelected(item.isFavorite());
        // Text follows the favorite flag the same way as the selected state above.
        helper.setText(R.id.btn_like, item.isFavorite() ? mContext.getResources().getString(R.string.is_attention) :
                mContext.getResources().getString(R.string.not_attention));

        helper.addOnClickListener(R.id.btn_like);
    }

    /**
     * 切换关注
     */
    public void toggleFavorite(int position) {
        // Position must lie within the data list, or this throws.
        TeacherBean teacherBean = getData().get(position);
        teacherBean.setFavorite(!teacherBean.isFavorite());
        notifyItemChanged(position);
    }
}
