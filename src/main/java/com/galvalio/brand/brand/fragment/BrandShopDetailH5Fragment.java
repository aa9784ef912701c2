/*
 * Extends the H5 page for a store detail, mainly when it is hosted by BrandShopDetailH5Activity.
 * On going back, it asks for the follow status of the store in the "mStoreId" argument and
 * switches the collect icon to liked when that status is 1. It also loads a javascript url that
 * calls the page's share function and then opens an app-scheme link, unless that script is already
 * the fragment's url. When the page reports a visible share button, the title activity is flagged
 * and the share view inside the right view creator is replaced. All of this relies on
 * mRightViewCreator being a BrandShopDetailH5Activity.RightViewCreator.
 */
package com.galvalio.brand.brand.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.activity.BrandShopDetailH5Activity;
import com.galvalio.brand.brand.model.CheckStausModel;
import com.galvalio.brand.brand.request.BrandFollowStatusRequestBuilder;
import com.galvalio.o2o.h5.H5Fragment;
import com.mirero.rpc.http.callback.DataCallback;

public class BrandShopDetailH5Fragment extends H5Fragment {

    /**
     * activity 实例
     */
    protected BrandShopDetailH5Activity activity;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);

        // activity stays null when the host is any other activity type.
        if (getActivity() != null && getActivity() instanceof BrandShopDetailH5Activity) {
            activity = (BrandShopDetailH5Activity) getActivity();
        }
    }

    @Override
    protected void onGoBack() {
        // The follow check and the script run after the base back handling.
        super.onGoBack();

        // The creator is stored in the field and also handed to the follow check, whose callback
        // sets its image later.
        rightViewCreator = getRightViewCreator();
        checkFollowStatus(rightViewCreator);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String url = arguments.getString("url");
            // equals is called on the script, so a missing url argument still leads to the script
            // being loaded.
            if (!shareStatusScript.equals(url)) {
                loadUrl(shareStatusScript);
            }
        }
    }

    protected int getLikeIcon(boolean status) {
        // true gives the liked drawable, false the plain one.
        return status ? R.drawable.liked_60: R.drawable.like_60;
    }

    private void checkFollowStatus (final BrandShopDetailH5Activity.RightViewCreator creator) {
        // The follow type is fixed to "2" for store follows, and the id comes from the "mStoreId"
        // argument.
        String storeId = getArguments().getString("mStoreId");
        BrandFollowStatusRequestBuilder requestBuilder = new BrandFollowStatusRequestBuilder();
        requestBuilder.setFollowId(storeId)
                .setFollowType("2")
                .withDataCallback(new DataCallback<CheckStausModel>() {
                    @Override
                    public void onDataCallback(CheckStausModel data) {
                        // A failed request, a missing data body or a non-numeric value leaves the
                        // icon as it is. Only 1 switches the icon to liked.
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        int isFollowed;
                        try {
                            isFollowed = Integer.parseInt(data.getData().getIsFollowed());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if(isFollowed == 1) {
                            creator.getCollectImageView().setImageResource(getLikeIcon(true));
                        }
                    }
                }).build().execute();
    }

    /**
     * javascript可调用分享方法，判断分享状态
     */
    private String shareStatusScript = "javascript:setTimeout(function(){try{share()}catch(e){};window.location.href='"
            + "wandaappfeifan://app/brand_check_share_status"
            + "'},0);";

    /**
     * Holds the creator fetched in the latest onGoBack.
     */
    BrandShopDetailH5Activity.RightViewCreator rightViewCreator;

     public BrandShopDetailH5Activity.RightViewCreator getRightViewCreator() {
       // Throws ClassCastException if the base class holds any other creator type.
       return (BrandShopDetailH5Activity.RightViewCreator)mRightViewCreator;
    }

    /**
     * 分享按钮view就绪时，替换右侧的分享view
     *
     * @param view 分享按钮view
     * @param isShareShow 是否显示分享
     */
    @Override
    public void onShareViewReady(View view, boolean isShareShow) {
        // Nothing changes when the view is null, the host is not a BaseTitleActivity, or sharing
        // is hidden.
        if (view != null) {
            FragmentActivity context = getActivity();
            if (context != null && context instanceof BaseTitleActivity) {
                BaseTitleActivity baseTitleActivity = (BaseTitleActivity) context;
                  if (isShareShow) {
                    // The share flag is set before the view is swapped in.
                    baseTitleActivity.setJsBridgeShareFlag(true);
                    replaceRightView(baseTitleActivity, view);
                }
            }
        }
    }

    private void replaceRightView (BaseTitleActivity activity, View shareView) {
        BrandShopDetailH5Activity.RightViewCreator rightViewCreator =getRightViewCreator();
        if (shareView != null) {
            // The new share view goes into the creator taken from getRightViewCreator, not into
            // the activity parameter.
            rightViewCreator.replaceShareView(shareView);
        }
    }
}
