package com.mirero.app.wanhui.fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.model.list.PlazaProductNewModel;
import com.mirero.sdk.model.AbstractModel;

/**
 * Grid of the current plaza's new products; loading and rows come from AbstractPlazaProductList.
 */
public class PlazaProductNewList extends AbstractPlazaProductList<PlazaProductNewModel.Response> {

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
     * Event-bus callback that forwards the product response to the base list.
     */
    public void onEvent(PlazaProductNewModel.Response response) {
        handleProviderResponse(response);
    }

    @Override
    protected Class<? extends AbstractModel> getModelClass() {
        return PlazaProductNewModel.class;
    }

    @Override
    protected String getProductType() {
        return PlazaProductNewModel.VCOLUMN_PRODUCT_TYPE;
    }

    @Override
    protected void onAdClickEvent() {
        MobclickAgent.onEvent(getActivity(), "PRODUCT_TAB_NEW");
    }
}
