package com.pelralia.educationproject.utils;

import com.pelralia.educationproject.bean.PaperDataBean;

/**
 * Holds, in memory, the data of the last paper submitted (its questions included), so the result
 * screens can show that paper's questions again without loading them.
 */
public class PaperCacheManager {

    private static PaperCacheManager instance;

    private PaperDataBean paperData;

    public static synchronized PaperCacheManager getInstance() {
        if (instance == null) {
            instance = new PaperCacheManager();
        }
        return instance;
    }

    /**
     * Keeps the paper's data; null forgets it.
     */
    public void setPaperData(PaperDataBean paperData) {
        this.paperData = paperData;
    }

    public PaperDataBean getCachedPaper() {
        return paperData;
    }
}
