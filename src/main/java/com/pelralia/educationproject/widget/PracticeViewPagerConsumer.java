/*
 * RxJava consumer that copies the page carried by each PracticeSelectEvent into the given pager's
 * selectedPage field, with no other effect.
 */
package com.pelralia.educationproject.widget;

import com.pelralia.educationproject.mvp.practice.event.PracticeSelectEvent;

class PracticeViewPagerConsumer implements io.reactivex.functions.Consumer<PracticeSelectEvent> {
    final PracticeViewPager pager;

    PracticeViewPagerConsumer(PracticeViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void accept(PracticeSelectEvent obj) throws Exception {
        pager.selectedPage = obj.getPage();
    }
}
