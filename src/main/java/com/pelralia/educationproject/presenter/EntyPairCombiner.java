/*
 * Combines two MessageEditEnty results into one list, first argument first, so a later consumer
 * can read each by its position.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.bean.MessageEditEnty;

import java.util.ArrayList;
import java.util.List;

class EntyPairCombiner implements io.reactivex.functions.BiFunction<MessageEditEnty, MessageEditEnty,
        List<MessageEditEnty>> {
    final MessageEditPresenter presenter;

    EntyPairCombiner(MessageEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<MessageEditEnty> apply(MessageEditEnty
                                               userDetailBeanMessageEditEnty,
                                       MessageEditEnty
                                               messageEditEnty) throws Exception {
        List<MessageEditEnty> list = new ArrayList<>();
        // Null inputs are dropped rather than added, so the list holds zero, one or two items;
        // with the first input null, the second moves to index 0, so anything that reads by index
        // must check the size first.
        if (userDetailBeanMessageEditEnty != null) {
            list.add(userDetailBeanMessageEditEnty);
        }
        if (messageEditEnty != null) {
            list.add(messageEditEnty);
        }
        return list;
    }
}
