/*
 * Lists the coupons of one store page by page, from either the server or the local cache.
 * onCreateFragmentView reads the store id and the id of its latest coupon from the fragment
 * arguments. loadData builds the provider query for the requested page. After the base class
 * handles the cursor, OnDataReady asks the server once for fresh data if the first cached row does
 * not match that latest id.
 */
package com.mirero.app.wanhui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.list.StoreCouponModel;

public class StoreCouponList extends AbstractCouponList<StoreCouponModel.Response> {

    private String mStoreId;

    /**
     * Sent as the sort argument of the server query.
     */
    private int mCategory;

    /**
     * Id from the "latestCid" argument; it is cleared after one forced refresh so the check in
     * OnDataReady runs only once.
     */
    private String mLatestId;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The base view is built first and the arguments read afterwards; getArguments() is used
        // unchecked, so the arguments must be set.
        final View fragmentView = super.onCreateFragmentView(inflater, container,
                savedInstanceState);
        final Bundle bundle = getArguments();
        mStoreId = bundle.getString("storeId");
        mLatestId = bundle.getString("latestCid");

        return fragmentView;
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

    public void onEvent(StoreCouponModel.Response response) {
        handleProviderResponse(response);
    }
    

    @Override
    protected void loadData(boolean update, boolean loadMore, boolean clearOlder,
            boolean fetchOnlyFromLocal) {

        // Paging offset: 0 for a fresh load, otherwise the adapter's current row count, so with 20
        // coupons shown the next page starts at 20.
        int start = 0;
        if (loadMore) {
            start = mAdapter.getCount();
        }

        // The server query binds the store id, sort value, offset and page size to sid, sort,
        // start and num.
        if (update) {
            StringBuffer selection = new StringBuffer();
            selection.append("sid");
            selection.append(" =? AND ");
            selection.append("sort");
            selection.append(" =? AND ");
            selection.append("start");
            selection.append(" =? AND ");
            selection.append("num");
            selection.append(" =?");

            String[] selectionArguments = new String[] {
                    mStoreId, Integer.toString(mCategory), Integer.toString(start),
                    Integer.toString(mPageSize)
            };

            query(update, loadMore, clearOlder,
                    DataProvider.getUri(StoreCouponModel.class, loadMore), null,
                    selection.toString(), selectionArguments, null);
        } else {
            StringBuffer selection = new StringBuffer();
            selection.append("StoreId");
            selection.append(" =?");

            String[] selectionArguments = new String[] {
                    mStoreId
            };

            // Local paging lives in the sort clause; a page size of 20 at offset 40 gives "_id ASC
            // LIMIT 20 OFFSET 40".
            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append(BaseColumns._ID);
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT ");
            sortOrder.append(Integer.toString(mPageSize));
            sortOrder.append(" OFFSET ");
            sortOrder.append(start);

            query(update, loadMore, clearOlder,
                    DataProvider.getUri(StoreCouponModel.class, loadMore, fetchOnlyFromLocal),
                    PROJECTIONS, selection.toString(), selectionArguments, sortOrder.toString());
        }
    }


    @Override
    protected void OnDataReady(Cursor c) {
        super.OnDataReady(c);
        // Refresh from the server when the cached first item is not the latest one
        if (!TextUtils.isEmpty(mLatestId)
                && !mLatestId.equals(Integer.toString(0)) && c != null && c.moveToFirst()) {
            if (!mLatestId.equals(c.getString(1))) {
                loadData(true, false, false, false);
                // Cleared so the cursor from the forced server load does not start another one.
                mLatestId = "";
            }
        }
    }

    @Override
    protected void onAdClickEvent() {
        // Records a click on this store coupon tab as an analytics event.
        MobclickAgent.onEvent(getActivity(), "STORE_TAB_COUPON");
    }
}
