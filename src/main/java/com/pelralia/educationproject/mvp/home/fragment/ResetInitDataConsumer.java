/*
 * Clears the home fragment's isInitData flag when a CodeDataEvent carries code 4625, so the
 * fragment no longer counts its data as loaded; any other code is ignored.
 */
package com.pelralia.educationproject.mvp.home.fragment;

import io.reactivex.functions.Consumer;

import com.pelralia.educationproject.mvp.product.event.CodeDataEvent;

class ResetInitDataConsumer implements Consumer<CodeDataEvent> {
    final TabHomeFragment fragment;

    ResetInitDataConsumer(TabHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CodeDataEvent event) throws Exception {
        if (event.getCode() == 4625) {
            fragment.isInitData = false;
        }
    }
}
