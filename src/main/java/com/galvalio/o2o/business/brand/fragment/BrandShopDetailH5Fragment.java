/*
 * H5 shop-detail page that decorates its title-bar right views with the store's follow state. When
 * the base class sets up the right views, it asks the server whether the store named by the
 * "mStoreId" argument is followed. If it is, the collect icon is switched to the liked image. It
 * then runs a script in the page. The hosting activity is cached in onInflated, but only when it
 * really is a BrandShopDetailH5Activity; otherwise the field stays null.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.activity.BrandShopDetailH5Activity;
import com.galvalio.o2o.business.brandpreferen.model.CheckStausModel;
import com.galvalio.o2o.business.brandpreferen.request.FollowRequest;
import com.galvalio.o2o.h5.H5Fragment;
import com.mirero.rpc.http.callback.ResponseCallback;

public class BrandShopDetailH5Fragment extends H5Fragment {

    BrandShopDetailH5Activity.RightViewCreator rightViewCreator;
    private BrandShopDetailH5Activity activity;

    @Override
    protected void onInflated(final View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        if(getActivity()!=null && getActivity() instanceof BrandShopDetailH5Activity){
            activity = (BrandShopDetailH5Activity)getActivity();
        }

    }

    @Override
    protected void setupRightView(){
        super.setupRightView();
        // The cast assumes the base class built a BrandShopDetailH5Activity.RightViewCreator; any
        // other creator type throws ClassCastException. The follow lookup needs this creator
        // because its callback writes to the creator's collect image view.
        rightViewCreator = (BrandShopDetailH5Activity.RightViewCreator)mRightViewCreator;
        loadFollowStatus(rightViewCreator);
        loadScript(carterShopScript);
    }

    private void loadFollowStatus(final BrandShopDetailH5Activity.RightViewCreator rightViewCreator) {
        // getArguments() is dereferenced unchecked, so the fragment must be created with an
        // arguments bundle; a bundle without "mStoreId" sends a null store id.
        String stringExtra = getArguments().getString("mStoreId");
        FollowRequest followTypeRequest = new FollowRequest();
        followTypeRequest.setStoreId(stringExtra).setType("2").setCallback(new ResponseCallback<CheckStausModel>() {
            @Override
            public void onSuccess(CheckStausModel data) {
                CheckStausModel.Data mData = data == null ? null : data.getData();
                if (mData == null) {
                    return;
                }
                int isFollowed;
                // A non-numeric or missing isFollowed leaves the default image, as does a missing
                // data body.
                try {
                    isFollowed = Integer.valueOf(mData.getIsFollowed());
                } catch (NumberFormatException e) {
                    return;
                }
                // Only the value 1 changes the icon: "1" sets the liked image, while "0" or any
                // other number leaves whatever image the creator already shows, so this path never
                // switches the icon back.
                if(isFollowed == 1){ //已关注
                    rightViewCreator.getCollectImageView().setImageResource(R.drawable.liked_60);
                }
            }
        }).build().execute();
    }


    /**
     * Built when the fragment is constructed, so it is ready before setupRightView passes it to
     * loadScript. The zero-delay setTimeout queues the body for after the current script turn. It
     * calls the page's share() if present and swallows any error from it. It then sets
     * window.location.href to a custom-scheme URL whether share() succeeded or not.
     */
    private String carterShopScript = "javascript:setTimeout(function(){try{" +
            "share()"+
            "}catch(e){};window.location.href='wandaappfeifan://carterShop'" +
            "},0);";

    /**
     * Casts the base field on every call instead of returning the cached rightViewCreator, so it
     * still works before setupRightView has assigned that field, and it throws ClassCastException
     * under the same condition as the cast in setupRightView.
     */
    public BrandShopDetailH5Activity.RightViewCreator getRightViewCreator() {
        return (BrandShopDetailH5Activity.RightViewCreator)mRightViewCreator;
    }

    @Override
    public void updateRightView(View view, boolean show) {
    }
}
