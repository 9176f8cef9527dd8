/*
 * Delivers a two-item load result to the view: the first item supplies the user details and the
 * second the education and sex lists, all passed together to setDatas after loading is hidden.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.bean.MessageEditEnty;
import com.xinminshi.education.R;

import java.util.List;

class LoadedDetailsConsumer implements io.reactivex.functions.Consumer<List<MessageEditEnty>> {
    final MessageEditPresenter presenter;

    LoadedDetailsConsumer(MessageEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<MessageEditEnty> list) throws Exception {
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().hideLoading();
        common.log.util.LogUtils.d("datas=hideLoading==");
        // Any missing piece shows the generic error instead of partial data; the size check runs
        // before the get calls, so they cannot go out of range.
        if (list == null ||
                list.size() != 2 ||
                list.get(0).getUserDetailBean() == null ||
                list.get(1).getEducationList() == null ||
                list.get(1).getEducationList().size() <= 0 ||
                list.get(1).getSexList() == null ||
                list.get(1).getSexList().size() <= 0) {
            presenter.getView().showToast(R.string.http_error);
        } else {
            presenter.getView().setDatas(list.get(0).getUserDetailBean(),
                    list.get(1).getEducationList(),
                    list.get(1).getSexList());
        }
    }
}
