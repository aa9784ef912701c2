/*
 * Shows a paged list of one store's food deals, with the store id and an expected latest deal id
 * read from the fragment arguments. loadData either asks the data provider for a remote fetch or
 * reads the local cache one page at a time. When cached rows arrive, OnDataReady compares the
 * first row with the expected id and forces one remote reload if they differ. Page views and ad
 * taps are reported to Umeng analytics.
 */
package com.mirero.app.wanhui.food.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.list.StoreFoodDealModel;

public class StoreDealList extends
        AbstractDealList<StoreFoodDealModel.Response> {
    private String mStoreId;
    /**
     * Holds the expected newest deal id; it is emptied after one forced refresh.
     */
    private String mLatestId;

    @Override
    protected View onCreateFragmentView(final LayoutInflater inflater, final ViewGroup boundView,
            final Bundle savedInstanceState) {
        final View v = super.onCreateFragmentView(inflater, boundView, savedInstanceState);
        final Bundle args = getArguments();
        // This needs the fragment to have arguments, because a null Bundle throws here.
        mStoreId = args.getString("storeId");
        mLatestId = args.getString("latestDid");

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is tracked under the class's simple name, and it stays open from onResume to
        // the matching onPageEnd in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    public void onEvent(final StoreFoodDealModel.Response response) {
        handleProviderResponse(response);
    }

    @Override
    protected void loadData(final boolean performRequest, final boolean morePage,
            final boolean refresh, final boolean fetchOnlyFromLocal) {
        // When loading more, the offset is the number of rows already shown, so 20 shown rows give
        // start 20; otherwise it is 0.
        final int start = morePage ? mAdapter.getCount() : 0;

        if (performRequest) {
            // The remote request passes sid, start and num as selection parameters, for example a
            // store id, "20" and the page size.
            final StringBuffer mSelection = new StringBuffer();
            mSelection.append("sid");
            mSelection.append(" =? AND ");
            mSelection.append("start");
            mSelection.append(" =? AND ");
            mSelection.append("num");
            mSelection.append(" =?");
            final String[] mSelectArgs = {mStoreId, Integer.toString(start),
                    Integer.toString(mPageSize)};
            query(performRequest, morePage, refresh,
                    DataProvider.getUri(StoreFoodDealModel.class, morePage),
                    null, mSelection.toString(), mSelectArgs, null);
        } else {
            final StringBuffer mSelection = new StringBuffer();
            mSelection.append("StoreId");
            mSelection.append(" =?");
            final String[] mSelectArgs = {mStoreId};
            // The cache is paged through the sort order, for example page size 10 and start 20
            // give "_id ASC LIMIT 10 OFFSET 20".
            final StringBuffer mSortOrder = new StringBuffer();
            mSortOrder.append("_id");
            mSortOrder.append(" ASC");
            mSortOrder.append(" LIMIT ");
            mSortOrder.append(Integer.toString(mPageSize));
            mSortOrder.append(" OFFSET ");
            mSortOrder.append(start);
            query(performRequest, morePage, refresh,
                    DataProvider.getUri(StoreFoodDealModel.class, morePage,
                            fetchOnlyFromLocal),
                    PROJECTIONS, mSelection.toString(), mSelectArgs,
                    mSortOrder.toString());
        }
    }

    @Override
    protected void OnDataReady(final Cursor cursor) {
        super.OnDataReady(cursor);
        // Refresh from the server once if the newest cached deal differs from the expected latest id
        if (!TextUtils.isEmpty(mLatestId) && !mLatestId.equals(Integer.toString(0))
                && cursor != null && cursor.moveToFirst()) {
            // Column 1 of the first row holds the id to compare; an empty or "0" expected id skips
            // this check.
            if (!mLatestId.equals(cursor.getString(1))) {
                loadData(true, false, false, false);
                // Clearing the id makes the outer condition false, so later cursors trigger no
                // further requests.
                mLatestId = "";
            }
        }
    }

    @Override
    protected void onAdClickEvent() {
        MobclickAgent.onEvent(getActivity(), "FOOD_RESTAURANT_TAB_DEAL");
    }
}
