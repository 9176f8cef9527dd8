/*
 * Loads and saves a student profile through RxJava chains that run on the io scheduler and deliver
 * results on the Android main thread. Loading zips the student-detail and dropdown requests, each
 * with an onErrorReturn fallback so a single failure does not cancel the other. Saving uploads the
 * image, saves the profile JSON with the new image key, then fetches the detail again and pairs it
 * with the save result. Every subscription goes through addDisposable, and parseResult reads the
 * server's state and data envelope.
 */
package com.pelralia.educationproject.presenter;

import com.google.gson.Gson;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.MessageEditEnty;
import com.pelralia.educationproject.contract2.StudentInfoContract;
import com.pelralia.educationproject.utils.OssUploadHelper;
import com.pelralia.educationproject.utils.UserUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class MessageEditPresenter extends BasePresenter<StudentInfoContract.View2>
        implements StudentInfoContract.Presenter {

    /**
     * DATA_KEY names the envelope field that parseResult reads; the other keys name fields inside
     * that data object.
     */
    private static final String DATA_KEY = "data";
    private static final String ROWS_KEY = "rows";
    private static final String EDUCATION_LIST_KEY = "EducationList";
    private static final String SEX_LIST_KEY = "SexList";

    public MessageEditPresenter(StudentInfoContract.View2 view) {
        super(view);
    }

    @Override
    public void loadStudentInfo(boolean loadHint) {
        // Building both observables starts no request; zip subscribes to both and emits once each
        // has produced a value, combined by EntyPairCombiner.
        final Observable<MessageEditEnty> detailObservable = loadStudentDetail();
        Observable<MessageEditEnty> customerObservable = loadPayUserInfo();
        // The flag only controls the loading indicator; the requests run either way.
        if(loadHint) getView().showLoading();
        addDisposable(
                Observable.zip(detailObservable, customerObservable, new EntyPairCombiner(this))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoadedDetailsConsumer(this), new LoadErrorConsumer(this))
        );
    }

    /**
     * 修改完成后修改数据
     * 上传完成顺便从服务器刷新一次
     * */
    @Override
    public void submitStudentInfo(boolean submitHint, final String asyncJson) {
        if(submitHint) getView().showLoading();
        // The upload, save and refetch run strictly in order: map blocks on the save request, and
        // concatMap starts the detail request only after the save result has been emitted. An
        // error at any step skips the rest and goes to ErrorToastConsumer.
        addDisposable(
                // upload image
                OssUploadHelper.uploadImage(getView().getContext(), getView().getImageFilePath())
                        // save the student info with the uploaded image key
                        .map(new ImageUploader(this, asyncJson))
                        .concatMap(zipDetailAfterSave(new UserDetailZipper(this)))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SaveSuccessConsumer(this, asyncJson), new ErrorToastConsumer(this))
        );
    }

    /**
     * Returns null unless msg parses and its state is 1. When string is "data", the whole data
     * field is deserialized as type. Otherwise data must be an object and the field named by
     * string inside it is read; for example "rows" reads data.rows. Exceptions are logged and give
     * null, and the cast is unchecked, so a type mismatch shows up at the caller.
     */
    final <T> T parseResult(String string, String msg, Type type) {

        try {
            JSONObject result = new JSONObject(msg);
            // 请求是否成功
            if (result.optInt("state") == 1) {
                if (string.equals(DATA_KEY)) {
                    return (T) new Gson().fromJson(result.optString(DATA_KEY), type);
                } else if (result.optJSONObject(DATA_KEY) != null) {
                    return (T) new Gson().fromJson(result.optJSONObject(DATA_KEY).optString(string), type);
                }
            }
        } catch (Exception e) {
            common.log.util.LogUtils.d(e.toString());
        }
        return null;
    }

    private Observable<MessageEditEnty> loadPayUserInfo() {
        // Sends an empty request body. onErrorReturn comes after subscribeOn, so a failure becomes
        // a MessageEditEnty value rather than an error for the zip.
        return getApi().getStudentDropDown(getRequestBody(""))
                .map(new EducationSexListParser(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorReturn(new LectureListErrorMapper(this));
    }

    private Observable<MessageEditEnty> loadStudentDetail() {
        // Called at load time and again after each save, so the profile that was just saved is
        // read back from the server. It also refreshes the cached user through
        // StudentDetailMapper.
        String json = "{\"XueYuanId\":\"" + UserUtils.getCurrentUserId() + "\"}";
        common.log.util.LogUtils.d("json=getStudentDetail==" + json);
        return getApi().getStudentDetail(getRequestBody(json))
                .map(new StudentDetailMapper(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorReturn(new EmptyMessageOnError(this));
    }

    /**
     * Requests the detail only after the saved item has been emitted, then combines the two.
     */
    private <T, R> Function<T, ObservableSource<R>> zipDetailAfterSave(
            final BiFunction<? super T, ? super MessageEditEnty, ? extends R> zipper) {
        // Observable.just emits once, so zipWith yields exactly one pair: the save result with the
        // freshly loaded detail. loadStudentDetail is called inside apply, so each saved item gets
        // its own detail request.
        return new Function<T, ObservableSource<R>>() {
            @Override
            public ObservableSource<R> apply(T saved) {
                return Observable.just(saved).zipWith(loadStudentDetail(), zipper);
            }
        };
    }

    /**
     * The caller's JSON is the request body, and UpdateErrorMapper turns a failure into a string
     * value instead of an error.
     */
    private Observable<String> loadSystemInfo(String contractHelp){
        return getApi().getSystemInfoByKey(getRequestBody(contractHelp))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorReturn(new UpdateErrorMapper(this));
    }

}
