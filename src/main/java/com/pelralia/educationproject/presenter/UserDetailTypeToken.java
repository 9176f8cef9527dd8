/*
 * A Gson TypeToken that captures UserDetailBean for StudentDetailMapper; owner is stored and not
 * read here.
 */
package com.pelralia.educationproject.presenter;

import com.google.gson.reflect.TypeToken;
import com.pelralia.educationproject.bean.UserDetailBean;

class UserDetailTypeToken extends TypeToken<UserDetailBean> {
    final StudentDetailMapper owner;
    UserDetailTypeToken(StudentDetailMapper detailMapper) {
        super();
        owner = detailMapper;
    }
}
