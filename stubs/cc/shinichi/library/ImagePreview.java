// Stand-in for BigImageViewPager (cc.shinichi.library), not served by Maven Central: the builder of
// a full-screen image preview; start() shows the images in a full-screen dialog (see
// ImagePreviewDialog) with the options set here. The download button and the "n/total" indicator
// are not offered (the app turns both off), so their setters change nothing.
package cc.shinichi.library;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

public class ImagePreview {
    /** Progress theme: a spinning circle drawn by the preview itself (the only one offered). */
    public static final int PROGRESS_THEME_CIRCLE_TEXT = -1;

    /** Which URL of an ImageInfo is shown. */
    public enum LoadStrategy {
        /** The original. */
        Default,
        /** The original on Wi-Fi, else the thumbnail. */
        NetworkAuto
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    Context context;
    List<ImageInfo> imageInfoList = new ArrayList<>();
    int index;
    LoadStrategy loadStrategy = LoadStrategy.Default;
    int zoomTransitionDuration = 200;
    boolean showErrorToast;
    boolean enableClickClose = true;
    boolean enableDragClose;
    boolean enableUpDragClose;
    boolean showCloseButton;
    @DrawableRes
    int closeIconResId = android.R.drawable.ic_menu_close_clear_cancel;
    @DrawableRes
    int errorPlaceHolder = android.R.drawable.ic_menu_report_image;
    OnBigImageClickListener bigImageClickListener;
    OnBigImageLongClickListener bigImageLongClickListener;
    OnBigImagePageChangeListener bigImagePageChangeListener;
    OnOriginProgressListener progressListener;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList == null ? new ArrayList<ImageInfo>() : imageInfoList;
        return this;
    }

    /** The image shown first. */
    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    public ImagePreview setFolderName(String folderName) {
        return this;
    }

    /** Duration of the double-tap zoom, in ms. */
    public ImagePreview setZoomTransitionDuration(int zoomTransitionDuration) {
        this.zoomTransitionDuration = zoomTransitionDuration;
        return this;
    }

    public ImagePreview setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
        return this;
    }

    /** A tap on an image closes the preview. */
    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    /** Dragging an image down (and up, see setEnableUpDragClose) closes the preview. */
    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    public ImagePreview setEnableUpDragClose(boolean enableUpDragClose) {
        this.enableUpDragClose = enableUpDragClose;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public ImagePreview setCloseIconResId(@DrawableRes int closeIconResId) {
        this.closeIconResId = closeIconResId;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    public ImagePreview setDownIconResId(@DrawableRes int downIconResId) {
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        return this;
    }

    public ImagePreview setIndicatorShapeResId(@DrawableRes int indicatorShapeResId) {
        return this;
    }

    /** Shown when an image can't be loaded. */
    public ImagePreview setErrorPlaceHolder(@DrawableRes int errorPlaceHolder) {
        this.errorPlaceHolder = errorPlaceHolder;
        return this;
    }

    public ImagePreview setBigImageClickListener(OnBigImageClickListener bigImageClickListener) {
        this.bigImageClickListener = bigImageClickListener;
        return this;
    }

    public ImagePreview setBigImageLongClickListener(OnBigImageLongClickListener bigImageLongClickListener) {
        this.bigImageLongClickListener = bigImageLongClickListener;
        return this;
    }

    public ImagePreview setBigImagePageChangeListener(OnBigImagePageChangeListener bigImagePageChangeListener) {
        this.bigImagePageChangeListener = bigImagePageChangeListener;
        return this;
    }

    /**
     * The view shown while an image loads (PROGRESS_THEME_CIRCLE_TEXT); the listener is told when
     * loading starts (0), ends (100) and is finished.
     */
    public ImagePreview setProgressLayoutId(@LayoutRes int progressLayoutId, OnOriginProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    /** Shows the preview; needs the context and at least one image. */
    public void start() {
        if (context == null) {
            throw new IllegalArgumentException("You must call 'setContext(Context context)' first!");
        }
        if (imageInfoList.isEmpty()) {
            throw new IllegalArgumentException("Do you forget to call 'setImageInfoList(List<ImageInfo> imageInfoList)' ?");
        }
        if (index >= imageInfoList.size()) {
            throw new IllegalArgumentException("index out of range!");
        }
        new ImagePreviewDialog(context, this).show();
    }
}
