package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract2.FeedbackContract;
import com.pelralia.educationproject.utils.OssUploadHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Feedback submit: it uploads up to three images, then posts the resulting keys with phone and
 * remark.
 */
public class StudentInfoPresenter extends BasePresenter<FeedbackContract.View2> implements FeedbackContract.Presenter {

    public StudentInfoPresenter(FeedbackContract.View2 view) {
        super(view);
    }

    /**
     * Zero to three images are handled, one branch per count. With more than three, ossImageList
     * stays null and the method returns without showing loading or sending anything.
     */
    @Override
    public void submitFeedback(boolean b, List<String> imgLocalIds, final String phone, final String remark) {
        c.a.C<List<String>> ossImageList = null;
        // 图片上传 根据图片张数分类
        int size = imgLocalIds.size();
        // With no images, a null path still goes through the single upload, so the submit step
        // runs the same way.
        if (size <= 1) {  // 1张 or 无图
            String uploadPath = null;
            if (imgLocalIds.size() == 1) {
                uploadPath = imgLocalIds.get(0);
            }
            ossImageList = OssUploadHelper.uploadImage(getView().getContext(), uploadPath)
                    .subscribeOn(c.a.l.b_2.b())
                    .map(new SingleItemListMapper(this))
                    .onErrorReturn(new ErrorToEmptyListA(this));
        } else if (imgLocalIds.size() == 2) {  // 2张
            // zip waits for both uploads, and PairListMapper builds one list from the two results.
            ossImageList = c.a.C.zip(
                    OssUploadHelper.uploadImage(getView().getContext(), imgLocalIds.get(0))
                            .subscribeOn(c.a.l.b_2.b()),
                    OssUploadHelper.uploadImage(getView().getContext(), imgLocalIds.get(1))
                            .subscribeOn(c.a.l.b_2.b()),
                    new PairListMapper(this)).onErrorReturn(new ErrorToEmptyListB(this));
        } else if (imgLocalIds.size() == 3) {  // 3张
            // The same as the two-image branch, with a third upload joined by TripleListMapper.
            ossImageList = c.a.C.zip(
                    OssUploadHelper.uploadImage(getView().getContext(), imgLocalIds.get(0))
                            .subscribeOn(c.a.l.b_2.b()),
                    OssUploadHelper.uploadImage(getView().getContext(), imgLocalIds.get(1))
                            .subscribeOn(c.a.l.b_2.b()),
                    OssUploadHelper.uploadImage(getView().getContext(), imgLocalIds.get(2))
                            .subscribeOn(c.a.l.b_2.b()),
                    new TripleListMapper(this)).onErrorReturn(new ErrorToEmptyListC(this));
        }
        if (ossImageList == null) {
            return;
        }
        // Loading is shown only once a chain exists. Both consumers hide it again.
        getView().showLoading();
        addDisposable(
                ossImageList.map(new StudentInfoUpdater(this, phone, remark))
                        .subscribeOn(c.a.l.b_2.b())
                        .observeOn(c.a.a.b.b_2.a())
                        .subscribe(new FeedbackSubmitConsumer(this),
                                new StudentInfoErrorConsumer(this))
        );
    }


    private List<String> toNonEmptyList(String... items) {
        if (items == null) return new ArrayList<>();
        List<String> result = new ArrayList<>();
        for (String item : items) {
            if (item != null && item.length() > 0 && !item.equals("null")) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Returns null when the text is not valid JSON or has no "imgKey", because getString throws on
     * a missing key.
     */
    final String parseImgKey(String json) {
        try {
            return new JSONObject(json).getString("imgKey");
        } catch (Exception e) {
            b.g.b.a_2.d(e.toString());
        }
        return null;
    }
}
