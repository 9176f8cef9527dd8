package com.pelralia.educationproject.mvp.practice.event;

import com.pelralia.educationproject.bean.PaperDataBean;
import com.pelralia.educationproject.bean.PracticeCatalogBean;

import java.util.List;

/**
 * Posted when a screen finishes something others must follow. The name is the sender (a class
 * name or a tag such as "PaperListFragment") or the screen the event is meant for; the constructor
 * used decides which of the other fields are set.
 */
public class OrderFinishEvent {

    private String name;
    private boolean collected;
    private List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> productList;
    private PaperDataBean paperData;
    private int price;

    /**
     * Target-only event.
     */
    public OrderFinishEvent(String name) {
        this.name = name;
    }

    /**
     * A detail screen closed, with the favourite state it ended with.
     */
    public OrderFinishEvent(String name, boolean collected) {
        this.name = name;
        this.collected = collected;
    }

    /**
     * A purchase finished for these practice products.
     */
    public OrderFinishEvent(String name, List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> productList) {
        this.name = name;
        this.productList = productList;
    }

    /**
     * A paper was chosen in a list: the data to open it with and the number the list gave.
     */
    public OrderFinishEvent(String name, PaperDataBean paperData, int price) {
        this.name = name;
        this.paperData = paperData;
        this.price = price;
    }

    public String getClassName() {
        return name;
    }

    public String getFrom() {
        return name;
    }

    public String getTarget() {
        return name;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean getFavorite() {
        return collected;
    }

    public List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> getProductList() {
        return productList;
    }

    public PaperDataBean getPaperId() {
        return paperData;
    }

    public int getPrice() {
        return price;
    }
}
