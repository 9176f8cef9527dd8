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

    public String getAdvTitle() {
        return AdvTitle;
    }

    public String getAdvImgUrl() {
        return AdvImgUrl;
    }

    public String getAdvDescription() {
        return AdvDescription;
    }

    public String getLink() {
        return Link;
    }

    public String getProductId() {
        return ProductId;
    }
}
