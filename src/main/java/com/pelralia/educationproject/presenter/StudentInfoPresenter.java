/*
 * Submits a feedback form with up to three images: each local image is uploaded through
 * OssUploadHelper on the io scheduler, the uploads are zipped into one list, and
 * StudentInfoUpdater posts that list with the phone and remark. Each upload branch ends in
 * onErrorReturn, so an upload failure becomes the list its mapper returns instead of failing the
 * submit. The result goes to FeedbackSubmitConsumer and any error to StudentInfoErrorConsumer,
 * both on the main thread.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract2.FeedbackContract;
import com.pelralia.educationproject.utils.OssUploadHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StudentInfoPresenter extends BasePresenter<FeedbackContract.View2> implements FeedbackContract.Presenter {

    public StudentInfoPresenter(FeedbackContract.View2 view) {
        super(view);
    }

    @Override
    public void submitFeedback(boolean b, List<String> imgLocalIds, final String phone, final String remark) {
        io.reactivex.Observable<List<String>> ossImageList = null;
        // 图片上传 根据图片张数分类
        int size = imgLocalIds.size();
        // With no images, uploadImage is still called, with a null path, so zero and one image
        // share the same chain.
        if (size <= 1) {  // 1张 or 无图
            String uploadPath = null;
            if (imgLocalIds.size() == 1) {
                uploadPath = imgLocalIds.get(0);
            }
            ossImageList = OssUploadHelper.uploadImage(getView().getContext(), uploadPath)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(new SingleItemListMapper(this))
                    .onErrorReturn(new ErrorToEmptyListA(this));
        } else if (imgLocalIds.size() == 2) {  // 2张
            // zip subscribes to both uploads, each on its own io thread, and emits once both have
            // produced a result, passing them in argument order.
            ossImageList = io.reactivex.Observable.zip(
                    OssUploadHelper.uploadImage(getView().getContext(), imgLocalIds.get(0))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                    OssUploadHelper.uploadImage(getView().getContext(), imgLocalIds.get(1))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                    new PairListMapper(this)).onErrorReturn(new ErrorToEmptyListB(this));
        } else if (imgLocalIds.size() == 3) {  // 3张
            ossImageList = io.reactivex.Observable.zip(
                    OssUploadHelper.uploadImage(getView().getContext(), imgLocalIds.get(0))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                    OssUploadHelper.uploadImage(getView().getContext(), imgLocalIds.get(1))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                    OssUploadHelper.uploadImage(getView().getContext(), imgLocalIds.get(2))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                    new TripleListMapper(this)).onErrorReturn(new ErrorToEmptyListC(this));
        }
        // More than three images leave ossImageList null, so the method returns without showing
        // loading or sending anything.
        if (ossImageList == null) {
            return;
        }
        // Loading is shown only once a stream exists; StudentInfoErrorConsumer hides it again on
        // failure.
        getView().showLoading();
        // The blocking post in StudentInfoUpdater runs off the main thread, while both consumers
        // run on the main thread, where the view can be touched.
        addDisposable(
                ossImageList.map(new StudentInfoUpdater(this, phone, remark))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new FeedbackSubmitConsumer(this),
                                new StudentInfoErrorConsumer(this))
        );
    }


    /**
     * Keeps items that are non-null, non-empty and not the literal text null, in input order; a
     * null varargs array gives an empty list. Example: ("a", null, "", "null") yields ["a"].
     */
    List<String> toNonEmptyList(String... items) {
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
     * Reads the imgKey field from a JSON object string; any parse failure or a missing key is
     * logged and gives null instead of an exception.
     */
    final String parseImgKey(String json) {
        try {
            return new JSONObject(json).getString("imgKey");
        } catch (Exception e) {
            common.log.util.LogUtils.d(e.toString());
        }
        return null;
    }
}
