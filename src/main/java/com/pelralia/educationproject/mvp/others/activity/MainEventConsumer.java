/*
 * Routes CodeMessageEvent codes to MainActivity. Code 111 switches the ViewPager to item 2 and
 * code 10086 to item 1. Code 121 refreshes the home tab's collection, and code 257 sets its
 * message icon. Any other code is ignored.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.pelralia.educationproject.mvp.home.fragment.TabHomeFragment;
import com.pelralia.educationproject.mvp.product.event.CodeMessageEvent;

import io.reactivex.functions.Consumer;

class MainEventConsumer implements Consumer<CodeMessageEvent> {

    final MainActivity activity;

    MainEventConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CodeMessageEvent event) throws Exception {
        if (event.getCode() == 111) {
            activity.viewPager.setCurrentItem(2);
        } else if (event.getCode() == 121) {
            // The home tab is reached only when the fragment list is non-null and non-empty and
            // its first entry is non-null; that entry must be a TabHomeFragment or the cast
            // throws.
            if (activity.fragments != null && activity.fragments.size() > 0) {
                if (activity.fragments.get(0) != null)
                    ((TabHomeFragment) activity.fragments.get(0)).refreshCollection();
            }
        } else if (event.getCode() == 257) {
            //更改首页消息图标
            if (activity.fragments != null && activity.fragments.size() > 0) {
                // Same guard as for code 121 before the first fragment is cast and told to show
                // the message icon.
                if (activity.fragments.get(0) != null)
                    ((TabHomeFragment) activity.fragments.get(0)).setMessageIcon(true);
            }
        } else if (event.getCode() == 10086) {
            activity.viewPager.setCurrentItem(1);
        }
    }
}
