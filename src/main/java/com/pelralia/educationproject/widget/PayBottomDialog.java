/*
 * A bottom dialog that walks the user through picking a region, then a class, then gifts before
 * payment. One WheelView shows whichever list the current step uses, and the type of its selected
 * item tells confirm and goBack which step is active. When more than one gift may be picked, a
 * multi-select gift list replaces the wheel, and its visibility marks the gift step. setRegions,
 * setClasses and setGifts feed the three steps, and confirm reports each step's choice through
 * PayBottomListener. The confirmed region, class and gifts are kept in fields and reported
 * together through onPayConfirmed.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ClassBean;
import com.pelralia.educationproject.bean.GiftBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.utils.CommonUtils;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

public class PayBottomDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Copies of the lists last loaded, kept so goBack can put an earlier step back on the wheel.
     */
    private List<ProductDetailBean.ProductRegionsBean> regions = new ArrayList<>();
    private List<ClassBean> classes = new ArrayList<>();
    private List<GiftBean.GifProductListBean> gifts = new ArrayList<>();
    /**
     * Choices confirmed so far; findRegionIndex and findClassIndex use them to restore the wheel
     * position when going back.
     */
    private ProductDetailBean.ProductRegionsBean selectedRegion;
    private ClassBean selectedClass;
    private GiftBean.GifProductListBean selectedGift;
    private WheelView wheelView;
    private TextView titleView;
    private View previousButton, nextButton;
    private PayBottomListener listener;
    private RecyclerView giftRecyclerView;
    /**
     * Package-visible so GiftItemClickListener can toggle rows.
     */
    GiftAdapter giftAdapter;


    public PayBottomDialog(@NonNull Context context) {
        super(context, R.style.NewDialogStyle);
        setContentView(R.layout.dialog_bottom_pay_layout);
        initViews(context);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dismiss:
                dismiss();
                break;
            case R.id.btn_previos:
                goBack();
                break;
            case R.id.btn_next:
                confirm();
                break;
            default:
                break;
        }

    }

    private void initViews(@NonNull Context context) {
        this.context = context;
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Only the width is forced; the height stays as the layout gives it.
            window.setWindowAnimations(R.style.DialogDownInStyle);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

        wheelView = (WheelView) findViewById(R.id.wheelView);
        titleView = (TextView) findViewById(R.id.tv_title);
        giftRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        findViewById(R.id.btn_dismiss).setOnClickListener(this);
        previousButton = findViewById(R.id.btn_previos);
        previousButton.setOnClickListener(this);
        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);

        giftRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        giftAdapter = new GiftAdapter();
        giftRecyclerView.setAdapter(giftAdapter);

        giftAdapter.setOnItemClickListener(new GiftItemClickListener(this));
    }

    /**
     * Step numbers: 0 is region, 1 is class and 2 is gift; any other value leaves the title
     * unchanged.
     */
    private void updateTitle(int currentSelection) {
        if (currentSelection == 0) {
            titleView.setText(context.getResources().getString(R.string.please_select_your_school));
        } else if (currentSelection == 1) {
            titleView.setText(context.getResources().getString(R.string.please_select_your_class));
        } else if (currentSelection == 2) {
            titleView.setText(context.getResources().getString(R.string.please_select_your_gift));
        }

    }

    /**
     * Steps back one level, choosing the target from the type of the wheel's current item. From
     * the class step it returns to regions and disables back. From the gift step it returns to
     * classes, or to regions when none are stored. With a region on the wheel, no branch matches
     * and nothing happens.
     */
    private void goBack() {
        Object object = wheelView.getSelectedItemData();
        // While the multi-select gift list is shown, the current step is gift selection
        if (giftRecyclerView.getVisibility() == View.VISIBLE) {
            object = new GiftBean.GifProductListBean();
        }

        if (object instanceof ClassBean) {
            updateTitle(0);
            previousButton.setEnabled(false);
            wheelView.setData(regions);
            wheelView.setSelectedItemPosition(findRegionIndex());
        } else if (object instanceof GiftBean.GifProductListBean) {
            if (giftRecyclerView.getVisibility() == View.VISIBLE) {
                giftRecyclerView.setVisibility(View.GONE);
                wheelView.setVisibility(View.VISIBLE);
            }
            updateTitle(1);
            // The single-gift step sets both colors to red, so they are reset for the class list.
            wheelView.setSelectedItemTextColor(getColorRes(R.color.selected_item_textcolor));
            wheelView.setNormalItemTextColor(getColorRes(R.color.normal_item_textcolor));
            if (classes.size() > 0) {
                wheelView.setData(classes);
                wheelView.setSelectedItemPosition(findClassIndex());
            } else {
                updateTitle(0);
                previousButton.setEnabled(false);
                wheelView.setData(regions);
                wheelView.setSelectedItemPosition(findRegionIndex());
            }
        }
    }


    /**
     * Matches by region id with equals and returns 0 when nothing is chosen or the id is no longer
     * in the list; each entry's id is dereferenced, so ids must be non-null.
     */
    private int findRegionIndex() {
        if (selectedRegion == null) {
            return 0;
        }
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).getRegionId().equals(selectedRegion.getRegionId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same lookup for classes by id, with the same fallback to 0.
     */
    private int findClassIndex() {
        if (selectedClass == null) {
            return 0;
        }
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).getId().equals(selectedClass.getId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * A null or empty list shows an error toast and does not open the dialog. Regions are loaded
     * only while none is chosen; once a region has been confirmed, a later call just shows the
     * dialog again at its current step.
     */
    public void setRegions(List<ProductDetailBean.ProductRegionsBean> list) {
        if(list == null || list.size() == 0) {
            ToastUtil.show(context, getResString(R.string.product_error));
            return;
        }
        if (selectedRegion == null) {
            updateTitle(0);
            wheelView.setData(list);
            regions.clear();
            regions.addAll(list);
            previousButton.setEnabled(false);
        }

        show();
    }

    /**
     * Clears any earlier class choice. A null or empty list calls onLoadClasses with the region
     * right away, the same call confirm makes after a class is picked, with selectedClass left
     * null.
     */
    public void setClasses(List<ClassBean> list) {
        selectedClass = null;
        classes.clear();
        if (list == null || list.size() == 0) {
            if (listener != null) {
                listener.onLoadClasses(selectedRegion);
            }
        } else {
            updateTitle(1);
            wheelView.setData(list);
            classes.addAll(list);
            previousButton.setEnabled(true);
        }
    }

    /**
     * With no gifts, the dialog closes and payment is reported with a null gift list. A count of 1
     * uses the wheel with red text. Any other count uses the checkbox list, limited to that many
     * selections.
     */
    public void setGifts(GiftBean gift) {
        selectedGift = null;
        gifts.clear();
        if (gift == null || gift.getGifProductList() == null ||
                gift.getGifProductList().size() == 0) {
            dismiss();
            if (listener != null) {
                listener.onPayConfirmed(selectedRegion, selectedClass, null);
            }
            return;
        }
        updateTitle(2);
        giftRecyclerView.setVisibility(gift.getCount() == 1 ? View.GONE : View.VISIBLE);
        wheelView.setVisibility(gift.getCount() == 1 ? View.VISIBLE : View.GONE);
        if (gift.getCount() == 1) {
            wheelView.setData(gift.getGifProductList());
            wheelView.setSelectedItemTextColor(getColorRes(R.color.default_red_color));
            wheelView.setNormalItemTextColor(getColorRes(R.color.default_red_color));
            gifts.addAll(gift.getGifProductList());
        } else {
            String title = context.getResources().getString(R.string.please_select_your_gift) +
                    String.format("(最多可选%s个)", gift.getCount());
            titleView.setText(title);
            giftAdapter.setMaxSelectable(gift.getCount());
            // Preselect the first gifts up to the allowed count
            for (int i = 0; i < gift.getGifProductList().size(); i++) {
                GiftBean.GifProductListBean giffl = gift.getGifProductList().get(i);
                // Items past the count keep whatever select flag they already had.
                if (i < gift.getCount()) {
                    giffl.setSelect(true);
                }
            }
            // Limit the list to half the screen height
            if (CommonUtils.dpToPx(context, 36.0F) * gift.getGifProductList().size()
                    > CommonUtils.getScreenHeight(context) / 2) {
                // For example, if 36 dp is 108 px, 10 gifts need 1080 px, which is more than half
                // of a 1920 px screen (960 px), so the list is capped at 960 px. Otherwise the
                // height stays as it was, including any earlier cap.
                ViewGroup.LayoutParams params = giftRecyclerView.getLayoutParams();
                params.height = CommonUtils.getScreenHeight(context) / 2;
                giftRecyclerView.setLayoutParams(params);
            }
            // Data is set after the flags, so the first draw already shows the preselection.
            giftAdapter.setNewData(gift.getGifProductList());
        }
    }

    private String getResString(int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Acts on the type of the wheel's selected item. A region is stored and reported through
     * onRegionSelected. A class is stored and reported through onLoadClasses. A gift closes the
     * dialog and reports all choices through onPayConfirmed.
     */
    private void confirm() {
        Object object = wheelView.getSelectedItemData();
        // While the multi-select gift list is shown, the current step is gift selection
        if (giftRecyclerView.getVisibility() == View.VISIBLE) {
            object = new GiftBean.GifProductListBean();
        }

        if (object instanceof ProductDetailBean.ProductRegionsBean) {
            selectedRegion = (ProductDetailBean.ProductRegionsBean) object;
            // Enabling back here lets the user return to regions from the next step.
            previousButton.setEnabled(true);
            if (listener != null) {
                listener.onRegionSelected(selectedRegion);
            }
        } else if (object instanceof ClassBean) {
            selectedClass = (ClassBean) object;
            if (listener != null) {
                listener.onLoadClasses(selectedRegion);
            }
        } else if (object instanceof GiftBean.GifProductListBean) {
            dismiss();
            List<GiftBean.GifProductListBean> selectedGifts = new ArrayList<>();
            // In multi-select mode the gifts come from the adapter's select flags; in single mode
            // the gift is the wheel item.
            if (giftRecyclerView.getVisibility() == View.VISIBLE) {
                selectedGifts.addAll(giftAdapter.getSelectedGifts());
            } else {
                selectedGift = (GiftBean.GifProductListBean) object;
                selectedGifts.add(selectedGift);
            }
            if (listener != null) {
                listener.onPayConfirmed(selectedRegion, selectedClass, selectedGifts);
            }
        }
    }

    private int getColorRes(int id) {
        return context.getResources().getColor(id);
    }

    public void setListener(PayBottomListener listener) {
        this.listener = listener;
    }

    /**
     * onLoadClasses fires both after a class is confirmed and when setClasses receives no classes.
     * onPayConfirmed gets a null gift list when setGifts has none.
     */
    public interface PayBottomListener {
        void onRegionSelected(ProductDetailBean.ProductRegionsBean regions);

        void onPayConfirmed(ProductDetailBean.ProductRegionsBean regions, ClassBean classBean,
                            List<GiftBean.GifProductListBean> giftBeanList);

        void onLoadClasses(ProductDetailBean.ProductRegionsBean regions);
    }

    /**
     * Selection lives in each item's select flag, not in the adapter, so flags set in setGifts
     * before setNewData show up directly.
     */
    static class GiftAdapter extends BaseQuickAdapter<GiftBean.GifProductListBean, BaseViewHolder> {

        private int maxSelectable;

        private GiftAdapter() {
            super(R.layout.item_pay_bottom_dialog_gift_layout);
        }

        private void setMaxSelectable(int max) {
            this.maxSelectable = max;
        }

        /**
         * Deselecting always works; selecting works only while fewer than maxSelectable items are
         * on. With a maximum of 2 and two items selected, a third tap does nothing until one is
         * cleared.
         */
        final void toggleSelect(int index) {
            GiftBean.GifProductListBean gift = getData().get(index);
            int selectedCount = countSelected();

            if (gift.isSelect()) {
                gift.setSelect(false);
                notifyItemChanged(index);

            } else {
                if (maxSelectable > selectedCount) {
                    gift.setSelect(true);
                    notifyItemChanged(index);
                }
            }
        }

        private int countSelected() {
            int count = 0;
            for (GiftBean.GifProductListBean gift : getData()) {
                if (gift.isSelect()) {
                    count++;
                }
            }
            return count;
        }

        @Override
        protected void convert(BaseViewHolder helper, GiftBean.GifProductListBean item) {
            helper.setText(R.id.tv_title, CommonUtils.nullToEmpty((Object) item.getName()));
            helper.getView(R.id.iv_icon).setSelected(item.isSelect());
        }

        /**
         * Returns the selected items in list order.
         */
        private List<GiftBean.GifProductListBean> getSelectedGifts() {
            List<GiftBean.GifProductListBean> gifts = new ArrayList<>();
            for (GiftBean.GifProductListBean gift : getData()) {
                if (gift.isSelect()) {
                    gifts.add(gift);
                }
            }
            return gifts;
        }

    }
}
