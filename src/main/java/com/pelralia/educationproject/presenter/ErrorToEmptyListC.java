/*
 * Error fallback that turns any Throwable into a new empty ArrayList and discards the throwable
 * itself.
 */
package com.pelralia.educationproject.presenter;

import java.util.ArrayList;
import java.util.List;

class ErrorToEmptyListC implements io.reactivex.functions.Function<Throwable, List<String>> {
	final StudentInfoPresenter helper;

	ErrorToEmptyListC(StudentInfoPresenter helper) {
		this.helper = helper;
	}

	@Override
	public List<String> apply(Throwable throwable) throws Exception {
		return new ArrayList<>();
	}
}
