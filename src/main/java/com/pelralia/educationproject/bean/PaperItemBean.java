/*
 * Groups a paper's questions by type. The reply fills the raw per-kind lists, which have no
 * setters, while the app sets QuestionType, QuestionTypeName, IsScore and QLList to build the
 * groups it shows. Each question is a QLListBean that can hold further QLListBeans as sub
 * questions, and each carries its options plus display fields the app sets.
 */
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
    /**
     * The one list the app fills with setQLList. It is null until set, and for the bean to
     * serialize, both the list and its elements must be Serializable.
     */
    private List<QLListBean> QLList;
    /**
     * Raw lists from the reply, one per kind. Any of them is null when its kind is absent.
     */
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

    public List<QLListBean> getCheckList() {
        return CheckList;
    }

    public List<QLListBean> getTrueFalseList() {
        return TrueFalseList;
    }

    public List<QLListBean> getReadList() {
        return ReadList;
    }

    /**
     * One question. A reading question (12) holds its sub questions in QSublevelList.
     */
    public static class QLListBean implements Serializable {

        /**
         * Identifies the question. A PaperDbBean answer row points to it through its qid.
         */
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
        /**
         * An int flag with a setter, so the app can flip the favourite state locally after a
         * toggle without reloading the question.
         */
        private int IsFavorite;
        private int QErrorId;
        /** the paper a favourite question belongs to */
        private String CollectionPaperId;
        /**
         * The options in reply order. Both Keywords and a stored PaperDbBean.optionId list option
         * Values, so two values joined by a comma name two of these entries.
         */
        private List<QOptionListsBean> QOptionLists;
        /**
         * Sub questions are QLListBean too, so they carry their own options and positions, and the
         * type allows further nesting. Null for questions without sub questions.
         */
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

        public int getQuestionType() {
            return QuestionType;
        }

        public String getQuestionTypeName() {
            return QuestionTypeName;
        }

        public String getQuestionTitle() {
            return QuestionTitle;
        }

        public String getSectionTitle() {
            return SectionTitle;
        }

        public String getPicture() {
            return Picture;
        }

        public String getKeywords() {
            return Keywords;
        }

        public String getAppAnalysis() {
            return AppAnalysis;
        }

        public double getScore() {
            return Score;
        }

        public double getIsScore() {
            return IsScore;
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

        public String getCollectionPaperId() {
            return CollectionPaperId;
        }

        public List<QOptionListsBean> getQOptionLists() {
            return QOptionLists;
        }

        public List<QLListBean> getQSublevelList() {
            return QSublevelList;
        }

        public int getPosition() {
            return position;
        }

        /**
         * The four app-set fields are not part of the reply. A freshly parsed question has
         * position 0, sortPosition 0, childPosition 0 and showSectionTitle false until the app
         * assigns them.
         */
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

        /**
         * Left unset, this stays 0, the index of a first child, not the -1 used for questions
         * outside a reading question.
         */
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

            /**
             * QId ties the option to its question. Value is the token that answers and Keywords
             * hold.
             */
            private String QId;
            private String Value;
            private String SortText;
            private String Text;
            /**
             * An optional picture of the option, null when the reply gives none.
             */
            private String OptPicture;

            public String getQId() {
                return QId;
            }

            public String getValue() {
                return Value;
            }

            public String getSortText() {
                return SortText;
            }

            public String getText() {
                return Text;
            }

            public String getOptPicture() {
                return OptPicture;
            }
        }
    }
}
