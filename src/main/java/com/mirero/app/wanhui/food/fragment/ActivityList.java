package com.mirero.app.wanhui.food.fragment;

import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.food.FoodHome;
import com.mirero.app.wanhui.fragment.AbstractActivityList;
import com.mirero.app.wanhui.model.list.FoodActivityModel;
import com.mirero.sdk.model.AbstractModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Food activities of the current plaza on the food home page; loading and rows come from
 * AbstractActivityList.
 */
public class ActivityList extends AbstractActivityList<FoodActivityModel.Response> {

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

    /**
     * Event-bus callback that forwards the activity response to the base list.
     */
    public void onEvent(FoodActivityModel.Response response) {
        handleProviderResponse(response);
    }

    @Override
    protected Class<? extends AbstractModel> getModelClass() {
        return FoodActivityModel.class;
    }

    @Override
    protected void onAdClickEvent() {
        MobclickAgent.onEvent(getActivity(), "FOOD_TAB_ACTIVITY");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        super.onPullDownToRefresh(refreshView);

        // The food home page refreshes its banner together with the list.
        if (getParentFragment() != null && getParentFragment() instanceof FoodHome) {
            ((FoodHome) getParentFragment()).refreshHeaderData();
        }
    }
}
