/*
 * Defines the product-page contract that BaseProductPresenter implements. Each action sends a JSON
 * request, and the matching observer answers with one view call. Three actions carry an extra int
 * that is not put in the request body but is handed back to the view unchanged.
 */
package com.pelralia.educationproject.course.contract;

import android.content.Context;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ClassBean;
import com.pelralia.educationproject.bean.GiftBean;
import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.List;

public class ProductContract {
    public interface ProductActions {
        void checkFaceAuth(boolean showLoading, String json);

        void collectProduct(boolean showLoading, String json);

        void loadClassComboBox(boolean showLoading, String json);

        void loadGiftProducts(boolean showLoading, String json);

        void loadHuaGongCourse(boolean showLoading, String json, int courseType);

        void loadProductDetail(boolean showLoading, String json);

        void loadShareImage(boolean showLoading, String json);

        void loadSystemInfo(boolean showLoading, String json, int key);

        void receiveCoupon(boolean showLoading, String json, int couponCode);
    }

    public interface ProductView extends BaseView {
        void faceAuthCompare();

        /**
         * Needed because CollectProductObserver builds its success toast from this Context rather
         * than going through showToast.
         */
        Context getContext();

        void setClassCombBoBox(List<ClassBean> list);

        void setCollectionStatus();

        void setCouponCode(int couponCode);

        void setGifProductList(GiftBean gift);

        /**
         * course may be null, because HuaGongCourseObserver passes null with the original
         * courseType when the request fails.
         */
        void setHuaGongCourse(String course, int courseType);

        void setProductDetail(ProductDetailBean detail);

        void setShareImageAddress(String address);

        void setSystemInfoByKey(int key, String info);
    }
}
