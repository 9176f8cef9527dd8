/*
 * Takes a choice from a BottomSelectDialog on MessageSettingActivity. It keeps the chosen item in
 * the activity's selectedSex field and shows the item name in sexView, after passing the name
 * through StringUtils.nullToEmpty. The position argument is not used.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import com.pelralia.educationproject.bean.MessageEidtListBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.BottomSelectDialog;

class MessageTypeFirstListener implements BottomSelectDialog.OnItemSelectListener {

    private final MessageSettingActivity activity;

    MessageTypeFirstListener(MessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, MessageEidtListBean item) {
        activity.selectedSex = item;
        activity.sexView.setText(StringUtils.nullToEmpty((Object) item.getItemName()));
    }
}
