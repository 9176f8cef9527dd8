/*
 * Builder-configured wrapper around PopupWindow. The Builder writes options into one
 * CustomPopWindow, and build() creates the PopupWindow from them, measuring the content when no
 * full size was given. The show methods display it and, when dimming was requested, lower the
 * alpha of the host activity's window. Dismissal is routed through dismissPopup, which calls the
 * caller's dismiss listener and sets the window alpha back to 1.
 */
package com.pelralia.educationproject.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;

/**
 * 弹窗封装
 */
public class CustomPopWindow implements PopupWindow.OnDismissListener {
    /**
     * Window alpha used while dimmed whenever dimAmount is not strictly between 0 and 1.
     */
    private static final float DEFAULT_ALPHA = 0.7f;// 屏幕透明
    private static final String TAG = "CustomPopWindow";

    private View contentView;
    private Context context;
    PopupWindow popupWindow;
    private PopupWindow.OnDismissListener dismissListener;
    private View.OnTouchListener touchInterceptor;

    /**
     * Zero in either dimension means wrap content; build() then replaces both values with the
     * measured size.
     */
    int width;
    int height;
    private boolean focusable = true;    //是否获取焦点，默认为ture
    private boolean outsideTouchable = true; //是否PopupWindow 以外触摸dissmiss
    /**
     * -1 means no layout resource; setLayoutRes and setContentView clear each other, so only one
     * content source is in effect.
     */
    private int layoutResId = -1;    //视图
    private boolean touchable = true;    //PopupWindow是否响应触摸事件，默认为true

    /**
     * Set only when dimBackground is true; while it is null, both dimming and the alpha restore
     * are skipped.
     */
    private Window window;
    private float dimAmount = 0.0f;
    private boolean dimBackground = false;
    /**
     * inputMethodMode, softInputMode and animationStyle use -1 to mean that the PopupWindow
     * default is kept.
     */
    private int inputMethodMode = -1;
    private int softInputMode = -1;
    /**
     * When false, focusable and outsideTouchable are ignored and the popup handles back keys and
     * touches itself.
     */
    private boolean defaultBackground = true;

    private int animationStyle = -1;
    private boolean ignoreCheekPress = false;

    private boolean clippingEnabled = true;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    /**
     * 创建PopupWindow
     */
    private PopupWindow createPopupWindow() {
        if (contentView == null) {
            this.contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        }
        // Requires the content view's context to be an Activity, whose window is the one that gets
        // dimmed.
        Activity activity = (Activity) contentView.getContext();
        if (activity != null && dimBackground) {
            // 需要背景/设置窗口背景相关属性
            // The window is kept so each show changes the alpha of the whole activity window and
            // dismissPopup can restore it to 1.
            window = activity.getWindow();
        }
        // 处理宽高
        if (width != 0 && height != 0) {
            // A fixed size is used only when both dimensions are non-zero; setSize(300, 0) falls
            // through to WRAP_CONTENT.
            popupWindow = new PopupWindow(contentView, width, height);
        } else {
            //设置contentView
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // Runs before the dismiss listener is set below, so the caller's listener is replaced by
        // this object and is reached only through dismissPopup.
        applyConfig(popupWindow);
        // Measuring with UNSPECIFIED specs gives the content's natural size, which getWidth and
        // getHeight then return; with setSize(300, 0) both values are overwritten by the measured
        // ones.
        if (width == 0 || height == 0) {
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            //如果外面没有设置宽高的情况下,计算宽高并赋值
            width = popupWindow.getContentView().getMeasuredWidth();
            height = popupWindow.getContentView().getMeasuredHeight();
        }
        popupWindow.setOnDismissListener(this);
        // Custom-background mode forces focus, turns off outside-touch dismissal and replaces any
        // touch interceptor set through the Builder.
        if (!defaultBackground) {
            // 这里需要自己处理背景色
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            popupWindow.getContentView().setOnKeyListener(new PopupKeyListener(this));
            popupWindow.setTouchInterceptor(new PopupTouchInterceptor(this));
        } else {
            popupWindow.setFocusable(focusable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(outsideTouchable);
        }

        popupWindow.update();
        return popupWindow;
    }

    public int getHeight() {
        return height;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public int getWidth() {
        return width;
    }

    /**
     * 相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等），可以设置偏移或无偏移
     *
     * @param parent  参照的
     * @param gravity popwindow的位置
     * @param x       X轴偏移
     * @param y       Y轴偏移
     */
    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Each show method does nothing until build() has created the PopupWindow, and dims only
        // after the popup is on screen.
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
            dimWindow();
        }
        return this;
    }

    public CustomPopWindow showAsDropDownOffset(View parent, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(parent, x, y);
            dimWindow();
        }
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
            dimWindow();
        }
        return this;
    }

    /**
     * This gravity overload of showAsDropDown exists only from API 19.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public CustomPopWindow showAsDropDownWithGravity(View anchor, int xoff, int yoff, int gravity) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
            dimWindow();
        }
        return this;
    }

    private void applyConfig(PopupWindow popupWindow) {
        popupWindow.setClippingEnabled(clippingEnabled);
        if (ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }
        if (inputMethodMode != -1) {
            popupWindow.setInputMethodMode(inputMethodMode);
        }
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }
        if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener);
        }
        if (touchInterceptor != null) {
            popupWindow.setTouchInterceptor(touchInterceptor);
        }
        popupWindow.setTouchable(touchable);
    }

    private void dimWindow() {
        if (window == null) {
            return;
        }
        // Example: dimAmount 0.5 gives alpha 0.5, while 0, 1 or 1.2 fall back to 0.7. Lowering the
        // activity window's alpha makes the whole screen behind the popup translucent.
        float alpha = DEFAULT_ALPHA;
        if (dimAmount > 0 && dimAmount < 1) {
            alpha = dimAmount;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    @Override
    public void onDismiss() {
        dismissPopup();
    }

    /**
     * 让PopWindow消失
     */
    public void dismissPopup() {
        // While the popup is showing, dismissing it calls onDismiss, which comes back here and
        // does the rest once.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        // Reached from onDismiss after the popup closes, or directly when the popup is not
        // showing, so the listener is notified and the alpha restored in either case.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1f;
            window.setAttributes(params);
        }
    }

    /**
     * Each setter writes straight into one CustomPopWindow and returns the builder; nothing
     * reaches a PopupWindow until build().
     */
    public static class Builder {

        private CustomPopWindow popup;

        public Builder(Context context) {
            popup = new CustomPopWindow(context);
        }

        /**
         * 设置宽高
         */
        public Builder setSize(int width, int height) {
            this.popup.width = width;
            this.popup.height = height;
            return this;
        }

        /**
         * 设置inputMethodMode
         */
        public Builder setInputMethodMode(int mode) {
            this.popup.inputMethodMode = mode;
            return this;
        }

        /**
         * 设置ClippingEnabled
         */
        public Builder setClippingEnabled(boolean enabled) {
            this.popup.clippingEnabled = enabled;
            return this;
        }

        /**
         * 设置是否获取焦点
         */
        public Builder setFocusable2(boolean focusable) {
            // Honoured only while the default background is in use; custom-background mode always
            // sets focus.
            this.popup.focusable = focusable;
            return this;
        }

        /**
         * 设置是否忽略CheekPress
         */
        public Builder setIgnoreCheekPress(boolean ignoreCheekPress) {
            this.popup.ignoreCheekPress = ignoreCheekPress;
            return this;
        }

        /**
         * 设置PopupWindow以外区域是否可触摸
         */
        public Builder setOutsideTouchable(boolean touchable) {
            this.popup.outsideTouchable = touchable;
            return this;
        }

        /**
         * 设置是否允许触摸
         */
        public Builder setTouchable(boolean touchable) {
            this.popup.touchable = touchable;
            return this;
        }

        /**
         * 设置是否使用默认的透明背景,为false时不设置背景并自行处理按键与触摸
         */
        public Builder setBackgroundDrawable(boolean clip) {
            // The parameter is the default-background flag; false switches on the custom key and
            // touch handling in createPopupWindow.
            this.popup.defaultBackground = clip;
            return this;
        }

        /**
         * 设置软键盘模式
         */
        public Builder setSoftInputMode(int softInputMode) {
            this.popup.softInputMode = softInputMode;
            return this;
        }

        /**
         * 通过layoutId设置视图,并清除已经设置的view
         */
        public Builder setLayoutRes(int resId) {
            this.popup.layoutResId = resId;
            this.popup.contentView = null;
            return this;
        }

        /**
         * 设置contentView,并将之前设置的resId置为-1
         */
        public Builder setContentView(View contentView) {
            this.popup.contentView = contentView;
            this.popup.layoutResId = -1;
            return this;
        }

        /**
         * 设置动画style
         */
        public Builder setAnimationStyle(int animationStyle) {
            this.popup.animationStyle = animationStyle;
            return this;
        }

        /**
         * 设置关闭监听回调
         */
        public Builder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            this.popup.dismissListener = onDismissListener;
            return this;
        }

        /**
         * 设置触摸拦截器
         */
        public Builder setTouchInterceptor(View.OnTouchListener touchInterceptor) {
            this.popup.touchInterceptor = touchInterceptor;
            return this;
        }

        /**
         * 是否昏暗背景
         */
        public Builder setDimBackground(boolean dim) {
            this.popup.dimBackground = dim;
            return this;
        }

        /**
         * 设置背景变暗时的透明度
         */
        public Builder setDimAmount(float dimAmount) {
            // Used only together with setDimBackground(true), and only for values strictly between
            // 0 and 1.
            this.popup.dimAmount = dimAmount;
            return this;
        }

        public CustomPopWindow build() {
            // Needs a content view or a layout resource to be set first; each call builds a new
            // PopupWindow and replaces the stored one on the same CustomPopWindow.
            this.popup.createPopupWindow();
            return this.popup;
        }

    }
}
