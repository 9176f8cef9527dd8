/*
 * Collects invoice details for one paid order and submits them. launch passes the order in and
 * starts this screen for result; initView fills a single InvoiceBean with the amount, user and
 * order data and sets the defaults, electronic delivery and a personal title. Tapping the choices
 * switches the bean's type fields and shows the matching input sections; tapping open copies the
 * visible inputs into the same bean, stamps the apply date and hands it to the presenter.
 * onSuccess returns the order code to the caller and closes the screen.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.InvoiceBean;
import com.pelralia.educationproject.bean.MyOrderBean;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.contract2.InvoiceContract;
import com.pelralia.educationproject.presenter.InvoicePresenter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

public class InvoiceActvity extends BaseMvpActivity<InvoicePresenter> implements InvoiceContract.View2 {

    /**
     * Paired row and detail views: the row takes the tap and the detail section is shown or hidden
     * for the current choice.
     */
    private View electricView, paperView, personalView, companyView, electricReceiveView, paperReceiveView, personalMsgView
            , companyMsgView, moreView, showMoreView;
    private ImageView electricCheck, paperCheck, personalCheck, companyCheck, arrowImage;

    private EditText nameEdit, idEdit, remarkEdit, phoneEdit;
    private EditText companyNameEdit, companyIdEdit, buyAddressEdit, buyPhoneEdit, buyBankEdit, buyBankAccountEdit, buyRemarkEdit;
    private EditText emailEdit, receiveNameEdit, receiveAddressEdit, receivePhoneEdit;
    private TextView moneyView;//金额
    private TextView openButton;//开发票按钮

    /**
     * One mutable bean is built up across the screen's lifetime; each submit overwrites its fields
     * instead of creating a new one.
     */
    private InvoiceBean invoiceBean;
    private MyOrderBean orderBean;

    /**
     * Request code 101 lets the caller match the result; on success the result Intent carries
     * "orderId".
     */
    public static void launch(Activity activity, MyOrderBean orderBean) {
        Intent intent = new Intent(activity, InvoiceActvity.class);
        intent.putExtra("bean", orderBean);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected void initView() {
        super.initView();
        // The order must be in the "bean" extra; its paid amount and order code are read below
        // with no null check.
        orderBean = (MyOrderBean) getIntent().getSerializableExtra("bean");
        invoiceBean = new InvoiceBean();

        initTitle("开票信息");
        electricView = findViewById(R.id.view_electric);
        electricCheck = findViewById(R.id.iv_electric);
        paperView = findViewById(R.id.view_paper);
        paperCheck = findViewById(R.id.iv_paper);
        personalView = findViewById(R.id.view_personal);
        personalCheck = findViewById(R.id.iv_personal);
        companyView = findViewById(R.id.view_company);
        companyCheck = findViewById(R.id.iv_company);
        electricReceiveView = findViewById(R.id.view_electric_receive);
        paperReceiveView = findViewById(R.id.view_paper_receive);
        personalMsgView = findViewById(R.id.view_personal_msg);
        companyMsgView = findViewById(R.id.view_company_msg);
        moreView = findViewById(R.id.view_more);
        showMoreView = findViewById(R.id.view_show_more);
        arrowImage = findViewById(R.id.iv_arrow);
        companyNameEdit = findViewById(R.id.et_company_name);
        companyIdEdit = findViewById(R.id.et_company_id);
        buyAddressEdit = findViewById(R.id.et_buy_address);
        buyPhoneEdit = findViewById(R.id.et_buy_phone);
        buyBankEdit = findViewById(R.id.et_buy_bank);
        buyBankAccountEdit = findViewById(R.id.et_buy_bank_account);
        buyRemarkEdit = findViewById(R.id.et_buy_remark);
        emailEdit = findViewById(R.id.et_email);
        receiveNameEdit = findViewById(R.id.et_receive_name);
        receiveAddressEdit = findViewById(R.id.et_receive_address);
        receivePhoneEdit = findViewById(R.id.et_receive_phone);
        nameEdit = findViewById(R.id.et_name);
        idEdit = findViewById(R.id.et_id);
        remarkEdit = findViewById(R.id.et_remark);
        phoneEdit = findViewById(R.id.et_phone);
        moneyView = findViewById(R.id.tv_money);
        openButton = findViewById(R.id.tv_open);

        // The extra-fields section starts expanded, with the arrow selected to match.
        arrowImage.setSelected(true);
        moreView.setVisibility(View.VISIBLE);

        invoiceBean.setInvoiceContent("课程费");
        // The paid amount is shown and also used as both paid and amount, so the invoice always
        // covers the full payment.
        moneyView.setText(orderBean.getPaid() + "");
        invoiceBean.setPaid(orderBean.getPaid() + "");
        invoiceBean.setAmount(orderBean.getPaid() + "");

        UserBean userBean = UserUtils.getCurrentUser();
        // This name holds for electronic delivery; for paper it is overwritten on submit with the
        // receiver name.
        invoiceBean.setName(userBean.getName());
        buyPhoneEdit.setText(userBean.getPhone());
        phoneEdit.setText(userBean.getPhone());
        invoiceBean.setXueYuanId(userBean.getId());
        invoiceBean.setAccumulative("0");
        invoiceBean.setOrderId(orderBean.getOrderCode());

        // Defaults: personal title and electronic delivery.
        selectTitleType(1);
        selectInvoiceType("1");

        paperView.setOnClickListener(this);
        electricView.setOnClickListener(this);
        companyView.setOnClickListener(this);
        showMoreView.setOnClickListener(this);
        personalView.setOnClickListener(this);
        openButton.setOnClickListener(this);
    }

    /**
     * Type "1" is electronic and shows the email section; any other value is treated as paper and
     * shows the postal section.
     */
    private void selectInvoiceType(String type) {
        invoiceBean.setType(type);
        if (type.equals("1")) {
            electricCheck.setSelected(true);
            paperCheck.setSelected(false);
            electricReceiveView.setVisibility(View.VISIBLE);
            paperReceiveView.setVisibility(View.GONE);
        } else {
            electricCheck.setSelected(false);
            paperCheck.setSelected(true);
            electricReceiveView.setVisibility(View.GONE);
            paperReceiveView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 1 selects the personal title ("普票") and any other value the company title ("公司"); the submit
     * branch tests for "公司".
     */
    private void selectTitleType(int type) {
        if (type == 1) {
            invoiceBean.setInvoiceType("普票");
            companyMsgView.setVisibility(View.GONE);
            personalMsgView.setVisibility(View.VISIBLE);
            companyCheck.setSelected(false);
            personalCheck.setSelected(true);
        } else {
            invoiceBean.setInvoiceType("公司");
            companyMsgView.setVisibility(View.VISIBLE);
            personalMsgView.setVisibility(View.GONE);
            companyCheck.setSelected(true);
            personalCheck.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles any shared clicks first, then the ids below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.view_electric://电子
                selectInvoiceType("1");
                break;
            case R.id.view_paper://纸质
                selectInvoiceType("2");
                break;
            case R.id.view_personal://普票
                selectTitleType(1);
                break;
            case R.id.view_company://公司
                selectTitleType(2);
                break;
            case R.id.view_show_more://更多
                // Toggles the arrow state and derives visibility from it, so the arrow and the
                // section cannot get out of step.
                arrowImage.setSelected(!arrowImage.isSelected());
                moreView.setVisibility(arrowImage.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_open://开票
                // Only the visible title section is read. Company-only fields are blanked for a
                // personal title.
                if (invoiceBean.getInvoiceType().equals("公司")){
                    invoiceBean.setInvoiceTitle(companyNameEdit.getText().toString().trim());
                    invoiceBean.setPhone(buyPhoneEdit.getText().toString().trim());
                    invoiceBean.setIdentifier(companyIdEdit.getText().toString().trim());
                    invoiceBean.setAddress(buyAddressEdit.getText().toString().trim());
                    invoiceBean.setBank(buyBankEdit.getText().toString().trim());
                    invoiceBean.setBankAccount(buyBankAccountEdit.getText().toString().trim());
                    invoiceBean.setRemark(buyRemarkEdit.getText().toString().trim());
                }else {
                    invoiceBean.setInvoiceTitle(nameEdit.getText().toString().trim());
                    invoiceBean.setPhone(phoneEdit.getText().toString().trim());
                    invoiceBean.setIdentifier(idEdit.getText().toString().trim());
                    invoiceBean.setRemark(remarkEdit.getText().toString().trim());
                    invoiceBean.setAddress("");
                    invoiceBean.setBank("");
                    invoiceBean.setBankAccount("");
                }
                // Delivery fields follow the same pattern: the unused method's fields are blanked.
                // Electronic takes the email and the current user's name; paper takes the receiver
                // name, address and phone.
                if (invoiceBean.getType().equals("1")){//电子
                    invoiceBean.setEmail(emailEdit.getText().toString().trim());
                    invoiceBean.setName(UserUtils.getCurrentUser().getName());
                    invoiceBean.setDeliveryAddress("");
                    invoiceBean.setDeliveryPhone("");
                }else {
                    invoiceBean.setName(receiveNameEdit.getText().toString().trim());
                    invoiceBean.setDeliveryAddress(receiveAddressEdit.getText().toString().trim());
                    invoiceBean.setDeliveryPhone(receivePhoneEdit.getText().toString().trim());

                    invoiceBean.setEmail("");
                }
                // Apply date is taken at the moment of submit, not when the screen opened.
                invoiceBean.setApplyDate(StringUtils.formatMillis(System.currentTimeMillis()));
                // The filled bean goes to the presenter; onSuccess below is the contract callback
                // that ends this screen.
                mPresenter.onInvoiceLoaded(invoiceBean);
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Sends the order code back so the launching screen can tell which order was invoiced.
        Intent intent=new Intent();
        intent.putExtra("orderId",orderBean.getOrderCode());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected InvoicePresenter createPresenter() {
        // The presenter gets this view as its InvoiceContract.View2 target.
        return new InvoicePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_invoice;
    }
}
