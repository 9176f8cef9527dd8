/*
 * List presenter that only supplies the request for each page: the coupon list call, built from
 * the url string.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.contract.MvpContractGroup;
import com.pelralia.educationproject.mvp.base.BaseListPresenter;

public class PayPresenterV2 extends BaseListPresenter<MvpContractGroup.View2> implements MvpContractGroup.Presenter {

    public PayPresenterV2(MvpContractGroup.View2 view) {
        super(view);
    }

    @Override
    public io.reactivex.Observable<String> buildRequest(int page, String url) {
        return getApi().getStudentCoupons(getRequestBody(url));
    }
}
