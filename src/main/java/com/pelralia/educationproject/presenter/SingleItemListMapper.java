/*
 * Single-source mapper: it runs one string through helper.parseImgKey and returns the list that
 * helper.toNonEmptyList builds from the result.
 */
package com.pelralia.educationproject.presenter;

import java.util.List;

class SingleItemListMapper implements io.reactivex.functions.Function<String, List<String>> {
	final StudentInfoPresenter helper;

	SingleItemListMapper(StudentInfoPresenter helper) {
		this.helper = helper;
	}

	@Override
	public List<String> apply(String s) throws Exception {
		return helper.toNonEmptyList(helper.parseImgKey(s));
	}
}
