/*
 * Shows the details of one solution and lets the user move on to sign up for it. come() starts the
 * screen with a SolutionBean extra; initView reads it, sets the title and sends a JSON request
 * with IsTrans and the solution id. setSolutionInfo swaps in the returned bean and renders its
 * description in the WebView. The register button opens SolutionEnrollActivity with whichever bean
 * is current at that moment.
 */
package com.pelralia.educationproject.mvp.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.SolutionBean;
import com.pelralia.educationproject.mvp.contract.SolutionInfoContract;
import com.pelralia.educationproject.mvp.presenter.SolutionPresenter;
import com.pelralia.educationproject.utils.WebViewUtils;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.Map;

import common.log.util.LogUtils;

//解决方案详情
public class SolutionDetailActivity extends BaseMvpActivity<SolutionPresenter> implements SolutionInfoContract.SolutionInfoView {

    private WebView webView;
    private SolutionBean solution;

    /**
     * Must only run after solution is set, since the request body is built from its id.
     */
    private void requestSolutionInfo() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("IsTrans", true);
        hashMap.put("SolutionId", solution.getSolutionId());
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        LogUtils.d("getSolutionInfo========" + json.trim());
        mPresenter.loadSolutionInfo(true, json);
    }

    /**
     * The bean travels as a Serializable extra under the key "solutionBean", which initView reads
     * back.
     */
    public static void come(final Context context, final SolutionBean solutionBean) {
        Intent intent = new Intent(context, SolutionDetailActivity.class);
        intent.putExtra("solutionBean", solutionBean);
        context.startActivity(intent);
    }

    @Override
    public void addSolutionStudentProject(boolean isSuccess) {
        if (isSuccess) {
            gotoActivity(SolutionEntrollActivity.class);
        }
    }

    @Override
    protected void initView() {
        solution = (SolutionBean) getIntent().getSerializableExtra("solutionBean");
        // Without a bean the screen stays blank: no title, no WebView lookup and no request.
        if (solution == null) return;
        initTitle(solution.getTitle());
        webView = findViewById(R.id.webView);
        LogUtils.d("getSolutionCase========" + solution.getSolutionCase());
        findViewByIdAndClickListener(R.id.btn_register);
        requestSolutionInfo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_register) {
            SolutionEnrollActivity.come(mContext, solution);
        }
    }

    @Override
    public void setSolutionInfo(boolean isSuccess, SolutionBean preSolution) {
        if (!isSuccess) return;
        // Replacing the field means a later register tap passes the refreshed bean, not the one
        // from the intent.
        solution = preSolution;
        WebViewUtils.loadHtml(webView, preSolution.getDescription());
    }

    @Override
    protected SolutionPresenter createPresenter() {
        return new SolutionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_solution_detail_layout;
    }
}
