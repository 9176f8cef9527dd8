/*
 * Binds a two-level comment thread list: top-level comments (UnitFirstBean wrapping a CommentBean)
 * and their replies (UnitSecondBean wrapping a CommentBean.ChildListBean) sit as rows in one flat
 * data list, and convert sends each row to the binder for its view type. Reply rows look at the
 * next row in that list to decide whether to draw the closing divider. Their names are built as a
 * two-colour "sender 回复: target" string. toggleLike changes a reply's flag in the data, keeps
 * every reply from the same sender in step, and then asks the list to rebind the changed rows.
 */
package com.pelralia.educationproject.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.List;

/**
 * 功能：课程详情评论Adapter
 */
public class ProductCommentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Maps the two level constants to their layouts; convert switches on these same constants, so
     * the two places must stay in step.
     */
    public ProductCommentAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(UnitFirstBean.TYPE_LEVEL_0, R.layout.item_course_detail_comment_first_level);
        addItemType(UnitSecondBean.TYPE_LEVEL_1, R.layout.item_course_detail_comment_second_level);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type comes from the item, so each level gets its own binder; a type matching
        // neither case binds nothing.
        switch (helper.getItemViewType()) {
            case UnitFirstBean.TYPE_LEVEL_0:
                convertFirstLevel(helper, item);
                break;
            case UnitSecondBean.TYPE_LEVEL_1:
                convertSecondLevel(helper, item);
                break;
        }
    }

    /**
     * 一级item
     */
    private void convertFirstLevel(BaseViewHolder helper, MultiItemEntity item) {
        UnitFirstBean unitFirstBean = (UnitFirstBean) item;
        CommentBean commentBean = unitFirstBean.getCommentBean();
        // Without a CommentBean nothing is bound, including the click listeners at the end of this
        // method.
        if (commentBean == null) {
            return;
        }
        helper.setText(R.id.tv_name, StringUtils.toText(commentBean.getSenderName()));
        helper.setText(R.id.tv_product_name, StringUtils.toText(commentBean.getProductName()));
        helper.setText(R.id.tv_comment_content, StringUtils.toText(commentBean.getNoteTxt()));
        helper.setText(R.id.tv_comment_time, StringUtils.nullToEmpty(StringUtils.formatDate(commentBean.getCreateDate())));
        List<UnitSecondBean> secondBeanList = unitFirstBean.getSubItems();
        // The divider under a comment appears only when it has no replies. Replies draw their own
        // divider through isLastInGroup, so each thread gets one closing line.
        helper.setVisible(R.id.view_line, secondBeanList == null || secondBeanList.size() == 0);
        GlideImageLoader.loadImageCircle(mContext, helper.getView(R.id.iv_icon), commentBean.getSenderHead());
        // Both views report through the adapter's child-click mechanism, so the host tells the
        // comment content apart from the course button by view id.
        helper.addOnClickListener(R.id.ll_first_chat_content).addOnClickListener(R.id.btn_course);
    }

    /**
     * 二级item
     */
    private void convertSecondLevel(BaseViewHolder helper, MultiItemEntity item) {
        UnitSecondBean secondBean = (UnitSecondBean) item;
        CommentBean.ChildListBean childListBean = secondBean.getChildListBean();
        helper.setText(R.id.tv_name, StringUtils.toText(childListBean.getSenderName()));
        TextView textView = helper.getView(R.id.tv_name);
        // The name view ends up showing the spanned text from buildReplyText, which replaces the
        // plain name set on the line before.
        textView.setText(buildReplyText(childListBean.getSenderName(), childListBean.getReplyToName()));
        helper.setText(R.id.tv_comment_content, StringUtils.toText(childListBean.getNoteTxt()));
        Glide.with(mContext).load(StringUtils.toText(childListBean.getSenderHead())).into((ImageView) helper.getView(R.id.iv_icon));
        // Draws this reply's divider only when it closes its thread; see isLastInGroup.
        helper.setVisible(R.id.view_line, isLastInGroup(helper));
        helper.setText(R.id.tv_comment_time, StringUtils.nullToEmpty(StringUtils.formatDate(childListBean.getCreateDate())));
        // The button text follows isLike: is_attention when true and not_attention when false.
        // toggleLike flips this flag.
        helper.setText(R.id.btn_follow, childListBean.isIsLike() ? mContext.getResources().getString(R.string.is_attention) : mContext.getResources().getString(R.string.not_attention));
        // The follow button is visible only when the reply's sender is a teacher.
        helper.setVisible(R.id.btn_follow, childListBean.isTeacher());
        helper.addOnClickListener(R.id.btn_follow).addOnClickListener(R.id.ll_second_chat_content);
    }

    /**
     * 判断当前二级是不是组里的最后一个
     */
    private boolean isLastInGroup(BaseViewHolder helper) {
        // Uses the holder's current adapter position, so the answer follows the live data list.
        // Example: with rows [comment, reply, reply, comment], the reply at 1 sees a reply at 2
        // and returns false, while the reply at 2 sees a comment at 3 and returns true.
        int position = helper.getAdapterPosition();
        int nextPosition = position + 1;
        if (nextPosition < getData().size()) {
            MultiItemEntity nextItem = getData().get(nextPosition);
            if (nextItem instanceof UnitFirstBean) {
                //说明是最后一个
                return true;
            } else {
                return false;
            }
        }
        // No next row means this reply is the last row of the whole list, which also closes its
        // thread.
        return true;
    }

    /**
     * 拼接两段颜色不同的文字
     *
     * @param name      名字
     * @param replyName 被回复人名字
     */
    private SpannableStringBuilder buildReplyText(String name, String replyName) {
        // The separator " 回复: " is five characters (space, two characters, colon, space), which is
        // where the +5 offsets come from. Example: name "AB" and replyName "CDEF" give an
        // 11-character text with [0,2) in the name colour, [2,7) in black_79 and [7,11) in the
        // name colour again.
        String text = name + " 回复: " + replyName;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.course_detail_comment_name_color));
        ForegroundColorSpan grayeSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_79));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each colour from spreading to text inserted at its edges.
        builder.setSpan(orangeSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(grayeSpan, name.length(), name.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.course_detail_comment_name_color)), name.length() + 5, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 改变点赞
     *
     * @param pos
     */
    public void toggleLike(int pos) {
        // A position at or past the end of the list is ignored.
        if (getData().size() <= pos) {
            return;
        }
        MultiItemEntity multiItemEntity = getData().get(pos);
        // Only reply rows carry the flag; a comment row at pos is left unchanged.
        if (multiItemEntity instanceof UnitSecondBean) {
            UnitSecondBean secondBean = (UnitSecondBean) multiItemEntity;
            CommentBean.ChildListBean childListBean = secondBean.getChildListBean();
            childListBean.setIsLike(!childListBean.isIsLike());
            notifyItemChanged(pos);
            // Copies the new value to every reply whose sender id equals this one, so all replies
            // from one sender show the same follow state. Example: replies at rows 2 and 5 share a
            // sender id and both start false. Toggling row 2 sets it true, and the loop then sets
            // row 5 true and rebinds it. Row pos matches too and is notified a second time. A null
            // sender id on either side never matches.
            for (int i = 0; i < getData().size(); i++) {
                MultiItemEntity entity = getData().get(i);
                if (entity instanceof UnitSecondBean) {
                    UnitSecondBean bean = (UnitSecondBean) entity;
                    CommentBean.ChildListBean bean1 = bean.getChildListBean();
                    if (childListBean.getSenderId() != null && bean1.getSenderId() != null && childListBean.getSenderId().equals(bean1.getSenderId())) {
                        bean1.setIsLike(childListBean.isIsLike());
                        notifyItemChanged(i);
                    }
                }
            }
        }


    }
}
