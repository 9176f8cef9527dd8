/*
 * Groups two filter lists whose entries are both an ItemId and ItemName pair. TypeBean and
 * ProductNaturesBean have the same shape but stay distinct types, so the two lists cannot be
 * swapped without a type error.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The filters of the course search: product types and teaching forms (product natures).
 */
public class CourseCategoryRightBean implements Serializable {

    /**
     * Both lists stay null when not filled, so a screen must check them before listing options.
     */
    private List<TypeBean> Type;
    private List<ProductNaturesBean> ProductNatures;

    public List<TypeBean> getType() {
        return Type;
    }

    public List<ProductNaturesBean> getProductNatures() {
        return ProductNatures;
    }

    public static class TypeBean implements Serializable {

        private String ItemId;
        private String ItemName;

        public String getItemId() {
            return ItemId;
        }

        public String getItemName() {
            return ItemName;
        }
    }

    public static class ProductNaturesBean implements Serializable {

        private String ItemId;
        private String ItemName;

        public String getItemId() {
            return ItemId;
        }

        public String getItemName() {
            return ItemName;
        }
    }
}
