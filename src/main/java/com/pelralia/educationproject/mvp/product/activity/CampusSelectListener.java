/*
 * Connects the pay bottom dialog to the product detail activity. Region choices become JSON
 * requests on the activity's presenter, and a confirmed payment is packed into a
 * ProductSettlementBean and handed to ProductBuyActivity. Both region callbacks build the same
 * ProductId and RegionId map and serialize it with Gson; one calls loadClassComboBox and the other
 * calls loadGiftProducts. Both do nothing until productDetail is set. The presenter is cast to
 * BaseProductPresenter, so the activity must be created with one.
 */
package com.pelralia.educationproject.mvp.product.activity;

import com.pelralia.educationproject.bean.ClassBean;
import com.pelralia.educationproject.bean.GiftBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductSettlementBean;
import com.pelralia.educationproject.course.presenter.BaseProductPresenter;
import com.pelralia.educationproject.mvp.course.activity.ProductBuyActivity;
import com.pelralia.educationproject.widget.PayBottomDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CampusSelectListener implements PayBottomDialog.PayBottomListener {
    /**
     * 外部类的引用
     */
    final BaseProductDetailActivity activity;

    CampusSelectListener(BaseProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegionSelected(ProductDetailBean.ProductRegionsBean regionsBean) {
        // Returns silently while the detail has not arrived, so no request is sent without a
        // product id.
        if (activity.productDetail == null) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("ProductId", activity.productDetail.getProductId());
        param.put("RegionId", regionsBean.getRegionId());
        // Gson turns the map into one JSON object, such as {"ProductId":"p1","RegionId":"r2"}; the
        // key order follows HashMap iteration.
        String jsonStr = new com.google.gson.Gson().toJson(param);
        common.log.util.LogUtils.d("getClassCombobox========" + jsonStr);
        ((BaseProductPresenter) activity.mPresenter).loadClassComboBox(true, jsonStr);
    }

    @Override
    public void onLoadClasses(ProductDetailBean.ProductRegionsBean regionsBean) {
        if (activity.productDetail == null) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("ProductId", activity.productDetail.getProductId());
        param.put("RegionId", regionsBean.getRegionId());
        String jsonStr = new com.google.gson.Gson().toJson(param);
        common.log.util.LogUtils.d("getGifProductList========" + jsonStr);
        ((BaseProductPresenter) activity.mPresenter).loadGiftProducts(true, jsonStr);
    }

    @Override
    public void onPayConfirmed(ProductDetailBean.ProductRegionsBean regionsBean, ClassBean classBean, List<GiftBean.GifProductListBean> giftList) {
        // Unlike the two region callbacks, this one reads productDetail without a check, so it
        // relies on the detail having been loaded. The price starts as the product price and is
        // overwritten below when a region is given, so a region's price wins.
        ProductSettlementBean settlement = new ProductSettlementBean();
        settlement.setProductId(activity.productDetail.getProductId());
        settlement.setProductImgUrl(activity.productDetail.getImgFullPath());
        settlement.setProductImg(activity.productDetail.getImgFullPath());
        settlement.setProductName(activity.productDetail.getProductName());
        settlement.setProductPrice(activity.productDetail.getPrice());
        settlement.setProductExpireTime(activity.productDetail.getValidPeriod());
        if (regionsBean != null) {
            settlement.setCampusName(regionsBean.getRegionName());
            settlement.setRegionId(regionsBean.getRegionId());
            settlement.setProductPrice(regionsBean.getPrice());
        }
        if (classBean != null) {
            settlement.setClassName(classBean.getItemName());
            settlement.setClassId(classBean.getId());
        }
        settlement.setGiftList(giftList);
        // The caller class name passed to the purchase screen is chosen by isFirstDetailActivity.
        ProductBuyActivity.come(activity.mContext, settlement, activity.isFirstDetailActivity() ? FirstProductDetailActivity.class.getName() : SecondProductDetailActivity.class.getName());
    }
}
