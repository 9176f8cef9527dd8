/*
 * Holds one teacher record as plain fields, each with a getter that returns the stored value and a
 * setter that stores its argument unchanged, with no checks or derived values. The nested
 * ProjectInfosBean pairs a project code with a name, and TeacherBean keeps a list of these in
 * projectInfos. Both classes are Serializable, so a TeacherBean and its project list can be
 * written and read back together through Java serialization.
 */
package com.pelralia.educationproject.bean;

import com.pelralia.educationproject.wheel.WheelTextItem;

import java.io.Serializable;
import java.util.List;

public class TeacherBean implements Serializable{
    /**
     * Java serialization compares this fixed value with the one in the stream. Changing it makes
     * TeacherBean objects written earlier fail to read back with InvalidClassException. Adding
     * fields while keeping it leaves old streams readable, and the new fields keep their defaults.
     */
    private static final long serialVersionUID = -6300618671064197753L;

    /**
     * Every String field starts as null until its setter runs. No setter trims or validates, so
     * null, empty or any other text is stored as given.
     */
    private String Introduction;
    private String TeacherPhotoUrl;
    private String BigSubjectId;
    private String ProjectLevelCode;
    private String CreateDate;
    private String TeacherPhoto;
    private String StatusName;
    private String SubjectId;
    private String TechName;
    private String ProjectCode;
    private String Professional;
    private String OrganizeId;
    /**
     * IsShow, Sort and StatusId are ints, so an unset value reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int IsShow;
    private String TechTypeName;
    private String Summarized;
    private String Title;
    private String UserId;
    private String TeacherImg;
    private String WorkCompany;
    private String Email;
    private String Wechat;
    private int Sort;
    private String WorkTypeName;
    private String OrganizeName;
    private int StatusId;
    private String TechSexName;
    private String TechId;
    private String WorkType;
    private String TechType;
    private String Salary;
    /**
     * IsFavorite and TechSex default to false. Their accessors are isFavorite/setFavorite and
     * isTechSex/setTechSex, so a tool that names properties from accessors sees "favorite" where a
     * tool that reads fields sees "IsFavorite".
     */
    private boolean IsFavorite;
    private String Phone;
    private String SalaryName;
    private String TeacherImgUrl;
    private boolean TechSex;
    /**
     * Stays null until setProjectInfos is called. Its elements must be serializable, as the whole
     * list is written along with the teacher.
     */
    private List<ProjectInfosBean> projectInfos;
    /**
     * Kept as a single String, unlike the structured projectInfos list; no parsing is done on it
     * here.
     */
    private String subjectInfos;

    public String getProjectLevelCode() {
        return ProjectLevelCode;
    }

    public void setProjectLevelCode(String ProjectLevelCode) {
        this.ProjectLevelCode = ProjectLevelCode;
    }

    public String getTeacherPhotoUrl() {
        return TeacherPhotoUrl;
    }

    public void setTeacherPhotoUrl(String TeacherPhotoUrl) {
        this.TeacherPhotoUrl = TeacherPhotoUrl;
    }

    /**
     * Returns the same list object that was stored, not a copy, so adding or removing items
     * through the result changes this bean. Returns null if no list was ever set.
     */
    public List<ProjectInfosBean> getProjectInfos() {
        return projectInfos;
    }

    /**
     * Stores the caller's reference as is, so later changes the caller makes to that list show up
     * in this bean.
     */
    public void setProjectInfos(List<ProjectInfosBean> projectInfos) {
        this.projectInfos = projectInfos;
    }

    public String getBigSubjectId() {
        return BigSubjectId;
    }

    public void setBigSubjectId(String BigSubjectId) {
        this.BigSubjectId = BigSubjectId;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getTeacherPhoto() {
        return TeacherPhoto;
    }

    public void setTeacherPhoto(String TeacherPhoto) {
        this.TeacherPhoto = TeacherPhoto;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String SubjectId) {
        this.SubjectId = SubjectId;
    }

    public String getTechName() {
        return TechName;
    }

    public void setTechName(String TechName) {
        this.TechName = TechName;
    }

    public String getProjectCode() {
        return ProjectCode;
    }

    public void setProjectCode(String ProjectCode) {
        this.ProjectCode = ProjectCode;
    }

    public String getProfessional() {
        return Professional;
    }

    public void setProfessional(String Professional) {
        this.Professional = Professional;
    }

    public String getOrganizeId() {
        return OrganizeId;
    }

    public void setOrganizeId(String OrganizeId) {
        this.OrganizeId = OrganizeId;
    }

    /**
     * Returns the raw int; no meaning is mapped onto its values here.
     */
    public int getIsShow() {
        return IsShow;
    }

    public void setIsShow(int IsShow) {
        this.IsShow = IsShow;
    }

    public String getTechTypeName() {
        return TechTypeName;
    }

    public void setTechTypeName(String TechTypeName) {
        this.TechTypeName = TechTypeName;
    }

    public String getSummarized() {
        return Summarized;
    }

    public void setSummarized(String Summarized) {
        this.Summarized = Summarized;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getTeacherImg() {
        return TeacherImg;
    }

    public void setTeacherImg(String TeacherImg) {
        this.TeacherImg = TeacherImg;
    }

    public String getWorkCompany() {
        return WorkCompany;
    }

    public void setWorkCompany(String WorkCompany) {
        this.WorkCompany = WorkCompany;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getWechat() {
        return Wechat;
    }

    public void setWechat(String Wechat) {
        this.Wechat = Wechat;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getWorkTypeName() {
        return WorkTypeName;
    }

    public void setWorkTypeName(String WorkTypeName) {
        this.WorkTypeName = WorkTypeName;
    }

    public String getOrganizeName() {
        return OrganizeName;
    }

    public void setOrganizeName(String OrganizeName) {
        this.OrganizeName = OrganizeName;
    }

    public int getStatusId() {
        return StatusId;
    }

    public void setStatusId(int StatusId) {
        this.StatusId = StatusId;
    }

    public String getTechSexName() {
        return TechSexName;
    }

    public void setTechSexName(String TechSexName) {
        this.TechSexName = TechSexName;
    }

    public String getTechId() {
        return TechId;
    }

    public void setTechId(String TechId) {
        this.TechId = TechId;
    }

    public String getWorkType() {
        return WorkType;
    }

    public void setWorkType(String WorkType) {
        this.WorkType = WorkType;
    }

    public String getSubjectInfos() {
        return subjectInfos;
    }

    public void setSubjectInfos(String subjectInfos) {
        this.subjectInfos = subjectInfos;
    }

    public String getTechType() {
        return TechType;
    }

    public void setTechType(String TechType) {
        this.TechType = TechType;
    }

    public String getSalary() {
        return Salary;
    }

    public void setSalary(String Salary) {
        this.Salary = Salary;
    }

    public boolean isFavorite() {
        return IsFavorite;
    }

    /**
     * Writes IsFavorite. The parameter is named Favorite, so the assignment needs no this
     * qualifier.
     */
    public void setFavorite(boolean Favorite) {
        IsFavorite = Favorite;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getSalaryName() {
        return SalaryName;
    }

    public void setSalaryName(String SalaryName) {
        this.SalaryName = SalaryName;
    }

    public String getTeacherImgUrl() {
        return TeacherImgUrl;
    }

    public void setTeacherImgUrl(String TeacherImgUrl) {
        this.TeacherImgUrl = TeacherImgUrl;
    }

    public String getIntroduction() {
        return Introduction;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment still targets the
     * field.
     */
    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    /**
     * Independent of TechSexName: setting one never updates the other, so callers must keep both
     * consistent themselves.
     */
    public boolean isTechSex() {
        return TechSex;
    }

    public void setTechSex(boolean TechSex) {
        this.TechSex = TechSex;
    }

    /**
     * Static, so instances can be created without an enclosing TeacherBean. It is Serializable
     * because TeacherBean serializes its projectInfos list. A list holding an element that is not
     * serializable would make writing the teacher throw NotSerializableException.
     */
    public static class ProjectInfosBean implements Serializable,WheelTextItem{
        /**
         * Has its own fixed UID, with the same compatibility rule as TeacherBean's.
         */
        private static final long serialVersionUID = 2188652439903973989L;

        private String ProjectCode;
        private String ProjectName;

        public String getProjectCode() {
            return ProjectCode;
        }

        public void setProjectCode(String ProjectCode) {
            this.ProjectCode = ProjectCode;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }


        /**
         * Provides ProjectName as the WheelTextItem text, or null when no name is set. ProjectCode
         * plays no part in the text.
         */
        @Override
        public String getWheelText() {
            return ProjectName;
        }
    }
}
