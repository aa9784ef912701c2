/*
 * Profile tab screen: a pull-to-refresh scroll view holding a header card and a content card,
 * under a title bar whose background fades in as the user scrolls. ProfileManager supplies the
 * profile data. bindListeners registers profileListener, and onResume requests a refresh whenever
 * the user is logged in. Each onUpdated chooses a header card status and, on success, loads the
 * sign-in status and runs refreshAll, which fetches the message count and the coin and card
 * counts. accountListener resets the cards when the account changes, and an EventBus
 * "profile_fragment_refresh" event only sets needsRefresh for the next onResume. Header, content
 * and refreshAll work is posted with runOnUiThread.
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
import com.galvalio.o2o.business.profile.edit.ProfileStatistics;
import com.galvalio.o2o.business.profile.edit.ProfileUtils;
import com.galvalio.o2o.business.profile.model.CoinCardTongModel;
import com.galvalio.o2o.business.profile.model.ProfileResultModel;
import com.galvalio.o2o.business.profile.model.TotalMessageNumberModel;
import com.galvalio.o2o.business.profile.mvc.controller.ProfileHeaderCardController;
import com.galvalio.o2o.business.profile.mvc.controller.ProfileHeaderCardController.HeadCardStatus;
import com.galvalio.o2o.business.profile.mvc.controller.ProfileInfoLoginedController;
import com.galvalio.o2o.business.profile.mvc.controller.ProfileTitleMessageEntryController;
import com.galvalio.o2o.business.profile.mvc.controller.ProfileContentController;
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
import com.mirero.upgradesdk.UpgradeManager;
import com.mirero.upgradesdk.model.UpgradeModel;
import com.mirero.upgradesdk.net.UpgradeNetUtil;
import com.mirero.upgradesdk.provider.UpgradeProvider;

import io.reactivex.annotations.NonNull;

public class PGProfileFragment extends AsyncLoadFragment implements SecretListener {

    private NestedRefreshableScrollView scrollView;
    /**
     * Package-private so PGProfileFragment$10, $2 and $2$1 can reach it through their fragment
     * reference.
     */
    ProfileHeaderCard headerCard;
    private ProfileContentView contentView;
    private ProfileTitleView titleView;
    /**
     * Returned by EventBus.register; kept so onDestroy can unregister the same subscription and
     * then drop it.
     */
    private io.reactivex.Observable refreshDisposable;
    private ProfileTitleMessageEntryView messageEntryView;
    private ProfileInfoLoginedController loginedController;
    private ProfileHeaderCardController headerCardController;
    private ProfileContentController contentController;
    /**
     * Set by the refresh event and cleared in onResume, so several events between two resumes
     * cause a single refreshAll.
     */
    private boolean needsRefresh = false;


    /**
     * Runs for each ProfileManager result. A null or failed result shows FAIL if the user is
     * logged in and UNLOGIN otherwise; a successful one shows LOGINED with the data.
     */
    private ProfileManager.ProfileListener profileListener = new ProfileManager.ProfileListener() {
        @Override
        public void onUpdated(ProfileResultModel resultModel) {
            // Stops the pull-to-refresh spinner and clears the LOADING tip set by the retry click
            // or by accountListener.onSuccess.
            scrollView.onRefreshComplete();
            TipsViewHelper.removeTips(headerCard, new TipsType[]{TipsType.LOADING});
            if (resultModel == null || !ResponseUtils.isSuccess(resultModel.getStatus())) {
                boolean isLogined = WandaAccountManager.getInstance().isLogin();

                HeadCardStatus status = (isLogined ? HeadCardStatus.FAIL : HeadCardStatus.UNLOGIN);
                showHeaderCard(status, null);
            } else {
                showHeaderCard(HeadCardStatus.LOGINED, resultModel);
                // Only a successful load removes the fragment as SecretService listener, queries
                // the sign-in state and reloads the message and coin counts.
                unregisterFfServiceListener();
                loadSignInStatus();
                refreshAll();
            }

        }

        @Override
        public void onCleared() {
        }
    };

    /**
     * Reacts to the account navigator's events; bindListeners registers it and onDestroy removes
     * it.
     */
    private AccountChangeListener accountListener = new AccountChangeListener() {
        @Override
        public void onStart() {
            // Resets to the logged-out look before the account change completes: UNLOGIN header,
            // zero counts, hidden message badge, secret-new flag off.
            showHeaderCard(HeadCardStatus.UNLOGIN, null);
            contentView.getTvCoinCount().setText("0");
            contentView.getTvMemberCardCount().setText("0");
            messageEntryView.setMessageCountVisable(false);
            contentView.setMySecretIsNewState(false);
        }

        @Override
        public void onSuccess(WandaAccountModel wandaAccount) {
            // This tip stays until profileListener.onUpdated removes LOADING tips.
            TipsViewHelper.createTipsView(headerCard, TipsType.LOADING);
        }

        @Override
        public void onFailure(String errMessage) {
            showHeaderCard(HeadCardStatus.UNLOGIN, null);
        }
    };

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Order matters: initControllers binds headerCard, which initViews looks up, and
        // bindListeners uses scrollView and headerCard.
        initViews();
        initControllers();
        bindListeners();

        // 检测新版本
        checkUpgrade();
        registerFfServiceListener();

        // The subscriber only raises the flag; the refresh itself waits for onResume.
        refreshDisposable = EventBus.getInstance().register("profile_fragment_refresh");
        refreshDisposable.subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                needsRefresh = true;
            }
        });
    }

    private void registerFfServiceListener() {
        // Only the service instance is checked for null; getSecret() is used as returned.
        if (null != SecretService.getInstance()) {
            SecretService.getInstance().getSecret().addListener(this);
        }
    }

    private void unregisterFfServiceListener() {
        if (null != SecretService.getInstance()) {
            SecretService.getInstance().getSecret().removeListener(this);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile_preferences_pg;
    }

    private void initViews() {
        // view init
        scrollView = (NestedRefreshableScrollView) mContentView.findViewById(R.id.profile_scrollview);
        // Pulling down runs refreshAll. The spinner is stopped by the message count and coin card
        // callbacks, which call onRefreshComplete.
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
        // The message entry view comes from titleView, so titleView must be found first.
        messageEntryView = titleView.getMessageEntryView();
        titleView.setClickable(true);
    }

    private void initControllers() {
        loginedController = new ProfileInfoLoginedController();
        contentController = new ProfileContentController();
        headerCardController = new ProfileHeaderCardController();
        // Bound with no data; status and data arrive later through showCardStatus.
        headerCardController.bind(headerCard, null);
    }

    private void bindListeners() {
        // addListener
        ((NestedScrollView) scrollView.getRefreshableView()).setScrollListener(new NestedScrollView.ScrollListener() {
            
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                // Fades the title background over the first 300 pixels of scroll. At t = 150,
                // alpha is 0.5 and the background alpha is (int) 127.5 = 127. The title text stays
                // hidden until t reaches 300.
                if (t < 300) {
                    float alpha = t / (float)300;
                    // A negative scroll offset, as in overscroll, gives a negative alpha, which is
                    // clamped to 0.
                    if (!(alpha > 0)) {
                        alpha = 0;
                    }
                    titleView.setBackgroundColor(Color.parseColor("#00BADB"));
                    titleView.setBackgroundAlpha((int)(alpha * 255));
                    titleView.setTitleAlpha(0);
                } else {
                    titleView.setBackgroundColor(Color.parseColor("#00BADB"));
                    titleView.setBackgroundAlpha(255);
                    titleView.setTitleAlpha(1);
                }
            }

            @Override
            public void onScrollEnd() {
                // Posts true on the bottom_bar_tag event when scrolling ends and false when it
                // starts.
                EventBus.getInstance().post("bottom_bar_tag", true);
            }

            @Override
            public void onScrollStart() {
                EventBus.getInstance().post("bottom_bar_tag", false);
            }
        });
       
        // Retry button on the failure view; its click shows a loading tip and refreshes the
        // profile.
        headerCard.getInfoFailView().getButton().setOnClickListener(new PGProfileFragment$10(this));

        ProfileManager.getInstance().addListener(profileListener);
        ServiceLocator.getService().getNavigator().addListener(accountListener);
    }

    @Override
    protected void onStartLoading() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Runs on every visibility change, including hiding: only becoming visible is tracked, but
        // refreshAll runs either way and returns early while no activity is attached.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ProfileStatistics.trackEnterClick();
        }
        refreshAll();
    }

    @Override
    protected void loadingData() {
        super.loadingData();


    }

    private void loadMessageCount() {
        // When logged out, no request is sent and this path never calls onRefreshComplete; the
        // coin card callback is left to stop the spinner.
        if (!WandaAccountManager.getInstance().isLogin()) {
            messageEntryView.setMessageCountVisable(false);
            
            return;
            
        }
        TotalMessageNumberRequest request = new TotalMessageNumberRequest();
        request.setResponseCallback(new DataCallback<TotalMessageNumberModel>() {
            @Override
            public void onDataCallback(TotalMessageNumberModel model) {
                // Called before the isAdded check, so the spinner is stopped even if the fragment
                // has been detached.
                scrollView.onRefreshComplete();
                if (!isAdded()) {
                    return;
                }

                // A null model shows the generic network error; a failed status shows the server's
                // own message.
                if (model == null) {
                    ToastUtils2.show(R.string.net_error);
                } else if (!ResponseUtils.isSuccess(model.getStatus())) {
                    ToastUtils2.show(model.getMessage());
                } else {
                    // A new controller is created for each response to bind the counts onto the
                    // message entry view.
                    ProfileTitleMessageEntryController controller = new ProfileTitleMessageEntryController();
                    controller.bind(messageEntryView, model);
                }
            }
        });

        request.build().execute();

    }

    /**
     * update headerCard status.
     */
    private void showHeaderCard(final HeadCardStatus headCardStatus, final ProfileResultModel profileResultModel) {
        // With no activity attached the update is dropped; otherwise the header is applied, then
        // the content card, on the UI thread.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyHeaderCard(headCardStatus, profileResultModel);
                applyContentCard(profileResultModel);
            }
        });
    }

    /**
     * refresh data in fragment
     */
    private void refreshAll() {
        // Both loads are started from the UI thread; each updates the views from its own callback.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadMessageCount();
                loadCoinCard();
            }
        });
    }

    private void applyHeaderCard(HeadCardStatus headCardStatus, ProfileResultModel profileResultModel) {
        // The logged-in view is rebound only when a model exists; a null model changes only the
        // card status.
        if (profileResultModel != null) {
            headerCardController.showCardStatus(headCardStatus, profileResultModel.getData());
            loginedController.bind(headerCard.getInfoLoginedView(), profileResultModel.getData());
        } else {
            headerCardController.showCardStatus(headCardStatus, null);
        }
    }

    private void applyContentCard(ProfileResultModel profileResultModel) {
        if (profileResultModel != null) {
            // A null model, as on logout or failure, binds the content card with null data.
            contentController.bindView(contentView, profileResultModel.getData());
        } else {
            contentController.bindView(contentView, null);
        }
    }

    /**
     * 查询签到状态.
     */
    public void loadSignInStatus() {
        // PGProfileFragment$2 handles the result: it sets the sign-in state and attaches the
        // sign-in click listener.
        IsSignInRequest request = new IsSignInRequest();
        request.setResultCallback(new PGProfileFragment$2(this)).build().execute();
    }

    /**
     * Package-private so the sign-in click listener can call it. The loading view is dismissed
     * before the isAdded check, so it closes even after the fragment has been detached.
     */
    final void signIn() {
        StatHelper.trackEvent("PUB_MYHOME_CHECKIN");
        showLoadingView();
        SignInRequest request = new SignInRequest();
        request.setResultCallback(new DataCallback<SignInResultModel>() {
            @Override
            public void onDataCallback(SignInResultModel signInResultModel) {
                dismissLoadingView();
                if (!isAdded()) {
                    return;
                }
                // Success needs the header views present and a success status; only then is the
                // button switched to signed-in and the reward text, if non-empty, shown.
                if (headerCard != null && headerCard.getInfoLoginedView() != null
                        && signInResultModel != null && ResponseUtils.isSuccess(signInResultModel.getStatus())) {
                    headerCard.getInfoLoginedView().setSignInState(true);// 设置已签到状态

                    String text = ProfileUtils.buildRewardText(signInResultModel);
                    if (!TextUtils.isEmpty(text)) {
                        ToastUtils2.show(text);
                    }
                } else {
                    // Falls back to the local failure string when the model is null or its message
                    // is empty.
                    String message = signInResultModel != null && !TextUtils.isEmpty(signInResultModel.getMessage()) ? signInResultModel.getMessage()
                            : getString(R.string.courtesy_sign_in_fail);
                    ToastUtils2.show(message);
                }
            }
        }).build().execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 检测新版本 (应用升级)
     */
    private void checkUpgrade() {
        // Runs from onInflated. It initialises the upgrade manager on the calling thread, fetches
        // the upgrade model on a new thread and posts the result back to the main thread.
        if (!isAdded() || getActivity() == null) {
            return;
        }

        UpgradeManager.getInstance().init(getActivity(), getFragmentManager(), new UpgradeCallback());
        new Thread(new Runnable() {
            @Override
            public void run() {
                UpgradeProvider config = UpgradeManager.getInstance().getConfig();
                if (config != null) {
                    // Network fetch off the main thread; only a non-null config reaches it,
                    // otherwise nothing is posted.
                    final UpgradeModel upgradeModel = UpgradeNetUtil.fetchUpgradeModel(config.getUrl());
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Checked again because the fragment may have been detached while
                                // the fetch ran.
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
            }
        }).start();
    }

    private void refreshProfileData(){
        // Only a logged-in user triggers a refresh; the result reaches profileListener.
        if(WandaAccountManager.getInstance().isLogin()){
            ProfileManager.getInstance().refresh();
        }
    }

    private void loadCoinCard() {
        CoinCardPicRequest request = new CoinCardPicRequest();
        request.setDataCallback(new DataCallback<CoinCardTongModel>() {
            @Override
            public void onDataCallback(CoinCardTongModel coinCardTongModel) {
                // Unlike the message count callback, a detached fragment returns here before the
                // spinner is stopped.
                if(!isAdded()){
                    return;
                }
                scrollView.onRefreshComplete();
                // A failed or empty response returns and leaves the previous counts and link on
                // screen.
                if (coinCardTongModel == null || coinCardTongModel.getData() == null || !ResponseUtils.isSuccess(coinCardTongModel.getStatus())) {
                    return;
                }
                CoinCardTongModel.DataBean tongModel = coinCardTongModel.getData();
                // Login is checked when the response arrives, so a logout during the request still
                // shows zeros; the link is set either way.
                if(WandaAccountManager.getInstance().isLogin()){
                    contentView.getTvCoinCount().setText(String.valueOf(tongModel.getBalance()));
                    contentView.getTvMemberCardCount().setText(String.valueOf(tongModel.getMyCardPackCount()));
                } else {
                    contentView.getTvCoinCount().setText("0");
                    contentView.getTvMemberCardCount().setText("0");
                }
                contentView.setmFFanTongUrl(tongModel.getUrl());

            }
        });
        request.build().execute();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The profile is refreshed on every resume when logged in; refreshAll waits for a pending
        // refresh event.
        refreshProfileData();

        if(needsRefresh){
            refreshAll();
            needsRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the account listener, the EventBus subscription and the secret listener set up
        // during inflation and binding.
        ServiceLocator.getService().getNavigator().removeAccountListener(accountListener);
        EventBus.getInstance().unregister("profile_fragment_refresh", refreshDisposable);
        refreshDisposable = null;
        unregisterFfServiceListener();
    }
}
