/*
 * Holds one product's detail as plain mutable state: scalar fields, two nested lists of coupon and
 * region entries, and a get/set pair for each field. Nothing is computed or validated here, so
 * callers fill it through the setters and read it back in any order. The outer class and both
 * nested classes are Serializable with fixed version ids, so a whole instance, lists included, can
 * go through Java serialization. ProductRegionsBean also implements WheelTextItem and gives its
 * region name as display text.
 */
package com.pelralia.educationproject.bean;

import com.pelralia.educationproject.wheel.WheelTextItem;

import java.io.Serializable;
import java.util.List;

public class ProductDetailBean implements Serializable {
    /**
     * Java compares this id on deserialization. Changing it makes instances serialized earlier
     * fail with InvalidClassException. Keeping it lets compatible field additions still load.
     */
    private static final long serialVersionUID = 7935105190375313682L;

    /**
     * Every field keeps its Java default until a setter runs: null for each String and List, 0 for
     * each int, 0.0 for Price, and false for each boolean.
     */
    private String ActivityFlow;
    private int AmountSold;
    private String BannerUrlPath;
    private String ClassId;
    private String Content;
    private String ContentHtml;
    private int CourseSum;
    private String CreateTime;
    private String EffectiveStr;
    private int HotValue;
    private String Img;
    private String ImgFullPath;
    /**
     * IsAuditing and IsOrderBuy are real booleans, unlike the int Is fields. Their getters
     * therefore use the is prefix and come out as isIsAuditing and isIsOrderBuy.
     */
    private boolean IsAuditing;
    /**
     * IsBuy through IsSuspend are int fields, not booleans. The class stores any int and gives no
     * meaning to particular values, so nothing here limits them to 0 or 1.
     */
    private int IsBuy;
    private int IsEffective;
    private int IsFavorite;
    private int IsGive;
    private int IsHot;
    private int IsLecture;
    private int IsPromotion;
    private int IsShoopingCrart;
    private int IsSuspend;
    private String LevelId;
    private String LevelName;
    private int MyScoreCnt;
    private String Name;
    private String OrderDetailId;
    private int PlayCount;
    /**
     * Price is a double, so amounts carry binary floating-point rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004 rather than 0.3.
     */
    private double Price;
    private String ProductExpireTime;
    private String ProductId;
    private String ProductName;
    private String ProductNature;
    private String ProductNatureName;
    private String ProductType;
    private String ProjectId;
    private String ProjectName;
    private String ProjectTypeId;
    private String RegionId;
    private String RegionName;
    private String Schedule;
    private String ScheduleHtml;
    private int SelledCunt;
    private String ShoopingRegion;
    private int SpeedCount;
    private String Summary;
    private String TeacherName;
    private String TeachingProgram;
    private String TeachingProgramHtml;
    private String TechTypeName;
    private String Title;
    private String ValidPeriod;
    /**
     * For an instance to serialize, every element of these lists must be Serializable, which both
     * nested classes are, and the List object itself must be Serializable too.
     */
    private List<ProductCouponsBean> ProductCoupons;
    private List<ProductRegionsBean> ProductRegions;
    private boolean IsOrderBuy;
    private int orderCnt;

    public String getActivityFlow() {
        return ActivityFlow;
    }

    public void setActivityFlow(String activityFlow) {
        // Setters store the argument as given, with no null or range check and no copy; for
        // example, setActivityFlow(null) makes getActivityFlow return null.
        ActivityFlow = activityFlow;
    }

    public int getAmountSold() {
        return AmountSold;
    }

    public void setAmountSold(int amountSold) {
        AmountSold = amountSold;
    }

    public String getBannerUrlPath() {
        return BannerUrlPath;
    }

    public void setBannerUrlPath(String bannerUrlPath) {
        BannerUrlPath = bannerUrlPath;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getContentHtml() {
        return ContentHtml;
    }

    public void setContentHtml(String contentHtml) {
        ContentHtml = contentHtml;
    }

    public int getCourseSum() {
        return CourseSum;
    }

    public void setCourseSum(int courseSum) {
        CourseSum = courseSum;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getEffectiveStr() {
        return EffectiveStr;
    }

    public void setEffectiveStr(String effectiveStr) {
        EffectiveStr = effectiveStr;
    }

    public int getHotValue() {
        return HotValue;
    }

    public void setHotValue(int hotValue) {
        HotValue = hotValue;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getImgFullPath() {
        return ImgFullPath;
    }

    public void setImgFullPath(String imgFullPath) {
        ImgFullPath = imgFullPath;
    }

    /**
     * Returns the raw boolean. The doubled Is in the name is the is prefix followed by the field
     * name IsAuditing.
     */
    public boolean isIsAuditing() {
        return IsAuditing;
    }

    public void setIsAuditing(boolean isAuditing) {
        IsAuditing = isAuditing;
    }

    public int getIsBuy() {
        return IsBuy;
    }

    public void setIsBuy(int isBuy) {
        IsBuy = isBuy;
    }

    public int getIsEffective() {
        return IsEffective;
    }

    public void setIsEffective(int isEffective) {
        IsEffective = isEffective;
    }

    public int getIsFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        IsFavorite = isFavorite;
    }

    public int getIsGive() {
        return IsGive;
    }

    public void setIsGive(int isGive) {
        IsGive = isGive;
    }

    public int getIsHot() {
        return IsHot;
    }

    public void setIsHot(int isHot) {
        IsHot = isHot;
    }

    public int getIsLecture() {
        return IsLecture;
    }

    public void setIsLecture(int isLecture) {
        IsLecture = isLecture;
    }

    public int getIsPromotion() {
        return IsPromotion;
    }

    public void setIsPromotion(int isPromotion) {
        IsPromotion = isPromotion;
    }

    public int getIsShoopingCrart() {
        return IsShoopingCrart;
    }

    public void setIsShoopingCrart(int isShoopingCrart) {
        IsShoopingCrart = isShoopingCrart;
    }

    public int getIsSuspend() {
        return IsSuspend;
    }

    public void setIsSuspend(int isSuspend) {
        IsSuspend = isSuspend;
    }

    public String getLevelId() {
        return LevelId;
    }

    public void setLevelId(String levelId) {
        LevelId = levelId;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public int getMyScoreCnt() {
        return MyScoreCnt;
    }

    public void setMyScoreCnt(int myScoreCnt) {
        MyScoreCnt = myScoreCnt;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getOrderCnt() {
        return orderCnt;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it the
     * assignment would write the parameter to itself and leave orderCnt at 0.
     */
    public void setOrderCnt(int orderCnt) {
        this.orderCnt = orderCnt;
    }

    public String getOrderDetailId() {
        return OrderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        OrderDetailId = orderDetailId;
    }

    public int getPlayCount() {
        return PlayCount;
    }

    public void setPlayCount(int playCount) {
        PlayCount = playCount;
    }

    /**
     * Returns the stored double unchanged; nothing here rounds or formats it.
     */
    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getProductExpireTime() {
        return ProductExpireTime;
    }

    public void setProductExpireTime(String productExpireTime) {
        ProductExpireTime = productExpireTime;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductNature() {
        return ProductNature;
    }

    public void setProductNature(String productNature) {
        ProductNature = productNature;
    }

    public String getProductNatureName() {
        return ProductNatureName;
    }

    public void setProductNatureName(String productNatureName) {
        ProductNatureName = productNatureName;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getProjectTypeId() {
        return ProjectTypeId;
    }

    public void setProjectTypeId(String projectTypeId) {
        ProjectTypeId = projectTypeId;
    }

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public String getSchedule() {
        return Schedule;
    }

    public void setSchedule(String schedule) {
        Schedule = schedule;
    }

    public String getScheduleHtml() {
        return ScheduleHtml;
    }

    public void setScheduleHtml(String scheduleHtml) {
        ScheduleHtml = scheduleHtml;
    }

    public int getSelledCunt() {
        return SelledCunt;
    }

    public void setSelledCunt(int selledCunt) {
        SelledCunt = selledCunt;
    }

    public String getShoopingRegion() {
        return ShoopingRegion;
    }

    public void setShoopingRegion(String shoopingRegion) {
        ShoopingRegion = shoopingRegion;
    }

    public int getSpeedCount() {
        return SpeedCount;
    }

    public void setSpeedCount(int speedCount) {
        SpeedCount = speedCount;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getTeachingProgram() {
        return TeachingProgram;
    }

    public void setTeachingProgram(String teachingProgram) {
        TeachingProgram = teachingProgram;
    }

    public String getTeachingProgramHtml() {
        return TeachingProgramHtml;
    }

    public void setTeachingProgramHtml(String teachingProgramHtml) {
        TeachingProgramHtml = teachingProgramHtml;
    }

    public String getTechTypeName() {
        return TechTypeName;
    }

    public void setTechTypeName(String techTypeName) {
        TechTypeName = techTypeName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getValidPeriod() {
        return ValidPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        ValidPeriod = validPeriod;
    }

    public List<ProductCouponsBean> getProductCoupons() {
        // Returns the stored list object itself, so changes a caller makes through it are seen by
        // every other holder of this bean. The value is null until setProductCoupons is called.
        return ProductCoupons;
    }

    public void setProductCoupons(List<ProductCouponsBean> productCoupons) {
        // Keeps the caller's reference rather than a copy, so later edits to the passed list show
        // through getProductCoupons.
        ProductCoupons = productCoupons;
    }

    public List<ProductRegionsBean> getProductRegions() {
        return ProductRegions;
    }

    public void setProductRegions(List<ProductRegionsBean> productRegions) {
        // Stores the reference the same way as setProductCoupons, so the passed list and
        // getProductRegions share one object.
        ProductRegions = productRegions;
    }

    public boolean isIsOrderBuy() {
        return IsOrderBuy;
    }

    public void setIsOrderBuy(boolean isOrderBuy) {
        IsOrderBuy = isOrderBuy;
    }

    /**
     * Represents one coupon entry with its own fixed serialization id and plain get/set pairs.
     * CouponPrice and IsGeted stay at 0.0 and 0 until set.
     */
    public static class ProductCouponsBean  implements Serializable{


        private static final long serialVersionUID = -5626378846208181786L;

        private String CouponId;
        private String CouponName;
        private double CouponPrice;
        private String Description;
        private String ExpireTime;
        private int IsGeted;
        private String StartTime;
        /**
         * This is the only field here not written in the capitalized style, so its accessor pair
         * is isMoreShow and setMoreShow. It defaults to false.
         */
        private boolean isMoreShow;
        public String getCouponId() {
            return CouponId;
        }

        public void setCouponId(String CouponId) {
            // As in every setter of this nested class, the parameter shares the field's name, so
            // this. is needed. Dropping it would assign the parameter to itself and leave the
            // field unset.
            this.CouponId = CouponId;
        }

        public String getCouponName() {
            return CouponName;
        }

        public void setCouponName(String CouponName) {
            this.CouponName = CouponName;
        }

        public double getCouponPrice() {
            return CouponPrice;
        }

        public void setCouponPrice(double CouponPrice) {
            this.CouponPrice = CouponPrice;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getExpireTime() {
            return ExpireTime;
        }

        public void setExpireTime(String ExpireTime) {
            this.ExpireTime = ExpireTime;
        }

        public int getIsGeted() {
            return IsGeted;
        }

        public void setIsGeted(int IsGeted) {
            this.IsGeted = IsGeted;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public boolean isMoreShow() {
            return isMoreShow;
        }

        public void setMoreShow(boolean moreShow) {
            isMoreShow = moreShow;
        }
    }

    /**
     * Represents one region entry with its own price. It is Serializable, so it can travel inside
     * a serialized ProductDetailBean, and it is a WheelTextItem whose text is the region name.
     */
    public static class ProductRegionsBean  implements WheelTextItem,Serializable {
        private static final long serialVersionUID = -3330303942476612135L;

        private double Price;
        private String RegionId;
        private String RegionName;

        public double getPrice() {
            return Price;
        }

        /**
         * Accepts an int and widens it to double on assignment, so setPrice(5) stores 5.0. Java
         * picks this overload for int arguments and the double overload below for double ones, and
         * both write the same field.
         */
        public void setPrice(int Price) {
            this.Price = Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getRegionId() {
            return RegionId;
        }

        public void setRegionId(String RegionId) {
            this.RegionId = RegionId;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }

        @Override
        public String getWheelText() {
            return RegionName;
        }
    }
}
