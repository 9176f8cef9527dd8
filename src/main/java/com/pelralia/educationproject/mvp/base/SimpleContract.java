/*
 * Empty contract: a view type with only BaseView's methods and a presenter type with none.
 */
package com.pelralia.educationproject.mvp.base;

import com.pelralia.educationproject.base.BaseView;

public class SimpleContract {
    public interface SimpleView extends BaseView {
    }


    public interface SimplePresenter {

    }
}
