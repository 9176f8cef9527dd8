/*
 * Shows three practice buttons for a product. Each button opens the same practice list screen for
 * the product id given at creation.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.mvp.practice.activity.MyPracticeListActivity;
import com.xinminshi.education.R;

public class ProductPractiseFragment extends BaseFragment {
    private String productId;

    public static ProductPractiseFragment newInstance(String productId) {
        ProductPractiseFragment fragment = new ProductPractiseFragment();
        Bundle args = new Bundle();
        args.putString("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_product_practise_layout;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            this.productId = getArguments().getString("productId");
        }
        // All three buttons are registered through the base class's login-checking helper and
        // share one onClick.
        findViewByIdAndCheckLoginClickListener(R.id.btn_section_practice);
        findViewByIdAndCheckLoginClickListener(R.id.btn_history_practice);
        findViewByIdAndCheckLoginClickListener(R.id.btn_mock_examination);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not inspected, so every button opens MyPracticeListActivity with
        // productId. That id is null if no arguments were set.
        MyPracticeListActivity.come(this.mContext, this.productId);
    }
}
