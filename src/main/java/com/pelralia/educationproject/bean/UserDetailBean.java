/*
 * Holds one user's detail record as plain fields with a getter and a setter each, and no
 * validation or derived values. It is Serializable with a fixed UID, so instances can be written
 * and read back through Java serialization. Paired fields such as Sex and SexName, or StudyYear
 * and StudyYearName, are stored independently and never synchronised by the class.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

public class UserDetailBean implements Serializable{
    /**
     * Must stay unchanged for objects serialized earlier to read back; a different value makes
     * deserialization throw InvalidClassException.
     */
    private static final long serialVersionUID = 4758218689068421167L;

    /**
     * All String fields default to null, and setters accept null or empty values unchanged.
     */
    private String Mood;
    private String Address;
    private String CompanyName;
    /**
     * Defaults to false until setCollection runs, so an unset flag reads the same as an explicit
     * false.
     */
    private boolean IsCollection;
    /**
     * ErcunPhotos and ErcunPhotosUrl are separate fields; setting one leaves the other as it was.
     */
    private String ErcunPhotos;
    private String ErcunPhotosUrl;
    /**
     * StudyYear and StudyYearName are set independently; callers must keep them consistent.
     */
    private String StudyYear;
    private String TrainAddress;
    private String Id;
    private String BirthDay;
    /**
     * Defaults to false. SexName is a separate string, so setSex does not change what getSexName
     * returns.
     */
    private boolean Sex;
    private String ClassName;
    private String Nick;
    private String SchoolStation;
    private String StudentId;
    private String Name;
    private String Weixin;
    /**
     * HeadPortraitPath and HeadPortrait are stored independently; neither setter fills in the
     * other.
     */
    private String HeadPortraitPath;
    private String SchoolSubject;
    private String EntryTime;
    private String XueYuanId;
    private String SexName;
    private String Gradation;
    private String Email;
    private String HeadPortrait;
    private String Phone;
    private String Industry;
    private String Learning;
    private String XueYuanCode;
    private String StudyYearName;

    public String getMood() {
        return Mood;
    }

    public void setMood(String Mood) {
        this.Mood = Mood;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    /**
     * Accessor name is isCollection even though the field is IsCollection, so the accessor-derived
     * property name is "collection".
     */
    public boolean isCollection() {
        return IsCollection;
    }

    /**
     * The parameter Collection differs from the field name, so the assignment needs no this
     * qualifier.
     */
    public void setCollection(boolean Collection) {
        IsCollection = Collection;
    }

    public String getErcunPhotos() {
        return ErcunPhotos;
    }

    public void setErcunPhotos(String ErcunPhotos) {
        this.ErcunPhotos = ErcunPhotos;
    }

    public String getErcunPhotosUrl() {
        return ErcunPhotosUrl;
    }

    public void setErcunPhotosUrl(String ErcunPhotosUrl) {
        this.ErcunPhotosUrl = ErcunPhotosUrl;
    }

    public String getStudyYear() {
        return StudyYear;
    }

    public void setStudyYear(String StudyYear) {
        this.StudyYear = StudyYear;
    }

    public String getTrainAddress() {
        return TrainAddress;
    }

    public void setTrainAddress(String TrainAddress) {
        this.TrainAddress = TrainAddress;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String BirthDay) {
        this.BirthDay = BirthDay;
    }

    /**
     * Returns the raw boolean; no mapping to SexName happens here.
     */
    public boolean isSex() {
        return Sex;
    }

    public void setSex(boolean Sex) {
        this.Sex = Sex;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getNick() {
        return Nick;
    }

    public void setNick(String Nick) {
        this.Nick = Nick;
    }

    public String getSchoolStation() {
        return SchoolStation;
    }

    public void setSchoolStation(String SchoolStation) {
        this.SchoolStation = SchoolStation;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getWeixin() {
        return Weixin;
    }

    public void setWeixin(String Weixin) {
        this.Weixin = Weixin;
    }

    public String getHeadPortraitPath() {
        return HeadPortraitPath;
    }

    public void setHeadPortraitPath(String HeadPortraitPath) {
        this.HeadPortraitPath = HeadPortraitPath;
    }

    public String getSchoolSubject() {
        return SchoolSubject;
    }

    public void setSchoolSubject(String SchoolSubject) {
        this.SchoolSubject = SchoolSubject;
    }

    public String getEntryTime() {
        return EntryTime;
    }

    public void setEntryTime(String EntryTime) {
        this.EntryTime = EntryTime;
    }

    /**
     * XueYuanId and XueYuanCode are separate fields with separate setters.
     */
    public String getXueYuanId() {
        return XueYuanId;
    }

    public void setXueYuanId(String XueYuanId) {
        this.XueYuanId = XueYuanId;
    }

    public String getSexName() {
        return SexName;
    }

    public void setSexName(String SexName) {
        this.SexName = SexName;
    }

    public String getGradation() {
        return Gradation;
    }

    public void setGradation(String Gradation) {
        this.Gradation = Gradation;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getHeadPortrait() {
        return HeadPortrait;
    }

    public void setHeadPortrait(String HeadPortrait) {
        this.HeadPortrait = HeadPortrait;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getIndustry() {
        return Industry;
    }

    public void setIndustry(String Industry) {
        this.Industry = Industry;
    }

    public String getLearning() {
        return Learning;
    }

    public void setLearning(String Learning) {
        this.Learning = Learning;
    }

    public String getXueYuanCode() {
        return XueYuanCode;
    }

    public void setXueYuanCode(String XueYuanCode) {
        this.XueYuanCode = XueYuanCode;
    }

    public String getStudyYearName() {
        return StudyYearName;
    }

    /**
     * Last setter, and like the others it only stores its argument.
     */
    public void setStudyYearName(String StudyYearName) {
        this.StudyYearName = StudyYearName;
    }

}
