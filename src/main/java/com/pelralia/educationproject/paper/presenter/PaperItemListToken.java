/*
 * TypeToken subclass that records List<PaperItemBean>, so PaperDetailObserver4 can give Gson the
 * full generic type.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.bean.PaperItemBean;

import java.util.List;

/**
 * Paper item list token
 */
class PaperItemListToken extends com.google.gson.reflect.TypeToken<List<PaperItemBean>> {
    final PaperDetailObserver4 owner;

    PaperItemListToken(PaperDetailObserver4 owner) {
        this.owner = owner;
    }
}
