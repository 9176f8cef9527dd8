/*
 * Builds the tab's content from two parallel requests, adverts and teacher categories. Each is
 * parsed into a TabLectureEnty and has its own error fallback. loadTabLectures zips one item from
 * each into a list with TabLectureZipper, does the work on the IO scheduler, and delivers the list
 * through TabLectureSuccessConsumer on the Android main thread.
 */
package com.pelralia.educationproject.lecturepresenter;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.TabLectureEnty;
import com.pelralia.educationproject.lectureview.TabLectureContract;

import java.util.HashMap;
import java.util.Map;

import common.log.util.LogUtils;

/**
 * 名师风采首页的Presenter
 */

public class TabLecturePresenter extends BasePresenter<TabLectureContract.View2> implements TabLectureContract.Presenter {

    public TabLecturePresenter(TabLectureContract.View2 view) {
        super(view);
    }

    @Override
    public void loadTabLectures(boolean showLoading) {
        //1、广告
        Observable<TabLectureEnty> advertObservable = loadAdverts();
        //2、名师分类
        Observable<TabLectureEnty> categoryObservable = loadLectureCategories();
        //组合显示
        if (showLoading) getView().showLoading();
        // Each source turns its error into an empty entity, so one failed request still yields a
        // list. TabLectureErrorConsumer sees only errors raised after the fallbacks, such as in
        // the zipper.
        addDisposable(Observable.zip(advertObservable, categoryObservable, new TabLectureZipper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TabLectureSuccessConsumer(this), new TabLectureErrorConsumer(this))
        );
    }

    //请求广告
    private Observable<TabLectureEnty> loadAdverts() {
        // The request body is this map serialized by Gson, which gives {"AdvClient":6}.
        Map map = new HashMap<>();
        map.put("AdvClient", 6);
        String json = new Gson().toJson(map);
        LogUtils.d("json=getAdvertList==" + json);
        // map comes before onErrorReturn, so parse failures in BannerMapper are replaced by the
        // fallback too.
        return getApi().getAllAdvertList(getRequestBody(json))
                .map(new BannerMapper(this))
                .subscribeOn(Schedulers.io())
                .onErrorReturn(new TabLectureErrorFallback(this));//处理异常
    }

    //获取名师分类数据
    private Observable<TabLectureEnty> loadLectureCategories(){
        String dataobj = "";
        return getApi().getHotTeacherLectureList(getRequestBody(dataobj))
                .map(new LectureCategoryMapper(this))
                .subscribeOn(Schedulers.io())
                .onErrorReturn(new HotTeacherErrorFallback(this));//处理异常
    }
}
