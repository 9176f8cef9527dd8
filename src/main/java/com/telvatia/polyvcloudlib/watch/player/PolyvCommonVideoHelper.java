package com.telvatia.polyvcloudlib.watch.player;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams;
import com.easefun.polyv.commonui.player.ppt.PolyvPPTItem;
import com.easefun.polyv.commonui.widget.PolyvTouchContainerView;

/**
 * Wires a player item (and, for a class with slides, the PPT item) into the host screen and
 * forwards the screen's play, pause, rotate and destroy to them.
 */
public abstract class PolyvCommonVideoHelper<I extends PolyvCommonVideoItem> {
    protected final I videoItem;
    protected final PolyvPPTItem pptItem;
    protected ViewGroup parentView;
    protected PolyvTouchContainerView pptContainer;
    /** A normal live has video only; otherwise the class shows slides beside the video. */
    protected boolean isNormalLive;
    /** The parent's own height, restored when leaving landscape. */
    private int portraitHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public PolyvCommonVideoHelper(I videoItem, PolyvPPTItem pptItem) {
        this.videoItem = videoItem;
        this.pptItem = pptItem;
    }

    /** Puts the player item into parent, replacing what it held. */
    public void addVideoViewToParent(ViewGroup parent) {
        this.parentView = parent;
        if (videoItem.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoItem.getParent()).removeView(videoItem);
        }
        parent.removeAllViews();
        parent.addView(videoItem, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void initConfig(boolean isNormalLive) {
        this.isNormalLive = isNormalLive;
    }

    /** Puts the PPT item into the floating container; without slides the container stays hidden. */
    public void addPPT(PolyvTouchContainerView container) {
        this.pptContainer = container;
        container.removeAllViews();
        if (pptItem == null || isNormalLive) {
            container.setVisibility(View.GONE);
            return;
        }
        if (pptItem.getParent() instanceof ViewGroup) {
            ((ViewGroup) pptItem.getParent()).removeView(pptItem);
        }
        container.addView(pptItem, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.VISIBLE);
    }

    /** The viewer's name, shown as the marquee watermark over the video. */
    public void setNickName(String nickName) {
        videoItem.setNickName(nickName);
    }

    public void startPlay(PolyvBaseVideoParams params) {
        videoItem.play(params);
    }

    public void pause() {
        videoItem.pause();
    }

    public void resume() {
        videoItem.resume();
    }

    public void changeToPortrait() {
        videoItem.changeToPortrait();
    }

    /** The screen turned: the player fills it in landscape and goes back to its place in portrait. */
    public void onConfigurationChanged(Configuration newConfig) {
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (parentView != null && parentView.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = parentView.getLayoutParams();
            if (landscape) {
                if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                    portraitHeight = lp.height;
                }
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.height = portraitHeight;
            }
            parentView.setLayoutParams(lp);
        }
        videoItem.onScreenChanged(landscape);
    }

    public void destroy() {
        videoItem.destroy();
        if (pptContainer != null) {
            pptContainer.removeAllViews();
        }
        if (parentView != null) {
            parentView.removeView(videoItem);
        }
    }
}
