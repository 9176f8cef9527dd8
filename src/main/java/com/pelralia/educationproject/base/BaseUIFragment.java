/*
 * Base for fragments built on LazyFragment. onCreate captures the context and creates the loading
 * dialog. onCreateView either inflates a new view on every call, or, when isSpecial is true,
 * inflates once, keeps it in mFragmentView and detaches it from its old parent on reuse. The view
 * helpers search mFragmentView, so they work only after onCreateView, and collected Rx
 * subscriptions are cleared in onDestroy.
 */
package com.pelralia.educationproject.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import common.log.util.LogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.pelralia.educationproject.utils.LoginCheckClickListener;
import com.pelralia.educationproject.utils.ResourceUtils;
import com.pelralia.educationproject.widget.LoadingDialog;
import com.pelralia.educationproject.widget.ToastUtil;

public abstract class BaseUIFragment extends LazyFragment implements View.OnClickListener {
    public Context mContext;
    protected View mFragmentView;
    /**
     * Created in onCreate; showLoading and hideLoading fail if they run before that.
     */
    private LoadingDialog mLoadingDialog;
    public boolean isInitData = false;
    private CompositeDisposable compositeDisposable;
    public boolean isVisibleToUser = false;
    /**
     * Guards initView on the special path so it runs only once while the view exists;
     * onDestroyView clears it.
     */
    protected boolean isInitView;

    /**
     * The composite exists from construction, so addDisposable never sees null.
     */
    public BaseUIFragment() {
        this.compositeDisposable = new CompositeDisposable();
    }

    public abstract void fitsLayoutOverlap();

    public abstract boolean isSpecial();

    public abstract int setContentViewLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void initSettings() {
    }

    public void showToast(String message) {
        if (message != null) {
            ToastUtil.show(this.mContext, message);
        }
    }

    public void showToast(int messageId) {
        this.showToast(ResourceUtils.getString(this.mContext, messageId));
    }

    public void showLoading() {
        if (!this.mLoadingDialog.isShowing()) {
            this.mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (this.mLoadingDialog.isShowing()) {
            this.mLoadingDialog.dismiss();
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Taken before super.onCreate so the dialog and any subclass code can use it.
        this.mContext = this.getContext();
        this.mLoadingDialog = new LoadingDialog(this.mContext);
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The normal path inflates and calls initSettings only; initView is not called here.
        if (!this.isSpecial()) {
            LogUtils.d("x===========" + this.getClass().getName() + "---->initView!!!!!!!");
            // attachToRoot is false because the fragment system attaches the returned view itself.
            this.mFragmentView = inflater.inflate(this.setContentViewLayoutId(), container, false);

            this.initSettings();
        } else if (this.mFragmentView == null) {
            this.mFragmentView = LayoutInflater.from(this.mContext).inflate(this.setContentViewLayoutId(), null);
            this.initSettings();
            if(!isInitView){
                this.initView();
                isInitView = true;
            }
        } else {
            // reuse the cached view: detach it from its old parent first
            ViewGroup parent = (ViewGroup) this.mFragmentView.getParent();
            if (parent != null) {
                parent.removeView(this.mFragmentView);
            }
        }

        // Runs on every path, including reuse.
        this.fitsLayoutOverlap();

        return this.mFragmentView;
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            this.compositeDisposable.add(disposable);
        }
    }

    public void onClick(View v) {
    }

    /**
     * Searches the fragment's own view; calling it before onCreateView throws because
     * mFragmentView is null.
     */
    public final <T extends View> T findViewById(@IdRes int id) {
        return (T) this.mFragmentView.findViewById(id);
    }

    public <T extends View> T findViewByIdAndClickListener(@IdRes int id) {
        View view = this.mFragmentView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(this);
        }

        return (T) view;
    }

    public <T extends View> T findViewByIdAndCheckLoginClickListener(@IdRes int id) {
        View view = this.mFragmentView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(new LoginCheckClickListener(this, this.mContext));
        }

        return (T) view;
    }

    public <T extends View> T findViewByIdAndCheckLoginClickListener(@IdRes int id, boolean isCheckLogin) {
        View view = this.mFragmentView.findViewById(id);
        if (view != null) {
            // With isCheckLogin false the listener gets a null context instead of mContext.
            view.setOnClickListener(new LoginCheckClickListener(this, isCheckLogin ? this.mContext : null));
        }

        return (T) view;
    }


    public int getColor(@ColorRes int id) {
        return this.mContext.getResources().getColor(id);
    }

    public String getResourcesString(@StringRes int color) {
        return this.getResources().getString(color);
    }

    public void gotoActivity(Class<?> tClass) {
        this.startActivity(new Intent(this.mContext, tClass));
    }

    public void gotoActivity(Class<?> tClass, boolean finish) {
        this.startActivity(new Intent(this.mContext, tClass));
        if (finish) {
            ((Activity) this.mContext).finish();
        }

    }

    public void onDestroy() {
        super.onDestroy();
        // Disposes every collected subscription when the fragment itself is destroyed, not merely
        // its view.
        if (this.compositeDisposable != null && this.compositeDisposable.size() > 0) {
            this.compositeDisposable.clear();
        }

    }

    public void mylog(String message) {
        // Logs under the host context's class name rather than the fragment's.
        LogUtils.d("ddt", this.mContext.getClass().getName() + "=====" + message);
    }

    public void mylog(int message) {
        this.mylog(this.getResourcesString(message));
    }

    public void onResume() {
        super.onResume();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clears the flag so the special path of onCreateView may call initView again after the
        // view is torn down.
        isInitView = false;
    }
}
