/*
 * Implements every product action the same way: it wraps the JSON string with getRequestBody,
 * calls one API endpoint and registers the call through addDisposable with a dedicated observer.
 * Each observer gets this presenter so it can check isViewNull and reach the view when the reply
 * arrives. The extra int arguments (courseType, key, couponCode) go only to the observer, never
 * into the request, so the view can tell which request a reply belongs to.
 */
package com.pelralia.educationproject.course.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.course.contract.ProductContract;

/**
 * T is bounded by ProductView, so subclasses such as ProductStudyPresenter can use a wider view
 * type and still reuse all nine actions.
 */
public class BaseProductPresenter<T extends ProductContract.ProductView> extends BasePresenter<T> implements ProductContract.ProductActions {
    public BaseProductPresenter(T view) {
        super(view);
    }

    @Override
    public void checkFaceAuth(boolean showLoading, String json) {
        // Calls getFaceSearchs; the reply handling, including the dev-environment branch, lives in
        // FaceAuthObserver.
        addDisposable(getApi().getFaceSearchs(getRequestBody(json)), BasePresenter.JsonType.MSGCONTENT, new FaceAuthObserver(this, getView(), showLoading));
    }

    @Override
    public void collectProduct(boolean showLoading, String json) {
        addDisposable(getApi().addStudentToFavorite(getRequestBody(json)), BasePresenter.JsonType.MSGCONTENT, new CollectProductObserver(this, getView(), showLoading));
    }

    @Override
    public void loadClassComboBox(boolean showLoading, String json) {
        // Only this call and loadShareImage pass no JsonType argument; they use the two-argument
        // addDisposable overload.
        addDisposable(getApi().getClassCombobox(getRequestBody(json)), new ClassComboBoxObserver(this, getView(), showLoading));
    }

    @Override
    public void loadGiftProducts(boolean showLoading, String json) {
        addDisposable(getApi().getGifProductList(getRequestBody(json)), BasePresenter.JsonType.DATA, new GiftProductObserver(this, getView(), showLoading));
    }

    @Override
    public void loadHuaGongCourse(boolean showLoading, String json, int courseType) {
        addDisposable(getApi().getHuaGongCourse(getRequestBody(json)), BasePresenter.JsonType.DATA, new HuaGongCourseObserver(this, getView(), showLoading, courseType));
    }

    @Override
    public void loadProductDetail(boolean showLoading, String json) {
        addDisposable(getApi().getStudentProductDetail(getRequestBody(json)), BasePresenter.JsonType.DATA, new ProductDetailObserver(this, getView(), showLoading));
    }

    @Override
    public void loadShareImage(boolean showLoading, String json) {
        addDisposable(getApi().getShareImage(getRequestBody(json)), new ShareImageObserver(this, getView(), showLoading));
    }

    @Override
    public void loadSystemInfo(boolean showLoading, String json, int key) {
        addDisposable(getApi().getSystemInfoByKey(getRequestBody(json)), BasePresenter.JsonType.DATA, new SystemInfoObserver(this, getView(), showLoading, key));
    }

    @Override
    public void receiveCoupon(boolean showLoading, String json, int couponCode) {
        addDisposable(getApi().getCouponCode(getRequestBody(json)), BasePresenter.JsonType.MSGCONTENT, new CouponObserver(this, getView(), showLoading, couponCode));
    }
}
