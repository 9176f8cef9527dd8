/*
 * Parses a student-detail response into a MessageEditEnty. As a side effect it copies the head
 * portrait path, name, nick and mood into the cached current user and saves it. When parseResult
 * returns null, the cached user is left as it was and the entity wraps a null bean, which
 * UserDetailZipper checks for.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.bean.MessageEditEnty;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.bean.UserDetailBean;
import com.pelralia.educationproject.utils.UserUtils;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

class StudentDetailMapper implements Function<String, MessageEditEnty> {
    final MessageEditPresenter presenter;

    StudentDetailMapper(MessageEditPresenter messageEditPresenter) {
        presenter = messageEditPresenter;
    }

    @Override
    public MessageEditEnty apply(String json) throws Exception {
        common.log.util.LogUtils.d("getStudentDetail====" + json);
        Type type = new UserDetailTypeToken(this).getType();
        UserDetailBean bean = (UserDetailBean) presenter.parseResult("data", json, type);
        if (bean != null) {
            UserBean userBean = UserUtils.getCurrentUser();
            userBean.setHeadPortraitPath(bean.getHeadPortraitPath());
            userBean.setName(bean.getName());
            userBean.setNick(bean.getNick());
            userBean.setMood(bean.getMood());
            UserUtils.saveUser(userBean);
        }
        return new MessageEditEnty(bean);
    }
}
