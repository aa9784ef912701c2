package com.galvalio.brand.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.fragment.BrandShopDetailH5Fragment;
import com.galvalio.brand.brand.model.BrandShopDataModel;
import com.galvalio.brand.brand.request.BrandFavoriteRequestBuilder;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.share.activity.ShareActivity;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.H5Activity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.config.AppConfig;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * H5 page of a brand shop. The title bar carries the RightViewCreator menu: like, share and a
 * settings popup.
 */
public class BrandShopDetailH5Activity extends H5Activity {

    public static void start(Context context, String url, String storeId) {
        launchDetail(context, url, false, "", new RightViewCreator(url, storeId), storeId);
    }

    public static void launch(View view, String url, String storeId) {
        start(ActivityUtils.findActivity(view), url, storeId);
    }

    /**
     * Empty url, title or store id are left out of the intent; with needLogin the page opens only
     * after login.
     */
    public static void launchDetail(Context context, String url, boolean needLogin, String title,
            RightViewCreator rightViewCreator, String storeId) {
        Intent intent = new Intent(context, BrandShopDetailH5Activity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (rightViewCreator != null) {
            intent.putExtra("right_view_creator", rightViewCreator);
        }
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if (!TextUtils.isEmpty(storeId)) {
            intent.putExtra("mStoreId", storeId);
        }
        if (needLogin) {
            GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before the content is laid out.
        initWindow();
        super.onCreate(savedInstanceState);
    }

    /**
     * The intent extras (url, title, mStoreId, right_view_creator) become the fragment arguments.
     */
    @Override
    public BaseFragment createFragment() {
        return (BaseFragment) Fragment.instantiate(this, BrandShopDetailH5Fragment.class.getName(),
                getIntent().getExtras());
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        customizeToolbar(toolbar);
    }

    /** Subclasses adjust the title bar here; the shop page keeps it as it is. */
    protected void customizeToolbar(Toolbar toolbar) {
    }

    /** Subclasses set window flags here, before the page is created. */
    protected void initWindow() {
    }

    /**
     * The shop menu in the title bar. Parcelable so it can travel in the intent; only the shared url
     * and the store id are written, views are rebuilt after unparceling.
     */
    public static class RightViewCreator extends H5Activity.RightViewCreator implements View.OnClickListener {

        public static final Parcelable.Creator<RightViewCreator> CREATOR = new CreatorImpl();

        View mView;
        ImageView tv_collect;
        ImageView tv_share;
        ImageView tv_setting;
        ProgressBar mProgressBar;
        PopupWindow mPopupWindow;
        String sharedUrl;
        String mStoreId;
        boolean isFirstLoad = false;
        long mLastRespTime;

        public RightViewCreator(String sharedUrl, String storeId) {
            this.sharedUrl = sharedUrl;
            this.mStoreId = storeId;
        }

        /**
         * Read order must match writeToParcel: sharedUrl first, then mStoreId.
         */
        public RightViewCreator(Parcel in) {
            sharedUrl = in.readString();
            mStoreId = in.readString();
        }

        /** The menu layout; it must hold shop_collect, shop_share, shop_setting and progress_star. */
        protected int getLayoutResource() {
            return R.layout.brand_shop_option_menu;
        }

        /** The like icon for the liked (true) or not liked state. */
        protected int getShareImageResource(boolean isSelected) {
            return isSelected ? R.drawable.liked_60 : R.drawable.like_60;
        }

        @Override
        public View getCustomView(Context context) {
            // Inflated once; later calls return the same view.
            if (mView == null) {
                mView = LayoutInflater.from(AppConfig.getContext()).inflate(getLayoutResource(), null);
                tv_collect = (ImageView) mView.findViewById(R.id.shop_collect);
                tv_share = (ImageView) mView.findViewById(R.id.shop_share);
                tv_setting = (ImageView) mView.findViewById(R.id.shop_setting);
                mProgressBar = (ProgressBar) mView.findViewById(R.id.progress_star);
                tv_collect.setOnClickListener(this);
                tv_share.setOnClickListener(this);
                tv_setting.setOnClickListener(this);
            }
            return mView;
        }

        public ImageView getCollectImageView() {
            return tv_collect;
        }

        public ImageView getSharedImageView() {
            return tv_share;
        }

        /**
         * Puts the page's own share view in place of the menu's share icon.
         */
        public void replaceShareView(View shareView) {
            if (shareView == null || tv_share == null || shareView == tv_share) {
                return;
            }
            ViewGroup parent = (ViewGroup) tv_share.getParent();
            if (parent == null) {
                return;
            }
            int index = parent.indexOfChild(tv_share);
            ViewGroup.LayoutParams params = tv_share.getLayoutParams();
            if (shareView.getParent() instanceof ViewGroup) {
                ((ViewGroup) shareView.getParent()).removeView(shareView);
            }
            parent.removeView(tv_share);
            parent.addView(shareView, index, params);
            if (shareView instanceof ImageView) {
                tv_share = (ImageView) shareView;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sharedUrl);
            dest.writeString(mStoreId);
        }

        static final void onRightViewClick(RightViewCreator creator, View v, JoinPoint joinPoint) {
            if (v == creator.tv_collect) {
                creator.collectAction(v.getContext());
            } else if (v == creator.tv_share) {
                creator.shareAction(v.getContext());
            } else if (v == creator.tv_setting) {
                creator.settingAction(v);
            }
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            try {
                EventDispatcher.getInstance().aroundClick(new RightViewCreatorClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Shows the settings popup under the settings icon; a new popup is built each time.
         */
        private void settingAction(View v) {
            View view = LayoutInflater.from(AppConfig.getContext()).inflate(R.layout.brand_shop_popup_layout, null);
            mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A background plus outside-touchable and focusable lets a tap outside or back close it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            view.findViewById(R.id.pay_code).setOnClickListener(new BrandShopDetailH5Activity$RightViewCreator$2(this));
            mPopupWindow.showAsDropDown(v, 0, -15);
        }

        private void shareAction(Context context) {
            if (TextUtils.isEmpty(sharedUrl)) {
                return;
            }
            ShareActivity.launch(context, sharedUrl, sharedUrl, null, sharedUrl, 0, 0);
        }

        /**
         * Likes or unlikes the shop; not logged in users go to login first. Taps within 3 seconds of
         * the last answer are refused.
         */
        private void collectAction(Context context) {
            if (!GalvalioAccountManager.getInstance().isLogin()) {
                GalvalioAccountManager.getInstance().startLogin(context);
                return;
            }
            if (isFirstLoad && System.currentTimeMillis() - mLastRespTime < 1000 * 3) {
                Toast.makeText(AppConfig.getContext(), "系统忙，请过会儿再点我", Toast.LENGTH_SHORT).show();
                return;
            }
            setProgressView(true);
            new BrandFavoriteRequestBuilder().setFollowId(mStoreId).setFollowType("2")
                    .withDataCallback(new CollectCallback(this)).build().execute();
        }

        void setProgressView(boolean loading) {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
            if (tv_collect != null) {
                tv_collect.setVisibility(loading ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * 1 shows the liked icon, 0 the unliked one; a missing value leaves the icon as it is.
         */
        void onCollectResult(BrandShopDataModel response) {
            setProgressView(false);
            mLastRespTime = System.currentTimeMillis();
            isFirstLoad = true;
            if (response == null || response.getData() == null) {
                return;
            }
            String followed = response.getData().getIsFollowed();
            if ("1".equals(followed)) {
                tv_collect.setImageResource(getShareImageResource(true));
            } else if ("0".equals(followed)) {
                tv_collect.setImageResource(getShareImageResource(false));
            }
            if (!TextUtils.isEmpty(response.getData().getTip())) {
                Toast.makeText(tv_collect.getContext(), response.getData().getTip(), Toast.LENGTH_SHORT).show();
            }
        }

        private static void initStaticPart() {
            Factory factory = new Factory("BrandShopDetailH5Activity.java", RightViewCreator.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.activity.BrandShopDetailH5Activity$RightViewCreator", "android.view.View", "v", "", "void"), 220);
        }

        private static JoinPoint.StaticPart onClickStaticPart = null;

        static {
            initStaticPart();
        }

        static class CollectCallback extends DataCallback<BrandShopDataModel> {
            private final RightViewCreator creator;

            CollectCallback(RightViewCreator creator) {
                this.creator = creator;
            }

            @Override
            public void onDataCallback(BrandShopDataModel data) {
                creator.onCollectResult(data);
            }
        }

        static class CreatorImpl implements Parcelable.Creator<RightViewCreator> {
            @Override
            public RightViewCreator createFromParcel(Parcel in) {
                return new RightViewCreator(in);
            }

            @Override
            public RightViewCreator[] newArray(int size) {
                return new RightViewCreator[size];
            }
        }
    }
}
