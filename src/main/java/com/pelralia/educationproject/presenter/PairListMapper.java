/*
 * Zip-style combiner: it runs both strings through helper.parseImgKey and returns the list that
 * helper.toNonEmptyList builds from the two values.
 */
package com.pelralia.educationproject.presenter;

import java.util.List;

class PairListMapper implements io.reactivex.functions.BiFunction<String, String, List<String>> {
	final StudentInfoPresenter helper;

	PairListMapper(StudentInfoPresenter helper) {
		this.helper = helper;
	}

	@Override
	public List<String> apply(String s, String s2) throws Exception {
		return helper.toNonEmptyList(helper.parseImgKey(s), helper.parseImgKey(s2));
	}
}
