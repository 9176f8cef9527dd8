/*
 * Re-exposes ClassGiftContract's callback and view as empty sub-interfaces that add no methods of
 * their own.
 */
package com.pelralia.educationproject.contract;

/**
 * 课程、礼品接口
 */
public class ClassGiftContractGroup {

    public interface Callback2 extends ClassGiftContract.Callback2 {


    }

    public interface View2 extends ClassGiftContract.View2 {


    }

}
