/*
 * One product in the list of noted products, with its name, image path and note count, all
 * read-only. The count is 0 when the reply omits it.
 */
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

    public String getName() {
        return Name;
    }

    public String getImgFullPath() {
        return ImgFullPath;
    }

    public int getNoteNumber() {
        return NoteNumber;
    }
}
