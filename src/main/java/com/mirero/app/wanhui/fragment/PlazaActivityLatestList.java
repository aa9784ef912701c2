package com.mirero.app.wanhui.fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.model.list.PlazaActivityLatestModel;
import com.mirero.sdk.model.AbstractModel;

/**
 * The current plaza's latest activities; loading and rows come from AbstractActivityList.
 */
public class PlazaActivityLatestList extends AbstractActivityList<PlazaActivityLatestModel.Response> {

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
    public void onEvent(PlazaActivityLatestModel.Response response) {
        handleProviderResponse(response);
    }

    @Override
    protected Class<? extends AbstractModel> getModelClass() {
        return PlazaActivityLatestModel.class;
    }

    @Override
    protected void onAdClickEvent() {
        MobclickAgent.onEvent(getActivity(), "ACTIVITY_LATEST_LIST_ITEM");
    }
}
