/*
 * Extends the course and gift contract for a product detail list: the view takes multi-type
 * adapter items together with the separate course beans, and the callback adds a load notice.
 */
package com.pelralia.educationproject.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;

import java.util.List;

public class ProductDetailListContract {

  public interface Callback2 extends ClassGiftContract.Callback2 {

    void onDetailLoaded(boolean isRefresh, String msg);
  }

  public interface View2 extends ClassGiftContract.View2 {

    void setDetailItems(boolean isRefresh, List<MultiItemEntity> list,
        List<ProductDetailCourseListBean> courses);
  }
}
