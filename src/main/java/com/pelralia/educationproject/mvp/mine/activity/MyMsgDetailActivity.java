/*
 * Shows one message passed in the Intent as a serialized MyMsgBean: its title, formatted time and
 * HTML body. An underlined detail link is shown only for some message types, and its taps go to
 * MyMsgDetailClickListener. Start it through launch, because initView reads the "bean" extra
 * without a null check.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.bean.MyMsgBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.WebViewUtils;
import com.xinminshi.education.R;

/**
 * 消息详情
 */
public class MyMsgDetailActivity extends BaseActivity {

    private TextView timeView;
    private TextView titleView;
    private WebView webView;
    private TextView detailButton;
    MyMsgBean msgBean;

    public static void launch(Context context, MyMsgBean bean) {
        Intent intent = new Intent(context, MyMsgDetailActivity.class);
        // The key must match the "bean" key that initView reads back with getSerializableExtra.
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        initTitle("消息");
        // Without the extra this is null and the getTitle call below throws NullPointerException.
        msgBean = (MyMsgBean) getIntent().getSerializableExtra("bean");
        timeView = (TextView) findViewById(R.id.tv_time);
        titleView = (TextView) findViewById(R.id.tv_msg_title);
        webView = (WebView) findViewById(R.id.webView);
        titleView.setText(msgBean.getTitle());
        timeView.setText(StringUtils.formatTime(msgBean.getCreateTime()));
        WebViewUtils.loadHtml(webView, msgBean.getMsgtext());
        detailButton = (TextView) findViewById(R.id.tv_detail);
        // setFlags replaces the paint's whole flag set with just the underline flag.
        detailButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The link shows for OutType "6". Otherwise it needs a non-empty TargetId and a JumpType
        // of "1". Example: OutType "2", TargetId "15", JumpType "1" shows it; JumpType "2" hides
        // it.
        if (!TextUtils.isEmpty(msgBean.getOutType()) && msgBean.getOutType().equals("6")) {
            detailButton.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(msgBean.getTargetId()) && !TextUtils.isEmpty(msgBean.getJumpType())) {
                if (msgBean.getJumpType().equals("1")) {
                    detailButton.setVisibility(View.VISIBLE);
                } else {
                    detailButton.setVisibility(View.GONE);
                }
            } else {
                detailButton.setVisibility(View.GONE);
            }
        }
        // The listener is attached even when the link is hidden; a GONE view receives no clicks.
        detailButton.setOnClickListener(new MyMsgDetailClickListener(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_detail;
    }


}
