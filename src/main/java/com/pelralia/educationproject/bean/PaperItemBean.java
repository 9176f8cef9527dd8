package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The questions of a paper of one question type (QuestionType 1 single, 2 multiple, 6 true/false, 12 reading...). The paper reply gives them by list (RadioList, CheckList...), regrouped into QLList by the app.
 */
public class PaperItemBean implements Serializable {

    private int QuestionType;
    private String QuestionTypeName;
    /** score of each question; -1 when the type is not scored */
    private double IsScore;
    private List<QLListBean> QLList;
    private List<QLListBean> RadioList;
    private List<QLListBean> CheckList;
    private List<QLListBean> TrueFalseList;
    private List<QLListBean> ReadList;

    public int getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(int questionType) {
        QuestionType = questionType;
    }

    public String getQuestionTypeName() {
        return QuestionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        QuestionTypeName = questionTypeName;
    }

    public double getIsScore() {
        return IsScore;
    }

    public void setIsScore(double isScore) {
        IsScore = isScore;
    }

    public List<QLListBean> getQLList() {
        return QLList;
    }

    public void setQLList(List<QLListBean> qLList) {
        QLList = qLList;
    }

    public List<QLListBean> getRadioList() {
        return RadioList;
    }

    public void setRadioList(List<QLListBean> radioList) {
        RadioList = radioList;
    }

    public List<QLListBean> getCheckList() {
        return CheckList;
    }

    public void setCheckList(List<QLListBean> checkList) {
        CheckList = checkList;
    }

    public List<QLListBean> getTrueFalseList() {
        return TrueFalseList;
    }

    public void setTrueFalseList(List<QLListBean> trueFalseList) {
        TrueFalseList = trueFalseList;
    }

    public List<QLListBean> getReadList() {
        return ReadList;
    }

    public void setReadList(List<QLListBean> readList) {
        ReadList = readList;
    }

    /**
     * One question. A reading question (12) holds its sub questions in QSublevelList.
     */
    public static class QLListBean implements Serializable {

        private String Qid;
        private int QuestionType;
        private String QuestionTypeName;
        private String QuestionTitle;
        private String SectionTitle;
        private String Picture;
        /** the right answer: option values, comma separated */
        private String Keywords;
        private String AppAnalysis;
        private double Score;
        private double IsScore;
        private int IsFavorite;
        private int QErrorId;
        /** the paper a favourite question belongs to */
        private String CollectionPaperId;
        private List<QOptionListsBean> QOptionLists;
        private List<QLListBean> QSublevelList;
        /** page of the question, set by the app */
        private int position;
        /** number of the question, set by the app */
        private int sortPosition;
        /** index among its reading question's, -1 for others; set by the app */
        private int childPosition;
        /** section title already shown, set by the app */
        private boolean showSectionTitle;

        public String getQid() {
            return Qid;
        }

        public void setQid(String qid) {
            Qid = qid;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(int questionType) {
            QuestionType = questionType;
        }

        public String getQuestionTypeName() {
            return QuestionTypeName;
        }

        public void setQuestionTypeName(String questionTypeName) {
            QuestionTypeName = questionTypeName;
        }

        public String getQuestionTitle() {
            return QuestionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            QuestionTitle = questionTitle;
        }

        public String getSectionTitle() {
            return SectionTitle;
        }

        public void setSectionTitle(String sectionTitle) {
            SectionTitle = sectionTitle;
        }

        public String getPicture() {
            return Picture;
        }

        public void setPicture(String picture) {
            Picture = picture;
        }

        public String getKeywords() {
            return Keywords;
        }

        public void setKeywords(String keywords) {
            Keywords = keywords;
        }

        public String getAppAnalysis() {
            return AppAnalysis;
        }

        public void setAppAnalysis(String appAnalysis) {
            AppAnalysis = appAnalysis;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double score) {
            Score = score;
        }

        public double getIsScore() {
            return IsScore;
        }

        public void setIsScore(double isScore) {
            IsScore = isScore;
        }

        public int getIsFavorite() {
            return IsFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            IsFavorite = isFavorite;
        }

        public int getQErrorId() {
            return QErrorId;
        }

        public void setQErrorId(int qErrorId) {
            QErrorId = qErrorId;
        }

        public String getCollectionPaperId() {
            return CollectionPaperId;
        }

        public void setCollectionPaperId(String collectionPaperId) {
            CollectionPaperId = collectionPaperId;
        }

        public List<QOptionListsBean> getQOptionLists() {
            return QOptionLists;
        }

        public void setQOptionLists(List<QOptionListsBean> qOptionLists) {
            QOptionLists = qOptionLists;
        }

        public List<QLListBean> getQSublevelList() {
            return QSublevelList;
        }

        public void setQSublevelList(List<QLListBean> qSublevelList) {
            QSublevelList = qSublevelList;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getSortPosition() {
            return sortPosition;
        }

        public void setSortPosition(int sortPosition) {
            this.sortPosition = sortPosition;
        }

        public int getChildPosition() {
            return childPosition;
        }

        public void setChildPosition(int childPosition) {
            this.childPosition = childPosition;
        }

        public boolean isShowSectionTitle() {
            return showSectionTitle;
        }

        public void setShowSectionTitle(boolean showSectionTitle) {
            this.showSectionTitle = showSectionTitle;
        }

        /**
         * One option of a question.
         */
        public static class QOptionListsBean implements Serializable {

            private String QId;
            private String Value;
            private String SortText;
            private String Text;
            private String OptPicture;

            public String getQId() {
                return QId;
            }

            public void setQId(String qId) {
                QId = qId;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String value) {
                Value = value;
            }

            public String getSortText() {
                return SortText;
            }

            public void setSortText(String sortText) {
                SortText = sortText;
            }

            public String getText() {
                return Text;
            }

            public void setText(String text) {
                Text = text;
            }

            public String getOptPicture() {
                return OptPicture;
            }

            public void setOptPicture(String optPicture) {
                OptPicture = optPicture;
            }
        }
    }
}
