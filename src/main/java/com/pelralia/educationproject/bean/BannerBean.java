package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * One advert of a banner. AdvClickType 3 opens the product ProductId, 2 shows AdvDescription as a page, others open Link.
 */
public class BannerBean implements Serializable {

    private int AdvClickType;
    private String AdvTitle;
    private String AdvImgUrl;
    private String AdvDescription;
    private String Link;
    private String ProductId;

    public int getAdvClickType() {
        return AdvClickType;
    }

    public void setAdvClickType(int advClickType) {
        AdvClickType = advClickType;
    }

    public String getAdvTitle() {
        return AdvTitle;
    }

    public void setAdvTitle(String advTitle) {
        AdvTitle = advTitle;
    }

    public String getAdvImgUrl() {
        return AdvImgUrl;
    }

    public void setAdvImgUrl(String advImgUrl) {
        AdvImgUrl = advImgUrl;
    }

    public String getAdvDescription() {
        return AdvDescription;
    }

    public void setAdvDescription(String advDescription) {
        AdvDescription = advDescription;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }
}
