/*
 * Handles the chat-domain request and then moves the activity on to either playback or live
 * startup. The joinRoom flag picks the path. On success both paths set the app id and secret on
 * the link-mic, live and VOD clients before handing control back to the activity. Only the join
 * path stores the returned chat domain. Errors and failures are reported through the activity.
 */
package com.pelralia.educationproject.mvp.product.activity;

import com.easefun.polyv.businesssdk.PolyvChatDomainManager;
import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;

class ChatDomainCallback extends PolyvrResponseCallback<PolyvChatDomain> {
    /**
     * True leads to the live path, which joins the room; false leads to the playback-type check.
     */
    final boolean joinRoom;
    final String roomId;
    final BaseSecondProductDetailActivity activity;

    ChatDomainCallback(BaseSecondProductDetailActivity activity, boolean joinRoom, String roomId) {
        this.activity = activity;
        this.joinRoom = joinRoom;
        this.roomId = roomId;
    }

    @Override
    public void onSuccess(PolyvChatDomain chatDomain) {
        // The playback path returns here, so the received chat domain is not stored in
        // PolyvChatDomainManager.
        if (!this.joinRoom) {
            PolyvLinkMicClient.getInstance().setAppIdSecret("YOUR_APP_ID", "YOUR_APP_SECRET");
            PolyvLiveSDKClient.getInstance().setAppIdSecret("YOUR_APP_ID", "YOUR_APP_SECRET");
            PolyvVodSDKClient.getInstance().initConfig("YOUR_APP_ID", "YOUR_APP_SECRET");
            this.activity.checkPlaybackType("YOUR_USER_ID", this.roomId);

            return;
        }
        PolyvLinkMicClient.getInstance().setAppIdSecret("YOUR_APP_ID", "YOUR_APP_SECRET");
        PolyvLiveSDKClient.getInstance().setAppIdSecret("YOUR_APP_ID", "YOUR_APP_SECRET");
        PolyvVodSDKClient.getInstance().initConfig("YOUR_APP_ID", "YOUR_APP_SECRET");
        // The live path asks for the live status first, then records the domain for later chat
        // connections.
        this.activity.checkLiveStatus();
        PolyvChatDomainManager.getInstance().setChatDomain(chatDomain);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Transport errors go to the activity's shared errorStatus handler; this method does not
        // touch the dialog itself.
        this.activity.errorStatus(e);
    }

    @Override
    public void onFailure(PolyvResponseBean<PolyvChatDomain> bean) {
        super.onFailure(bean);
        // A server-side failure closes the progress dialog and shows the server's message as a
        // toast.
        this.activity.progressDialog.dismiss();
        this.activity.showToast(bean.getMessage());
    }
}
