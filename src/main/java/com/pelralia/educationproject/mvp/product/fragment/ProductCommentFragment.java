/*
 * Shows a paged list of comments for a product, or for one course of it, and lets a buyer post
 * notes, reply to comments and favorite replies. doHttpForRefresh builds a JSON request from
 * productDetail, the static course and the login state, CommentPresenter loads it, and
 * showCourseList fills commentAdapter page by page. productDetail starts from the arguments and
 * course starts unset; both are then replaced by RxBus events handled in
 * ProductDetailEventConsumer and ProductTypeChangeConsumer, the latter clearing isInitData so
 * lazyInit fetches again. The listener classes in this package reach the package-private fields
 * and methods directly.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.adapter.ProductCommentAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.CommentBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.course.contract.CourseListContract;
import com.pelralia.educationproject.course.presenter.CommentPresenter;
import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.mvp.product.event.ProductTypeChangeEvent;
import com.pelralia.educationproject.utils.PhoneFormatter;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CommentInputDialog;
import com.pelralia.educationproject.widget.CommentInputDialog2;
import com.pelralia.educationproject.widget.MyTextView;
import com.xinminshi.education.R;

import com.google.gson.Gson;
import common.log.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCommentFragment extends BaseRefreshFragment<CommentPresenter> implements
                                                                                 CourseListContract.CourseListView {
    /**
     * Package-private so CommentChildClickListener can read the row at a tapped position.
     */
    ProductCommentAdapter commentAdapter;
    /**
     * When true, requests and notes leave out the course ids and filter by product only.
     */
    private boolean isFirstActivity;

    View inputLayout;
    MyTextView inputText;
    CommentInputDialog2 inputDialog;
    ProductDetailBean productDetail;
    /**
     * Static, so one selected course is shared by every instance of this fragment;
     * ProductTypeChangeConsumer writes it.
     */
    static ProductDetailCoursesBean course;
    /**
     * Non-blank text left in the input dialog when it closed, or null; the send button posts it.
     */
    String pendingNote;

    private CommentInputDialog replyDialog;

    /**
     * 获取productId
     */
    private String getProductId() {
        // An empty id is sent when no detail has arrived yet, so every request map still carries a
        // ProductId key.
        if (productDetail == null) {
            return "";
        }
        return productDetail.getProductId();
    }

    private void showInputDialog() {
        // The dialog and its two listeners are created once and reused; the input bar is hidden
        // while it shows and CommentInputDismissListener makes it visible again.
        if (inputDialog == null) {
            inputDialog = new CommentInputDialog2(mContext, true);
            inputDialog.setListener(new CommentInputCallback(this));
            inputDialog.setOnDismissListener(new CommentInputDismissListener(this));
        }
        if (!inputDialog.isShowing()) {
            inputLayout.setVisibility(View.INVISIBLE);
            inputDialog.show();
        }
    }

    /**
     * Gates replying in CommentChildClickListener; false while no detail has arrived.
     */
    final boolean isBought() {
        return productDetail != null && (productDetail.getIsBuy() == 1);
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    public void doHttpForRefresh(boolean isShowLoadingDialog, boolean isShowErrorDialog) {
        Map<String, Object> map = new HashMap<>();

        //如果用户登录了,需要加上用户id
        if (UserUtils.isLoggedIn()) {
            map.put("XueYuanId", UserUtils.getCurrentUserId());
        }
        LogUtils.d("isFirstActivity====" + !isFirstActivity);
        LogUtils.d("isFirstActivity====" + (course == null));

        // Course filters are added only on a course-level screen whose course has already arrived
        // by bus; otherwise only the product id filters the list.
        if (isFirstActivity || course == null) {
            map.put("ProductId", getProductId());
        } else {
            map.put("ProductId", getProductId());
            map.put("SubjectDetailId", course.getSubjectDetailId());
            map.put("CourseId", course.getCourseId());
            LogUtils.d("isFirstActivity====" + course.getCatalogCourseId());
            LogUtils.d("isFirstActivity====" + course.getCourseId());
        }
        // PAGE_NO and PAGE_SIZE come from the base class; lazyInit resets PAGE_NO to 1 before
        // calling here.
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);

        String json = new Gson().toJson(map);

        LogUtils.d("===doHttpForRefresh json=====" + json);
        // lazyInit passes both flags false, which also asks refreshLayout to auto-refresh before
        // the presenter call.
        if (isShowLoadingDialog == false && isShowErrorDialog == false) {
            refreshLayout.autoRefresh();
        }
        mPresenter.loadQuestions(false, json);
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        commentAdapter = new ProductCommentAdapter(new ArrayList<>());
        recyclerView.setAdapter(commentAdapter);

        inputLayout = findViewByIdAndCheckLoginClickListener(R.id.ll_input_content);
        inputText = (MyTextView) findViewById(R.id.et_input);
        findViewByIdAndClickListener(R.id.btn_send);
        // With no detail yet, the bar keeps its layout visibility until ProductDetailEventConsumer
        // sets it.
        if (productDetail != null) {
            inputLayout.setVisibility(productDetail.getIsBuy() == 1 ? View.VISIBLE : View.GONE);
        }

        commentAdapter.setOnItemChildClickListener(new CommentChildClickListener(this));



    }

    /**
     * Both values travel in the argument bundle and are read back in onCreate, so the detail must
     * be serializable.
     */
    public static ProductCommentFragment newInstance(boolean isFirstActivity,
            ProductDetailBean productDetailBean) {
        ProductCommentFragment fragment = new ProductCommentFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFirstActivity", isFirstActivity);
        args.putSerializable("productDetailBean", productDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyInit() {
        PAGE_NO = 1;
        // isInitData turns true after a successful load and false when the course changes, so a
        // repeat call does not refetch until the course changes.
        if (!isInitData) {
            doHttpForRefresh(false, false);
        }
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_product_comment_layout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_input_content:
                showInputDialog();
                break;
            case R.id.btn_send:
                // pendingNote is null when the dialog closed blank, which sendNote answers with a
                // toast.
                sendNote(pendingNote);
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their defaults, false and null.
        if (getArguments() != null) {
            isFirstActivity = getArguments().getBoolean("isFirstActivity", false);
            productDetail = (ProductDetailBean) getArguments().getSerializable("productDetailBean");
        }
        addDisposable(
                RxBus.getInstance().subscribe(ProductDetailBeanEvent.class, new ProductDetailEventConsumer(this)));
        //监听课list 操作更新comment
        addDisposable(RxBus.getInstance().subscribe(ProductTypeChangeEvent.class, new ProductTypeChangeConsumer(this)));

    }

    void sendNote(String note) {
        if (note == null || note.length() == 0) {
            showToast(R.string.fragment_comment_input_tips);
            return;
        }
        //保证课程一定加载完成
        if (isFirstActivity || course != null) {
            // Reached only on a product-level screen or once a course has arrived; otherwise the
            // note is dropped without a message, since the course ids are missing.
            Map<String, Object> map = new HashMap<>();
            if (!isFirstActivity) {
                map.put("CourseId", course.getCourseId());
                map.put("SubjectDetailId", course.getSubjectDetailId());
            }
            // Sender id and name come from the logged-in user, and getCurrentUser is dereferenced,
            // so a user must be present.
            map.put("SenderId", UserUtils.getCurrentUserId());
            map.put("SenderName", UserUtils.getCurrentUser().getName());
            map.put("NoteTxt", note);
            map.put("ProductId", getProductId());

            String json = new Gson().toJson(map);

            LogUtils.d("json=====" + json);

            mPresenter.askQuestion(true, json);
        }
    }

    /**
     * 处理添加收藏的请求
     */
    void collectItem(int position) {
        // Logged-out users are sent to the password login instead of sending a request.
        if (!UserUtils.isLoggedIn()) {
            UserUtils.openPasswordLogin(getActivity(), false);
            return;
        }
        MultiItemEntity entity = commentAdapter.getData().get(position);
        // Only nested replies can be favorited, and the favorite target is the reply's sender id
        // rather than the reply itself.
        if (entity instanceof UnitSecondBean) {
            UnitSecondBean item = (UnitSecondBean) entity;
            final CommentBean.ChildListBean childBean = item.getChildListBean();
            setCollectionStatus(childBean.getSenderId(), position);
        }
    }

    /**
     * 显示回复框
     */
    void showReplyDialog(CommentBean target, CommentBean.ChildListBean itemTarget, int position) {
        // Created once with ReplyDialogCallback, which routes the send back to sendReply.
        if (replyDialog == null) {
            replyDialog = new CommentInputDialog(mContext);
            replyDialog.setOnCommentSendListener(new ReplyDialogCallback(this));
        }

        if (!replyDialog.isShowing()) {
            // Exactly one of target and itemTarget is non-null, as CommentChildClickListener
            // passes them; a dialog already showing keeps its current target.
            if (target == null) {
                replyDialog.setReplyTarget(itemTarget, position);
            } else {
                replyDialog.setReplyTarget(target, position);
            }
        }
    }

    void sendReply(CommentBean target, CommentBean.ChildListBean answerBean, String reply) {
        // Each reply field comes from whichever of target or answerBean is non-null, so exactly
        // one must be given.
        String CourseId = target == null ? answerBean.getCourseId() : target.getCourseId();
        String SubjectDetailId =
                target == null ? answerBean.getSubjectDetailId() : target.getSubjectDetailId();
        String SenderId = UserUtils.getCurrentUserId();
        String SenderName = UserUtils.getCurrentUser().getNick();
        // The display name falls back from nick to name to the formatted phone; e.g. nick "" and
        // name "" send the formatted phone.
        if (TextUtils.isEmpty(SenderName)) {
            SenderName = UserUtils.getCurrentUser().getName();
            if (TextUtils.isEmpty(SenderName)) {
                SenderName = PhoneFormatter.formatPhone(UserUtils.getCurrentUser().getPhone());
            }
        }
        String ReplyToNodeId =
                target == null ? answerBean.getNodeId() : target.getNodeId();
        String ReplyToName =
                target == null ? answerBean.getSenderName() : target.getSenderName();
        String NoteTxt = reply;
        String ProductId = getProductId();
        String SenderHead = UserUtils.getCurrentErcunPhotosUrl();

        Map<String, Object> map = new HashMap<>();
        map.put("CourseId", CourseId);
        map.put("SubjectDetailId", SubjectDetailId);
        map.put("SenderId", SenderId);
        map.put("SenderName", SenderName);
        map.put("NoteTxt", NoteTxt);
        map.put("ProductId", ProductId);
        map.put("SenderHead", SenderHead);
        map.put("ReplyToNodeId", ReplyToNodeId);
        map.put("ReplyToName", ReplyToName);

        String json = new Gson().toJson(map);
        LogUtils.d("replyCourseQuestion json=====" + json);
        //回复
        mPresenter.submitComment(true, json);
    }

    @Override
    public void finishRefresh2(boolean isSuccess) {
        // After a successful submit the reply dialog's text is cleared so it reopens empty; a
        // failure keeps the typed reply.
        if (isSuccess) {
            if (replyDialog != null) {
                replyDialog.clearInput();
            }
        }
    }

    private void setCollectionStatus(String id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("StudentId", UserUtils.getCurrentUserId());
        map.put("FavoriteObjId", id);
        //收藏
        map.put("FavoriteType", 2);

        LogUtils.d("setCollectionStatus========" + new Gson().toJson(map).trim());
        mPresenter.addToFavorite(true, new Gson().toJson(map), position);
    }




    /**
     * ===========================CourseListview===================================
     */
    @Override
    public void showCourseList(boolean isSuccess, List<MultiItemEntity> dataList) {
        // Both indicators stop first, whatever the outcome, so neither a pull-to-refresh nor a
        // load-more is left spinning.
        refreshLayout.finishRefresh();
        LogUtils.d("setCommentListDatas=====" + isSuccess);
        refreshLayout.finishLoadMore();
        if (isSuccess) {
            isInitData = true;
            if (dataList != null) {
                // Page 1 replaces the list and later pages append; a full page keeps load-more on,
                // e.g. with PAGE_SIZE 10, 10 rows allow another page and 7 rows stop it.
                if (PAGE_NO != 1) {
                    commentAdapter.addData(dataList);
                } else {
                    commentAdapter.setNewData(dataList);
                }
                refreshLayout.setEnableLoadMore(dataList.size() == PAGE_SIZE ? true : false);
            } else {
                // A null result on page 1 empties the list, while on later pages it only ends
                // paging.
                if (PAGE_NO == 1) {
                    commentAdapter.setNewData(new ArrayList());
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            // A failed first page empties the list; a failed later page keeps the rows already
            // shown.
            if (PAGE_NO == 1) {
                commentAdapter.setNewData(new ArrayList());
            }
            refreshLayout.setEnableLoadMore(false);
        }
        // Expands every expandable row so the nested replies are visible after each load.
        commentAdapter.expandAll();
    }

    @Override
    public void toggleLike(int position) {
        // Delegates to the adapter for the row position the presenter reports.
        commentAdapter.toggleLike(position);

    }

    @Override
    public void showLoading(boolean isShowLoadingDialog) {
        // With the loading flag set, both the dialog text and the input bar are emptied.
        if (isShowLoadingDialog) {
            if (inputDialog != null) {
                inputDialog.clearText();
            }
            inputText.setText("");
        }
    }
}
