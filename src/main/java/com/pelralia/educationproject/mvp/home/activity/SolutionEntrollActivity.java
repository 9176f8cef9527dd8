/*
 * Final page after a solution sign-up is submitted, with two actions. The top-right view closes
 * only this screen. The order button calls MyApplication.finishByTagReverse with
 * MainActivity.class and false.
 */
package com.pelralia.educationproject.mvp.home.activity;

import android.view.View;

import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.xinminshi.education.R;

//方案提交完成
public class SolutionEntrollActivity extends BaseActivity {
    @Override
    protected void initView() {
        findViewByIdAndClickListener(R.id.tv_right);
        findViewByIdAndClickListener(R.id.btn_watch_order);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_watch_order:
                // The call is left to MyApplication; this screen passes only MainActivity.class
                // and false.
                MyApplication.getInstance().finishByTagReverse(MainActivity.class, false);
                break;
            case R.id.tv_right:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_solution_entroll_finish_layout;
    }
}
