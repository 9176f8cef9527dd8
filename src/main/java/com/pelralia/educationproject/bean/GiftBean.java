/*
 * Describes a gift offer as a Count and the candidate gifts. Each gift carries an id, a name, a
 * project id and a select flag kept by the app, and shows its name in the wheel picker through
 * WheelTextItem. Nothing here compares the number of selected gifts with Count.
 */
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

    public List<GifProductListBean> getGifProductList() {
        return GifProductList;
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

        public String getName() {
            return Name;
        }

        public String getProjectId() {
            return ProjectId;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Selection is stored on each gift object itself, so the choice lasts only as long as the
         * same objects are kept.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public String getWheelText() {
            return Name;
        }
    }
}
