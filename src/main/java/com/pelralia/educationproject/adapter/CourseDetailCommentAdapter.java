/*
 * Shows a two-level comment thread. Each UnitFirstBean carries a top-level comment, and its
 * UnitSecondBean replies follow it directly in the flat data list; each level is bound from its
 * own layout by view type. Reply rows decide their divider by looking at the next item, so the
 * data must keep replies right after their parent. toggleLike flips a reply sender's follow flag
 * and copies the new value to every other reply in the list with the same sender id, refreshing
 * each changed row.
 */
package com.pelralia.educationproject.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.CommentBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.xinminshi.education.R;
import common.log.util.LogUtils;

import java.util.List;

public class CourseDetailCommentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public CourseDetailCommentAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(UnitFirstBean.TYPE_LEVEL_0, R.layout.item_course_detail_comment_first_level);
        addItemType(UnitSecondBean.TYPE_LEVEL_1, R.layout.item_course_detail_comment_second_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        switch (helper.getItemViewType()) {
            case UnitFirstBean.TYPE_LEVEL_0:
                bindFirstLevel(helper, multiItemEntity);
                break;
            case UnitSecondBean.TYPE_LEVEL_1:
                bindSecondLevel(helper, multiItemEntity);
                break;
        }
    }

    private void bindFirstLevel(BaseViewHolder helper, MultiItemEntity item) {
        UnitFirstBean firstItem = (UnitFirstBean) item;
        CommentBean commentBean = firstItem.getCommentBean();
        // A first-level item without a comment keeps the row as inflated and also skips the avatar
        // load.
        if (commentBean == null) {
            return;
        }
        helper.setText(R.id.tv_name, StringUtils.toSafeString(commentBean.getSenderName()))
                .setText(R.id.tv_product_name, StringUtils.toSafeString(commentBean.getProductName()))
                .setText(R.id.tv_comment_time, "1分钟前")
                .setText(R.id.tv_comment_content, StringUtils.toSafeString(commentBean.getNoteTxt()));

        List<UnitSecondBean> secondBeanList = firstItem.getSubItems();
        // The separator under a comment shows only when the comment has at least one reply.
        helper.setVisible(R.id.view_line, secondBeanList != null && secondBeanList.size() > 0);
        LogUtils.d("getSenderHeadoss====="+commentBean.getSenderHeadoss());
        LogUtils.d("getSenderHeadoss====="+commentBean.getSenderHead());
        GlideImageLoader.loadImageCircle(mContext,helper.getView(R.id.iv_icon),commentBean.getSenderHead());
    }

    private void bindSecondLevel(BaseViewHolder helper, MultiItemEntity item) {
        UnitSecondBean secondItem = (UnitSecondBean) item;
        CommentBean.ChildListBean childListBean = secondItem.getChildListBean();

        helper.setText(R.id.tv_name, StringUtils.toSafeString(childListBean.getSenderName()))
                .setText(R.id.tv_comment_content, StringUtils.toSafeString(childListBean.getNoteTxt()));
        Glide.with(mContext).load(StringUtils.toSafeString(childListBean.getSenderHeadoss())).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setVisible(R.id.view_line, isLastInGroup(helper));
        helper.setText(R.id.btn_follow, childListBean.isIsLike() ? mContext.getResources().getString(R.string.is_attention) : mContext.getResources().getString(R.string.not_attention));
        // The follow button is visible only on replies from teachers, and its clicks reach the
        // host's child-click listener.
        helper.setVisible(R.id.btn_follow, childListBean.isTeacher());
        helper.addOnClickListener(R.id.btn_follow);
    }

    /**
     * Returns true when the reply is the last of its group, meaning the next position is past the
     * end or holds a first-level comment. With data [comment, reply, reply, comment], the reply at
     * 2 gives true and the one at 1 gives false.
     */
    private boolean isLastInGroup(BaseViewHolder helper) {
        int position = helper.getAdapterPosition() + 1;
        return position >= getData().size() || getData().get(position) instanceof UnitFirstBean;
    }

    public void toggleLike(int position) {
        // Positions past the end of the data are ignored, and items that are not replies are
        // skipped below.
        if (getData().size() <= position) {
            return;
        }
        MultiItemEntity item = getData().get(position);
        if (item instanceof UnitSecondBean) {
            CommentBean.ChildListBean bean = ((UnitSecondBean) item).getChildListBean();
            // The flag is flipped first, so the loop copies the new value. The tapped reply
            // matches itself and is set and refreshed again. A reply with a null sender id changes
            // only itself.
            bean.setIsLike(!bean.isIsLike());
            notifyItemChanged(position);
            // sync the follow state to every reply from the same sender
            for (int i = 0; i < getData().size(); i++) {
                item = getData().get(i);
                if (item instanceof UnitSecondBean) {
                    CommentBean.ChildListBean data = ((UnitSecondBean) item).getChildListBean();
                    if (bean.getSenderId() != null && data.getSenderId() != null && bean.getSenderId().equals(data.getSenderId())) {
                        data.setIsLike(bean.isIsLike());
                        notifyItemChanged(i);
                    }

                }
            }
        }
    }
}
