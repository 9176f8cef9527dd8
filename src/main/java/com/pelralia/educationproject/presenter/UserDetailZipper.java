/*
 * Zip function for the save-then-refetch step. It ignores the upload result string and returns the
 * freshly loaded UserDetailBean, or null when the entity or its bean is missing, as after
 * EmptyMessageOnError supplies an empty entity.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.bean.MessageEditEnty;
import com.pelralia.educationproject.bean.UserDetailBean;

import io.reactivex.functions.BiFunction;

class UserDetailZipper implements BiFunction<String, MessageEditEnty, UserDetailBean> {
    final MessageEditPresenter presenter;

    UserDetailZipper(MessageEditPresenter messageEditPresenter) {
        presenter = messageEditPresenter;
    }

    @Override
    public UserDetailBean apply(String uploadResult, MessageEditEnty enty) throws Exception {
        UserDetailBean userDetailBean = null;
        if (enty != null && enty.getUserDetailBean() != null) {
            userDetailBean = enty.getUserDetailBean();
        }
        return userDetailBean;
    }
}
