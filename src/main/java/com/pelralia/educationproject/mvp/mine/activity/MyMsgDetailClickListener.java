/*
 * Acts on a click in the message detail screen according to MyMsgDetailActivity.msgBean. An out
 * type of "6" starts the update check. Otherwise, a message with a target id and jump type "1"
 * opens that product's detail page.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.text.TextUtils;
import android.view.View;

import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.utils.StatusBarHelper;

class MyMsgDetailClickListener implements View.OnClickListener {

    private final MyMsgDetailActivity activity;

    MyMsgDetailClickListener(MyMsgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This check runs first, so an out type of "6" never leads to a product page, even when a
        // target id and jump type are also set.
        if (!TextUtils.isEmpty(activity.msgBean.getOutType()) && activity.msgBean.getOutType().equals("6")) {
            StatusBarHelper.checkUpdate(activity);
        } else if (!TextUtils.isEmpty(activity.msgBean.getTargetId()) && !TextUtils.isEmpty(activity.msgBean.getJumpType())) {
            // Any other jump type makes the click do nothing.
            if (activity.msgBean.getJumpType().equals("1")) {
                FirstProductDetailActivity.come(activity, activity.msgBean.getTargetId(), activity.msgBean.getTitle());
            }
        }
    }
}
