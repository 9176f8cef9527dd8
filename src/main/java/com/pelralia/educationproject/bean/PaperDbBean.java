package com.pelralia.educationproject.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * The user's answer to one question of a paper, kept in the local answer store (table
 * PAPER_DB_BEAN) until the paper is submitted. The same shape comes back from the server in the
 * answer lists of a paper's history (JSON "qid", "optionId", "score", "type").
 * <p>
 * optionId holds the chosen option values, comma separated for multiple choice; score the score
 * the user gave a subjective question (999 for a zero score, 0 for none); type the question type;
 * position the page of the question. In an error paper the id is the wrong question's id.
 */
@Entity
public class PaperDbBean implements Serializable {

    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String paperId;
    private String qid;
    private String optionId;
    private int position;
    private int type;
    private double score;
    private boolean isShowAnalysis;

    public PaperDbBean() {
    }

    public PaperDbBean(Long id, String userId, String paperId, String qid, String optionId, int position,
                       int type, double score, boolean isShowAnalysis) {
        this.id = id;
        this.userId = userId;
        this.paperId = paperId;
        this.qid = qid;
        this.optionId = optionId;
        this.position = position;
        this.type = type;
        this.score = score;
        this.isShowAnalysis = isShowAnalysis;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public boolean getIsShowAnalysis() {
        return isShowAnalysis;
    }

    public void setIsShowAnalysis(boolean isShowAnalysis) {
        this.isShowAnalysis = isShowAnalysis;
    }

    @Override
    public String toString() {
        return "PaperDbBean{id=" + id + ", userId=" + userId + ", paperId=" + paperId + ", qid=" + qid
                + ", optionId=" + optionId + ", position=" + position + ", type=" + type + ", score=" + score
                + ", isShowAnalysis=" + isShowAnalysis + "}";
    }
}
