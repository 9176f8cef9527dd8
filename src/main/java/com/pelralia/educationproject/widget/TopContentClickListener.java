/*
 * Click handler that switches the paper guide dialog from its left content block to its top
 * content block by hiding rl_left_content and showing rl_top_content.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

import com.xinminshi.education.R;

class TopContentClickListener implements View.OnClickListener {
    final PaperGuideDialog target;

    TopContentClickListener(PaperGuideDialog target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.findViewById(R.id.rl_left_content).setVisibility(View.GONE);
        target.findViewById(R.id.rl_top_content).setVisibility(View.VISIBLE);
    }
}
