/*
 * The presenter submits feedback text, the username and a list of image paths, while the view
 * supplies a Context and is told once the feedback has been added.
 */
package com.pelralia.educationproject.contract2;

import android.content.Context;

import com.pelralia.educationproject.base.BaseView;

import java.util.List;

public class FeedbackContract {
    public interface Presenter {

        void submitFeedback(boolean requestSuccess, List<String> imagePathList,
                String content, String username);
    }

    public interface View2 extends BaseView {


        Context getContext();

        void finishAddFeedBackInfo();

    }
}
