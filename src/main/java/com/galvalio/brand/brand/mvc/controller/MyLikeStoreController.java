/*
 * Binds liked-store items: logo with a default placeholder, title, address, range, rating and five
 * feature badges, then a tap listener and a long-press delete dialog. Each optional text is hidden
 * when empty, and each badge shows only when its item flag equals exactly 1. callOpenStoreMerchant
 * exposes the private openStoreMerchant to this package; that method formats the store id into an
 * app route and hands it to FFanRouter.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.adapter.MyLikeStoreAdapter;
import com.galvalio.brand.brand.dialog.MyLikeDeleteDialogFragment;
import com.galvalio.brand.brand.model.MyLikeStoreModel.MyLikeStoreItemModel;
import com.galvalio.brand.brand.mvc.view.MyLikeStoreItemView;
import com.galvalio.brand.brand.request.MyLikeDeleteReqeustBuilder;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public class MyLikeStoreController extends BrandBaseController {

    private MyLikeDeleteDialogFragment.DeleteCallback deleteListener;
    private MyLikeStoreAdapter adapter;

    // Lets the click listener reach the private openStoreMerchant.
    static void callOpenStoreMerchant(MyLikeStoreController controller, View view, MyLikeStoreItemModel item) {
        controller.openStoreMerchant(view, item);
    }

    @Override
    public void bindItem(ViewProvider itemView, BaseModel item) {
        // Unchecked casts: other view or model types throw ClassCastException.
        bindStoreItem((MyLikeStoreItemView) itemView, (MyLikeStoreItemModel) item);
    }

    public void setDeleteListener(MyLikeDeleteDialogFragment.DeleteCallback deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setAdapter(MyLikeStoreAdapter adapter) {
        this.adapter = adapter;
    }

    public void bindStoreItem(final MyLikeStoreItemView itemView, final MyLikeStoreItemModel item) {
        // A null view or model returns early, leaving whatever an earlier bind set.
        if (itemView == null || item == null) {
            return;
        }

        // 门店图标
        itemView.getPic().loadImage(item.getStoreLogo(), R.drawable.ad_default_img_bg_16_9);

        // 门店名称
        itemView.getName().setText(item.getTitle());

        // Address text and its icon are shown or hidden together, so an item without an address
        // leaves no stray icon.
        if (TextUtils.isEmpty(item.getStoreAddress())) {
            itemView.getStoreAddress().setVisibility(View.GONE);
            itemView.getAddressIcon().setVisibility(View.GONE);
        } else {
            itemView.getStoreAddress().setVisibility(View.VISIBLE);
            itemView.getAddressIcon().setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getStoreRange())) {
            itemView.getStoreRange().setVisibility(View.GONE);
        } else {
            itemView.getStoreRange().setVisibility(View.VISIBLE);
        }

        // Texts are set whatever the visibility, so a hidden view still holds this item's value,
        // not one from a reused view.
        itemView.getStoreAddress().setText(item.getStoreAddress());
        itemView.getStoreRange().setText(item.getStoreRange());
        itemView.getRatingBar().setRating(item.getScore());

        // Each flag is compared to 1 only: 0, 2 or any other value hides that badge. The flashbug
        // flag drives the flash-buy badge and the jifen flag the point badge.
        if (item.getQueue() == 1) {
            itemView.getQueue().setVisibility(View.VISIBLE);
        } else {
            itemView.getQueue().setVisibility(View.GONE);
        }

        if (item.getActivity() == 1) {
            itemView.getActivity().setVisibility(View.VISIBLE);
        } else {
            itemView.getActivity().setVisibility(View.GONE);
        }

        if (item.getCoupon() == 1) {
            itemView.getCoupon().setVisibility(View.VISIBLE);
        } else {
            itemView.getCoupon().setVisibility(View.GONE);
        }

        if (item.getFlashbug() == 1) {
            itemView.getFlashBuy().setVisibility(View.VISIBLE);
        } else {
            itemView.getFlashBuy().setVisibility(View.GONE);
        }

        if (item.getJifen() == 1) {
            itemView.getPoint().setVisibility(View.VISIBLE);
        } else {
            itemView.getPoint().setVisibility(View.GONE);
        }

        // The listener keeps this controller and item; the tap behavior lives in
        // StoreItemClickListener.
        itemView.setOnClickListener(new StoreItemClickListener(this, item));

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The host is found from the long-pressed view passed in, unlike the product and
                // brand controllers, which use the captured item view.
                Activity activity = ActivityUtils.findActivity(view);
                if (activity != null && activity instanceof FragmentActivity) {
                    MyLikeDeleteDialogFragment tipsDialogFragment = new MyLikeDeleteDialogFragment();
                    tipsDialogFragment.setItemId(item.getStoreId());
                    tipsDialogFragment.setLikeType(MyLikeDeleteReqeustBuilder.MYLIKE_TYPE.STORE);
                    tipsDialogFragment.setDeleteListener(deleteListener);
                    tipsDialogFragment.setAdapter(adapter);
                    tipsDialogFragment.setItem(item);
                    tipsDialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(),
                            MyLikeDeleteDialogFragment.class.getName());
                }
                // The long press is consumed even when no dialog could be shown.
                return true;
            }
        });
    }

    private void openStoreMerchant(View view, MyLikeStoreItemModel item) {
        // The store id fills the %s slot; String.format writes a null id as "null".
        String storeMerchantUrl = String.format("wandaappfeifan://app/merchant?storeid=%s", item.getStoreId());
        FFanRouter.route(view.getContext(), storeMerchantUrl);
    }

}
