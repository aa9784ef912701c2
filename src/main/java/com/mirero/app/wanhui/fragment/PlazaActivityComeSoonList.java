package com.mirero.app.wanhui.fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.model.list.PlazaActivityComeSoonModel;
import com.mirero.sdk.model.AbstractModel;

/**
 * The current plaza's coming activities; loading and rows come from AbstractActivityList.
 */
public class PlazaActivityComeSoonList extends AbstractActivityList<PlazaActivityComeSoonModel.Response> {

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
    public void onEvent(PlazaActivityComeSoonModel.Response response) {
        handleProviderResponse(response);
    }

    @Override
    protected Class<? extends AbstractModel> getModelClass() {
        return PlazaActivityComeSoonModel.class;
    }

    @Override
    protected void onAdClickEvent() {
        MobclickAgent.onEvent(getActivity(), "ACTIVITY_COMING_SOON_LIST_ITEM");
    }
}
