/*
 * Extends the course and gift contract for a course list: the callback adds a load notice and a
 * failure carrying an error code, and the view takes multi-type adapter items and a selected
 * index.
 */
package com.pelralia.educationproject.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CourseListContract {

  public interface Callback2 extends ClassGiftContract.Callback2 {

    void onCourseLoaded(boolean isRefresh, String msg);

    void onRequestFailure(boolean isRefresh, String msg, int errorCode);
  }

  public interface View2 extends ClassGiftContract.View2 {

    void setCourseItems(boolean isRefresh, List<MultiItemEntity> list);

    void setSelectedIndex(int index);

  }
}
