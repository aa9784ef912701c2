/*
 * Lists the current plaza's food deals, handing each delivered deal response to the shared list
 * handler and reporting page views to Umeng analytics. Forced loads send request parameters keyed
 * by plaza id, while other loads read every cached deal one page at a time in _id order. A
 * pull-down refresh also refreshes the header of a FoodHome parent.
 */
package com.mirero.app.wanhui.food.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.food.FoodHome;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.FoodDealModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class DealList extends AbstractDealList<FoodDealModel.Response>
{

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater,
                                        ViewGroup container,
                                        Bundle savedInstanceState)
    {

        // Nothing is added here; the base layout is returned unchanged.
        View rootView = super.onCreateFragmentView(inflater, container, savedInstanceState);

        return rootView;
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

    /**
     * Receives this model's response and routes it through the base class's
     * handleProviderResponse.
     */
    public void onEvent(FoodDealModel.Response response)
    {
        handleProviderResponse(response);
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
            // A fresh load starts at 0; load-more resumes after the rows the adapter already
            // holds.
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
                    DataProvider.getUri(FoodDealModel.class, isLoadMore),
                    null,
                    stringBuffer.toString(),
                    selectionArgs,
                    null);
        }
        else
        {
            // No selection and no arguments means every cached deal is read, paged as "_id ASC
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

            // Only this local path asks for the inherited PROJECTIONS; the forced path passes
            // null.
            query(isForce,
                    isLoadMore,
                    isBackgroundThread,
                    DataProvider.getUri(FoodDealModel.class, isLoadMore, fetchOnlyFromLocal),
                    PROJECTIONS,
                    stringBuffer.toString(),
                    selectionArgs,
                    sortBuffer.toString());
        }
    }

    @Override
    protected void onAdClickEvent()
    {
        // Reports a deal tap under this tab's event id.
        MobclickAgent.onEvent(getActivity(), "FOOD_TAB_DEAL");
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
