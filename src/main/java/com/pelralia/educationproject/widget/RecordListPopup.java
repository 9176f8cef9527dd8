/*
 * Drop-down list of choices read from a string-array resource and shown below an anchor view.
 * Tapping a row closes the popup and reports the constructor's type and the row's position to the
 * RecordSelectListener; tapping ll_content only closes it. On first show the height is cut to the
 * space between the anchor and the bottom of the screen.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.listener.RecordSelectListener;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import java.util.Arrays;
import java.util.List;

public class RecordListPopup extends PopupWindow {

    private boolean heightAdjusted;
    private Context context;
    RecordSelectListener listener;

    private View contentView;

    public RecordListPopup(Context context, int arrayResId, int type) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.view_my_paper_record_list_layout, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.CustomPopupWindowStyle);
        // The popup is not focusable, so the window below keeps focus, and outside touches are
        // reported to the popup.
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new RecordAdapter(Arrays.asList(context.getResources().getStringArray(arrayResId)));
        recyclerView.setAdapter(adapter);
        // The popup closes before the listener is called; type is the value passed to the
        // constructor, and position indexes the string array.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            dismiss();
            if (listener != null)
                listener.onRecordSelect(type, position);
        });
        contentView.findViewById(R.id.ll_content).setOnClickListener(new PopupDismissListener(this));
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            // On first show, fit the popup between the anchor's bottom and the screen's bottom
            if (!heightAdjusted) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                // For example, a 1920 px screen, an anchor top at y 300 and an anchor height of
                // 100 give 1920 - 400 - 5 = 1515 px. This is computed once, so a later anchor
                // elsewhere reuses that height.
                setHeight(StringUtils.getScreenHeight(context) - (location[1] + anchor.getHeight()) - 5);
                heightAdjusted = true;
            }
            // On API level 24 alone, the popup is placed with showAtLocation at x 0 and at the
            // anchor's bottom edge in window coordinates; other levels use the default drop-down.
            if (Build.VERSION.SDK_INT == 24) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            } else {
                super.showAsDropDown(anchor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(RecordSelectListener listener) {
        this.listener = listener;
    }

    private static class RecordAdapter extends BaseQuickAdapter<String , BaseViewHolder>{

        public RecordAdapter(List<String> data) {
            super(R.layout.item_my_paper_record_list_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The tv_tips id comes from com.telvatia.polyvcloudlib.R, so the item layout must contain a
            // view with that id.
            helper.setText(com.telvatia.polyvcloudlib.R.id.tv_tips, item);
        }
    }

}
