/*
 * Three-source combiner: it runs each string through helper.parseImgKey and returns the list that
 * helper.toNonEmptyList builds from all three values.
 */
package com.pelralia.educationproject.presenter;

import java.util.List;

class TripleListMapper implements io.reactivex.functions.Function3<String, String, String, List<String>> {
	final StudentInfoPresenter helper;

	TripleListMapper(StudentInfoPresenter helper) {
		this.helper = helper;
	}

	@Override
	public List<String> apply(String s, String s2, String s3) throws Exception {
		return helper.toNonEmptyList(helper.parseImgKey(s), helper.parseImgKey(s2), helper.parseImgKey(s3));
	}
}
