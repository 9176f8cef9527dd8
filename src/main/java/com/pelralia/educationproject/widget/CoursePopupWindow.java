/*
 * A drop-down popup that shows course categories as three side-by-side levels, each a RecyclerView
 * with its own adapter. showCategories loads the first level, selects the entries whose codes
 * match the codes passed in, and cascades that choice into the second and third lists. Taps go to
 * separate listener objects that read and change this popup's package-visible adapters and
 * callback. Second- and third-level taps can dismiss the popup and report the chosen codes through
 * CourseSelectListener. The callback is read at tap time, so it must be set before the user taps
 * for selections to be reported.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.utils.CommonUtils;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

public class CoursePopupWindow extends PopupWindow {

    /**
     * Replaced wholesale by each showCategories call that gets a non-null list.
     */
    List<CourseCategoryBean> categories = new ArrayList<>();
    /**
     * Set on the first showAsDropDown, so the height is computed from the screen once and kept for
     * later shows.
     */
    private boolean heightApplied;

    private Context context;
    private RecyclerView firstList;
    private RecyclerView secondList;
    private RecyclerView thirdList;
    /**
     * The adapters and callback are package-visible so the click listener classes in this package
     * can read selections, swap data and report results.
     */
    FirstLevelAdapter firstAdapter;
    SecondLevelAdapter secondAdapter;
    ThirdLevelAdapter thirdAdapter;
    private View contentView;
    private LinearLayout contentLayout;
    /**
     * May be null; every listener checks it before reporting.
     */
    CourseSelectListener callback;

    public CoursePopupWindow(Context context) {
        this.context = context;
        // Inflated with no parent, so the root's own layout params are not applied; the popup size
        // comes from setWidth and setHeight below.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_course_category_left_popuwindow_layout, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.CustomPopupWindowStyle);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);

        initViews();
    }

    private void initViews() {
        contentLayout = contentView.findViewById(R.id.ll_content);
        firstList = contentView.findViewById(R.id.rv_frist);
        firstList.setLayoutManager(new LinearLayoutManager(context));
        firstAdapter = new FirstLevelAdapter();
        firstList.setAdapter(firstAdapter);

        secondList = contentView.findViewById(R.id.rv_second);
        secondList.setLayoutManager(new LinearLayoutManager(context));
        secondAdapter = new SecondLevelAdapter();
        secondList.setAdapter(secondAdapter);

        thirdList = contentView.findViewById(R.id.rv_third);
        thirdList.setLayoutManager(new LinearLayoutManager(context));
        thirdAdapter = new ThirdLevelAdapter();
        thirdList.setAdapter(thirdAdapter);

        contentView.findViewById(R.id.ll_pop_content).setOnClickListener(new DismissClickListener(this));

        // Each level gets its own listener object holding this popup; the listeners reach the
        // adapters and callback through the package-visible fields.
        firstAdapter.setOnItemClickListener(new CourseCategoryItemClickListener(this));
        secondAdapter.setOnItemClickListener(new SecondLevelClickListener(this));
        thirdAdapter.setOnItemClickListener(new ThirdLevelClickListener(this));
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (!heightApplied) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // Height is the screen height minus 102 dp. For example, if dpToPx gives 306 px for
            // 102 dp on a 1920 px screen, the popup is 1614 px tall.
            setHeight(CommonUtils.getScreenHeight(context) - CommonUtils.dpToPx(context, 102.0F));
            heightApplied = true;
        }
        // Any exception thrown while showing is printed and swallowed, so the popup simply does
        // not appear and the caller is not interrupted.
        try {
            // On API 24 the popup is placed manually just below the anchor
            if (Build.VERSION.SDK_INT == 24) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            } else {
                super.showAsDropDown(anchor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the project code of the second adapter's selected item, or null when it has no
     * selected item.
     */
    final String getSecondLevelCode() {
        if (secondAdapter.getSelectedItem() != null) {
            return secondAdapter.getSelectedItem().getProjectCode();
        }
        return null;
    }

    /**
     * Returns null when the first adapter's index is past the end of its data, for example index 0
     * before any data is loaded.
     */
    final String getFirstLevelCode() {
        if (firstAdapter.getSelectedItem() != null) {
            return firstAdapter.getSelectedItem().getProjectTypeCode();
        }
        return null;
    }

    /**
     * A null list is ignored and keeps the old contents. The content area is 50 dp tall per
     * first-level entry, so 6 entries give 300 dp. A null or unmatched code leaves that level's
     * previous selected index in place; the index starts at 0.
     */
    public void showCategories(List<CourseCategoryBean> beanList, String firstCode, String secondCode,
                               String thirdCode) {
        if (beanList == null) {
            return;
        }
        categories.clear();
        categories.addAll(beanList);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        params.height = CommonUtils.dpToPx(context, 50.0F) * beanList.size();
        contentLayout.setLayoutParams(params);

        firstAdapter.setDataAndSelectCode(beanList, firstCode);
        int firstIndex = firstAdapter.getSelectedIndex();
        // Guards against a stale index: if the previous selection was index 3 and the new list has
        // 2 entries, the second level keeps its old data.
        if (beanList.size() > firstIndex) {
            List<CourseCategoryBean.SecondLevelBean> second = beanList.get(firstIndex).getProjectList();
            secondAdapter.setDataAndSelectCode(second, secondCode);
        }
        // Skipped unless the second level has an item at the selected index. When it has no third
        // list, the old third data stays shown.
        if (secondAdapter.getSelectedIndex() < secondAdapter.getData().size()
                && secondAdapter.getData().get(secondAdapter.getSelectedIndex()).getProjectLeveList() != null) {
            thirdAdapter.setNewData(secondAdapter.getData().get(secondAdapter.getSelectedIndex()).getProjectLeveList());
        }
    }

    public void setCallback(CourseSelectListener callback) {
        this.callback = callback;
    }

    /**
     * Callers implement the two abstract methods; the two default methods forward to them.
     */
    public interface CourseSelectListener {
        /**
         * Called with the project name when the tapped second-level item has third-level entries
         * and the popup stays open.
         */
        void onSecondLevelSelected(String name);

        /**
         * thirdCode is null when the chosen second-level item has no third-level list.
         */
        void onCourseSelected(String firstCode, String secondCode, String thirdCode, String
                projectLevelName);

        /**
         * A first-level tap that ends the choice; reported as onCourseSelected.
         */
        default void onCategoriesConfirmed(String firstCode, String secondCode, String thirdCode, String name) {
            onCourseSelected(firstCode, secondCode, thirdCode, name);
        }

        /**
         * A first-level tap that keeps the popup open; reported as onSecondLevelSelected.
         */
        default void onCategorySelected(String name) {
            onSecondLevelSelected(name);
        }
    }

    /**
     * Tracks one selected row by index; convert highlights that row and shows its indicator.
     */
    static class FirstLevelAdapter extends BaseQuickAdapter<CourseCategoryBean, BaseViewHolder> {

        private int selectedIndex = 0;

        private FirstLevelAdapter() {
            super(R.layout.item_pop_course_category_first_layout);
        }

        public void setDataAndSelect(List<CourseCategoryBean> data, int selected) {
            super.setNewData(data);
            this.selectedIndex = selected;
        }

        /**
         * Selects the first entry whose type code equals code. The index is set before setNewData,
         * so the refresh draws the new selection.
         */
        public void setDataAndSelectCode(List<CourseCategoryBean> data, String code) {
            if (data == null) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                CourseCategoryBean big = data.get(i);
                if (code != null && big.getProjectTypeCode() != null && big.getProjectTypeCode().equals(code)) {
                    this.selectedIndex = i;
                    break;
                }
            }
            super.setNewData(data);
        }

        /**
         * Only a real change triggers a redraw; the whole list is refreshed so both the old and
         * the new rows update.
         */
        public void setSelectedIndex(int selectedIndex) {
            if (this.selectedIndex != selectedIndex) {
                this.selectedIndex = selectedIndex;
                this.notifyDataSetChanged();
            }
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        /**
         * Same as setSelectedIndex.
         */
        public void setSelectedPosition(int position) {
            setSelectedIndex(position);
        }

        public CourseCategoryBean getSelectedItem() {
            if (selectedIndex < getData().size()) {
                return getData().get(selectedIndex);
            } else {
                return null;
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CourseCategoryBean item) {
            helper.setText(R.id.tv_title, CommonUtils.nullToEmpty((Object) item.getProjectTypeName()));
            View contentView = helper.getView(R.id.ll_content);
            // Selection is matched by adapter position, so the highlight follows the index, not
            // the item.
            contentView.setSelected(helper.getAdapterPosition() == selectedIndex);
            helper.setVisible(R.id.view_indicator, helper.getAdapterPosition() == selectedIndex);
        }
    }

    /**
     * Works like the first-level adapter, but on an index change it redraws only the affected
     * rows.
     */
    static class SecondLevelAdapter extends BaseQuickAdapter<CourseCategoryBean.SecondLevelBean, BaseViewHolder> {


        private int selectedIndex = 0;

        private SecondLevelAdapter() {
            super(R.layout.item_pop_course_category_second_layout);
        }

        public void setDataAndSelect(List<CourseCategoryBean.SecondLevelBean> data, int selected) {
            super.setNewData(data);
            this.selectedIndex = selected;
        }


        public void setDataAndSelectCode(List<CourseCategoryBean.SecondLevelBean> data, String code) {
            if (data == null) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                CourseCategoryBean.SecondLevelBean big = data.get(i);
                if (code != null && big.getProjectCode() != null && big.getProjectCode().equals(code)) {
                    this.selectedIndex = i;
                    break;
                }
            }
            super.setNewData(data);
        }

        /**
         * Notifies both positions: moving from 2 to 5 redraws rows 2 and 5 only.
         */
        public void setSelectedIndex(int selectedIndex) {
            if (this.selectedIndex != selectedIndex) {
                int oldIndex = this.selectedIndex;
                this.selectedIndex = selectedIndex;
                this.notifyItemChanged(oldIndex);
                this.notifyItemChanged(this.selectedIndex);
            }
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        /**
         * Same as getSelectedIndex.
         */
        public int getSelectedPosition() {
            return getSelectedIndex();
        }

        /**
         * Same as setDataAndSelect.
         */
        public void setProjectList(List<CourseCategoryBean.SecondLevelBean> data, int selected) {
            setDataAndSelect(data, selected);
        }

        public CourseCategoryBean.SecondLevelBean getSelectedItem() {
            return getData().get(selectedIndex);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CourseCategoryBean.SecondLevelBean item) {
            helper.setText(R.id.tv_title, CommonUtils.nullToEmpty((Object) item.getProjectName()));
            // Only the title view's selected state marks the chosen row.
            helper.getView(R.id.tv_title).setSelected(helper.getAdapterPosition() == selectedIndex);
        }
    }

    /**
     * Has no selection state of its own; ThirdLevelClickListener reads the tapped row from its
     * data.
     */
    static class ThirdLevelAdapter extends BaseQuickAdapter<CourseCategoryBean.SecondLevelBean.ThirdLeveBean, BaseViewHolder> {


        private ThirdLevelAdapter() {
            super(R.layout.item_pop_course_category_third_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CourseCategoryBean.SecondLevelBean.ThirdLeveBean item) {
            helper.setText(R.id.tv_title, CommonUtils.nullToEmpty((Object) item.getProjectLevelName()));
        }

    }

}
