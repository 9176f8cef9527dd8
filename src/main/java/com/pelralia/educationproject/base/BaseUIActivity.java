/*
 * Base for every activity. onCreate registers the activity with MyApplication, stores mContext,
 * sets the layout from getLayoutId, then calls initView and addListener in that order. Rx
 * subscriptions are collected through addDisposable and cleared when the activity is destroyed. It
 * also offers helpers for navigation, runtime permissions, binding click listeners, and a shared
 * title bar made of the tv_title, btn_back and tv_right views.
 */
package com.pelralia.educationproject.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.mvp.others.activity.LoginActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.utils.LoginCheckClickListener;
import com.pelralia.educationproject.utils.SignatureVerifier;
import com.pelralia.educationproject.utils.StringUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xinminshi.education.R;

public abstract class BaseUIActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Built in the constructor so addDisposable works even before onCreate; onDestroy clears it.
     */
    private CompositeDisposable compositeDisposable;
    protected boolean isInitData = false;
    /**
     * Assigned in onCreate before super.onCreate, so it is null if used during construction.
     */
    public Context mContext;

    public BaseUIActivity() {
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    protected abstract void initView();

    protected abstract void addListener();

    public abstract int getLayoutId();

    public void gotoActivity(Class tClass) {
        this.gotoActivity(tClass, false);
    }

    /**
     * The new activity is started before this one finishes, so the back stack never drops to
     * nothing in between.
     */
    public void gotoActivity(Class tClass, boolean finish) {
        this.startActivity(new Intent(this, tClass));
        if (finish) {
            this.finish();
        }
    }

    public int getResourcesColor(@ColorRes int color) {
        return this.getResources().getColor(color);
    }

    public String getResourcesString(@StringRes int color) {
        return this.getResources().getString(color);
    }

    /**
     * Null disposables are ignored.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            this.compositeDisposable.add(disposable);
        }
    }

    /**
     * Asks for the permissions but ignores each result; a null or empty array requests nothing.
     */
    public void getPermission(String... permission) {
        if (permission != null && permission.length != 0) {
            this.addDisposable((new RxPermissions(this)).requestEach(permission).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission result) throws Exception {
                    // the result is not used here
                }
            }));
        }

    }

    public void getPermission(Consumer<Permission> consumer, String... permission) {
        // Unlike the varargs-only form, there is no empty check here.
        this.addDisposable((new RxPermissions(this)).requestEach(permission).subscribe(consumer));
    }

    public void getPermissionByRequestEachCombined(Consumer<Permission> consumer, String... permission) {
        // requestEachCombined sends the consumer one combined Permission for the whole set instead
        // of one per name.
        this.addDisposable((new RxPermissions(this)).requestEachCombined(permission).subscribe(consumer));
    }

    public <T extends View> T findViewByIdAndClickListener(@IdRes int id) {
        View view = this.findViewById(id);
        if (view != null) {
            // Routes clicks to this activity's onClick, which subclasses override; a missing id
            // returns null and binds nothing.
            view.setOnClickListener(this);
        }

        return (T) view;
    }

    public <T extends View> T findViewByIdAndCheckLoginClickListener(@IdRes int id) {
        View view = this.findViewById(id);
        if (view != null) {
            view.setOnClickListener(new LoginCheckClickListener(this, this.mContext));
        }

        return (T) view;
    }

    public <T extends View> T findViewByIdAndCheckLoginClickListener(@IdRes int id, boolean isCheckLogin) {
        View view = this.findViewById(id);
        if (view != null) {
            // With isCheckLogin false the listener gets a null context instead of mContext.
            view.setOnClickListener(new LoginCheckClickListener(this, isCheckLogin ? this.mContext : null));
        }

        return (T) view;
    }

    /**
     * Does nothing when the id is missing or is not a TextView; a null text becomes the value of
     * nullToEmpty.
     */
    public void setText(@IdRes int id, String text) {
        View view = this.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(StringUtils.nullToEmpty((Object) text));
        }

    }

    /**
     * Example: null gives "", the string "null" gives "", and the integer 5 gives "5" through
     * string concatenation.
     */
    public String getTextString(Object object) {
        if (object == null) {
            return "";
        } else {
            if (object instanceof String) {
                String s = (String) object;
                if (TextUtils.isEmpty(s) || s.equals("null")) {
                    return "";
                }
            }

            return object + "";
        }
    }

    public void initTitle(int titleId) {
        this.initTitle(titleId, true, -1);
    }

    public void initTitle(int titleId, int rightTxt) {
        this.initTitle(titleId, true, rightTxt);
    }

    public void initTitle(int titleId, boolean isShowBack, int rightTxt) {
        // -1 marks the right-text resource and the color as unset in the full overload.
        this.initTitle((String) null, titleId, isShowBack, (String) null, rightTxt, -1);
    }

    public void initTitle(String title, String text, int titeColor) {
        this.initTitle(title, -1, true, text, -1, titeColor);
    }

    public void initTitle(String title) {
        this.initTitle(title, -1, true, (String) null, -1, -1);
    }

    /**
     * Resource ids are used only when greater than 0, and color is a color value rather than a
     * resource id, with -1 meaning keep the current color.
     */
    public void initTitle(String title, int titleId, boolean isShowBack, String rightTxt, int rightTxtId, int color) {
        View rightView = this.findViewById(R.id.tv_right);
        if (rightView != null) {
            if (rightView instanceof TextView) {
                TextView rightTv = (TextView) rightView;
                if (color != -1) {
                    rightTv.setTextColor(color);
                }

                // A resource right-text always shows (visibility 0); a string right-text shows
                // only when not null and is otherwise gone (visibility 8).
                if (rightTxtId > 0) {
                    rightTv.setText(this.getResourcesString(rightTxtId));
                    rightTv.setVisibility(0);
                } else {
                    rightTv.setText(StringUtils.nullToEmpty((Object) rightTxt));
                    rightTv.setVisibility(rightTxt != null ? 0 : 8);
                }
            }

            // The right view reports clicks to onClick even when it is not a TextView.
            rightView.setOnClickListener(this);
        }

        View backView = this.findViewById(R.id.btn_back);
        if (backView != null) {
            backView.setVisibility(isShowBack ? 0 : 8);
            // The back button always closes this activity, whether or not it is shown.
            backView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v) {
                    BaseUIActivity.this.finish();
                }

            });
        }

        TextView titleTv = this.findViewById(R.id.tv_title);
        if (titleTv != null) {
            if (titleId > 0) {
                titleTv.setText(this.getResourcesString(titleId));
            } else {
                titleTv.setText(StringUtils.nullToEmpty((Object) title));
            }

            // keep the title clear of a visible right-hand view
            if (rightView != null && rightView.getVisibility() == 0) {
                // Requires tv_title to sit in a RelativeLayout, or this cast throws.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleTv.getLayoutParams();
                // Example: a right view 120 px wide plus 25 dp, which is 50 px on a 2x screen,
                // gives 170; the margin only grows. Before the first layout pass getWidth() is 0,
                // so only the 25 dp gap is kept.
                int width = rightView.getWidth() + StringUtils.dp2px(this.mContext, 25.0F);
                if (params.rightMargin < width) {
                    params.rightMargin = width;
                    titleTv.setLayoutParams(params);
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extra library setup runs only for these two activity types.
        if (this instanceof FirstProductDetailActivity || this instanceof LoginActivity) {
            MyApplication.getInstance().initOtherLib();
        }
        MyApplication.getInstance().addActivity(this);
        // Set before super.onCreate and initView so subclasses can use mContext there.
        this.mContext = this;
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, which looks up views by id.
        this.setContentView(this.getLayoutId());
        this.initView();
        this.addListener();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate so the application's list keeps only live activities.
        MyApplication.getInstance().removeActivity(this);
        if (this.compositeDisposable != null && this.compositeDisposable.size() > 0) {
            // clear() disposes every collected subscription, so pending callbacks stop reaching a
            // destroyed activity.
            this.compositeDisposable.clear();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        //验证应用签名
        SignatureVerifier verifier = new SignatureVerifier(this, "9A:86:8F:05:E3:A7:66:0E:8C:25:89:CC:C3:72:C4:7D:C2:A1:2C:12");
        verifier.verify();
    }

}
