/*
 * Validates an invoice form before submitting it: required fields are checked in a fixed order,
 * the first empty one stops the submit with its own toast, and a bean that passes every check is
 * serialized with Gson and posted as the invoice application, with InvoiceObserver reporting the
 * result.
 */
package com.pelralia.educationproject.presenter;

import android.text.TextUtils;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.InvoiceBean;
import com.pelralia.educationproject.contract2.InvoiceContract;

public class InvoicePresenter extends BasePresenter<InvoiceContract.View2>
        implements InvoiceContract.Listener {

    public InvoicePresenter(InvoiceContract.View2 view) {
        super(view);
    }

    @Override
    public void onInvoiceLoaded(InvoiceBean mContentBean) {
        if (TextUtils.isEmpty(mContentBean.getInvoiceTitle())) {
            getView().showToast("抬头不能为空");
            return;
        }
        if (TextUtils.isEmpty(mContentBean.getPhone())) {
            getView().showToast("联系电话不能为空");
            return;
        }
        // Only an invoice type equal to this literal takes the first branch; every other type
        // falls to the second, and both branches test the same identifier field, differing only in
        // the toast shown.
        if (mContentBean.getInvoiceType().equals("公司")) {
            if (TextUtils.isEmpty(mContentBean.getIdentifier())) {
                getView().showToast("纳税人识别号不能为空");
                return;
            }
        } else {
            if (TextUtils.isEmpty(mContentBean.getIdentifier())) {
                getView().showToast("身份证号码不能为空");
                return;
            }
        }
        // Type "1" needs only an email; any other type needs recipient name, address and phone,
        // checked in that order.
        if (mContentBean.getType().equals("1")) {
            if (TextUtils.isEmpty(mContentBean.getEmail())) {
                getView().showToast("邮箱不能为空");
                return;
            }
        } else {
            if (TextUtils.isEmpty(mContentBean.getName())) {
                getView().showToast("收件人不能为空");
                return;
            }
            if (TextUtils.isEmpty(mContentBean.getDeliveryAddress())) {
                getView().showToast("收件地址不能为空");
                return;
            }
            if (TextUtils.isEmpty(mContentBean.getDeliveryPhone())) {
                getView().showToast("收件电话不能为空");
                return;
            }
        }

        // The whole bean is sent as JSON, including fields not needed for its type, and the
        // observer is told to show loading.
        addDisposable(
                getApi().applyForInvoice(getRequestBody(new com.google.gson.Gson().toJson(mContentBean))),
                JsonType.MSGCONTENT,
                new InvoiceObserver(this, getView(), true));
    }
}
