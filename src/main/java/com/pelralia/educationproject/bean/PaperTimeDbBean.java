package com.pelralia.educationproject.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The time the user has spent on a paper, kept in the local answer store (table
 * PAPER_TIME_DB_BEAN), one row per user and paper. millis holds the seconds shown by the paper
 * timer; qid repeats the paper id.
 */
@Entity
public class PaperTimeDbBean {

    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String paperId;
    private String qid;
    private long millis;

    public PaperTimeDbBean() {
    }

    public PaperTimeDbBean(Long id, String userId, String paperId, String qid, long millis) {
        this.id = id;
        this.userId = userId;
        this.paperId = paperId;
        this.qid = qid;
        this.millis = millis;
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

    public long getMillis() {
        return millis;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }
}
