package com.pelralia.educationproject.bean;

import com.pelralia.educationproject.wheel.WheelTextItem;

import java.io.Serializable;
import java.util.List;

/**
 * The gifts offered with a purchase: Count of them to choose from the list.
 */
public class GiftBean implements Serializable {

    private int Count;
    private List<GifProductListBean> GifProductList;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public List<GifProductListBean> getGifProductList() {
        return GifProductList;
    }

    public void setGifProductList(List<GifProductListBean> gifProductList) {
        GifProductList = gifProductList;
    }

    public static class GifProductListBean implements Serializable, WheelTextItem {

        private String Id;
        private String Name;
        private String ProjectId;
        /** chosen, set by the app */
        private boolean select;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getProjectId() {
            return ProjectId;
        }

        public void setProjectId(String projectId) {
            ProjectId = projectId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public String getWheelText() {
            return Name;
        }
    }
}
