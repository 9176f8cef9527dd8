/*
 * Shows the practice catalog for one subject: a header of progress counts, a list of papers, and
 * an optional WeChat QR code panel. come() packs the title, subject id, selected product bean and
 * catalog list into the intent. readIntent copies them into fields, and initView builds a fresh
 * adapter with a blank header and then requests data. Presenter results come back through the
 * View2 callbacks: setCatalogPaperList fills the header and rows, setXueYuanProjectAndSubjectList
 * replaces the catalog and re-picks the product, and setSystemInfoByKey shows a notice. RxBus
 * subscriptions hand paper-detail and order events to helper consumers. applyPurchaseEvent marks
 * bought products and updates the QR button.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.adapter.CatalogPaperAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.CatalogPaperBean;
import com.pelralia.educationproject.bean.PaperDataBean;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.paper.presenter.CatalogPaperPresenter;
import com.pelralia.educationproject.paper.view.PaperCatalogContract;
import com.pelralia.educationproject.mvp.practice.event.OrderFinishEvent;
import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.BackgroundStyles;
import com.pelralia.educationproject.widget.CommonDialog;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.pelralia.educationproject.widget.PracticeBuyDialog;
import com.pelralia.educationproject.widget.QRCodeImageView;
import com.xinminshi.education.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogPaperActivity extends BaseRefreshActivity<CatalogPaperPresenter> implements PaperCatalogContract.View2 {

    private RecyclerView recyclerView;
    private String paperTitle;
    private CatalogPaperAdapter adapter;

    /**
     * True between onPause and onResume. It is package-private, so other classes in this package
     * can read it.
     */
    boolean paused;

    /**
     * Built on the first non-empty notice and reused afterwards, so its message stays the first
     * content it received.
     */
    private CommonDialog systemInfoDialog;

    private PracticeBuyDialog paperSwitchDialog;

    private QRCodeImageView qrCodeImageView;
    private CommonDialog permissionDialog;

    /**
     * The list object is never reassigned; readIntent and setXueYuanProjectAndSubjectList clear it
     * and refill it in place.
     */
    private List<PracticeCatalogBean> catalogList = new ArrayList<>();
    /**
     * Currently selected product. It can be null when the intent lacked it, and
     * setXueYuanProjectAndSubjectList swaps it for the catalog entry with the same product id.
     */
    PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectBean;

    //为1时在onResume中刷新列表
    int pendingRefresh = -1;


    /**
     * Sent as ProjectSubjectId or SubjectId in requests, and also used in the saved QR file name.
     */
    String subjectDetailId;

    /**
     * The list is cast to Serializable for the bundle, so passing a list type that is not
     * Serializable throws ClassCastException here.
     */
    public static void come(Context mContext, String subjectId, String paperTitle, PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectBean, List<PracticeCatalogBean> catalogList) {
        Intent intent = new Intent(mContext, CatalogPaperActivity.class);
        intent.putExtra("paperTitle", paperTitle);
        intent.putExtra("SubjectDetailId", subjectId);

        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) catalogList);
        bundle.putSerializable("projectProductistBean", projectBean);
        intent.putExtras(bundle);
        mContext.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are filled before super.onCreate, so whatever the base class runs during creation
        // already sees the title, id and list.
        readIntent(getIntent());
        super.onCreate(savedInstanceState);

        addDisposable(RxBus.getInstance().subscribe(PaperDetailEvent.class, new CatalogRefreshConsumer(this)));
        addDisposable(RxBus.getInstance().subscribe(OrderFinishEvent.class, new CatalogPaperEventConsumer(this)));

        // The AppRemind notice is requested once per creation; onNewIntent does not request it
        // again.
        loadAppRemind();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // readIntent replaces catalogList with the new list. initView then
        // rebuilds the views and a new adapter.
        readIntent(intent);

        // This also re-runs the QR setup and both data requests for the new subject.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // When pendingRefresh is 1, a single refresh runs here and the flag resets to -1, so the
        // next resume does not refresh again.
        if (pendingRefresh == 1) {
            // needDissmiss true and pullToRefresh false: the data reloads without triggering the
            // refresh layout's animation.
            doHttpForRefresh(true, false);
            pendingRefresh = -1;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected CatalogPaperPresenter createPresenter() {
        return new CatalogPaperPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_catalog_pager_layout;
    }

    /**
     * A null intent changes nothing. Otherwise the title and id are overwritten even when their
     * extras are missing, becoming null, while the catalog is replaced only when a list extra
     * exists.
     */
    private void readIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        paperTitle = intent.getStringExtra("paperTitle");
        subjectDetailId = intent.getStringExtra("SubjectDetailId");
        List<PracticeCatalogBean> list = (List<PracticeCatalogBean>) intent.getSerializableExtra("list");
        if (list != null) {
            catalogList.clear();
            catalogList.addAll(list);
        }
        projectBean = (PracticeCatalogBean.ProjectListBean.ProjectProductistBean) intent.getSerializableExtra("projectProductistBean");
    }

    @Override
    public void initView() {
        super.initView();
        common.log.util.LogUtils.d("paperTitle===" + paperTitle);
        initTitle(paperTitle);
        // The list is not paged, so load-more is turned off.
        setDisableLoadMore();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; its rows arrive through setCatalogPaperList.
        adapter = new CatalogPaperAdapter(new ArrayList());
        recyclerView.setAdapter(adapter);

        BackgroundStyles.applyBackground(mContext,
                findViewById(R.id.ll_wechat_qrcode), com.telvatia.videosdk.R.color.white, 8.0f, 8.0f, 0.0f, 8.0f);

        findViewByIdAndClickListener(R.id.iv_right);

        // Passing null inflates a header with no counts and no click listeners, which stands in
        // until real data arrives.
        addHeader(null);

        adapter.setOnItemChildClickListener(new CatalogChildClickListener(this));
        refreshQrCodeView();
        loadCatalogList();
        // pullToRefresh true starts the refresh layout's animation before the subject list is
        // requested.
        doHttpForRefresh(false, true);
    }

    private void loadAppRemind() {
        Map<String, Object> map = new HashMap<>();
        map.put("Key", "AppRemind");
        map.put("IsHtml", "true");
        mPresenter.requestCatalogDetail(true, new com.google.gson.Gson().toJson(map));
    }

    private void loadCatalogList() {
        if (catalogList.size() > 0) {  //已有目录数据时不再重新获取
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // This request runs only when no catalog came in with the intent.
        map.put("XueYuanId", UserUtils.getCurrentUserId());
        mPresenter.requestPracticeCatalog(true, new com.google.gson.Gson().toJson(map));
    }

    private void refreshQrCodeView() {
        // Without a product bean, the QR button and its handlers are left as the layout defines
        // them.
        if (projectBean == null) {
            return;
        }
        qrCodeImageView = findViewById(R.id.btn_qrcode);
        qrCodeImageView.setMoveOnClickListener(this);
        findViewByIdAndClickListener(R.id.btn_qrcode_cancel);
        ImageView ivWeChatCode = findViewById(R.id.iv_qrcode);

        // The visibility check uses getQRCodeUrl, while the image itself is loaded from
        // getQRCodeUrlOss.
        qrCodeImageView.setVisibility(hasQrCode() ? View.VISIBLE : View.GONE);
        GlideImageLoader.loadImage(mContext, ivWeChatCode, projectBean.getQRCodeUrlOss());

        ivWeChatCode.setOnLongClickListener(new CatalogQRLongClickListener(this));
    }

    private boolean hasQrCode() {
        if (projectBean == null) {
            return false;
        }
        // True only when the product is bought and its QR URL is non-null and non-empty; a null
        // bean gives false.
        return projectBean.isIsBuy() && projectBean.getQRCodeUrl() != null && projectBean.getQRCodeUrl().length() > 0;
    }

    /**
     * The handlePermission argument is true only on API 23 or later when write-storage access is
     * not granted. For example, on API 22 it is false and the download starts at once.
     */
    final void checkStoragePermission() {
        boolean granted = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission
                .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        saveQrCode(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !granted);
    }

    private void saveQrCode(boolean handlePermission) {
        if (permissionDialog == null) {
            permissionDialog = new CommonDialog(mContext)
                    .setMessage("亲,下载微信二维码需要SD卡的权限!")
                    .setNegativeButton("取消")
                    .setPositiveButton("授予权限并下载", new SaveQRCodeClickListener(this));
        }
        // When the dialog is already visible, or no permission handling is needed, the else branch
        // issues the download request.
        if (!permissionDialog.isShowing() && handlePermission) {
            permissionDialog.show();
        } else {

            // The file name is the four-digit current year, then subjectDetailId, then "1". For
            // example, a subject id "S1" gives the year followed by "S11".
            mPresenter.requestPaperSubmit(projectBean.getQRCodeUrlOss(), UserUtils.getWeChatDir(mContext),
                    StringUtils.getCurrentDate("yyyy") + subjectDetailId + "1");

        }
    }

    private void addHeader(CatalogPaperBean catalogPaperBean) {
        // Removing the old header first keeps exactly one header in the adapter each time data
        // refreshes.
        adapter.removeAllHeaderView();

        View headerView = LayoutInflater.from(mContext).inflate(R.layout.view_catalog_paper_header_layout, null);
        if (catalogPaperBean != null) {
            TextView tvTopInfo = headerView.findViewById(R.id.tv_top_info);
            tvTopInfo.setText(String.format("已做%s题/共%s题 (%s)",
                    catalogPaperBean.getFinishSum(), catalogPaperBean.getQuestionSum(), catalogPaperBean.getPercentage()));
            TextView tvCollections = headerView.findViewById(R.id.tv_collections);
            tvCollections.setText(StringUtils.formatCount(catalogPaperBean.getFavoriteSum()));
            TextView tvWrongQuestions = headerView.findViewById(R.id.tv_wrong_questions);
            tvWrongQuestions.setText(StringUtils.formatCount(catalogPaperBean.getErreSum()));

            ProgressBar progressBar = headerView.findViewById(R.id.progress_bar_paper);

            // Example: 3 finished out of 12 gives 3/12*100 = 25. A question total of 0 uses 1 as
            // the divisor, so 3 finished gives 300, which the ProgressBar clamps to its maximum.
            int p = (int) (catalogPaperBean.getFinishSum() * 1.0f / (catalogPaperBean.getQuestionSum() != 0 ? catalogPaperBean.getQuestionSum() : 1) * 100.0f);
            progressBar.setProgress(p);

            // Header buttons get listeners only when data is present, so the blank header from
            // initView does not react to taps.
            headerView.findViewById(R.id.ll_smart_exam).setOnClickListener(this);
            headerView.findViewById(R.id.btn_collection).setOnClickListener(this);
            headerView.findViewById(R.id.btn_error).setOnClickListener(this);
            headerView.findViewById(R.id.btn_record).setOnClickListener(this);
            headerView.findViewById(R.id.btn_clear_history).setOnClickListener(this);
            headerView.findViewById(R.id.btn_history_practice).setOnClickListener(this);
            headerView.findViewById(R.id.btn_mock_examination).setOnClickListener(this);
        }
        adapter.addHeaderView(headerView);
    }

    @Override
    public void doHttpForRefresh(boolean needDissmiss, boolean pullToRefresh) {

        Map<String, Object> map = new HashMap<>();
        // XueYuanId is sent only for a logged-in user. ProjectSubjectId is always put in the map,
        // but Gson's default settings leave it out of the JSON when it is null.
        if (UserUtils.isLoggedIn()) {
            map.put("XueYuanId", UserUtils.getCurrentUserId());
        }
        map.put("ProjectSubjectId", subjectDetailId);
        String json = new com.google.gson.Gson().toJson(map);
        common.log.util.LogUtils.d("getData====" + json);
        if (pullToRefresh) {
            refreshLayout.autoRefresh();
        }

        mPresenter.requestSubjectList(needDissmiss, json);
    }

    /**
     * This request keys the subject as "SubjectId", unlike doHttpForRefresh, which uses
     * "ProjectSubjectId".
     */
    final void loadSubjectPaper() {
        Map<String, Object> map = new HashMap<>();
        if (UserUtils.isLoggedIn()) {
            map.put("XueYuanId", UserUtils.getCurrentUserId());
        }

        map.put("SubjectId", subjectDetailId);

        String json = new com.google.gson.Gson().toJson(map);
        common.log.util.LogUtils.d("getData====" + json);

        mPresenter.requestCatalogPaperList(true, json);

    }

    @Override
    public void setCatalogPaperList(boolean isSuccess, CatalogPaperBean catalogPaperBean, List<MultiItemEntity> newList) {
        // The refresh indicator is stopped whether or not the request succeeded.
        finishRefresh();
        if (isSuccess) {
            addHeader(catalogPaperBean);
            // A null list keeps the current rows, while the header is still rebuilt with the new
            // counts.
            if (newList != null) {
                adapter.setNewData(newList);
            }
        }

    }

    @Override
    public Context getContext() {
        return mContext;
    }


    @Override
    public void setSystemInfoByKey(String content) {
        if (content == null || content.length() == 0) {
            return;
        }
        if (systemInfoDialog == null) {
            systemInfoDialog = new CommonDialog(mContext)
                    .setMessage(content)
                    .setNegativeButton((String) null)
                    .setNeutralButton("我知道了");
        }
        if (!systemInfoDialog.isShowing()) {
            systemInfoDialog.show();
        }
    }

    @Override
    public void setXueYuanProjectAndSubjectList(List<PracticeCatalogBean> result) {
        // A null or empty result keeps the existing catalog and product untouched.
        if (result == null || result.size() == 0) {
            return;
        }
        catalogList.clear();
        catalogList.addAll(result);


        for (PracticeCatalogBean bean : catalogList) {
            List<PracticeCatalogBean.ProjectListBean> projectList = bean.getProjectList();
            if (projectList != null) {
                for (PracticeCatalogBean.ProjectListBean p : projectList) {
                    List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> productistBeanList = p.getProjectProductist();
                    if (productistBeanList != null) {
                        for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean productId : productistBeanList) {
                            // The break leaves only the innermost loop, so the outer loops keep
                            // scanning. If a later project holds the same product id, its bean
                            // replaces the one found earlier.
                            if (productId.getProductId() != null && projectBean != null && projectBean.getProductId() != null && projectBean.getProductId().equals(productId.getProductId())) {
                                projectBean = productId;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The QR view is rebuilt because the matched bean may carry a different purchase state or
        // QR URL.
        refreshQrCodeView();


    }

    final void showPaperSwitchDialog() {
        if (paperSwitchDialog == null) {
            paperSwitchDialog = new PracticeBuyDialog(mContext);
        }
        paperSwitchDialog.showWithData(UserUtils.getProjectListBySubjectDetail(catalogList, projectBean), projectBean);
    }

    void openPaper(CatalogPaperBean.DataBean.ChildrenBean data) {
        PaperDataBean bean = new PaperDataBean();
        bean.setPaperId(data.getPaperId());
        bean.setCatalogId(data.getCatalogId());
        bean.setSubjectDetailId(subjectDetailId);
        bean.setFrom("ZHANGJIE");
        bean.setShowType(1);
        bean.setPaperType(1);

        // && binds tighter than ||, so the result is false for status 2, for status 0, and for
        // status 1 with 0 finished. For example, status 1 with 3 finished gives true, and any
        // other status gives true.
        boolean isContinue = !(data.getStatusId() == 2 || data.getStatusId() == 1 && data.getFinishCount() == 0
                || data.getStatusId() == 0);

        bean.setContinue(isContinue);
        PaperDetailActivity.come(mContext, bean);

    }

    private void showClearHistoryDialog() {

        // A new dialog is built on every call; confirming it goes to CatalogActionClickListener.
        new CommonDialog(mContext).setMessage("是否清除做题记录?").setPositiveButton("确定", new CatalogActionClickListener(this)).show();

    }


    void applyPurchaseEvent(OrderFinishEvent event) {
        // An event with a null or empty product list leaves every purchase flag as it is.
        if (event.getProductList() == null || event.getProductList().size() == 0) {
            return;
        }

        for (PracticeCatalogBean bean : catalogList) {
            List<PracticeCatalogBean.ProjectListBean> projectList = bean.getProjectList();
            if (projectList != null) {
                for (PracticeCatalogBean.ProjectListBean p : projectList) {
                    List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> productistBeanList = p.getProjectProductist();
                    if (productistBeanList != null) {
                        for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean productId : productistBeanList) {

                            for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean productistBean : event.getProductList()) {
                                // Every catalog product whose id equals an id in the event is
                                // marked bought, including duplicates across projects.
                                if (productId.getProductId() != null && productistBean.getProductId() != null && productId.getProductId().equals(productistBean.getProductId())) {
                                    productId.setIsBuy(true);
                                }
                                // This check sits inside the catalog loops, so the selected
                                // product is marked bought only when the catalog holds at least
                                // one product entry.
                                if (projectBean != null && projectBean.getProductId() != null && productistBean.getProductId() != null && productistBean.getProductId().equals(projectBean.getProductId())) {
                                    projectBean.setIsBuy(true);
                                }
                            }


                        }
                    }
                }
            }
        }
        // Uses the same rule as refreshQrCodeView.
        if (qrCodeImageView != null) {
            qrCodeImageView.setVisibility(hasQrCode() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_smart_exam:
                // This listener exists only on a header built with data, so projectBean is read
                // only after the header data has loaded.
                if (projectBean.isIsBuy()) {
                    PracticeSmartExamActivity.come(mContext, subjectDetailId, projectBean.getProductId());
                } else {
                    showPaperSwitchDialog();
                }
                break;
            case R.id.iv_right:
                PaperChangeListActivity.come(mContext, paperTitle, projectBean, catalogList);
                break;
            case R.id.btn_history_practice:
                // Both list buttons open PaperListActivity and differ only in the int argument, 0
                // here and 1 for mock examination.
                PaperListActivity.come(mContext, paperTitle, subjectDetailId, 0, projectBean, catalogList);
                break;
            case R.id.btn_mock_examination:
                PaperListActivity.come(mContext, paperTitle, subjectDetailId, 1, projectBean, catalogList);
                break;
            case R.id.btn_collection:
                // Collection passes 1 and the error list passes 0, both to QuestionsListActivity
                // for the same subject.
                QuestionsListActivity.come(mContext, 1, subjectDetailId);
                break;
            case R.id.btn_error:
                QuestionsListActivity.come(mContext, 0, subjectDetailId);
                break;
            case R.id.btn_record:
                PaperRecordListActivity.come(mContext, subjectDetailId);
                break;
            case R.id.btn_clear_history:
                showClearHistoryDialog();
                break;
            case R.id.btn_qrcode:
                // The rl_cover overlay is shown by btn_qrcode and hidden again by
                // btn_qrcode_cancel.
                findViewByIdAndClickListener(R.id.rl_cover).setVisibility(View.VISIBLE);
                break;
            case R.id.btn_qrcode_cancel:
                findViewById(R.id.rl_cover).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void clearPaperSubmitHistoryFinish() {
        // After history is cleared, the counts and rows reload with the pull-to-refresh animation.
        doHttpForRefresh(false, true);
    }
}
