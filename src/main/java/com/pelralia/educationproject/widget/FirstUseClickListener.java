/*
 * Click handler for the paper guide dialog that stores false under key_paper_first_use in
 * CacheManager, then dismisses the dialog.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

import com.pelralia.educationproject.utils.CacheManager;

class FirstUseClickListener implements View.OnClickListener {

    final PaperGuideDialog owner;

    FirstUseClickListener(PaperGuideDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CacheManager.getInstance().put("key_paper_first_use", false);
        owner.dismiss();
    }
}
