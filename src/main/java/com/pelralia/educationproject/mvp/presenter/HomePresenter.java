/*
 * Builds the home screen's data and sends a few single requests. Each create*Source method turns
 * one API call into an Observable of TabHomeEntity: it maps the response on the io scheduler and
 * replaces errors with a fallback entity. loadUnReadCount zips five of these sources and merges
 * them with HomeDataCombiner. It delivers the list on the main thread. The other load methods go
 * through addDisposable with their own observers.
 */
package com.pelralia.educationproject.mvp.presenter;

import android.text.TextUtils;

import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.TabHomeEntity;
import com.pelralia.educationproject.mvp.contract.HomeContract;
import com.pelralia.educationproject.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends TabHomeModel implements HomeContract.HomePresenter {

    public HomePresenter(HomeContract.HomeView view) {
        super(view);
    }

    private io.reactivex.Observable<TabHomeEntity> createAdvertSource() {
        String json = "{\"AdvClient\":\"5\"}";
        common.log.util.LogUtils.d("json=getAdvertList==" + json);
        // onErrorReturn comes after map, so both a failed request and an exception thrown while
        // mapping become a fallback entity. If it were placed before map, mapping errors would
        // reach the zip and end it through HomeErrorConsumer.
        io.reactivex.Observable<TabHomeEntity> advertSource = getApi().getAllAdvertList(getRequestBody(json))
                .map(new AdvertMapper(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorReturn(new TabHomeErrorFallback(this));
        return advertSource;
    }

    private io.reactivex.Observable<TabHomeEntity> createArticleSource() {
        // Asks for the newest articles: page 1, 20 rows, sorted by CreateDate descending.
        String json = "{\"rows\":\"20\",\"sort\":\"CreateDate\",\"order\":\"desc\",\"page\":\"1\"}";
        common.log.util.LogUtils.d("json=getArticleList==" + json);
        io.reactivex.Observable<TabHomeEntity> topSource = getApi().getArticleList(getRequestBody(json))
                .map(new HomeRowsParser(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorReturn(new HomeErrorFallback(this));
        return topSource;
    }

    /**
     * A project list request is made only when isHome is true. Otherwise the observable comes from
     * a TabHomeEmitter and nothing is fetched.
     */
    private io.reactivex.Observable<TabHomeEntity> createTopSource(boolean isHome) {
        if (!isHome) {
            return io.reactivex.Observable.create(new TabHomeEmitter(this));
        }
        io.reactivex.Observable<TabHomeEntity> topSource = getApi().getProjectList(getRequestBody(""))
                .map(new HotCategoryMapper(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorReturn(new TabHomeErrorMapper(this));
        return topSource;
    }

    /**
     * The JSON is built and logged before the isHome check, so it is logged even when the
     * EmptyTeacherSource branch returns without calling getSolutionList.
     */
    private io.reactivex.Observable<TabHomeEntity> createTeacherSource(boolean isHome) {
        String json = "{\"rows\":\"10\",\"SignInType\":\"4\",\"page\":\"1\",\"IsTrans\":\"true\",\"IsNominate\":\"1\"}";
        common.log.util.LogUtils.d("json=getTeacherList==" + json);
        if (!isHome) {
            return io.reactivex.Observable.create(new EmptyTeacherSource(this));
        }
        io.reactivex.Observable<TabHomeEntity> bottomSource = getApi().getSolutionList(getRequestBody(json))
                .map(new SolutionListMapper(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorReturn(new TeacherErrorMapper(this));
        return bottomSource;
    }

    /**
     * With isHome false no request is made and the observable comes from EmptyAdvertSource.
     * loadUnReadCount calls this method with false.
     */
    private io.reactivex.Observable<TabHomeEntity> createTeacherListSource(boolean isHome) {
        if (!isHome) {
            return io.reactivex.Observable.create(new EmptyAdvertSource(this));
        }
        String json = "{\"rows\":\"10\",\"page\":\"1\"}";
        common.log.util.LogUtils.d("json=getTeacherList==" + json);
        io.reactivex.Observable<TabHomeEntity> bottomSource = getApi().getTeacherList(getRequestBody(json))
                .map(new TeacherListMapper(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorReturn(new AdvertErrorMapper(this));
        return bottomSource;
    }

    private io.reactivex.Observable<TabHomeEntity> createHotLectureSource() {
        String json = "{\"rows\":\"10\",\"page\":\"1\"}";
        common.log.util.LogUtils.d("json=getHotTeacherLectureList==" + json);
        io.reactivex.Observable<TabHomeEntity> bottomSource = getApi().getHotTeacherLectureList(getRequestBody(json))
                .map(new LectureListMapper(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorReturn(new CourseErrorMapper(this));
        return bottomSource;
    }

    private io.reactivex.Observable<TabHomeEntity> createOrderSource() {
        // Without a logged-in user there is no id to send, so the observable comes from
        // EmptyOrderSource instead of a request.
        if (!UserUtils.isLoggedIn()) {
            return io.reactivex.Observable.create(new EmptyOrderSource(this));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", UserUtils.getCurrentUserId());
        map.put("orderStatusId", 1);
        map.put("orderType", 1);
        map.put("page", 1);
        map.put("rows", 10);
        // Gson serialises the map, so page 1 and rows 10 are sent as JSON numbers. The
        // hand-written strings above quote their numbers.
        String json = new com.google.gson.Gson().toJson(map);
        common.log.util.LogUtils.d("json=====" + json);
        io.reactivex.Observable<TabHomeEntity> bottomSource = getApi().getStudentProductList(getRequestBody(json))
                .map(new CourseListMapper(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorReturn(new OrderErrorMapper(this));
        return bottomSource;
    }

    /**
     * Uses the same login gate as createOrderSource. When a user is logged in, it asks getMyOrder
     * for the first 10 of that user's orders by OrderTime descending. StatusId is sent as the
     * string "1" and ProductType as the number 1.
     */
    private io.reactivex.Observable<TabHomeEntity> createCourseSource() {
        if (!UserUtils.isLoggedIn()) {
            return io.reactivex.Observable.create(new EmptySolutionSource(this));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("rows", 10);
        map.put("XueYuanId", UserUtils.getCurrentUserId());
        map.put("sort", "OrderTime");
        map.put("order", "desc");
        map.put("ProductType", 1);
        map.put("StatusId", "1");
        String json = new com.google.gson.Gson().toJson(map);
        common.log.util.LogUtils.d("json=====" + json);
        io.reactivex.Observable<TabHomeEntity> bottomSource = getApi().getMyOrder(getRequestBody(json))
                .map(new OrderListMapper(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorReturn(new SolutionErrorMapper(this));
        return bottomSource;
    }

    @Override
    public void loadCourseList(boolean showLoading, String json) {
        // Requests the broadcast summary with JsonType.DATA handling and hands the result to
        // UnReadMsgObserver.
        addDisposable(getApi().getBroadcastTopSum(getRequestBody(json)), JsonType.DATA, new UnReadMsgObserver(this, getView(), showLoading));
    }

    @Override
    public void loadSystemInfo(boolean showLoading, String json, int position) {
        // position is not part of the request. SystemInfoObserver keeps it so the result can be
        // matched to the item that asked for it.
        addDisposable(getApi().getSystemInfoByKey(getRequestBody(json)), JsonType.DATA, new SystemInfoObserver(this, getView(), showLoading, position));
    }

    @Override
    public void loadUnReadCount(boolean showLoading) {
        common.log.util.LogUtils.d("doHomeHttp====start");
        io.reactivex.Observable<TabHomeEntity> addSource = createAdvertSource();
        io.reactivex.Observable<TabHomeEntity> articleSource = createArticleSource();
        io.reactivex.Observable<TabHomeEntity> bottomSource = createTeacherListSource(false);
        io.reactivex.Observable<TabHomeEntity> orderSource = createOrderSource();
        io.reactivex.Observable<TabHomeEntity> teacherSource = createCourseSource();
        if (showLoading) {
            getView().showLoading();
        }
        // zip waits for one entity from each source and passes them to HomeDataCombiner in this
        // order: advert, article, the getMyOrder source, the getStudentProductList source, then
        // the EmptyAdvertSource stream. observeOn runs both consumers on the Android main thread.
        // If any source completes without emitting, zip completes and neither consumer runs.
        addDisposable(io.reactivex.Observable.zip(addSource, articleSource, teacherSource, orderSource, bottomSource, new HomeDataCombiner(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HomeListConsumer(this), new HomeErrorConsumer(this)));

    }

    @Override
    public void loadProductList(boolean showLoading, String json) {
        addDisposable(getApi().getStudentProductList(getRequestBody(json)), JsonType.ROWS, new ProductListObserver(this, getView(), showLoading));
    }

    @Override
    public void loadHomeData() {
        // Nothing is sent unless a user is logged in and the application holds a non-empty device
        // token, because both values go into the request.
        if (!UserUtils.isLoggedIn()||TextUtils.isEmpty(MyApplication.UMENG_DEVICE_TOEN)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("Type", 1);
        map.put("VersionType", 1);
        map.put("ThirdKey", MyApplication.UMENG_DEVICE_TOEN);
        map.put("XueYuanId", UserUtils.getCurrentUserId());
        String json = new com.google.gson.Gson().toJson(map);
        // The observer is created with showProgress false, so this registration request runs
        // without a loading indicator.
        addDisposable(getApi().addThirdKey(getRequestBody(json)), JsonType.DATA, new CollectionResultObserver(this, getView(), false));
    }
}
