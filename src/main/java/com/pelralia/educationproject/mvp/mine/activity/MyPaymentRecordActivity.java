/*
 * Payment record screen built on BaseViewpagerActivity. It supplies the paymentRecordArrays string
 * array and two pages: order records, then recharge records.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.mvp.base.BaseViewpagerActivity;
import com.pelralia.educationproject.mvp.mine.fragment.PaymentRecordOrderFragment;
import com.pelralia.educationproject.mvp.mine.fragment.PaymentRecordRechargeFragment;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

public class MyPaymentRecordActivity extends BaseViewpagerActivity {

    @Override
    protected void initView() {
        super.initView();
        initTitle(R.string.activity_title__payment_record);
    }

    @Override
    public int getStringArray() {
        return R.array.paymentRecordArrays;
    }

    @Override
    public List<BaseFragment> geFragmentList() {
        // Each call builds a new list with new fragment instances, with order records first and
        // recharge records second.
        List<BaseFragment> mFragments = new ArrayList<>();
        mFragments.add(PaymentRecordOrderFragment.newInstance());
        mFragments.add(PaymentRecordRechargeFragment.newInstance());
        return mFragments;
    }
}
