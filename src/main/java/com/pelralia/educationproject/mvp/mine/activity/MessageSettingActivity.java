/*
 * Edits the current student's profile. initView binds the fields, sets up the address and date
 * picker helper and the two bottom-select dialogs, and asks the presenter for the profile;
 * setDatas then fills the fields and gives the dialogs their options. Picker results come back
 * through onActivityResult for the avatar, the dialog listeners for sex and education, and
 * onClickCallBack or onClickTimeCallBack for residence and dates, which update fields and the
 * picked-value state. Save turns the current state into a JSON map for the presenter; on success
 * updateStudentInfo refreshes the fields, saves a new avatar path to the local user and closes the
 * screen.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.MessageEidtListBean;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.bean.UserDetailBean;
import com.pelralia.educationproject.contract2.StudentInfoContract;
import com.pelralia.educationproject.presenter.MessageEditPresenter;
import com.pelralia.educationproject.utils.AddressPickerHelper;
import com.pelralia.educationproject.utils.PhotoUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.BottomSelectDialog;
import com.pelralia.educationproject.widget.ClearEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import common.log.util.LogUtils;

/**
 * <p>
 * 用途   个人信息设置界面<br/>
 */

public class MessageSettingActivity extends BaseMvpActivity<MessageEditPresenter> implements StudentInfoContract.View2, AddressPickerHelper.PickerCallback {

    /**
     * Bundle key under which the loaded profile is saved.
     */
    private final static String KEY_STATE_DATA = "state_data";

    /**
     * 头像
     */
    private ImageView avatarView;
    private ImageView avatarEditView;
    TextView sexView;
    /**
     * 生日
     */
    private TextView birthdayView;
    TextView educationView;
    /**
     * 入职
     */
    private TextView professionTimeView;
    /**
     * 居住地
     */
    private TextView residenceView;//居住地
    /**
     * 名字
     */
    private ClearEditText nameEdit;
    private ClearEditText nickEdit;
    private ClearEditText signatureEdit;
    /**
     * 行业
     */
    private ClearEditText professionEdit;
    private ClearEditText companyEdit;

    private BottomSelectDialog sexDialog;
    private BottomSelectDialog educationDialog;

    /**
     * 选中的性别
     */
    MessageEidtListBean selectedSex = null;
    /**
     * Education option picked in its dialog; like selectedSex it stays null until chosen, and then
     * its key is left out of the save JSON.
     */
    MessageEidtListBean selectedStudyYear = null;

    /**
     * 毫秒数 出生年月日
     */
    private long birthdayMillis;
    /**
     * 工作时间
     */
    private long entryMillis;

    /**
     * 头像图片路径
     */
    private String imagePath;

    /**
     * 保存的个人信息
     */
    private UserDetailBean userDetail;

    // 保存个人信息json
    private String buildUpdateJson() {
        // Builds a flat map and serializes it with Gson; key names and casing are sent as written.
        Map<String, Object> params = new HashMap<>();
        params.put("XueYuanId", UserUtils.getCurrentUserId());
        params.put("Name", nameEdit.getTextString());
        params.put("Nick", nickEdit.getTextString());
        params.put("Mood", signatureEdit.getTextString());
        params.put("CompanyName", companyEdit.getTextString());
        // A picked date is reformatted as yyyy-MM-dd; otherwise the text already shown, which
        // fillUserInfo set from the server value, is sent unchanged.
        if (entryMillis != 0) {
            // 选择了日期
            params.put("EntryTime", StringUtils.formatDate(entryMillis, "yyyy-MM-dd"));
        } else {
            params.put("EntryTime", professionTimeView.getText().toString());
        }
        if (birthdayMillis != 0) {
            // 选择了日期
            params.put("BirthDay", StringUtils.formatDate(birthdayMillis, "yyyy-MM-dd"));
        } else {
            params.put("BirthDay", birthdayView.getText().toString());
        }
        params.put("Industry", professionEdit.getTextString());
        params.put("Address", residenceView.getText().toString());

        // Sex and StudyYear are added only when picked here, so an untouched choice is not sent at
        // all.
        if (selectedSex != null) params.put("sex", selectedSex.getId());
        if (selectedStudyYear != null) params.put("StudyYear", selectedStudyYear.getId());

        // Phone comes from the stored user, not from a field on this screen.
        params.put("Phone", UserUtils.getCurrentUserPhone());
        String json = new Gson().toJson(params);
        LogUtils.d("getUpdateInfoJson===" + json);
        return json;
    }

    // 初始化性别和学历选择弹窗
    private void initPickerDialogs() {
        sexDialog = new BottomSelectDialog(mContext);
        educationDialog = new BottomSelectDialog(mContext);
        // Each dialog gets its own listener holding this activity, so the two selections update
        // separate fields.
        sexDialog.setItemSelectListener(new MessageTypeFirstListener(this));
        educationDialog.setItemSelectListener(new MessageTypeSecondListener(this));
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public String getImageFilePath() {
        return imagePath;
    }

    @Override
    protected void initView() {
        TextView tvSave = findViewById(R.id.tv_right);
        tvSave.setTextColor(getResourcesColor(R.color.default_blue_color));
        // This activity is both the host and the callback for residence and date results; the
        // helper is released in onDestroy.
        AddressPickerHelper.getInstance().init(this, this);
        // The right-hand title action is the save button handled as tv_right in onClick.
        initTitle(R.string.activity_title__edit_msg, R.string.finish);
        avatarView = (ImageView) findViewByIdAndClickListener(R.id.iv_icon);
        avatarEditView = (ImageView) findViewById(R.id.iv_icon_edit);
        sexView = (TextView) findViewById(R.id.tv_sex);
        birthdayView = (TextView) findViewById(R.id.tv_birthday);
        educationView = (TextView) findViewById(R.id.tv_education);
        professionTimeView = (TextView) findViewById(R.id.tv_profession_time);
        residenceView = (TextView) findViewById(R.id.tv_residence);
        nameEdit = (ClearEditText) findViewById(R.id.et_name);
        nickEdit = (ClearEditText) findViewById(R.id.et_nick);
        signatureEdit = (ClearEditText) findViewById(R.id.et_personalized_signature);
        professionEdit = (ClearEditText) findViewById(R.id.et_profession);
        companyEdit = (ClearEditText) findViewById(R.id.et_company);
        findViewByIdAndClickListener(R.id.btn_sex);
        findViewByIdAndClickListener(R.id.btn_birthday);
        findViewByIdAndClickListener(R.id.btn_education);
        findViewByIdAndClickListener(R.id.btn_profession_time);
        findViewByIdAndClickListener(R.id.btn_residence);
        // 获取个人信息
        mPresenter.loadStudentInfo(true);
        // The dialogs must exist before setDatas gives them their option lists.
        initPickerDialogs();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
                // Same path preference as the picker results elsewhere: Android Q copy, then crop,
                // then raw path; with several results the last one wins.
                if (media.getAndroidQToPath() != null)
                    imagePath = media.getAndroidQToPath();
                else if (media.getCutPath() != null)
                    imagePath = media.getCutPath();
                else
                    imagePath = media.getPath();

                LogUtils.d("ddt", "imageFilePath :" + imagePath);
                // Shows the picked image right away; it is only uploaded on save.
                Glide.with(mContext).load(StringUtils.toSafeString(imagePath)).placeholder(R.mipmap.mine_user_header).into(avatarView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_icon://头像
                PhotoUtils.selectPhoto(this, true);
                break;
            case R.id.btn_sex://性别
                // The isShowing check stops a second tap from showing the dialog again.
                if (!sexDialog.isShowing()) sexDialog.show();
                break;
            case R.id.btn_birthday://出生年月日
                // Birthday passes true and entry time false; onClickTimeCallBack sends a true flag
                // to the birthday fields and false to the entry-time fields.
                AddressPickerHelper.getInstance().setTimeEnabled(true);
                break;
            case R.id.btn_education://学历
                if (!educationDialog.isShowing()) educationDialog.show();
                break;
            case R.id.btn_profession_time://入职时间
                AddressPickerHelper.getInstance().setTimeEnabled(false);
                break;
            case R.id.btn_residence://居住地
                AddressPickerHelper.getInstance().showOptionsPicker();
                break;
            case R.id.tv_right://保存个人信息
                // Save sends whatever is on screen, including values not changed since loading.
                mPresenter.submitStudentInfo(true, buildUpdateJson());
                break;
        }
    }

    @Override
    public void onClickCallBack(String provinceName, String cityName, String cityName2, String msg) {
        LogUtils.d("result======" + msg);
        // Province, city and district are joined with single spaces; msg is only logged.
        residenceView.setText(provinceName + " " + cityName + " " + cityName2);
    }

    //datePicker
    @Override
    public void onClickTimeCallBack(boolean isStartTime, long millseconds, String dateText) {
        // Stores both the display text and the millis; the millis decide the save format in
        // buildUpdateJson.
        if (isStartTime) {
            birthdayView.setText(dateText);
            birthdayMillis = millseconds;
        } else {
            professionTimeView.setText(dateText);
            entryMillis = millseconds;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the singleton helper, which initView tied to this activity.
        AddressPickerHelper.getInstance().release();
    }

    /**
     * 保存界面数据
     *
     * @param outState 数据
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the last loaded profile, which may still be null if loading has not finished.
        outState.putSerializable(KEY_STATE_DATA, userDetail);
        super.onSaveInstanceState(outState);
        LogUtils.d("ddt", "onSaveInstanceState====" + (userDetail == null ? "null" : userDetail.getName()));
    }

    @Override
    public void setDatas(UserDetailBean userDetail,List<MessageEidtListBean> educations,List<MessageEidtListBean> sexs) {
        // Keeps the loaded profile for onSaveInstanceState before filling the views and the dialog
        // options.
        this.userDetail = userDetail;
        fillUserInfo(userDetail);
        educationDialog.setItems(educations);
        sexDialog.setItems(sexs);
    }

    @Override
    public void updateStudentInfo(boolean success, UserDetailBean user) {
        // On failure nothing changes and the screen stays open so the user can retry.
        if (success) {
            fillUserInfo(user);
            // Only a newly picked avatar updates the locally stored user; otherwise the saved user
            // is left as it is.
            if (imagePath != null) {
                // 如果头像有更新，保存头像路径到本地用户信息
                UserBean currentUser = UserUtils.getCurrentUser();
                currentUser.setHeadPortraitPath(imagePath);
                UserUtils.saveUser(currentUser);
            }
            finish();
        }
    }

    @Override
    protected MessageEditPresenter createPresenter() {
        return new MessageEditPresenter(this);
    }

    /**
     * 填充用户信息
     *
     * @param bean 用户信息
     */
    private void fillUserInfo(UserDetailBean bean) {
        // A null profile leaves every field as it was.
        if (bean == null) return;
        birthdayView.setText(StringUtils.formatDateText(bean.getBirthDay()));
        professionTimeView.setText(StringUtils.formatDateText(bean.getEntryTime()));
        educationView.setText(StringUtils.toSafeString(bean.getStudyYearName()));
        residenceView.setText(StringUtils.toSafeString(bean.getAddress()));
        sexView.setText(StringUtils.toSafeString(bean.getSexName()));
        companyEdit.setText(StringUtils.toSafeString(bean.getCompanyName()));
        nameEdit.setText(StringUtils.toSafeString(bean.getName()));
        nickEdit.setText(StringUtils.toSafeString(bean.getNick()));
        signatureEdit.setText(StringUtils.toSafeString(bean.getMood()));
        professionEdit.setText(StringUtils.toSafeString(bean.getIndustry()));
        // Shows the stored avatar, with the default header image as a placeholder while it loads.
        Glide.with(mContext).load(StringUtils.toSafeString(bean.getHeadPortraitPath())).placeholder(R.mipmap.mine_user_header).into(avatarView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_setting_layout;
    }
}
