/*
 * Supplies the list presenter base with its request: the request id is wrapped into a request body
 * and sent to the wallet log grid call.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.contract2.ShareContract;
import com.pelralia.educationproject.mvp.base.BaseListPresenter;

public class DataRequestPresenter extends BaseListPresenter<ShareContract.View2> implements ShareContract.Presenter {
    public DataRequestPresenter(ShareContract.View2 view) {
        super(view);
    }

    @Override
    public io.reactivex.Observable<String> buildRequest(final int action, final String requestId) {
        // The action argument is not used, so every action sends the same request for a given id.
        return getApi().getWalletLogGrid(getRequestBody(requestId));
    }

}
