package com.mirero.app.wanhui.fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.model.list.PlazaActivityHotModel;
import com.mirero.sdk.model.AbstractModel;

/**
 * The current plaza's hot activities; loading and rows come from AbstractActivityList.
 */
public class PlazaActivityHotList extends AbstractActivityList<PlazaActivityHotModel.Response> {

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
    public void onEvent(PlazaActivityHotModel.Response response) {
        handleProviderResponse(response);
    }

    @Override
    protected Class<? extends AbstractModel> getModelClass() {
        return PlazaActivityHotModel.class;
    }

    @Override
    protected void onAdClickEvent() {
        MobclickAgent.onEvent(getActivity(), "ACTIVITY_HOT_LIST_ITEM");
    }
}
