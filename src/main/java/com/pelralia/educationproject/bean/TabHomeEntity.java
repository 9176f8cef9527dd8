/*
 * Represents one section of a home list: a TYPE_ code set by the last init call or by the
 * TopicBean constructor, plus that section's data. Each init method sets itemType and replaces the
 * contents of its own list only, so lists filled by earlier calls keep their contents. The list
 * fields are created empty and never reassigned, so list getters never return null. getItemType,
 * required by MultiItemEntity, reports the current code.
 */
package com.pelralia.educationproject.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class TabHomeEntity implements MultiItemEntity {

    /**
     * None of these codes is 0. An entity on which no init ran, or one built with a null
     * TopicBean, reports 0 and matches none of them.
     */
    public static final int TYPE_BANNER=1;
    public static final int TYPE_COURSE_CATEGORY=2;
    public static final int TYPE_ARTICLE=3;
    public static final int TYPE_MY_COURSE=4;
    public static final int TYPE_TEACHER=5;
    public static final int TYPE_TOPIC=6;
    public static final int TYPE_LECTURE = 7;
    public static final int TYPE_SOLUTION = 8;
    public static final int TYPE_ORDER_BUY = 9;

    private int itemType;
    /**
     * Each list is created once here and is only cleared and refilled later. A reference obtained
     * from a getter therefore stays valid and reflects later init calls.
     */
    private List<BannerBean> bannerBeanList=new ArrayList<>();
    private List<HotCategoryBean> tabHomeCourseCategoryBeanList=new ArrayList<>();
    private List<ArticleBean> tabHomeInfoBeanList=new ArrayList<>();
    private List<LectureBean> lectureBeanList = new ArrayList<>();
    private List<TeacherBean> teacherBeanList=new ArrayList<>();
    private List<SolutionBean> solutionBeanList = new ArrayList<>();// 启迪疑惑列表
    private List<ProductDetailBean> myCourseList = new ArrayList<>();
    private List<MyOrderBean> orderBeanList = new ArrayList<>();
    private TopicBean topicListBean;


    public List<BannerBean> getBannerBeanList() {
        return bannerBeanList;
    }



    @Override
    public int getItemType() {
        return itemType;
    }

    public List<HotCategoryBean> getTabHomeCourseCategoryBeanList() {
        return tabHomeCourseCategoryBeanList;
    }

    public List<ArticleBean> getTabHomeInfoBeanList() {
        return tabHomeInfoBeanList;
    }


    public List<LectureBean> getLectureBeanList() {
        return lectureBeanList;
    }

    public List<TeacherBean> getTeacherBeanList() {
        return teacherBeanList;
    }

    public TopicBean getTopicListBean() {
        return topicListBean;
    }

    /**
     * 初始化轮播
     * @param bannerBeanList
     */
    public void initBanner(List<BannerBean> bannerBeanList)
    {

        // Sets the type first, then clear and addAll copy the elements into this entity's own
        // list, so later changes to the argument do not show here. A null argument just empties
        // the list. Passing the list returned by getBannerBeanList also empties it, because it is
        // cleared before being added back.
        itemType = TYPE_BANNER;
        if (bannerBeanList!=null){

            this.bannerBeanList.clear();
            this.bannerBeanList.addAll(bannerBeanList);
        }else {
            this.bannerBeanList.clear();
        }
    }

    /**
     * 初始化热门分类
     * @param bannerBeanList
     */
    public  void initHotCategory(List<HotCategoryBean> bannerBeanList)
    {
        // Follows the same pattern for the category list; for example, a 3-item argument on a list
        // of 5 leaves exactly those 3.
        itemType = TYPE_COURSE_CATEGORY;
        if (bannerBeanList!=null){

            this.tabHomeCourseCategoryBeanList.clear();
            this.tabHomeCourseCategoryBeanList.addAll(bannerBeanList);
        }else {
            this.tabHomeCourseCategoryBeanList.clear();
        }
    }

    /**
     * 初始化资讯
     * @param bannerBeanList
     */
    public void initInformation(List<ArticleBean> bannerBeanList){
        itemType = TYPE_ARTICLE;
        if (bannerBeanList!=null){

            this.tabHomeInfoBeanList.clear();
            this.tabHomeInfoBeanList.addAll(bannerBeanList);
        }else {
            this.tabHomeInfoBeanList.clear();
        }
    }

    /**
     * 初始化视频讲堂列表
     * @param lectureBeanList 讲堂
     */
   public void initLectureList(List<LectureBean> lectureBeanList){
       itemType = TYPE_LECTURE;
       if (lectureBeanList!=null){

           this.lectureBeanList.clear();
           this.lectureBeanList.addAll(lectureBeanList);
       }else {
           this.lectureBeanList.clear();
       }
   }

    /**
     * 初始化教师列表
     * @param teacherList 教师
     */
    public void initTeacherList(List<TeacherBean> teacherList){
        itemType = TYPE_TEACHER;
        if (teacherList!=null){

            this.teacherBeanList.clear();
            this.teacherBeanList.addAll(teacherList);
        }else {
            this.teacherBeanList.clear();
        }
    }

    /**
     * 初始化启迪疑惑
     * @param solutionList
     */
    public void initSolutionList(List<SolutionBean> solutionList) {
        itemType = TYPE_SOLUTION;
        if (solutionList != null) {
            this.solutionBeanList.clear();
            this.solutionBeanList.addAll(solutionList);
        }else {
            this.solutionBeanList.clear();
        }
    }
    public List<SolutionBean> getSolutionBeanList() {
        return solutionBeanList;
    }
    /**
     * 初始化我的课程
     * @param myCourseList1
     */
    public void initMyCourseList(List<ProductDetailBean> myCourseList1) {

        itemType = TYPE_MY_COURSE;
        if (myCourseList1!=null){
            this.myCourseList.clear();
            this.myCourseList.addAll(myCourseList1);
        }else {
            this.myCourseList.clear();
        }

    }

    public List<ProductDetailBean> getMyCourseList() {
        return myCourseList;
    }

    public TabHomeEntity(TopicBean topicListBean) {
        // A null topic returns before any assignment, leaving itemType 0 and getTopicListBean
        // returning null. This constructor is the only place that sets TYPE_TOPIC.
        if (topicListBean==null)
        return;
        itemType = TYPE_TOPIC;
        this.topicListBean = topicListBean;
    }

    /**
     * Leaves itemType 0 until an init method runs. If several run, only the last type is kept.
     */
    public TabHomeEntity() {

    }

    public void initMyOrderList(List<MyOrderBean> myOrderBeanList) {
        // Without braces, the else covers only the single clear that follows, so a null argument
        // just empties the order list.
        itemType = TYPE_ORDER_BUY;
        if (myOrderBeanList != null) {
            orderBeanList.clear();
            orderBeanList.addAll(myOrderBeanList);
        }else
            orderBeanList.clear();
    }

    public List<MyOrderBean> getOrderBeanList() {
        return orderBeanList;
    }

}
