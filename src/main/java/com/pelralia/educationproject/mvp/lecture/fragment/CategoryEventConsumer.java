package com.pelralia.educationproject.mvp.lecture.fragment;

import io.reactivex.functions.Consumer;

class CategoryEventConsumer implements Consumer<MoreLectureListFragment.CategoryEvent> {
    final MoreLectureListFragment fragment;

    CategoryEventConsumer(MoreLectureListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(MoreLectureListFragment.CategoryEvent event) throws Exception {
        if (fragment.position == event.getPosition()) {
            // The first event is always taken; later ones only when the category id differs,
            // a null id counting as a value of its own.
            if (fragment.categoryEvent == null || (fragment.categoryEvent.getCategoryId() == null ? event.getCategoryId() != null : !fragment.categoryEvent.getCategoryId().equals(event.getCategoryId()))) {
                fragment.categoryEvent = event;
                fragment.isInitData = false;
            }
            if (!fragment.isInitData) {
                fragment.PAGE_NO = 1;
                // Hidden fragments are only reset; isInitData stays false so lazyInit loads them
                // later.
                if (fragment.isVisibleToUser)
                    fragment.doHttpForRefresh(false, true);
            }
        }
    }
}
