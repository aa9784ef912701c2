/*
 * Lists one store's food coupons, taking the store id and an expected latest coupon id from the
 * fragment arguments. Forced loads send request parameters for that store, while other loads read
 * the store's cached coupons a page at a time. Once data arrives, OnDataReady compares the first
 * row with the expected id and forces a single remote reload when they differ. Page views and
 * coupon taps are reported to Umeng analytics.
 */
package com.mirero.app.wanhui.food.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.fragment.AbstractCouponList;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.list.StoreFoodCouponModel;

public class StoreCouponList extends AbstractCouponList<StoreFoodCouponModel.Response>
    implements AdapterView.OnItemClickListener
{

    private String mStoreId;
    /**
     * Comes from the "latestCid" argument; empty, null or "0" turns off the check in OnDataReady.
     */
    private String mLatestId;

    public void onEvent(StoreFoodCouponModel.Response response)
    {
        handleProviderResponse(response);
    }

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater,
                                        ViewGroup container,
                                        Bundle savedInstanceState)
    {
        View rootView = super.onCreateFragmentView(inflater, container, savedInstanceState);

        Bundle mBundle = getArguments();
        // Read after the base view is built; this key is spelled "storeId", with a capital I.
        mStoreId = mBundle.getString("storeId");
        mLatestId = mBundle.getString("latestCid");

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause()
    {
        super.onPause();

        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    protected void loadData(boolean isForce,
                            boolean isLoadMore,
                            boolean isBackgroundThread,
                            boolean fetchOnlyFromLocal)
    {
        int offsetPosition = 0;
        if (isLoadMore)
        {
            // A fresh load starts at 0; load-more continues after the rows the adapter already
            // holds.
            offsetPosition = mAdapter.getCount();
        }

        // Forced loads pass sid, start and num as request parameters, with the offset and page
        // size as strings.
        if (isForce)
        {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("sid");
            stringBuffer.append(" =? AND ");
            stringBuffer.append("start");
            stringBuffer.append(" =? AND ");
            stringBuffer.append("num");
            stringBuffer.append(" =?");

            String[] selectionArgs = new String[]
                { mStoreId, Integer.toString(offsetPosition), Integer.toString(mPageSize) };

            query(isForce,
                    isLoadMore,
                    isBackgroundThread,
                    DataProvider.getUri(StoreFoodCouponModel.class, isLoadMore),
                    null,
                    stringBuffer.toString(),
                    selectionArgs,
                    null);
        }
        else
        {
            // Cached reads are filtered by StoreId, with paging folded into the sort string, for
            // example "_id ASC LIMIT 20 OFFSET 40" for page three when the page size is 20.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("StoreId");
            stringBuffer.append(" =?");

            String[] selectionArgs = new String[]
                { mStoreId };

            StringBuffer sortBuffer = new StringBuffer();
            sortBuffer.append("_id");
            sortBuffer.append(" ASC");
            sortBuffer.append(" LIMIT ");
            sortBuffer.append(Integer.toString(mPageSize));
            sortBuffer.append(" OFFSET ");
            sortBuffer.append(offsetPosition);

            query(isForce,
                    isLoadMore,
                    isBackgroundThread,
                    DataProvider.getUri(StoreFoodCouponModel.class, isLoadMore, fetchOnlyFromLocal),
                    PROJECTIONS,
                    stringBuffer.toString(),
                    selectionArgs,
                    sortBuffer.toString());
        }
    }

    @Override
    protected void OnDataReady(Cursor c)
    {
        super.OnDataReady(c);
        // Reload from the server once if the newest cached item is not the expected latest one
        if (!TextUtils.isEmpty(mLatestId) && !mLatestId.equals(Integer.toString(0))) 
        {
            // Example: latestCid "31" and a first row whose second column is "28" force a reload;
            // if both are "31" nothing happens and the id is checked again on later data.
            if (c != null)
            {
                if (c.moveToFirst())
                {
                    // Compares with the second column of the returned cursor, which is left on its
                    // first row.
                    if (!(mLatestId.equals(c.getString(1))))
                    {
                       loadData(true,
                                false,
                                false,
                                false);
                        // Clearing the id means later OnDataReady calls skip the check, so the
                        // forced reload happens only once.
                        mLatestId = "";
                    }
                }
            }
        }
    }

    @Override
    protected void onAdClickEvent()
    {
        // Reports a coupon tap under this tab's event id.
        MobclickAgent.onEvent(getActivity(), "FOOD_RESTAURANT_TAB_COUPON");
    }
}
