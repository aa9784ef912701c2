/*
 * Opens a store page in an H5 container whose title bar carries a three-button menu for follow,
 * share and settings. The starters put the url, share title, store id and a parcelable
 * RightViewCreator into the intent extras, and createFragment hands these unchanged to a
 * FoodShopH5Fragment. RightViewCreator parcels only the share url and store id; its views, popup
 * and follow state are rebuilt when getCustomView is called. Following a store requires login and
 * sends ApiClient.followStore on an IO thread. The result updates the icon on the main thread, and
 * further requests are throttled for three seconds after each successful response.
 */
package com.galvalio.o2o.business.food.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.basecore.base.activity.title.CommonTitleView;
import com.galvalio.basecore.base.activity.title.CustomTitleView;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.brand.statistics.BrandDetailsStatistics;
import com.galvalio.o2o.business.brand.model.BrandShopDataModel;
import com.galvalio.o2o.business.food.fragment.FoodShopH5Fragment;
import com.galvalio.o2o.business.setting.activity.FeelbackTypeSelectActivity;
import com.galvalio.o2o.business.share.config.ShareConfig.ShareChannel;
import com.galvalio.o2o.business.share.activity.ShareActivity;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ViewInflater;
import com.mirero.base.utils.ToastUtils2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * 类说明：美食店铺H5容器
 */
public class FoodShopDetailH5Activity extends ShadowH5Activity {

    private String url;
    private String storeId;

    @Override
    public BaseFragment createFragment() {
        // The fragment receives the whole intent extras bundle, including the url, title, mStoreId
        // and right_view_creator entries set by startWithRightView.
        String tag = FoodShopH5Fragment.class.getName();
        Fragment fragment = Fragment.instantiate(this, tag, getIntent().getExtras());
        return (FoodShopH5Fragment) fragment;
    }

    public static void startWithRightView(final Context context, final String url, boolean shareBoolean,
            String shareTitle, RightViewCreator rightViewCreator, String mStoreId) {
        Intent intent = new Intent(context, FoodShopDetailH5Activity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Each extra is added only when present, so a null creator or an empty url, title or store
        // id leaves that key out and the reader falls back to its own default.
        if (null != rightViewCreator) {
            intent.putExtra("right_view_creator", rightViewCreator);
        }
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        if (!TextUtils.isEmpty(shareTitle)) {
            intent.putExtra("title", shareTitle);
        }
        if (!TextUtils.isEmpty(mStoreId)) {
            intent.putExtra("mStoreId", mStoreId);
        }

        // With shareBoolean set, the page opens through launchAfterLogin and depends on login;
        // start3 passes false, so it always starts the page directly.
        if (shareBoolean) {
            GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
        } else {
            context.startActivity(intent);
        }

    }

    public static void start3(final Context context, String shareUrl, String storeId) {
        // An empty share title is dropped by startWithRightView, so start3 never sets the title
        // extra; the same store id goes both into the creator and into the mStoreId extra.
        String shareTitle = "";
        RightViewCreator rightViewCreator = new RightViewCreator(shareUrl, storeId);
        startWithRightView(context, shareUrl, false, shareTitle, rightViewCreator, storeId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获得传过来的storeId
        storeId = getIntent().hasExtra("mStoreId") ? getIntent().getExtras().getString("mStoreId"): "";
        // hasExtra guards each lookup; when a starter left the key out, the field becomes an empty
        // string instead of null.
        url = getIntent().hasExtra("url") ? getIntent().getExtras().getString("url") : "";
    }

    @Override
    protected CustomTitleView createTitleView() {
        titleView = CommonTitleView.create(this);
        setTitleBackIcon(R.drawable.home_base_title_back_shadow);
        // Both right views are set to null, so this title view starts with no right-hand buttons
        // of its own.
        titleView.setRightViews(null, null);
        return titleView;
    }

    public static class RightViewCreator extends H5Activity.RightViewCreator implements View.OnClickListener {
        /**
         * createFromParcel and newArray forward to fromParcel and newArrayOfSize; fromParcel uses
         * the Parcel constructor, which must read fields in the order writeToParcel writes them.
         */
        public static final Parcelable.Creator<RightViewCreator> CREATOR = new Parcelable.Creator() {
            public FoodShopDetailH5Activity.RightViewCreator fromParcel(Parcel in) {
                return new FoodShopDetailH5Activity.RightViewCreator(in);
            }

            public FoodShopDetailH5Activity.RightViewCreator[] newArrayOfSize(int size) {
                return new FoodShopDetailH5Activity.RightViewCreator[size];
            }

            @Override
            public RightViewCreator createFromParcel(Parcel parcel) {
                return fromParcel(parcel);
            }

            @Override
            public RightViewCreator[] newArray(int i) {
                return newArrayOfSize(i);
            }
        };

        LayoutInflater layoutInflater;
        View mView;
        ImageView tv_collect;
        ImageView tv_share;
        ImageView tv_setting;
        String sharedUrl;
        String mStoreId;
        /**
         * Stays false until the first successful response, so the first follow request skips the
         * three-second throttle.
         */
        boolean isFirstLoad = false;
        /**
         * Both times are wall-clock milliseconds from System.currentTimeMillis; mLastRespTime is
         * set only in the success handler.
         */
        long mLastRespTime;
        long mNextReqTime;
        LoginListener loginListener;
        PopupWindow mPopupWindow;
        ProgressBar mProgressBar;

        /**
         * Reads sharedUrl and then mStoreId, matching writeToParcel; swapping the order on either
         * side would swap the two values after unparceling.
         */
        public RightViewCreator(Parcel in) {
            sharedUrl = in.readString();
            mStoreId = in.readString();
        }

        public RightViewCreator(String sharedUrl, String storeId) {
            super();
            this.sharedUrl = sharedUrl;
            this.mStoreId = storeId;
        }

        @Override
        public View getCustomView(Context context) {
            // The menu is inflated only on the first call, so the listeners are attached once and
            // later calls return the same view; inflation uses the AppConfig context, not the
            // passed one.
            if (mView == null) {
                layoutInflater = LayoutInflater.from(AppConfig.getContext());
                mView = layoutInflater.inflate(R.layout.brand_shop_option_menu, null);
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sharedUrl);
            dest.writeString(mStoreId);

        }

        @Override
        public void onClick(View v) {
            // Each branch compares against the stored views, so only buttons created by
            // getCustomView react; every action is followed by a statistics event carrying the
            // store id.
            if (v == tv_collect) {
                collectAction();
                BrandDetailsStatistics.trackOptionClick(1, mStoreId);
            }
            if (v == tv_share) {
                shareAction();
                BrandDetailsStatistics.trackOptionClick(2, mStoreId);
            }
            if (v == tv_setting) {
                settingAction(v);
                BrandDetailsStatistics.trackOptionClick(3, mStoreId);
            }

        }

        /**
         * 设置操作
         *
         * @param v
         */
        private void settingAction(View v) {
            // A new PopupWindow is built on every click and replaces the previous mPopupWindow
            // reference; it opens under the settings button, shifted 15 pixels upward.
            buildPopupWindow();
            mPopupWindow.showAsDropDown(v, 0, -15);
        }

        /**
         * 构造PopupWindow控件
         */
        private void buildPopupWindow() {
            View view = ViewInflater.inflate(AppConfig.getContext(), R.layout.brand_shop_popup_layout);
            mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // On older Android versions a popup closes on an outside touch only when it has a
            // background, so an empty BitmapDrawable is set together with setOutsideTouchable.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);

            // 初始化各个选项
            view.findViewById(R.id.pay_code).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    FeelbackTypeSelectActivity.start(AppConfig.getContext());

                }
            });

        }

        /**
         * 分享操作
         */
        private void shareAction() {
            // sharedUrl is passed twice to ShareActivity.launch, along with fixed title strings
            // and the web-page channel.
            ShareActivity.launch(AppConfig.getContext(), "title", "乐享", sharedUrl, sharedUrl, 100, ShareChannel.WEB_PAGE);
        }

        /**
         * 收藏操作
         */
        private void collectAction() {
            //未登录时先进入登录操作
            if (!GalvalioAccountManager.getInstance().isLogin()) {
                // After login is started, the same lazily built listener is registered; its
                // onLoginSuccess calls handleCollect directly, without the throttle in
                // schedulerTask or the progress view.
                GalvalioAccountManager.getInstance().startLogin(AppConfig.getContext());
                GalvalioAccountManager.getInstance().addLoginListeners(getLoginListener());
            } else {
                //任务调度
                schedulerTask();
            }

        }

        /**
         * 设置进度条视图
         */
        private void setProgressView() {
            mProgressBar.setVisibility(View.VISIBLE);
            tv_collect.setVisibility(View.GONE);
        }

        /**
         * 重置进度条视图
         */
        private void resetProgressView() {
            mProgressBar.setVisibility(View.GONE);
            tv_collect.setVisibility(View.VISIBLE);
        }

        /**
         * 任务调度
         */
        private void schedulerTask() {
            if (!isFirstLoad) {
                setProgressView();
                handleCollect(); //发送handleCollect请求
            } else {
                // Example: if a response set mLastRespTime to 10000 ms, a click at 12000 ms gives
                // 2000, which is below 3000, so only the busy toast shows; a click at 13000 ms
                // gives 3000, which is not below it, so the request is sent.
                mNextReqTime = System.currentTimeMillis();
                //间隔时间小于3秒，中断请求
                if (mNextReqTime - mLastRespTime < 1000 * 3) {
                    Toast.makeText(AppConfig.getContext(), "系统忙，请过会儿再点我",
                            Toast.LENGTH_SHORT).show();
                } else {
                    setProgressView();
                    handleCollect();
                }
            }

        }

        /**
         * 判断是否收藏成功，成功后更改图片显示
         */
        private void handleCollect() {
            // The plain thread only performs the subscribe. defer postpones followStore until
            // subscription, subscribeOn(Schedulers.io()) runs it on an IO thread, and observeOn
            // delivers the result on the main thread, where the views are touched.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Observable mObservable =
                            Observable.defer(new Func0<Observable<Object>>() {
                                @Override
                                public Observable<Object> call() {
                                    return Observable.<Object>just(ApiClient.followStore(mStoreId, String.valueOf(2), String.valueOf(3)));
                                }
                            });
                    mObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Object>() {
                                @Override
                                public void call(Object o) {
                                    handleResponse((BrandShopDataModel) o);
                                }

                                public void handleResponse(BrandShopDataModel response) {
                                    // A null isFollowed maps to -1, which matches neither branch
                                    // below and leaves the icon unchanged; "1" shows the liked
                                    // icon and "0" the unliked one.
                                    int orderState =
                                            response.getData().getIsFollowed() == null ? -1 : Integer.valueOf(response
                                                    .getData().getIsFollowed());

                                    //重置进度条
                                    resetProgressView();
                                    //更新任务结束时间
                                    mLastRespTime = System.currentTimeMillis();

                                    if (orderState == 1) {
                                        tv_collect.setImageResource(R.drawable.liked_icon_68);
                                    } else if (orderState == 0) {
                                        tv_collect.setImageResource(R.drawable.like_icon_68);
                                    }
                                    // Setting isFirstLoad here turns on the throttle for every
                                    // later click that goes through schedulerTask.
                                    isFirstLoad = true;

                                    Toast.makeText(tv_collect.getContext(), response.getData().getTip(),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    //重置进度条
                                    resetProgressView();
                                }
                            });

                }
            };
            (new Thread(runnable)).start();
        }

        private LoginListener getLoginListener() {
            // The listener is created once and kept, so every login prompt from collectAction
            // registers the same object; onLoginCancel does nothing.
            if (loginListener == null) {
                loginListener = new LoginListener() {
                    @Override
                    public void onLoginCancel() {

                    }

                    @Override
                    public void onLoginSuccess(WandaAccountModel wandaAccountModel) {
                        handleCollect();
                    }

                    @Override
                    public void onLoginFailed(String s) {
                        ToastUtils2.show(R.string.login_failed);
                    }
                };
            }
            return loginListener;
        }

    }
}
