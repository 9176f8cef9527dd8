/*
 * Extends the product contract with two study-tracking actions: adding study history and saving a
 * study record. The study view adds nothing to ProductView.
 */
package com.pelralia.educationproject.course.contract;

public class ProductStudyContract {
    public interface ProductStudyActions extends ProductContract.ProductActions {
        void addStudyHistory(boolean showLoading, String json);

        void saveStudyRecord(boolean showLoading, String json);
    }

    public interface ProductStudyView extends ProductContract.ProductView {
    }
}
