/*
 * Declares a course-list presenter's actions (asking a question, submitting a comment, adding to
 * favourites, loading questions) and the view callbacks they may drive. Every action takes a
 * showLoading flag and a JSON request string.
 */
package com.pelralia.educationproject.course.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BaseView;

import java.util.List;

public class CourseListContract {
    public interface CourseListActions {
        void askQuestion(boolean showLoading, String json);

        void submitComment(boolean showLoading, String json);

        /**
         * Takes an int position besides the JSON; toggleLike on the view side also takes an int
         * position.
         */
        void addToFavorite(boolean showLoading, String json, int position);

        void loadQuestions(boolean showLoading, String json);
    }

    public interface CourseListView extends BaseView {
        void toggleLike(int position);

        void showLoading(boolean show);

        void showCourseList(boolean success, List<MultiItemEntity> list);
        void finishRefresh2(boolean success);
    }
}
