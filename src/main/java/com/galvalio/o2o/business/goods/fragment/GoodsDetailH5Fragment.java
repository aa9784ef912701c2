/*
 * Shows a goods detail H5 page inside GoodsDetailH5Activity and drives that activity's native
 * title bar and like button. On inflation it binds to the host activity, reads goodsCode, plazaId
 * and storeId from the page URL, then fetches the goods content to learn the brand id and the
 * current like state. Scrolling fades the title bar and swaps the back, share and like icons
 * between a shadowed set and a plain set. Taps on the like button post a like or unlike request.
 * The scroll handler and both response callbacks share likeState, likeStatus and useNativeIcons,
 * so the like icon follows the latest server answer in the current icon set.
 */
package com.galvalio.o2o.business.goods.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.goods.activity.GoodsDetailH5Activity;
import com.galvalio.o2o.business.goods.model.GoodsContentDataModel;
import com.galvalio.o2o.business.goods.model.MyLikeDataModel;
import com.galvalio.o2o.business.goods.request.GoodsContentRequest;
import com.galvalio.o2o.business.goods.request.MyLikeRequest;
import com.galvalio.o2o.business.goods.stat.GoodsDetailStat;
import com.galvalio.o2o.h5.H5Fragment;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public class GoodsDetailH5Fragment extends H5Fragment {
    /**
     * Set only when the host is a GoodsDetailH5Activity; otherwise it stays null, which
     * onScrollChanged checks before touching the title bar.
     */
    protected GoodsDetailH5Activity activity;
    /**
     * Filled from the page URL by parseQueryParams; brandId is filled instead from the goods
     * content response.
     */
    String goodsCode;
    String brandId;
    String storeId;
    String plazaId;

    /**
     * Decides the action on click; it starts at 0, which matches neither likedStatus nor
     * unlikedStatus, so taps do nothing until a content or like response sets it.
     */
    int likeStatus;
    /**
     * Decides which like icon the scroll handler shows; it starts as unliked (2) and is updated by
     * the same responses as likeStatus.
     */
    private int likeState = 2;

    /**
     * True while the scroll offset is below 300, so the response callbacks pick the shadowed icon
     * variants that onScrollChanged is showing.
     */
    private boolean useNativeIcons = true;
    private ImageView shareButton;

    /**
     * type 3 is sent with every like request; isLike values from both responses are compared with
     * 1 for liked and 2 for unliked.
     */
    private static int likeType = 3;
    static int likedStatus = 1;
    static int unlikedStatus = 2;
    /**
     * After a login started from toggleLike succeeds, only the goods content is reloaded for the
     * new user; the like itself is not resent, so the user must tap again.
     */
    AccountChangeListener loginListener = new AccountChangeListener(){

        @Override
        public void onFailure(String message) {}


        @Override
        public void onStart() {}


        @Override
        public void onSuccess(WandaAccountModel model) {
            loadGoodsContent();
        }

    };

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        initActivity();
        initShareButton();
        initTitleBarDefaults();
        parseQueryParams();
        loadGoodsContent();
    }

    private void initActivity() {
        if (getActivity() != null && getActivity() instanceof GoodsDetailH5Activity) {
            activity = (GoodsDetailH5Activity) getActivity();
        }
    }

    private void parseQueryParams() {
        // url is inherited from H5Fragment; a missing parameter yields null, which then goes into
        // both requests.
        goodsCode = Uri.parse(url).getQueryParameter("goodsCode");
        plazaId = Uri.parse(url).getQueryParameter("plazaId");
        storeId = Uri.parse(url).getQueryParameter("storeId");
    }

    private void initShareButton() {
        shareButton = activity.getShareButton();
        // The handler reads goodsCode, storeId and plazaId at tap time, so it sees the values
        // parsed after it is registered.
        activity.getLikeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracks the action, then asks the server for the opposite state: liked becomes
                // unliked and unliked becomes liked.
                if (likeStatus == likedStatus) {
                    GoodsDetailStat.trackCancelLike(PlazaManager.getInstance().getCurrentCityId(), plazaId, storeId, goodsCode, brandId);
                    toggleLike(unlikedStatus, goodsCode);
                } else if (likeStatus == unlikedStatus) {
                    GoodsDetailStat.trackLike(PlazaManager.getInstance().getCurrentCityId(), plazaId, storeId, goodsCode, brandId);
                    toggleLike(likedStatus, goodsCode);
                }
            }
        });
    }

    private void initTitleBarDefaults() {
        // Starts fully transparent so the page header shows through until the user scrolls.
        activity.setTitleBarBackgroundAlpha(0);
        activity.setTitleAlpha(0.0F);
        // Status bar transparency is set here only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19)
            activity.setStatusBarAlpha(0.0f);
    }
    
    // Fades the title bar in over the first 300px of scrolling.
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (activity == null)
            return;
        // Example: t = 150 gives alpha 0.5 and a background alpha of (int) 127.5 = 127; a negative
        // t from overscroll is clamped to 0.
        if (t < 300) {
            float alphaFloat = ((float) t / 300f);
            useNativeIcons = true;
            alphaFloat = alphaFloat > 0 ? alphaFloat : 0;
            activity.setTitleBarBackgroundAlpha((int) (255 * alphaFloat));
            activity.setTitleAlpha(alphaFloat);
            activity.setBackIcon(R.drawable.home_base_title_back_shadow);
            activity.setStatusBarAlpha(alphaFloat);
            if (activity.getShareButton() != null)
                activity.getShareButton().setImageResource(R.drawable.home_base_title_share_shadow);
            if (activity.getLikeButton() != null) {
                if (likeState == likedStatus)
                    activity.getLikeButton().setImageResource(R.drawable.icon_native_like_red);
                else
                    activity.getLikeButton().setImageResource(R.drawable.icon_native_like);
            }
        } else {
            // From 300 onward the bar is opaque and the plain icons replace the shadowed ones.
            activity.setTitleBarBackgroundAlpha(255);
            activity.setBackIcon(R.drawable.home_base_title_back);
            activity.setTitleAlpha(1.0f);
            activity.setStatusBarAlpha(1.0f);
            if (activity.getShareButton() != null)
                activity.getShareButton().setImageResource(R.drawable.home_base_title_share);
            useNativeIcons = false;
            if (activity.getLikeButton() != null) {
                if (likeState == likedStatus)
                    activity.getLikeButton().setImageResource(R.drawable.icon_heart_click);
                else
                    activity.getLikeButton().setImageResource(R.drawable.icon_heart);
            }
        }
    }

    private void toggleLike(final int status, String likeId) {
        // Without a login no request is sent; the login screen opens and loginListener reloads the
        // content once the user signs in.
        if(!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().launchLogin(this.getContext());
            ServiceLocator.getService().getNavigator().registerLoginListener(loginListener);
        } else {
            // The loading view stays up until the callback, which dismisses it on every outcome,
            // including a null model.
            showLoadingView();
            MyLikeRequest req = new MyLikeRequest();
            req.setUid(WandaAccountManager.getInstance().getUserId());
            req.setType(likeType);
            req.setLikeId(likeId);
            // The desired new state, chosen by the click handler as the opposite of likeStatus.
            req.setStatus(status);
            req.setCityId(PlazaManager.getInstance().getCurrentCityId());
            req.setPlazaId(plazaId);
            req.setStoreId(storeId);
            req.withDataCallback(new DataCallback<MyLikeDataModel>() {

                @Override
                public void onDataCallback(MyLikeDataModel model) {
                    dismissLoadingView();
                    if (model == null) ToastUtils2.show(getString(R.string.net_error));
                    else if (model.getData() == null) ToastUtils2.show(getString(R.string.net_error));
                    else {
                        // The server's isLike value, not the requested status, becomes both
                        // likeState and likeStatus, so the icon and the next click follow what the
                        // server reports.
                        likeState = model.getData().getIsLike();
                        if (model.getData().getIsLike() == likedStatus) {
                            if (useNativeIcons) activity.getLikeButton().setImageResource(R.drawable.icon_native_like_red);
                            else activity.getLikeButton().setImageResource(R.drawable.icon_heart_click);
                            ToastUtils2.show(getString(R.string.goods_add_like));
                        } else {
                            if (useNativeIcons) activity.getLikeButton().setImageResource(R.drawable.icon_native_like);
                            else activity.getLikeButton().setImageResource(R.drawable.icon_heart);
                            ToastUtils2.show(getString(R.string.goods_cancel_like));
                        }
                        likeStatus = model.getData().getIsLike();
                    }
                }
            });
            req.build().execute();
        }
    }

    private void loadGoodsContent() {
        GoodsContentRequest req = new GoodsContentRequest();
        // Sends whatever user id the account manager returns, whether or not someone is logged in.
        req.setUid(WandaAccountManager.getInstance().getUserId());
        req.setGoodsCode(goodsCode);
        req.setCityId(PlazaManager.getInstance().getCurrentCityId());
        req.setPlazaId(plazaId);
        req.setStoreId(storeId);
        req.withDataCallback(new DataCallback<GoodsContentDataModel>() {

            @Override
            public void onDataCallback(GoodsContentDataModel model) {
                // A null model or null data leaves brandId and both like states unchanged and
                // shows no message.
                if (model == null) return;
                if (model.getData() == null) return;
                brandId = model.getData().getBrandId();
                likeState = model.getData().getIsLike();
                // The icon variant comes from useNativeIcons so it matches the set onScrollChanged
                // last applied.
                if (model.getData().getIsLike() == likedStatus) {
                    if (useNativeIcons) activity.getLikeButton().setImageResource(R.drawable.icon_native_like_red);
                    else activity.getLikeButton().setImageResource(R.drawable.icon_heart_click);
                } else {
                    if (useNativeIcons) activity.getLikeButton().setImageResource(R.drawable.icon_native_like);
                    else activity.getLikeButton().setImageResource(R.drawable.icon_heart);
                }
                likeStatus = model.getData().getIsLike();

            }
        });
        req.build().execute();
        
    }

}
