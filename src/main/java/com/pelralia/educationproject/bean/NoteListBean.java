package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * A product the user has notes on.
 */
public class NoteListBean implements Serializable {

    private String ProductId;
    private String Name;
    private String ImgFullPath;
    private int NoteNumber;

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImgFullPath() {
        return ImgFullPath;
    }

    public void setImgFullPath(String imgFullPath) {
        ImgFullPath = imgFullPath;
    }

    public int getNoteNumber() {
        return NoteNumber;
    }

    public void setNoteNumber(int noteNumber) {
        NoteNumber = noteNumber;
    }
}
