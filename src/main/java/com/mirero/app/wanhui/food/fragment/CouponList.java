/*
 * Lists the current plaza's food coupons, handing each delivered coupon response to the shared
 * list handler and reporting page views to Umeng analytics. Forced loads send request parameters
 * keyed by plaza id, while other loads read every cached coupon one page at a time. A pull-down
 * refresh also refreshes the header of a FoodHome parent.
 */
package com.mirero.app.wanhui.food.fragment;

import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.food.FoodHome;
import com.mirero.app.wanhui.fragment.AbstractCouponList;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.FoodCouponModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class CouponList extends AbstractCouponList<FoodCouponModel.Response>
{

    /**
     * Receives this model's response and routes it through the base class's
     * handleProviderResponse.
     */
    public void onEvent(FoodCouponModel.Response response)
    {
        handleProviderResponse(response);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Page start and end are paired under the class's simple name, so each resume is matched
        // by the pause below.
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
            // A fresh load starts at 0; load-more resumes after the rows already in the adapter.
            offsetPosition = mAdapter.getCount();
        }

        // The plaza id comes from the current plaza, which must be set; start and num carry the
        // offset and the page size.
        if (isForce)
        {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("wpid");
            stringBuffer.append(" =? AND ");
            stringBuffer.append("start");
            stringBuffer.append(" =? AND ");
            stringBuffer.append("num");
            stringBuffer.append(" =?");

            String[] selectionArgs = new String[]
                { Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId(),
                        Integer.toString(offsetPosition),
                        Integer.toString(mPageSize) };

            query(isForce,
                    isLoadMore,
                    isBackgroundThread,
                    DataProvider.getUri(FoodCouponModel.class, isLoadMore),
                    null,
                    stringBuffer.toString(),
                    selectionArgs,
                    null);
        }
        else
        {
            // An empty selection with no arguments reads all cached coupons, paged as "_id ASC
            // LIMIT <page size> OFFSET <offset>".
            StringBuffer stringBuffer = new StringBuffer();
            String[] selectionArgs = null;

            StringBuffer sortBuffer = new StringBuffer();
            sortBuffer.append("_id");
            sortBuffer.append(" ASC");
            sortBuffer.append(" LIMIT ");
            sortBuffer.append(Integer.toString(mPageSize));
            sortBuffer.append(" OFFSET ");
            sortBuffer.append(offsetPosition);

            // The inherited PROJECTIONS fix the column order of the local cursor.
            query(isForce,
                    isLoadMore,
                    isBackgroundThread,
                    DataProvider.getUri(FoodCouponModel.class, isLoadMore, fetchOnlyFromLocal),
                    PROJECTIONS,
                    stringBuffer.toString(),
                    selectionArgs,
                    sortBuffer.toString());
        }
    }

    @Override
    protected void onAdClickEvent()
    {
        // Reports a coupon tap under this tab's event id.
        MobclickAgent.onEvent(getActivity(), "FOOD_TAB_COUPON");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        super.onPullDownToRefresh(refreshView);
        
        // The header refresh runs only when this list is hosted by FoodHome.
        if( getParentFragment() != null && getParentFragment() instanceof FoodHome ) {
            ((FoodHome)getParentFragment()).refreshHeaderData();
        }
    }
}
