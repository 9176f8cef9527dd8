package com.pelralia.educationproject.bean;

import java.util.List;

/**
 * One result of the profile form's loads: the student's detail, or the choice lists (education
 * and sex). A load that failed gives an empty one.
 */
public class MessageEditEnty {

    private UserDetailBean userDetailBean;
    private List<MessageEidtListBean> educationList;
    private List<MessageEidtListBean> sexList;

    public MessageEditEnty() {
    }

    public MessageEditEnty(UserDetailBean userDetailBean) {
        this.userDetailBean = userDetailBean;
    }

    public MessageEditEnty(List<MessageEidtListBean> educationList, List<MessageEidtListBean> sexList) {
        this.educationList = educationList;
        this.sexList = sexList;
    }

    public UserDetailBean getUserDetailBean() {
        return userDetailBean;
    }

    public List<MessageEidtListBean> getEducationList() {
        return educationList;
    }

    public List<MessageEidtListBean> getSexList() {
        return sexList;
    }
}
