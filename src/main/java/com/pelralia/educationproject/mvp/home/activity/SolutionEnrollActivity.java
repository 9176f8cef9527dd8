/*
 * Collects a user's sign-up details for one solution and submits them. initView finds the six
 * input fields, gives each the same rounded background and reads the SolutionBean that come() put
 * in the intent. On a register tap, submitEnroll checks the name and phone. It then packs the
 * name, phone, email and a combined remark into JSON with the solution id and hands it to the
 * presenter. When addSolutionStudentProject reports success, the screen moves to the
 * submission-finished page.
 */
package com.pelralia.educationproject.mvp.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.SolutionBean;
import com.pelralia.educationproject.mvp.contract.SolutionInfoContract;
import com.pelralia.educationproject.mvp.presenter.SolutionPresenter;
import com.pelralia.educationproject.widget.BackgroundStyles;
import com.pelralia.educationproject.widget.ClearEditText;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.Map;

import common.log.util.LogUtils;

//解决方案报名
public class SolutionEnrollActivity extends BaseMvpActivity<SolutionPresenter> implements SolutionInfoContract.SolutionInfoView {
    private ClearEditText nameEdit;
    private ClearEditText phoneEdit;
    private ClearEditText emailEdit;
    private ClearEditText companyEdit;
    private ClearEditText companyAddressEdit;
    private ClearEditText needInfoEdit;
    private SolutionBean solution;

    private void submitEnroll() {
        // A name of only spaces trims to length 0 and is rejected with a toast.
        if (nameEdit.getTextString().toString().trim().length() == 0) {
            showToast(R.string.solution_input_name_tips);
            return;
        }
        // Only the trimmed length is checked: " 13800000000 " passes as 11 characters, while
        // "1380000000" (10) fails. The untrimmed text is what goes into the map below.
        if (phoneEdit.getTextString().trim().length() != 11) {
            showToast(R.string.solution_input_phone_tips);
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("Name", nameEdit.getTextString());
        hashMap.put("Phone", phoneEdit.getTextString());
        hashMap.put("Email", emailEdit.getTextString());
        // Company, address and needs are folded into one Remark string. For example, "A", "B" and
        // "C" give "公司/单位名称:A,公司/单位地址:B,需求概述:C", and empty fields leave nothing after their colon.
        hashMap.put("Remark", String.format("公司/单位名称:%s,公司/单位地址:%s,需求概述:%s",
                companyEdit.getTextString(), companyAddressEdit.getTextString(), needInfoEdit.getTextString()));
        // The id comes from the bean read in initView, not from any field on this form.
        hashMap.put("SolutionId", solution.getSolutionId());
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        LogUtils.d("setCollectionStatus========" + json.trim());
        mPresenter.submitSolution(true, json);
    }


    public static void come(final Context context, final SolutionBean solutionBean) {
        Intent intent = new Intent(context, SolutionEnrollActivity.class);
        intent.putExtra("solutionBean", solutionBean);
        context.startActivity(intent);
    }

    @Override
    public void setSolutionInfo(boolean isSuccess, SolutionBean solution) {

    }

    @Override
    public void addSolutionStudentProject(boolean isSuccess) {
        if (isSuccess) {
            gotoActivity(SolutionEntrollActivity.class);
        }
    }

    @Override
    protected void initView() {
        initTitle(R.string.solution_entroll);
        nameEdit = findViewById(R.id.et_name);
        phoneEdit = findViewById(R.id.et_phone);
        phoneEdit.setPhoneType(null);
        emailEdit = findViewById(R.id.et_email);
        companyEdit = findViewById(R.id.et_company);
        companyAddressEdit = findViewById(R.id.et_company_adress);
        needInfoEdit = findViewById(R.id.et_need_info);
        // All six inputs get identical background arguments, so they share one rounded, bordered
        // look.
        BackgroundStyles.setRoundBackground(mContext, nameEdit, 3.0F, com.telvatia.videosdk.R.color.white, R.color.line_color, 1);
        BackgroundStyles.setRoundBackground(mContext, phoneEdit, 3.0F, com.telvatia.videosdk.R.color.white, R.color.line_color, 1);
        BackgroundStyles.setRoundBackground(mContext, emailEdit, 3.0F, com.telvatia.videosdk.R.color.white, R.color.line_color, 1);
        BackgroundStyles.setRoundBackground(mContext, companyEdit, 3.0F, com.telvatia.videosdk.R.color.white, R.color.line_color, 1);
        BackgroundStyles.setRoundBackground(mContext, companyAddressEdit, 3.0F, com.telvatia.videosdk.R.color.white, R.color.line_color, 1);
        BackgroundStyles.setRoundBackground(mContext, needInfoEdit, 3.0F, com.telvatia.videosdk.R.color.white, R.color.line_color, 1);
        // The bean is read here so submitEnroll can take its SolutionId when the button is tapped.
        solution = (SolutionBean) getIntent().getSerializableExtra("solutionBean");
        findViewByIdAndClickListener(R.id.btn_register);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_register) {
            submitEnroll();
        }
    }

    @Override
    protected SolutionPresenter createPresenter() {
        return new SolutionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_solution_entroll_layout;
    }
}
