/*
 * Shows each chat message as a single "name:message" line. A SpannableString colours the name part
 * and the message part differently.
 */
package com.pelralia.educationproject.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ChatRoomBean;
import com.pelralia.educationproject.widget.BackgroundStyles;
import com.xinminshi.education.R;

public class ChatRoomAdapter extends BaseQuickAdapter<ChatRoomBean,BaseViewHolder> {

    public ChatRoomAdapter(){
        super(R.layout.item_chat_room_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomBean item) {
        TextView tvMsg = helper.getView(R.id.tv_msg);
        BackgroundStyles.setCornerBackground(mContext, (View) tvMsg, 8f, R.color.chat_room_item_bg_color);
        String strName = item.getUserName();
        // A null or empty user name is shown as 匿名 (anonymous).
        if (strName == null || strName.length() == 0) {
            strName = "匿名";
        }

        String strMsg = item.getMessage();
        // A null message becomes empty, so the joined text never contains "null".
        if (strMsg == null || strMsg.length() == 0) {
            strMsg = "";
        }
        try {
            String result = strName + ":" + strMsg;
            SpannableString spannableString = new SpannableString(result);
            // The split is at the first colon, so a name containing a colon is coloured only up to
            // that colon. For example, "ab:hi" colours 0–3 with themeColor and 3–5 with
            // home_default_text_color.
            spannableString.setSpan(new ForegroundColorSpan(getColorRes(R.color.themeColor)), 0, result.indexOf(":") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getColorRes(R.color.home_default_text_color)), result.indexOf(":") + 1, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMsg.setText(spannableString);
        }catch (Exception e){
            common.log.util.LogUtils.d("Exception" + "======" +e.toString());
        }

    }

    private int getColorRes(@ColorRes int resId) {
        return mContext.getResources().getColor(resId);
    }
}
