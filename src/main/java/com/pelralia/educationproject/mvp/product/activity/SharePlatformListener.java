/*
 * Share dialog callback that sends the prepared UMImage to QQ or WeChat through Umeng's
 * ShareAction, reporting the result to the activity's shareListener. Before sharing it checks that
 * the matching app package is installed and shows a toast if it is not. Any other channel is
 * ignored.
 */
package com.pelralia.educationproject.mvp.product.activity;

import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

class SharePlatformListener implements ShareDialog.ShareDialogListener{
    /**
     * 外部类的引用
     */
    final BaseProductDetailActivity activity;
    final UMImage image;
    SharePlatformListener(BaseProductDetailActivity activity,UMImage image){
        this.activity = activity;
        this.image =image;
    }
    @Override
    public void onChannelSelected(ShareDialog.ShareChannel channel) {
        if (channel == ShareDialog.ShareChannel.qq) {
            if (StringUtils.isAppInstalled(activity.mContext, "com.tencent.mobileqq")) {
                // A new ShareAction is built on each selection, using the same image and callback.
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(image).setCallback(activity.shareListener).share();
            } else {
                activity.showToast("亲,您还没安装QQ呢!");
            }
        } else if (channel == ShareDialog.ShareChannel.wechat) {
            if (StringUtils.isAppInstalled(activity.mContext, "com.tencent.mm")) {
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(activity.shareListener).share();
            } else {
                activity.showToast("亲,您还没安装微信呢!");
            }
        }
    }
}
