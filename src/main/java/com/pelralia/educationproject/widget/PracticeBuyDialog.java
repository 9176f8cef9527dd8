/*
 * Full-width dialog for choosing practice products to buy. showWithData hands a catalog to the
 * nested adapter, which flattens it into expanded group headers and not-yet-bought product rows,
 * with a passed-in item starting checked. PracticeBuyItemClickListener toggles rows and refreshes
 * the count, total, valid-period text and next button through the package-private fields. Next
 * opens the purchase screen with the selected products and productId, then dismisses the dialog
 * after a delay.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.mvp.practice.activity.PracticeBuyActivity;
import com.pelralia.educationproject.utils.BigDecimalUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;
import common.log.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PracticeBuyDialog extends Dialog implements View.OnClickListener {

    private Context context;

    TextView selectCountView;
    TextView totalPriceView;
    TextView validPeriodView;
    View nextButton;
    PracticeBuyAdapter2 adapter;
    /**
     * Adapter positions of the selected rows, in the order they were selected; getValidPeriodText
     * reads the last one, so the shown date follows the most recent selection.
     */
    List<Integer> selectedPositions = new ArrayList<>();

    /**
     * Passed to the purchase screen by submit; it stays null unless setProductId is called first.
     */
    private String productId;

    public PracticeBuyDialog(@NonNull Context context) {
        super(context, R.style.NewDialogStyle);

        setContentView(R.layout.dialog_practice_buy_layout);
        init(context);
    }

    @Override
    public void onClick(View v) {
        // A tap on the ll_bg background closes the dialog, and the next button submits.
        if (v.getId() == R.id.ll_bg) {
            dismiss();
        } else if (v.getId() == R.id.btn_next) {
            submit();
        }
    }

    private void init(@NonNull Context context) {
        this.context = context;
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setWindowAnimations(R.style.DialogDownInStyle);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        selectCountView = findViewById(R.id.tv_select_count);
        totalPriceView = findViewById(R.id.tv_all_price);
        validPeriodView = findViewById(R.id.tv_date);

        View contentView = findViewById(R.id.ll_content);
        BackgroundStyles.apply(context, contentView, 4, com.telvatia.videosdk.R.color.white);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PracticeBuyAdapter2(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        nextButton = findViewById(R.id.btn_next);
        // Starts disabled; showWithData or the row click listener enables it only while at least
        // one product is selected.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(this);

        findViewById(R.id.ll_bg).setOnClickListener(this);

        // A null listener still marks the content view clickable, so taps inside it are consumed
        // rather than reaching ll_bg and dismissing the dialog.
        findViewById(R.id.ll_content).setOnClickListener(null);
        adapter.setOnItemChildClickListener(new PracticeBuyItemClickListener(this));
    }

    /**
     * Reads the valid-period string of the product at the most recently added selected position.
     * Any failure, such as a header row at that position, is logged and yields an empty string, as
     * does having no selection.
     */
    final String getValidPeriodText() {
        try {
            if (selectedPositions.size() > 0) {
                UnitSecondBean bean = (UnitSecondBean) adapter.getData().get(selectedPositions.get(selectedPositions.size() - 1));
                return "有效期截至" + bean.getProjectProductistBean().getValidPeriodStr();
            }
        } catch (Exception e) {
            LogUtils.d(e.toString());
        }

        return "";
    }

    /**
     * 提交购买信息
     */
    private void submit() {
        // Collected from the adapter at submit time, in list order, not in selection order.
        List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> items = adapter.getSelectedItems();
        PracticeBuyActivity.come(context, productId, items);

        // Dismissal is posted 500 ms later on the button rather than done at once.
        nextButton.postDelayed(new DismissBuyDialogRunnable(this), 500);
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Rebuilds the list, then syncs the count, total, next button and period text with the rows
     * that start selected. The period text and the seed for selectedPositions come from the first
     * selected product in list order. For example, if selectItem matches one unbought product, the
     * count reads 1 and the total is that product's price.
     */
    public void showWithData(List<PracticeCatalogBean.ProjectListBean> list, PracticeCatalogBean.ProjectListBean.ProjectProductistBean selectItem) {

        adapter.buildItems(list, selectItem);
        nextButton.setEnabled(adapter.getSelectedItems().size() > 0);
        selectCountView.setText("" + adapter.getSelectedItems().size());
        totalPriceView.setText(getTotalPrice());

        if (adapter.getSelectedItems().size() > 0) {
            PracticeCatalogBean.ProjectListBean.ProjectProductistBean selected = adapter.getSelectedItems().get(0);
            String dateText = "有效期截至" + selected.getValidPeriodStr();
            validPeriodView.setText(dateText);

            int firstPosition = adapter.getFirstSelectedPosition();
            LogUtils.d("firstPosition========" + firstPosition);
            if (-1 != firstPosition) {
                selectedPositions.add(firstPosition);
            }
        }

        show();
    }

    private String formatValidPeriod(int timeCount) {
        LogUtils.d("timeCount========" + timeCount);
        if (timeCount == -1) {
            return "";
        }
        long currentTime = System.currentTimeMillis();
        long validTime = currentTime + (long) timeCount * 24 * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(validTime);
        return String.format("有效期截至%s/%s/%s", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
    }

    /**
     * Adds each selected row's price with BigDecimalUtils.add2, starting from 0, then formats the
     * sum with StringUtils.formatPrice; with nothing selected it formats 0.
     */
    final String getTotalPrice() {
        double total = 0D;
        for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean bean : adapter.getSelectedItems()) {
            total = BigDecimalUtils.add2(total, bean.getPrice());
        }

        return StringUtils.formatPrice(total);
    }

    /**
     * Two-level adapter in which view type 0 rows are headers (UnitFirstBean) and type 1 rows are
     * products (UnitSecondBean). Both share one data list, so positions count headers as well as
     * products.
     */
    static class PracticeBuyAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        /**
         * 第二层展开
         */
        private void convertSecondLevel(BaseViewHolder helper, MultiItemEntity item) {
            UnitSecondBean unitSecondBean = (UnitSecondBean) item;
            PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean = unitSecondBean.getProjectProductistBean();
            helper.setText(R.id.tv_title, projectProductistBean.getProjectLevelName() + StringUtils.toSafeString(projectProductistBean.getProductName()));
            helper.setVisible(R.id.iv_circle, projectProductistBean.isIsBuy());
            // This later call decides the circle: VISIBLE when the product is selected, INVISIBLE
            // otherwise.
            helper.getView(R.id.iv_circle).setVisibility(projectProductistBean.isSelected() ? View.VISIBLE : View.INVISIBLE);
            // Registers ll_content for child clicks, which reach PracticeBuyItemClickListener.
            helper.addOnClickListener(R.id.ll_content);
        }

        private PracticeBuyAdapter2(List<MultiItemEntity> data) {
            super(data);
            addItemType(0, R.layout.item_practice_buy_first_level);
            addItemType(1, R.layout.item_practice_buy_second_level);
        }

        /**
         * 第一层展开
         */
        private void convertFirstLevel(BaseViewHolder helper, MultiItemEntity item) {
            UnitFirstBean unitFirstBean = (UnitFirstBean) item;
            helper.setText(R.id.tv_title, StringUtils.toSafeString(unitFirstBean.getPaperCatalogTitle()));
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            // Dispatches on view type; any other type is left unbound.
            int level = helper.getItemViewType();
            switch (level) {
                case 0:
                    convertFirstLevel(helper, item);
                    break;
                case 1:
                    convertSecondLevel(helper, item);
                    break;
            }
        }

        /**
         * Walks every row and collects the products whose selected flag is set, skipping headers.
         * The list is rebuilt on each call, so it reflects the current flags.
         */
        final List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> getSelectedItems() {
            List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> list = new ArrayList<>();
            for (MultiItemEntity entity : getData()) {
                if (entity instanceof UnitSecondBean) {
                    PracticeCatalogBean.ProjectListBean.ProjectProductistBean bean = ((UnitSecondBean) entity).getProjectProductistBean();
                    if (bean.isSelected()) {
                        list.add(bean);
                    }
                }
            }

            return list;
        }

        /**
         * Returns the index in the flat data list of the first selected product row, or -1 when
         * none is selected.
         */
        private int getFirstSelectedPosition() {
            for (MultiItemEntity entity : getData()) {
                if (entity instanceof UnitSecondBean) {
                    PracticeCatalogBean.ProjectListBean.ProjectProductistBean bean = ((UnitSecondBean) entity).getProjectProductistBean();
                    if (bean.isSelected()) {
                        return getData().indexOf(entity);
                    }
                }
            }

            return -1;
        }

        /**
         * 构造集合
         */
        private void buildItems(List<PracticeCatalogBean.ProjectListBean> list, PracticeCatalogBean.ProjectListBean.ProjectProductistBean selectItem) {
            // Each project becomes a header with one row per product not yet bought; bought
            // products are skipped, and a project left with no rows gets no header. A product
            // starts selected only when both ids are non-null and equal to selectItem's id.
            List<MultiItemEntity> data = new ArrayList<>();
            if (null == list || list.size() == 0) {
                setNewData(data);
            } else {
                for (PracticeCatalogBean.ProjectListBean projectListBean : list) {
                    UnitFirstBean unitFirstBean = new UnitFirstBean(projectListBean.getProjectName());
                    if (null != projectListBean.getProjectProductist()) {
                        for (int i = 0; i < projectListBean.getProjectProductist().size(); i++) {
                            PracticeCatalogBean.ProjectListBean.ProjectProductistBean bean = projectListBean.getProjectProductist().get(i);
                            boolean selected = null != selectItem && null != selectItem.getProductId() && null != bean.getProductId() && selectItem.getProductId().equals(bean.getProductId());
                            if (bean.isIsBuy()) {
                                continue;
                            }
                            bean.setSelected(selected);
                            unitFirstBean.addSubItem(new UnitSecondBean(bean));
                        }
                    }
                    if (null != unitFirstBean.getSubItems() && unitFirstBean.getSubItems().size() > 0) {
                        data.add(unitFirstBean);
                    }
                }
            }
            setNewData(data);
            // Expanding places each header's rows after it in the data list, which is why adapter
            // positions include both levels.
            expandAll();
        }
    }
}
