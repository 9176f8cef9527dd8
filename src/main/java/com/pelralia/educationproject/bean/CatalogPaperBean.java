package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Chapter papers of one practice product, with the user's counts over all of them.
 */
public class CatalogPaperBean implements Serializable {

    private int FinishSum;
    private int QuestionSum;
    private String Percentage;
    private int FavoriteSum;
    private int ErreSum;
    private List<DataBean> Data;

    public int getFinishSum() {
        return FinishSum;
    }

    public int getQuestionSum() {
        return QuestionSum;
    }

    public String getPercentage() {
        return Percentage;
    }

    public int getFavoriteSum() {
        return FavoriteSum;
    }

    public int getErreSum() {
        return ErreSum;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One chapter.
     */
    public static class DataBean implements Serializable {

        private String CatalogName;
        private List<ChildrenBean> Children;

        public String getCatalogName() {
            return CatalogName;
        }

        public List<ChildrenBean> getChildren() {
            return Children;
        }

        /**
         * One section of a chapter, with its paper and the user's progress (StatusId 0 not started, 1 started, 2 finished).
         */
        public static class ChildrenBean implements Serializable {

            private String CatalogId;
            private String CatalogName;
            private String PaperId;
            private int SumSubject;
            private int FinishCount;
            private int StatusId;
            /** index in its chapter, set by the app */
            private int position;
            /** index of its chapter, set by the app */
            private int catalogPosition;
            /** last of its chapter, set by the app */
            private boolean isEnd;

            public String getCatalogId() {
                return CatalogId;
            }

            public String getCatalogName() {
                return CatalogName;
            }

            public String getPaperId() {
                return PaperId;
            }

            public int getSumSubject() {
                return SumSubject;
            }

            public int getFinishCount() {
                return FinishCount;
            }

            public int getStatusId() {
                return StatusId;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public int getCatalogPosition() {
                return catalogPosition;
            }

            public void setCatalogPosition(int catalogPosition) {
                this.catalogPosition = catalogPosition;
            }

            public boolean isEnd() {
                return isEnd;
            }

            public void setEnd(boolean isEnd) {
                this.isEnd = isEnd;
            }
        }
    }
}
