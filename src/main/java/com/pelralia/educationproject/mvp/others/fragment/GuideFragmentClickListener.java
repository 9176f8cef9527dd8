/*
 * Handles the guide's login button: it stores false under "key_first_use" in CacheManager and then
 * asks the owning fragment to open MainActivity, passing true to gotoActivity.
 */
package com.pelralia.educationproject.mvp.others.fragment;

import android.view.View;

import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.utils.CacheManager;

class GuideFragmentClickListener implements View.OnClickListener {

    final GuideFragment fragment;

    GuideFragmentClickListener(GuideFragment fragment) {
        super();
        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {
        // The flag is written before navigation starts.
        CacheManager.getInstance().put("key_first_use", false);

        fragment.gotoActivity(MainActivity.class, true);

    }
}
