/*
 * Shows the coupon list of one KTV store as a tab inside KtvStoreListFragment. It is built the
 * same way as the activity tab: the store id is taken from the parent on view creation, loadData
 * builds the query for the inherited query method, onEvent passes responses of its model type to
 * handleProviderResponse, and changeKtvStore clears the rows and reloads the first page for a new
 * store. The create query also sends a category value as "sort".
 */
package com.mirero.app.ktv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.model.list.KtvStoreCouponModel;
import com.mirero.app.wanhui.fragment.AbstractCouponList;
import com.mirero.app.wanhui.model.DataProvider;

public class KtvStoreCouponList extends AbstractCouponList<KtvStoreCouponModel.Response> {
    /**
     * Sent as the "sort" value of the create query; as an int field it starts at 0.
     */
    private int mCategory;

    /**
     * Store id for every query; set from the parent in onCreateFragmentView and replaced by
     * changeKtvStore.
     */
    private String mStoreId;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = super.onCreateFragmentView(inflater, container, savedInstanceState);
        // Requires KtvStoreListFragment as parent; another parent type throws ClassCastException.
        final KtvStoreListFragment parent = (KtvStoreListFragment) this.getParentFragment();
        mStoreId = parent.getStoreId();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    protected void onAdClickEvent() {
    }

    // 增加事件处理的回调函数
    public void onEvent(KtvStoreCouponModel.Response rsp) {
        handleProviderResponse(rsp);
    }

    @Override
    protected void loadData(boolean create, boolean more, boolean refresh, boolean localFetch) {
        int start = 0;
        // Paging continues from the adapter's current row count, e.g. start 40 after two pages of
        // 20.
        if (more) {
                start = mAdapter.getCount();
        }

        if (create) {
                // Builds "sid =? AND sort =? AND start =? AND num =?"; the four args must stay in
                // this order to line up with the placeholders.
                StringBuffer stBuffer = new StringBuffer();
                stBuffer.append("sid");
                stBuffer.append(" =? AND ");
                stBuffer.append("sort");
                stBuffer.append(" =? AND ");
                stBuffer.append("start");
                stBuffer.append(" =? AND ");
                stBuffer.append("num");
                stBuffer.append(" =?");

                String[] args = new String[4];
                args[0] = mStoreId;
                args[1] = Integer.toString(mCategory);
                args[2] = Integer.toString(start);
                args[3] = Integer.toString(mPageSize);

                query(create, more, refresh,
                                DataProvider.getUri(KtvStoreCouponModel.class, more), null,
                                stBuffer.toString(), args, null);
        } else {
                StringBuffer selection = new StringBuffer();
                selection.append("StoreId");
                selection.append(" =?");

                String[] args = new String[1];
                args[0] = mStoreId;

                // 根据分页拉取数据,Android Sdk支持Limit..Offset这种sql语句
                StringBuffer pagingOption = new StringBuffer();
                // Gives e.g. "_id ASC LIMIT 20 OFFSET 0" for the first page, sorting by _id so
                // offsets stay stable between pages.
                pagingOption.append("_id" + " ASC");
                pagingOption.append(" LIMIT ");
                pagingOption.append(Integer.toString(mPageSize));
                pagingOption.append(" OFFSET ");
                pagingOption.append(start);

                query(create, more, refresh,
                                DataProvider.getUri(KtvStoreCouponModel.class, more, localFetch),
                                PROJECTIONS,
                                selection.toString(), args, pagingOption.toString());
        }

    }

    /**
     * 切换KTV门店
     */
    public void changeKtvStore(String id) {
        if (null != mAdapter) {
                mAdapter.changeCursor(null);
        }
        mStoreId = id;
        // Called with create and refresh true and more false, so the reload always starts at row
        // 0.
        loadData(true, false, true, false);
    }
}
