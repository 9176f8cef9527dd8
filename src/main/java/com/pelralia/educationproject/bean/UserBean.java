/*
 * Holds one user record as plain fields with one getter and one setter each, and no logic between
 * them. The nested OssConfigBean holds six string settings, which the user reaches through
 * getOssConfig. Unlike the other beans here, neither class implements Serializable.
 */
package com.pelralia.educationproject.bean;

public class UserBean {

    /**
     * String fields stay null until set, and setters store their argument without checks.
     */
    private String ErcunPhotos;
    private String Id;
    private String HeadPortrait;
    private String Phone;
    private String HeadPortraitPath;
    private String UserIdentity;
    /**
     * Holds a reference, not a copy. Calling setters on the object returned by getOssConfig
     * changes what this user holds. Null until setOssConfig runs.
     */
    private OssConfigBean OssConfig;
    private String Nick;
    private String CreatorTime;
    private String Name;
    private String ErcunPhotosUrl;
    private String OpenId;
    private String Mood;
    /**
     * Defaults to false. Its accessors are isCollection/setCollection, so the accessor-derived
     * property name is "collection", not the field name.
     */
    private boolean IsCollection;
    /**
     * Defaults to 0 when never set, which reads the same as an explicit 0.
     */
    private int loginType;

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getErcunPhotos() {
        return ErcunPhotos;
    }

    public void setErcunPhotos(String ErcunPhotos) {
        this.ErcunPhotos = ErcunPhotos;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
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

    public String getHeadPortraitPath() {
        return HeadPortraitPath;
    }

    public void setHeadPortraitPath(String HeadPortraitPath) {
        this.HeadPortraitPath = HeadPortraitPath;
    }

    public String getUserIdentity() {
        return UserIdentity;
    }

    public void setUserIdentity(String UserIdentity) {
        this.UserIdentity = UserIdentity;
    }

    /**
     * Returns the stored OssConfigBean object itself, or null.
     */
    public OssConfigBean getOssConfig() {
        return OssConfig;
    }

    public void setOssConfig(OssConfigBean OssConfig) {
        this.OssConfig = OssConfig;
    }

    public String getNick() {
        return Nick;
    }

    public void setNick(String Nick) {
        this.Nick = Nick;
    }

    public String getCreatorTime() {
        return CreatorTime;
    }

    public void setCreatorTime(String CreatorTime) {
        this.CreatorTime = CreatorTime;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getErcunPhotosUrl() {
        return ErcunPhotosUrl;
    }

    public void setErcunPhotosUrl(String ErcunPhotosUrl) {
        this.ErcunPhotosUrl = ErcunPhotosUrl;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String OpenId) {
        this.OpenId = OpenId;
    }

    public String getMood() {
        return Mood;
    }

    public void setMood(String Mood) {
        this.Mood = Mood;
    }

    public boolean isCollection() {
        return IsCollection;
    }

    /**
     * The parameter name Collection differs from the field, so IsCollection is assigned directly.
     */
    public void setCollection(boolean Collection) {
        IsCollection = Collection;
    }

    /**
     * Static nested, so it can be built on its own before being passed to setOssConfig. It does
     * not implement Serializable, and each of its six fields is a String that defaults to null.
     */
    public static class OssConfigBean {
        private String OSS_BUCKET_NAME;
        private String OSS_END_POINT;
        private String OSS_KEY_ID;
        private String OSS_KEY_SECRET;
        private String OSS_PROXY_URL;
        private String OSS_SysName;

        public String getOSS_BUCKET_NAME() {
            return OSS_BUCKET_NAME;
        }

        public void setOSS_BUCKET_NAME(String OSS_BUCKET_NAME) {
            this.OSS_BUCKET_NAME = OSS_BUCKET_NAME;
        }

        public String getOSS_END_POINT() {
            return OSS_END_POINT;
        }

        public void setOSS_END_POINT(String OSS_END_POINT) {
            this.OSS_END_POINT = OSS_END_POINT;
        }

        public String getOSS_KEY_ID() {
            return OSS_KEY_ID;
        }

        public void setOSS_KEY_ID(String OSS_KEY_ID) {
            this.OSS_KEY_ID = OSS_KEY_ID;
        }

        /**
         * Returns the value exactly as stored; nothing here transforms or hides it.
         */
        public String getOSS_KEY_SECRET() {
            return OSS_KEY_SECRET;
        }

        public void setOSS_KEY_SECRET(String OSS_KEY_SECRET) {
            this.OSS_KEY_SECRET = OSS_KEY_SECRET;
        }

        public String getOSS_PROXY_URL() {
            return OSS_PROXY_URL;
        }

        public void setOSS_PROXY_URL(String OSS_PROXY_URL) {
            this.OSS_PROXY_URL = OSS_PROXY_URL;
        }

        public String getOSS_SysName() {
            return OSS_SysName;
        }

        /**
         * Last accessor. None of the six fields depends on another, so they can be set in any
         * order.
         */
        public void setOSS_SysName(String OSS_SysName) {
            this.OSS_SysName = OSS_SysName;
        }
    }
}
