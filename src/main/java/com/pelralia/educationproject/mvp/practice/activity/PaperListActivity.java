/*
 * Hosts two PaperListFragment pages for one dataId in a view pager whose tab strip is hidden,
 * opening at the page index passed to come. onCreate reads the dataId, catalog list and selected
 * product before super.onCreate, because geFragmentList builds its fragments from dataId. It also
 * subscribes to OrderFinishEvent on RxBus with a PaperListEventConsumer bound to this activity.
 * handlePurchaseEvent marks the matching catalog products and the selected product as bought.
 * showSelectDialog shows a PracticeBuyDialog built from the catalog and the selected product.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.mvp.base.BaseViewpagerActivity;
import com.pelralia.educationproject.mvp.practice.event.OrderFinishEvent;
import com.pelralia.educationproject.mvp.practice.fragment.PaperListFragment;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.PracticeBuyDialog;
import com.xinminshi.education.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：练习模块的试卷列表界面
 */
public class PaperListActivity extends BaseViewpagerActivity {
    /**
     * Set in onCreate before super.onCreate; both fragments are created with this id.
     */
    private String dataId;
    private List<PracticeCatalogBean> catalogList;
    PracticeCatalogBean.ProjectListBean.ProjectProductistBean selectedProduct;
    private PracticeBuyDialog selectDialog;

    /**
     * The dialog is created on first use and reused afterwards; each call passes it a freshly
     * derived project list and the current selected product.
     */
    final void showSelectDialog() {
        if (selectDialog == null)
            selectDialog = new PracticeBuyDialog(mContext);
        selectDialog.showWithData(UserUtils.getProjectListBySubjectDetail(catalogList, selectedProduct), selectedProduct);
    }

    @Override
    public List<BaseFragment> geFragmentList() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        // Past papers (type 3) at 0 and mock exams (type 2) at 1, the positions CatalogPaperActivity
        // passes; initView hides the tab strip.
        fragmentList.add(PaperListFragment.newInstance(3, dataId));
        fragmentList.add(PaperListFragment.newInstance(2, dataId));
        return fragmentList;
    }

    @Override
    public int getStringArray() {
        return R.array.paperListArrays;
    }

    /**
     * currentIndex travels as "position": 0 opens the type 3 page and 1 the type 2 page. The
     * catalog list is cast to Serializable, so it must be a serializable List implementation.
     */
    public static void come(Context mContext, String title, String dataId, int currentIndex, PracticeCatalogBean.ProjectListBean.ProjectProductistBean productistBean, List<PracticeCatalogBean> catalogList) {
        Intent intent = new Intent(mContext, PaperListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("dataId", dataId);
        intent.putExtra("position", currentIndex);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) catalogList);
        bundle.putSerializable("projectProductistBean", productistBean);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        initTitle(getIntent().getStringExtra("title"));
        // Defaults to 0, the first page, when the extra is missing.
        int position = getIntent().getIntExtra("position", 0);
        super.initView();
        // Selected only after super.initView, so the base class has built the pager before the
        // index is applied.
        viewPager.setCurrentItem(position);
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These extras are read before super.onCreate because base setup builds the fragments from
        // dataId.
        dataId = getIntent().getStringExtra("dataId");
        catalogList = (List<PracticeCatalogBean>) getIntent().getSerializableExtra("list");
        selectedProduct = (PracticeCatalogBean.ProjectListBean.ProjectProductistBean) getIntent().getSerializableExtra("projectProductistBean");
        super.onCreate(savedInstanceState);

        // Registered through addDisposable so the subscription is held with the activity's other
        // disposables.
        addDisposable(RxBus.getInstance().subscribe(OrderFinishEvent.class,new PaperListEventConsumer(this)));
    }

    /**
     * 接收订单完成事件，把事件中的商品标记为已购买
     */
    final void handlePurchaseEvent(OrderFinishEvent bean){
        // Does nothing for a null or empty product list. Otherwise it compares every product in
        // every project of every catalog entry with every purchased product by id. For example, an
        // event holding product "A" marks each catalog entry with id "A" as bought, duplicates
        // included.
        if (bean.getProductList()!=null&&bean.getProductList().size()!=0){
            for (PracticeCatalogBean catalogBean : catalogList) {
                List<PracticeCatalogBean.ProjectListBean> projectListBeans = catalogBean.getProjectList();
                if (projectListBeans!=null){
                    for (PracticeCatalogBean.ProjectListBean projectListBean:projectListBeans){
                        List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> bags = projectListBean.getProjectProductist();
                        if (bags!=null){
                            for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean bag:bags){
                                for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean product:bean.getProductList()) {
                                    // Ids are compared with equals, and a null id on either side
                                    // never matches.
                                    if (bag. getProductId()!= null && product. getProductId() != null && bag. getProductId().equals(product. getProductId()))
                                        bag.setIsBuy(true);
                                    // This check sits inside the product loop, so the selected
                                    // product is only updated when the catalog holds at least one
                                    // product list.
                                    if (selectedProduct. getProductId()!= null && product. getProductId() != null && product. getProductId().equals(selectedProduct. getProductId()))
                                        selectedProduct.setIsBuy(true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


}
