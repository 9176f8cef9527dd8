/*
 * Pairs a listener that receives a loaded invoice bean with a view that is only told of success.
 */
package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.InvoiceBean;

public class InvoiceContract {
    public interface Listener {
        void onInvoiceLoaded(InvoiceBean invoiceBean);
    }
    public interface View2 extends BaseView {

        void onSuccess();

    }
}
