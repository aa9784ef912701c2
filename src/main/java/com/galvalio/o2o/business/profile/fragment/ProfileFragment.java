/*
 * Shows the user's profile page: a pull-to-refresh scroll view holding a header card and a content
 * card, under a title bar whose opacity follows the scroll position. After inflation the fragment
 * finds its views, creates controllers, attaches listeners, starts a background upgrade check and
 * subscribes to a refresh event; that event only sets a flag, which onResume reads. Profile
 * results reach profileListener, which picks a header card status and binds both cards on the UI
 * thread. refreshAll separately fetches the unread message count and the coin and card totals. A
 * successful profile result also triggers a sign-in status request handled by
 * SignInStatusCallback. Account changes reset the cards, and onDestroy releases the event
 * subscription, the account listener and the secret listener.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.coin.model.SignInResultModel;
import com.galvalio.o2o.business.coin.request.IsSignInRequest;
import com.galvalio.o2o.business.coin.request.SignInRequest;
import com.galvalio.o2o.business.profile.activity.title.ProfileTitleMessageEntryView;
import com.galvalio.o2o.business.profile.cache.ProfileManager;
import com.galvalio.o2o.business.profile.cache.ProfileManager.ProfileListener;
import com.galvalio.o2o.business.profile.edit.ProfileStatistics;
import com.galvalio.o2o.business.profile.edit.ProfileUtils;
import com.galvalio.o2o.business.profile.model.CoinCardTongModel;
import com.galvalio.o2o.business.profile.model.ProfileResultModel;
import com.galvalio.o2o.business.profile.model.TotalMessageNumberModel;
import com.galvalio.o2o.business.profile.mvc.controller.ProfileContentController;
import com.galvalio.o2o.business.profile.mvc.controller.ProfileHeaderCardController;
import com.galvalio.o2o.business.profile.mvc.controller.ProfileHeaderCardController.HeadCardStatus;
import com.galvalio.o2o.business.profile.mvc.controller.ProfileInfoLoginedController;
import com.galvalio.o2o.business.profile.mvc.controller.ProfileTitleMessageEntryController;
import com.galvalio.o2o.business.profile.mvc.view.ProfileTitleView;
import com.galvalio.o2o.business.profile.request.CoinCardPicRequest;
import com.galvalio.o2o.business.profile.request.TotalMessageNumberRequest;
import com.galvalio.o2o.business.profile.view.NestedRefreshableScrollView;
import com.galvalio.o2o.business.profile.view.NestedScrollView;
import com.galvalio.o2o.business.profile.view.ProfileContentView;
import com.galvalio.o2o.business.profile.view.ProfileHeaderCard;
import com.galvalio.o2o.ffcommon.upgrade.UpgradeCallback;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.xiaofeisecret.SecretListener;
import com.galvalio.o2ocommon.ffservice.xiaofeisecret.SecretService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ThreadUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.thememanager.ThemeManager;
import com.mirero.upgradesdk.UpgradeManager;
import com.mirero.upgradesdk.model.UpgradeModel;
import com.mirero.upgradesdk.net.UpgradeNetUtil;
import com.mirero.upgradesdk.provider.UpgradeProvider;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class ProfileFragment extends AsyncLoadFragment implements SecretListener {
    private NestedRefreshableScrollView scrollView;
    private ProfileContentView contentView;
    /**
     * Package-private so ProfileRetryClickListener, SignInClickListener and SignInStatusCallback
     * in this package can reach the header card directly.
     */
    ProfileHeaderCard headerCard;
    private ProfileTitleView titleView;
    private ProfileTitleMessageEntryView messageEntryView;

    private ProfileInfoLoginedController loginedCardController;
    private ProfileHeaderCardController headerCardController;
    private ProfileContentController contentController;

    /**
     * Stream returned by the event bus for the "profile_fragment_refresh" key; it is kept so
     * onDestroy can pass the same object back when unregistering.
     */
    private io.reactivex.Observable refreshDisposable;
    /**
     * Set by the refresh event and cleared in onResume after refreshAll runs, so any number of
     * events before a resume lead to a single refresh.
     */
    private boolean needsRefresh = false;


    @Override
    protected void onInflated(View layout, Bundle savedInstanceState) {
        // Order matters: initControllers binds headerCard and bindListeners attaches to scrollView
        // and headerCard, and initViews is what looks those views up.
        initViews();
        initControllers();
        bindListeners();
        checkUpgrade();

        // The matching removal happens in onDestroy and also after each successful profile update.
        registerService();

        refreshDisposable = EventBus.getInstance().register("profile_fragment_refresh");
        // The consumer does no view or network work; it only marks needsRefresh for the next
        // onResume.
        refreshDisposable.subscribe(new Consumer() {
            @Override
            public void accept(@NonNull final Object o) throws Exception {
                needsRefresh = true;
            }
        });
    }

    private void registerService() {
        // If there is no secret service instance, the fragment is simply not added as a listener.
        if(SecretService.getInstance() != null) {
            SecretService.getInstance().getSecret().addListener(this);
        }
    }

    private void unregisterService() {
        if(SecretService.getInstance() != null) {
            SecretService.getInstance().getSecret().removeListener(this);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile_preferences;
    }

    private void initViews() {
        scrollView = (NestedRefreshableScrollView) mContentView.findViewById(R.id.profile_scrollview);
        // Only pull-down refresh is enabled. The spinner is stopped by onRefreshComplete, which
        // the message-count, coin-card and profile callbacks all call.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        scrollView.setBackgroundColor(Color.rgb(243, 243, 243));
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<NestedScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<NestedScrollView> refreshView) {
                refreshAll();
            }
        });


        contentView = (ProfileContentView) mContentView.findViewById(R.id.profile_content_info);
        headerCard = (ProfileHeaderCard) mContentView.findViewById(R.id.profile_header_info);
        titleView = (ProfileTitleView) mContentView.findViewById(R.id.layout_profile_title_container);
        // The message entry view lives inside the title bar, so it can only be fetched after
        // titleView is found; refreshMessageCount and the login listener write to it.
        messageEntryView = titleView.getMessageEntryView();
        // A clickable view consumes the touches it receives, so taps on the title bar are not
        // passed on to views behind it.
        titleView.setClickable(true);
    }

    private void initControllers() {
        loginedCardController = new ProfileInfoLoginedController();
        contentController = new ProfileContentController();
        headerCardController = new ProfileHeaderCardController();
        // Only the header controller is bound up front, with a null model; the logged-in and
        // content controllers are bound later for each profile result.
        headerCardController.bind(headerCard, null);
    }

    private void bindListeners() {
        ((NestedScrollView)scrollView.getRefreshableView()).setScrollListener(new NestedScrollView.ScrollListener() {

            @Override
            public void onScrolled(int x, int y, int oldx, int oldy) {
                // Fades the title in over the first 300 pixels of scroll, using f = y / 300. For
                // example, y = 150 gives f = 0.5, a background alpha of (int)(0.5 * 255) = 127 and
                // a title alpha of 0.5.
                if (y < 300) {
                    float f = y / 300f;
                    // f is zero or below when y is at or above the top, and the title is then
                    // fully transparent.
                    if (f > 0) {
                        titleView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
                        titleView.setBackgroundAlpha((int) (f * 255));
                        titleView.setTitleAlpha(f);
                    } else {
                        titleView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
                        titleView.setBackgroundAlpha(0);
                        titleView.setTitleAlpha(0f);
                    }
                } else {
                    // Past 300 pixels the title stays fully opaque.
                    titleView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
                    titleView.setBackgroundAlpha(255);
                    titleView.setTitleAlpha(1f);
                }
            }

            @Override
            public void onScrollEnd() {
                // Posts true on the "bottom_bar_tag" key when scrolling ends and false when it
                // starts; what happens with the flag is up to whoever listens on that key.
                EventBus.getInstance().post("bottom_bar_tag", true);
            }

            @Override
            public void onScrollStart() {
                EventBus.getInstance().post("bottom_bar_tag", false);
            }
        });


        // The retry button on the header's failure view shows a loading tip and asks
        // ProfileManager to refresh.
        headerCard.getInfoFailView().getButton().setOnClickListener(new ProfileRetryClickListener(this));

        // Both listeners are kept in fields so the same objects can later be removed. Their
        // callbacks write to headerCard, contentView and messageEntryView, which is why this runs
        // after initViews.
        ProfileManager.getInstance().addListener(profileListener);
        ServiceLocator.getService().getNavigator().addListener(loginListener);
    }


    /**
     * Left empty: loading is driven by setUserVisibleHint, onResume and the listeners rather than
     * by this hook.
     */
    @Override
    protected void onStartLoading() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The enter statistic is tracked only when the page becomes visible, but refreshAll runs
        // on every hint change. refreshAll does nothing while no activity is attached.
        if(isVisibleToUser){
            ProfileStatistics.trackEnterClick();
        }
        refreshAll();
    }

    @Override
    protected void loadingData() {
        super.loadingData();
    }


    /**
     * 刷新未读消息数
     */
    private void refreshMessageCount() {
        // No request is sent for a logged-out user; the badge is hidden instead.
        if (!WandaAccountManager.getInstance().isLogin()) {
            messageEntryView.setMessageCountVisable(false);
            return;
        }
        TotalMessageNumberRequest request = new TotalMessageNumberRequest();
        request.setResponseCallback(new DataCallback<TotalMessageNumberModel>() {
            @Override
            public void onDataCallback(TotalMessageNumberModel arg) {
                bindMessageCount(arg);
            }

            public void bindMessageCount(TotalMessageNumberModel model) {
                // The spinner is stopped before the isAdded check, so it is reset even if the
                // fragment was detached while the request ran.
                scrollView.onRefreshComplete();
                if (!isAdded()) {
                    return;
                }
                // A null model is treated as a network error and a non-success status shows the
                // server's message. Only a successful model is bound, through a new controller
                // each time.
                if (model == null) {
                    ToastUtils2.show(R.string.net_error);
                } else if (!ResponseUtils.isSuccess(model.getStatus())) {
                    ToastUtils2.show(model.getMessage());
                } else {
                    new ProfileTitleMessageEntryController().bind(messageEntryView,model);
                }
            }
        });
        request.build().execute();
    }

    private ProfileListener profileListener = new ProfileListener() {

        @Override
        public void onUpdated(final ProfileResultModel result) {
            // The loading tip added by the login listener or the retry button is removed here,
            // whatever the result.
            scrollView.onRefreshComplete();
            TipsViewHelper.removeTips(headerCard, new TipsType[]{TipsType.LOADING});

            // On success the header is bound as LOGINED, the secret listener is dropped, the
            // sign-in status is requested, and the message and coin data are refreshed.
            if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
                updateCards(HeadCardStatus.LOGINED, result);
                unregisterService();
                loadSignInStatus();
                refreshAll();
            } else {
                // On failure the status depends on the account: a logged-in user whose profile
                // failed gets FAIL, and anyone else gets UNLOGIN.
                HeadCardStatus card ;
                if(WandaAccountManager.getInstance().isLogin()){
                    card = HeadCardStatus.FAIL;
                }else {
                    card = HeadCardStatus.UNLOGIN;
                }
                updateCards(card, null);
            }
        }

        @Override
        public void onCleared() {
        }
    };

    /**
     * 登录状态变更listener
     */
    private AccountChangeListener loginListener = new AccountChangeListener() {

        @Override
        public void onSuccess(WandaAccountModel model) {
            // A successful login only shows a loading tip; profileListener.onUpdated removes it
            // when a profile result arrives.
            TipsViewHelper.createTipsView(headerCard,TipsType.LOADING);
        }

        @Override
        public void onFailure(String sessionId) {
            updateCards(HeadCardStatus.UNLOGIN, null);
        }

        @Override
        public void onStart() {
            // When an account change starts, the page drops to its logged-out look at once:
            // UNLOGIN header, coin and card counts of "0", a hidden badge and a cleared secret
            // new-state.
            updateCards(HeadCardStatus.UNLOGIN, null);
            contentView.getTvCoinCount().setText("0");
            contentView.getTvMemberCardCount().setText("0");
            messageEntryView.setMessageCountVisable(false);
            contentView.setMySecretIsNewState(false);
        }
    };

    /**
     * Work is posted to the UI thread, so the method can be called from any thread. With no
     * activity attached, nothing is bound.
     */
    private void updateCards(final HeadCardStatus headCardStatus, final ProfileResultModel profileResultModel) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Header first, then content; both use the same result, and a null result is
                    // passed on as null data.
                    bindHeadCard(headCardStatus, profileResultModel);
                    bindContentCard(profileResultModel);
                }
            });
        }
    }

    /**
     * Uses the same UI-thread hop as updateCards. The two requests run independently, and either
     * callback may be the one that ends the pull-to-refresh.
     */
    private void refreshAll() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    refreshMessageCount();
                    loadCoinCard();
                }
            });
        }
    }

    private void bindHeadCard(HeadCardStatus headCardStatus, ProfileResultModel profileResultModel) {
        // The logged-in details view is bound only when there is a result; on null, only
        // showCardStatus runs.
        if (profileResultModel != null) {
            headerCardController.showCardStatus(headCardStatus, profileResultModel.getData());
            loginedCardController.bind(headerCard.getInfoLoginedView(), profileResultModel.getData());
        } else {
            headerCardController.showCardStatus(headCardStatus, null);
        }
    }

    private void bindContentCard(ProfileResultModel profileResultModel) {
        if (profileResultModel != null) {
            contentController.bind(contentView, profileResultModel.getData());
        } else {
            contentController.bind(contentView, null);
        }
    }

    /**
     * 刷新签到状态
     */
    public void loadSignInStatus() {
        // SignInStatusCallback sets the button's state and attaches SignInClickListener, which can
        // call back into signIn.
        new IsSignInRequest().setResultCallback(new SignInStatusCallback(this)).build().execute();
    }


    /**
     * 签到
     */
    final void signIn() {
        // Package-private so SignInClickListener can call it. The loading view shown here is
        // dismissed in the callback before the isAdded check, so it is hidden even after a detach.
        StatHelper.trackEvent("PUB_MYHOME_CHECKIN");
        showLoadingView();
        new SignInRequest().setResultCallback(new DataCallback<SignInResultModel>() {
            @Override
            public void onDataCallback(SignInResultModel arg) {
                bindSignInResult(arg);
            }

            public void bindSignInResult(SignInResultModel model) {
                dismissLoadingView();
                if (!isAdded()) {
                    return;
                }
                // Success marks the button as signed in and toasts the reward text built by
                // ProfileUtils; an empty text means no toast.
                if (headerCard != null && headerCard.getInfoLoginedView() != null && model != null
                    && ResponseUtils.isSuccess(model.getStatus())) {
                        headerCard.getInfoLoginedView().setSignInState(true);
                        String sb = ProfileUtils.buildRewardText(model);
                        if (!TextUtils.isEmpty(sb)) {
                            ToastUtils2.show(sb);
                        }
                } else {
                    // Failure prefers the server's message and otherwise falls back to the local
                    // string, as with a null model or a blank message.
                    final String message;
                    if (model != null && !TextUtils.isEmpty(model.getMessage())) {
                        message = model.getMessage();
                    } else {
                        message = getString(R.string.courtesy_sign_in_fail);
                    }
                    ToastUtils2.show(message);
                }
            }
        }).build().execute();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    /**
     * 检查更新
     */
    private void checkUpgrade() {
        // Initialising the upgrade manager needs an attached activity and the fragment manager;
        // without them the whole check is skipped.
        if (!isAdded() || getActivity() == null) {
            return;
        }

        UpgradeManager.getInstance().init(getActivity(), getFragmentManager(), new UpgradeCallback());
        //在子线程中检查更新，是为了不阻塞UI线程，获取检查更新结果后，再回到UI线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a new thread; a null config ends the check without touching the UI.
                final UpgradeProvider config = UpgradeManager.getInstance().getConfig();
                if (config == null) {
                    return;
                }
                // The blocking fetch happens here, and only its result is posted back to the UI
                // thread.
                final UpgradeModel upgradeModel = UpgradeNetUtil.fetchUpgradeModel(config.getUrl());
                ThreadUtils.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // Attachment is checked again because the fragment may have been
                            // detached while the fetch ran. Any exception while setting the icon
                            // is printed and swallowed.
                            if (!isAdded() || getActivity() == null) {
                                return;
                            }
                            contentView.setSettingExtraIcon(upgradeModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 刷新profile信息
     */
    private void refreshProfileInfo() {
        // Logged-out users skip the profile refresh entirely.
        if (WandaAccountManager.getInstance().isLogin()) {
            ProfileManager.getInstance().refresh();
        }
    }

    /**
     * 加载飞币余额、会员卡数目和飞凡通地址
     */
    private void loadCoinCard() {

        // Sent whatever the login state, because the response also carries the URL the content
        // view stores.
        CoinCardPicRequest request = new CoinCardPicRequest();
        request.setDataCallback(new DataCallback<CoinCardTongModel>() {

            @Override
            public void onDataCallback(CoinCardTongModel arg) {
                bindCoinCard(arg);

            }

            public void bindCoinCard(CoinCardTongModel tong) {
                if (!isAdded()) {
                    return;
                }
                // Unlike the message-count callback, the spinner here is stopped only while the
                // fragment is still added.
                scrollView.onRefreshComplete();

                // A missing response or data leaves the counts shown before untouched.
                if (tong == null || tong.getData() == null) {
                    return;
                }

                if (ResponseUtils.isSuccess(tong.getStatus())) {
                    CoinCardTongModel.DataBean mCardTongModel = tong.getData();
                    // Counts are shown only for a logged-in user, so a balance of 120 reads "120";
                    // a logged-out user sees "0". The URL is stored in both cases.
                    if (WandaAccountManager.getInstance().isLogin()) {
                        contentView.getTvCoinCount().setText(String.valueOf(mCardTongModel.getBalance()));
                        contentView.getTvMemberCardCount().setText(String.valueOf((mCardTongModel.getMyCardPackCount())));

                    }  else {
                        contentView.getTvCoinCount().setText("0");
                        contentView.getTvMemberCardCount().setText("0");
                    }
                    contentView.setmFFanTongUrl(mCardTongModel.getUrl());
                }


            }
        });
        request.build().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshProfileInfo();
        // Consumes the flag set by the refresh event and clears it after one refreshAll.
        if (needsRefresh) { ////通知刷新
            refreshAll();
            needsRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same key and stream object obtained in onInflated, then drops the
        // reference.
        EventBus.getInstance().unregister("profile_fragment_refresh", refreshDisposable);
        refreshDisposable = null;
        // Removes the login listener that bindListeners added.
        ServiceLocator.getService().getNavigator().removeAccountListener(loginListener);
        unregisterService();
    }
}
