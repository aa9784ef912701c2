/*
 * Receives the goods detail response for an extra item and shows it in a
 * CollocationDetailDialogFragment. It first appends three text rows to the response's content
 * list: a store heading, the store name and the store address. The loading view shown by
 * OverflowCollocationDetailClickListener is dismissed here whatever the outcome.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.movie.R;
import com.galvalio.movie.fragment.CollocationDetailDialogFragment;
import com.galvalio.movie.model.MobileContentBean;
import com.galvalio.movie.model.MovieOrderCollocationDetailModel;
import com.galvalio.movie.utils.MovieDeviceUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * Description : 详情回调
 */

class OverflowCollocationDetailCallback extends DataCallback {

    final OverflowCollocationDetailClickListener listener;
    final View view;
    OverflowCollocationDetailCallback(OverflowCollocationDetailClickListener listener, View view){
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onDataCallback(Object result) {
        // Casts the untyped result to the detail model, so a result of another type throws
        // ClassCastException.
        onDetailLoaded((MovieOrderCollocationDetailModel) result);
    }

    /**
     * 套餐详情请求返回
     */
    public void onDetailLoaded(MovieOrderCollocationDetailModel collocationDetailModel) {
        // Dismissing before the status checks means the loading view also closes on failed or
        // empty responses, where no dialog appears.
        listener.controller.fragment.dismissLoadingView();
        if (collocationDetailModel != null && ResponseUtils.isSuccess(collocationDetailModel.getStatus())) {
            // Nothing is shown unless the status is a success and the content list is non-empty.
            if (collocationDetailModel.getData() != null && !CollectionUtils.isEmpty(collocationDetailModel.getData().getMobileContent())) {
                // The extra rows are added to the model's own list, so the dialog, which receives
                // the whole model, displays them after the returned content.
                List<MobileContentBean> mobileContentBeanList = collocationDetailModel.getData().getMobileContent();
                MobileContentBean storeView = new MobileContentBean();
                storeView.setContent(ResourceUtils.getString(R.string.movie_order_user_store));
                storeView.setPic(false);
                mobileContentBeanList.add(storeView);
                MobileContentBean mobileStoreNameView = new MobileContentBean();
                mobileStoreNameView.setColor(true);
                mobileStoreNameView.setPic(false);
                // Store name and address come from the clicked item held by the listener, not from
                // the response.
                String storeName = ResourceUtils.getString(R.string.movie_order_user_store_name) + listener.info.getStoreName();
                mobileStoreNameView.setColorContent(MovieDeviceUtils.styleSplitText(view.getContext(), storeName
                        , 3, R.style.film_order_real_price_color_333333, R.style.film_order_real_price_color_333333));
                mobileContentBeanList.add(mobileStoreNameView);
                MobileContentBean mobileAddressView = new MobileContentBean();
                mobileAddressView.setColor(true);
                mobileAddressView.setPic(false);
                String storeAddress = ResourceUtils.getString(R.string.movie_order_user_store_address) + listener.info.getStoreAddress();
                mobileAddressView.setColorContent(MovieDeviceUtils.styleSplitText(view.getContext(), storeAddress
                        , 3, R.style.film_order_real_price_color_333333, R.style.film_order_real_price_color_333333));
                // The address row gets both styled and plain content, while the name row gets only
                // styled content.
                mobileAddressView.setContent(ResourceUtils.getString(R.string.movie_order_user_store_address) + listener.info.getStoreAddress());
                mobileContentBeanList.add(mobileAddressView);
                CollocationDetailDialogFragment dialogFragment = new CollocationDetailDialogFragment();
                dialogFragment.setDetailModel(collocationDetailModel);
                // The dialog is attached to the fragment's child fragment manager.
                if (listener.controller.fragment != null) {
                    dialogFragment.show(listener.controller.fragment.getChildFragmentManager(), null);
                }
            }
        }
    }
}
