/*
 * Shows a full-width dialog with a vertical list of MessageEidtListBean rows and a cancel button.
 * The caller fills the list with setItems and registers an OnItemSelectListener. A row tap goes
 * through SelectItemClickListener, which closes the dialog and reports the position and item;
 * cancel only closes it.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.MessageEidtListBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import java.util.List;

public class BottomSelectDialog extends Dialog {

    private RecyclerView recyclerView;
    private Context context;
    OnItemSelectListener itemSelectListener;

    SelectAdapter adapter;

    public BottomSelectDialog(@NonNull Context context) {
        super(context, R.style.NewDialogStyle);
        // The layout is set before initView, which looks up the recycler view and the cancel
        // button inside it.
        setContentView(R.layout.dialog_bottom_select_layout);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        this.context = context;
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setWindowAnimations(R.style.DialogDownInStyle);
            // Only the width is forced to fill the screen; the height is left to the theme and the
            // layout.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        adapter = new SelectAdapter();
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissListener(this));
        // Row clicks are handled by SelectItemClickListener, which reads itemSelectListener and
        // adapter from this instance, so those fields stay package-visible.
        adapter.setOnItemClickListener(new SelectItemClickListener(this));
    }

    public void setItems(List<MessageEidtListBean> items) {
        // A null list is ignored and the rows shown before stay; an empty list clears them.
        if (items == null) return;
        adapter.setNewData(items);
    }

    public void setItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, MessageEidtListBean item);
    }

    public enum SelectType {
        sex, education
    }

    static class SelectAdapter extends BaseQuickAdapter<MessageEidtListBean , BaseViewHolder>{
        private SelectAdapter() {
            super(R.layout.item_bottom_select_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageEidtListBean item) {
            // The id comes from com.telvatia.polyvcloudlib.R, so item_bottom_select_layout must
            // hold a view with that id.
            helper.setText(com.telvatia.polyvcloudlib.R.id.tv_tips, StringUtils.toSafeString((Object) item.getItemName()));
        }
    }

}
