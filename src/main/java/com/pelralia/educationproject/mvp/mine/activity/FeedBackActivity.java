/*
 * Lets the user submit feedback made of text, an optional contact phone and up to three picked
 * images. initView binds the views, enables the submit button from the current content length and
 * builds the image grid. A grid item click goes to FeedBackItemClickListener; when the picker
 * returns, onActivityResult puts the chosen path into the slot given by selectedIndex. Submit
 * reads the adapter's paths and both text fields and passes them to the presenter, and
 * finishAddFeedBackInfo closes the screen.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.educationproject.adapter.FeedBackImageAdapter;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.contract2.FeedbackContract;
import com.pelralia.educationproject.presenter.StudentInfoPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

import common.log.util.LogUtils;

/**
 * <p>
 * 用途   意见反馈<br/>
 */
public class FeedBackActivity extends BaseMvpActivity<StudentInfoPresenter> implements FeedbackContract.View2 {
    /**
     * 反馈内容
     */
    EditText etContent;
    /**
     * 手机
     */
    private EditText etPhone;
    /**
     * 图片列表
     */
    private RecyclerView imageRecycler;
    /**
     * Backing list holds one entry per grid slot; it starts with a single empty entry and grows by
     * one empty entry each time slot 0 or 1 is filled, up to three entries.
     */
    private FeedBackImageAdapter imageAdapter;
    /**
     * 选择的图片位置
     */
    int selectedIndex;
    /**
     * 提交按钮
     */
    View submitButton;

    // 初始化图片列表
    private void initImageList() {
        // Three columns, so the three possible slots fit on one row.
        imageRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<String> list = new ArrayList<>();
        // Seed entry so the grid shows one item before any image is picked.
        list.add("");
        imageAdapter = new FeedBackImageAdapter(list);
        imageRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new FeedBackItemClickListener(this));
    }

    @Override
    public void finishAddFeedBackInfo() {
        // Contract callback: the screen closes once the presenter reports that the feedback was
        // added.
        finish();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void initView() {
        initTitle(R.string.activity_title__feedback);
        etContent = findViewById(R.id.et_feedback_content);
        etPhone = findViewById(R.id.et_phone);
        imageRecycler = findViewById(R.id.recyclerView);

        submitButton = findViewByIdAndClickListener(R.id.btn_feedback);
        // Sets only the starting state from the current text length; later edits reach the
        // FeedBackTextWatcher registered next.
        submitButton.setEnabled(etContent.length() != 0);
        etContent.addTextChangedListener(new FeedBackTextWatcher(this));
        // 初始化图片列表
        initImageList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the picture selector's choose request is handled;
        // cancelled or other results are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // onResult Callback
            for (LocalMedia media : selectList) {
                LogUtils.d("ddt", "是否压缩:" + media.isCompressed());
                LogUtils.d("ddt", "压缩:" + media.getCompressPath());
                LogUtils.d("ddt", "原图:" + media.getPath());
                LogUtils.d("ddt", "是否裁剪:" + media.isCut());
                LogUtils.d("ddt", "裁剪:" + media.getCutPath());
                LogUtils.d("ddt", "是否开启原图:" + media.isOriginal());
                LogUtils.d("ddt", "原图路径:" + media.getOriginalPath());
                LogUtils.d("ddt", "Android Q 特有Path:" + media.getAndroidQToPath());
                String imageFilePath;
                // Path preference is the Android Q copy, then the cropped file, then the raw path.
                if (media.getAndroidQToPath() != null)
                    imageFilePath = media.getAndroidQToPath();
                else if (media.getCutPath() != null)
                    imageFilePath = media.getCutPath();
                else
                    imageFilePath = media.getPath();
                LogUtils.d("ddt", "imageFilePath :" + imageFilePath);
                // Trace: list [""] with selectedIndex 0 becomes ["a"], then ["a",""]; picking slot
                // 1 gives ["a","b",""]; slot 2 is replaced with no append, so the list never
                // passes three. If several media come back, each one writes the same slot and the
                // last one wins.
                if (selectedIndex == 0) {
                    List<String> list = imageAdapter.getData();
                    list.set(0, imageFilePath);
                    imageAdapter.notifyItemChanged(0);
                    if (list.size() == 1) imageAdapter.addData("");
                } else if (selectedIndex == 1) {
                    List<String> list = imageAdapter.getData();
                    list.set(1, imageFilePath);
                    imageAdapter.notifyItemChanged(1);
                    if (list.size() == 2) imageAdapter.addData("");
                } else if (selectedIndex == 2) {
                    imageAdapter.getData().set(2, imageFilePath);
                    imageAdapter.notifyItemChanged(2);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_feedback) {
            // Image paths come from the adapter, the phone and content are sent as typed
            // (untrimmed), and the leading true flag is passed straight to the presenter.
            List<String> imagePath =  imageAdapter.getImagePaths();
            String contact =  etPhone.getText().toString();
            String content =  etContent.getText().toString();
            // 提交反馈
            mPresenter.submitFeedback(true, imagePath,contact,content);
        }
    }

    @Override
    protected StudentInfoPresenter createPresenter() {
        // The presenter gets this view so it can call finishAddFeedBackInfo and getContext.
        return new StudentInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_layout;
    }
}
