package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The filters of the course search: product types and teaching forms (product natures).
 */
public class CourseCategoryRightBean implements Serializable {

    private List<TypeBean> Type;
    private List<ProductNaturesBean> ProductNatures;

    public List<TypeBean> getType() {
        return Type;
    }

    public void setType(List<TypeBean> type) {
        Type = type;
    }

    public List<ProductNaturesBean> getProductNatures() {
        return ProductNatures;
    }

    public void setProductNatures(List<ProductNaturesBean> productNatures) {
        ProductNatures = productNatures;
    }

    public static class TypeBean implements Serializable {

        private String ItemId;
        private String ItemName;

        public String getItemId() {
            return ItemId;
        }

        public void setItemId(String itemId) {
            ItemId = itemId;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }
    }

    public static class ProductNaturesBean implements Serializable {

        private String ItemId;
        private String ItemName;

        public String getItemId() {
            return ItemId;
        }

        public void setItemId(String itemId) {
            ItemId = itemId;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }
    }
}
