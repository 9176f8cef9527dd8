/*
 * Clickable text span that, when tapped, opens the phone dialer through UserUtils.dialPhone with a
 * fixed number, using the owning purchase activity's context.
 */
package com.pelralia.educationproject.mvp.course.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelralia.educationproject.utils.UserUtils;

class CallPhoneSpan extends ClickableSpan {
	final ProductBuyActivity activity;

	CallPhoneSpan(ProductBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(@NonNull View widget) {
		UserUtils.dialPhone(activity.mContext, "000-00000000");
	}
}
