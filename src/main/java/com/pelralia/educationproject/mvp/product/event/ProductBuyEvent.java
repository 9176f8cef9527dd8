/*
 * Event for purchase-related requests: an integer type from the Type constants plus either a
 * boolean flag or an arbitrary payload, depending on which constructor built it. The other field
 * of the pair keeps its default, false or null.
 */
package com.pelralia.educationproject.mvp.product.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProductBuyEvent {

    /**
     * 事件类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int EVENT_TYPE_BAIDU_BUSINESS_BRIDGE = 0;
        int EVENT_TYPE_SHOW_BUY_TIPS = 1;
        int EVENT_TYPE_SHOW_BUY_DIALOG = 2;
        int EVENT_TYPE_SHOW_COUPON_LIST = 3;
        int EVENT_TYPE_SHOW_BUY_LECTURE_TIPS = 4;
        int EVENT_TYPE_XMS_VID = 5;
    }

    private boolean flag;
    private Object data;
    /**
     * Type has SOURCE retention, so the annotation is dropped at compile time and the constructors
     * accept any int.
     */
    private @Type
    int type;

    public ProductBuyEvent(int type, boolean flag) {
        this.type = type;
        this.flag = flag;
    }

    public Object getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public boolean isFlag() {
        return flag;
    }

    public ProductBuyEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
