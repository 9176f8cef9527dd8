/*
 * Base for the collection tabs; subclasses give the favorite type and the refresh request.
 * initView builds the adapter with a row layout chosen from that type, hooks row child clicks and
 * an OrderFinishEvent subscription, and lazyInit loads the first page once. Presenter callbacks
 * then drive the list: setItems fills or appends pages, showTotalResult drops one row after a
 * single removal, and showUnreadResult empties the list after a clear-all confirmed in
 * showClearAllDialog.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import com.pelralia.educationproject.adapter.CollectionAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.CollectionBean;
import com.pelralia.educationproject.contract2.ListContract;
import com.pelralia.educationproject.presenter.CollectionPresenter;
import com.pelralia.educationproject.mvp.practice.event.OrderFinishEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CommonDialog;
import com.pelralia.educationproject.widget.EmptyView;
import com.xinminshi.education.R;

import com.google.gson.Gson;
import common.log.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseCollectionFragment<T> extends BaseRefreshFragment<CollectionPresenter> implements ListContract.View2<T> {
    /**
     * Created in initView; the other methods that use it need initView to have run first.
     */
    CollectionAdapter adapter;
    private CommonDialog clearDialog;
    int selectedPosition = -1;

    /**
     * 移除收藏
     */
    final void toggleCollection(int position) {
        Map<String, Object> map = new HashMap<>();
        LogUtils.d("setCollectionStatus========" + position);
        // The cast assumes CollectionBean rows, and position must be a valid row index or get
        // throws.
        CollectionBean collectionBean = (CollectionBean) adapter.getData().get(position);
        map.put("StudentId", UserUtils.getCurrentUserId());
        // Course and lecture tabs (types 1 and 3) both send FavoriteType 1 with the product id as
        // object; the teacher tab (type 2) sends FavoriteType 2 with the stored favorite object
        // id.
        if (getFavoriteType() == 1 || getFavoriteType() == 3) {
            map.put("FavoriteObjId", collectionBean.getProductId());
            map.put("FavoriteType", 1);
        } else {
            map.put("FavoriteType", 2);
            map.put("FavoriteObjId", collectionBean.getFavoriteObjId());
        }
        LogUtils.d("setCollectionStatus========" + new Gson().toJson(map).trim());
        // The row position is handed on; showTotalResult removes the row at whatever position it
        // later receives.
        mPresenter.onLoadResult(true, new Gson().toJson(map), position);
    }

    public CollectionAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_collection_layout;
    }


    private int getItemLayout(int type) {
        // Types 1 and 3 share the course row layout and 2 uses the teacher layout; any other type
        // leaves -1, which is no layout id.
        int res = -1;
        switch (type) {
            case 1:
            case 3:
                res = R.layout.item_collection_course_layout;
                break;
            case 2:
                res = R.layout.item_collection_teacher_layout;
                break;
        }
        return res;
    }

    @Override
    public void initView() {
        super.initView();
        // Both the row layout and the adapter's own type come from getFavoriteType, so the
        // subclass alone decides how rows render.
        adapter = new CollectionAdapter(getItemLayout(getFavoriteType()), getFavoriteType());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new CollectionItemClickListener(this));
        // The subscription is passed to addDisposable instead of being kept in a field.
        addDisposable(RxBus.getInstance().subscribe(OrderFinishEvent.class, new CollectionRemoveEventConsumer(this)));
    }

    @Override
    public void lazyInit() {
        // isInitData is set by setItems, so once any response has arrived, later visits to the tab
        // do not reload.
        if (!isInitData) {
            doHttpForRefresh(true, false);
        }
    }

    /**
     * Tab numbering is the server type, in the collectionArrays order: 1, 2, 3. Any other value sends no
     * FavoriteType.
     */
    final void requestCollectionByType(int sharePosition) {
        Map<String, Object> map = new HashMap<>();
        LogUtils.d("setCollectionStatus========" + sharePosition);
        // This request keys the user as XueYuanId, unlike the StudentId used by the removal and
        // list requests.
        map.put("XueYuanId", UserUtils.getCurrentUserId());
        if (sharePosition == 1) {
            map.put("FavoriteType", 1);
        } else if (sharePosition == 2) {
            map.put("FavoriteType", 2);
        } else if (sharePosition == 3) {
            map.put("FavoriteType", 3);
        }
        LogUtils.d("setCollectionStatus========" + new Gson().toJson(map).trim());
        // sharePosition is also passed as the position argument, e.g. tab 2 sends FavoriteType 2
        // with position 2.
        mPresenter.onRefreshResult(true, new Gson().toJson(map), sharePosition);
    }

    public abstract int getFavoriteType();

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(this);
    }

    public void showClearAllDialog(int type) {
        // One dialog is built and reused; each call resets its message and confirm listener for
        // the given type.
        if (clearDialog == null) {
            clearDialog = new CommonDialog(mContext);
        }
        List<String> titleList = Arrays.asList(getResources().getStringArray(R.array.collectionArrays));
        // type is 1-based: type 1 takes the first collectionArrays title, so 0 or a value past the
        // array length throws.
        clearDialog.setMessage(String.format(getResourcesString(R.string.my_collection_clear_all_message_tips), titleList.get(type - 1)))
                .setOnConfirmListener(new CollectionPositionTask(this, type));

        clearDialog.show();
    }

    @Override
    public void showUnreadResult(boolean result, int position) {
        // Clears every row once the request succeeds.
        if (result) {
            adapter.setNewData(new ArrayList<T>());
        }
    }

    @Override
    public void showTotalResult(boolean result, int position) {
        // Nothing changes on failure; on success the row at position is removed.
        if (!result) {
            return;
        }
        if (position == 2) {
            adapter.remove(position);
        } else {
            adapter.remove(position);
        }
    }

    @Override
    public void setItems(boolean result, List<T> items) {
        // Marked done even on failure, so lazyInit will not retry the first load.
        isInitData = true;
        finishRefresh();
        if (result) {
            if (items != null) {
                // Page 1 replaces the rows, later pages append.
                if (PAGE_NO != 1) {
                    adapter.addData(items);
                } else {
                    adapter.setNewData(items);
                }
                // A page shorter than PAGE_SIZE means no more data, so load-more is turned off.
                refreshLayout.setEnableLoadMore(items.size() == PAGE_SIZE);
            } else {
                if (PAGE_NO == 1) {
                    adapter.setNewData(new ArrayList<T>());
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            if (PAGE_NO == 1) {
                adapter.setNewData(new ArrayList<T>());
            }
            refreshLayout.setEnableLoadMore(false);
        }
        // The empty view is set only for an empty first page; an empty later page keeps the rows
        // already shown.
        if ((items == null || items.size() == 0) && PAGE_NO == 1) {
            adapter.setEmptyView(new EmptyView(mContext).setEmptyContent(R.mipmap.empty_my_collection2, "暂无收藏~"));
        }
    }
}
