/*
 * Supplies the list presenter base with its request: the token is wrapped into a request body for
 * the wallet order grid call, and the action argument is not used.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.contract2.ReportContract;
import com.pelralia.educationproject.mvp.base.BaseListPresenter;

public class UploadTokenPresenter extends BaseListPresenter<ReportContract.View2> implements ReportContract.Presenter {

    public UploadTokenPresenter(ReportContract.View2 view) {
        super(view);
    }

    @Override
    public io.reactivex.Observable<String> buildRequest(int action, String token) {
        return getApi().getWalletOrderGrid(getRequestBody(token));
    }
}
