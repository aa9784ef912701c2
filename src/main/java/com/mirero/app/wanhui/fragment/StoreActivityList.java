/*
 * Lists the activities of one store page by page, from either the server or the local cache.
 * onCreateFragmentView reads the store id and the id of its latest activity from the fragment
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
import com.mirero.app.wanhui.model.list.StoreActivityModel;
import com.mirero.sdk.model.AbstractModel;

public class StoreActivityList extends AbstractActivityList<StoreActivityModel.Response> {

    private String mStoreId;

    /**
     * Id from the "latestAid" argument; it is cleared after one forced refresh so the check in
     * OnDataReady runs only once.
     */
    private String mLatestId;

    @Override
    protected Class<? extends AbstractModel> getModelClass() {
        return StoreActivityModel.class;
    }

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The base view is built first and the arguments read afterwards; getArguments() is used
        // unchecked, so the arguments must be set.
        final View fragmentView = super.onCreateFragmentView(inflater, container,
                savedInstanceState);
        final Bundle bundle = getArguments();
        mStoreId = bundle.getString("storeId");
        mLatestId = bundle.getString("latestAid");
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

    @Override
    protected void loadData(boolean update, boolean loadMore, boolean clearOlder,
            boolean fetchOnlyFromLocal) {

        // Paging offset: 0 for a fresh load, otherwise the number of rows the adapter already
        // holds, so with 20 items shown the next page starts at 20.
        int start = 0;
        if (loadMore) {
            start = mAdapter.getCount();
        }

        // The server query binds the store id, offset and page size to the sid, start and num
        // arguments.
        if (update) {
            StringBuffer selection = new StringBuffer();
            selection.append("sid");
            selection.append(" =? AND ");
            selection.append("start");
            selection.append(" =? AND ");
            selection.append("num");
            selection.append(" =?");

            String[] selectionArguments = new String[] {
                    mStoreId,
                    Integer.toString(start),
                    Integer.toString(mPageSize)
            };

            query(update, loadMore, clearOlder,
                    DataProvider.getUri(getModelClass(), loadMore), null,
                    selection.toString(), selectionArguments, null);
        } else {
            StringBuffer selection = new StringBuffer();
            selection.append("StoreId");
            selection.append(" =?");

            String[] selectionArguments = new String[] {
                    mStoreId
            };

            // Local paging is done in the sort clause; with a page size of 20 and an offset of 20
            // it becomes "_id ASC LIMIT 20 OFFSET 20".
            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append(BaseColumns._ID);
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT ");
            sortOrder.append(Integer.toString(mPageSize));
            sortOrder.append(" OFFSET ");
            sortOrder.append(start);

            query(update, loadMore, clearOlder,
                    DataProvider.getUri(getModelClass(), loadMore, fetchOnlyFromLocal),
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

    public void onEvent(StoreActivityModel.Response response) {
        handleProviderResponse(response);
    }

    @Override
    protected void onAdClickEvent() {
        // Records a click on this store activity tab as an analytics event.
        MobclickAgent.onEvent(getActivity(), "STORE_TAB_ACTIVITY");
    }
}
