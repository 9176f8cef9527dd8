/*
 * Binds BaseCoursePresenter to the ClassGiftContractGroup view, inheriting both requests unchanged
 * and adding no behavior of its own.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.contract.ClassGiftContractGroup;

public class ClassPresenter extends BaseCoursePresenter<ClassGiftContractGroup.View2> implements ClassGiftContractGroup.Callback2 {

    public ClassPresenter(ClassGiftContractGroup.View2 view) {
        super(view);
    }

}
