/*
 * Captures the generic type List<PaperItemBean> by subclassing Gson's TypeToken, so
 * PaperListObserver can read it through getType(). The owner field only keeps the observer that
 * created the token.
 */
package com.pelralia.educationproject.paper.presenter;

import com.google.gson.reflect.TypeToken;
import com.pelralia.educationproject.bean.PaperItemBean;

import java.util.List;

class PaperListTypeToken extends TypeToken<List<PaperItemBean>> {
    final PaperListObserver owner;

    PaperListTypeToken(PaperListObserver paperListObserver) {
        super();
        this.owner = paperListObserver;
    }
}
