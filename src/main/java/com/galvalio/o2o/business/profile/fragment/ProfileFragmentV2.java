/*
 * Profile tab screen that draws a header card and a content area from several independent network
 * loads. After inflation it finds views, creates controllers, wires listeners, starts an upgrade
 * check and subscribes to a refresh event. ProfileManager's listener delivers the profile, which
 * picks the header card state; on success it also starts the sign-in status load and refreshData.
 * refreshData's three requests also run on swipe, on every visibility change and on resume when
 * flagged. Each request callback checks isAdded before touching views. onDestroy drops the
 * account, event and secret listeners.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.BaseSwipeRefreshLayout;
import com.galvalio.basecore.event.EventBus;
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
import com.galvalio.o2o.business.profile.model.ExpandMenuModel;
import com.galvalio.o2o.business.profile.model.MyCourtesyTaskCountResultModel;
import com.galvalio.o2o.business.profile.model.ProfileResultModel;
import com.galvalio.o2o.business.profile.model.TotalMessageNumberModel;
import com.galvalio.o2o.business.profile.mvc.controller.ProfileContentControllerV2;
import com.galvalio.o2o.business.profile.mvc.controller.ProfileHeaderCardController.HeadCardStatus;
import com.galvalio.o2o.business.profile.mvc.controller.ProfileHeaderCardControllerV2;
import com.galvalio.o2o.business.profile.mvc.controller.ProfileInfoLoginedControllerV2;
import com.galvalio.o2o.business.profile.mvc.controller.ProfileTitleMessageEntryController;
import com.galvalio.o2o.business.profile.mvc.view.ProfileTitleView;
import com.galvalio.o2o.business.profile.request.CoinCardPicRequest;
import com.galvalio.o2o.business.profile.request.ExpandMenuRequest;
import com.galvalio.o2o.business.profile.request.MyCourtesyTaskCountRequest;
import com.galvalio.o2o.business.profile.request.TotalMessageNumberRequest;
import com.galvalio.o2o.business.profile.view.NestedScrollView;
import com.galvalio.o2o.business.profile.view.ProfileContentViewV2;
import com.galvalio.o2o.business.profile.view.ProfileHeaderCardV2;
import com.galvalio.o2o.ffcommon.upgrade.UpgradeCallback;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.xiaofeisecret.SecretListener;
import com.galvalio.o2ocommon.ffservice.xiaofeisecret.SecretService;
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
import io.reactivex.functions.Consumer;

/**
 * Added as a listener on SecretService's secret when inflated, and removed once a successful
 * profile arrives or on destroy.
 */
public class ProfileFragmentV2 extends AsyncLoadFragment implements SecretListener {
    private NestedScrollView scrollView;
    private BaseSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Package-private because InfoFailClickClosure and SignInButtonClickClosure read it directly.
     */
    ProfileHeaderCardV2 headerCard;
    private ProfileContentViewV2 contentView;
    private ProfileTitleView titleView;
    private ProfileTitleMessageEntryView messageEntryView;
    private ProfileInfoLoginedControllerV2 infoLoginedController;
    private ProfileHeaderCardControllerV2 headerCardController;
    private ProfileContentControllerV2 contentController;
    /**
     * Kept so onDestroy can unregister the same subscription from EventBus.
     */
    private io.reactivex.Observable refreshSubscription;
    /**
     * Set by the refresh event and consumed in onResume. For example, an event posted while
     * another screen is showing makes the next onResume call refreshData once and clear the flag.
     */
    private boolean needsRefresh = false;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        findViews();
        initControllers();
        bindListeners();
        checkUpgrade();
        registerServiceListener();
        refreshSubscription = EventBus.getInstance().register("profile_fragment_refresh");
        // The subscriber only sets a flag, so the reload waits for the next onResume instead of
        // running while the fragment may not be visible.
        refreshSubscription.subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                needsRefresh = true;
            }
        });
    }

    /**
     * Does nothing when SecretService has no instance; unregisterServiceListener keeps the same
     * guard.
     */
    private void registerServiceListener() {
        if (SecretService.getInstance() != null) {
            SecretService.getInstance().getSecret().addListener(this);
        }
    }

    private void unregisterServiceListener() {
        if (SecretService.getInstance() != null) {
            SecretService.getInstance().getSecret().removeListener(this);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile_preferences_v2;
    }

    private void findViews() {
        // mContentView is the inflated root from the base fragment, so this must run after
        // inflation.
        scrollView = (NestedScrollView) mContentView.findViewById(R.id.profile_scrollview);
        swipeRefreshLayout = (BaseSwipeRefreshLayout) mContentView.findViewById(R.id.profile_swipe);
        // Each of the three request callbacks calls setRefreshing(false), so the spinner stops at
        // whichever response arrives first.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                refreshData();
            }
        });
        contentView = (ProfileContentViewV2) mContentView.findViewById(R.id.profile_content_info);
        headerCard = (ProfileHeaderCardV2) mContentView.findViewById(R.id.profile_header_info);

        titleView = (ProfileTitleView) mContentView.findViewById(R.id.layout_profile_title_container);
        // Taken from titleView, so titleView must be found before this line.
        messageEntryView = titleView.getMessageEntryView();
        titleView.setClickable(true);
    }

    private void initControllers() {
        infoLoginedController = new ProfileInfoLoginedControllerV2();
        contentController = new ProfileContentControllerV2();
        headerCardController = new ProfileHeaderCardControllerV2();
        // Only the header controller is bound up front, with no data. The logged-in and content
        // controllers bind on each profile update.
        headerCardController.bind(headerCard, null);
    }

    private void bindListeners() {
        // onScrollStart posts false and onScrollEnd posts true on "bottom_bar_tag"; scroll deltas
        // are ignored.
        scrollView.setScrollListener(new NestedScrollView.ScrollListener() {
            @Override
            public void onScrolled(int oldx, int oldY, int dX, int dY) {

            }

            @Override
            public void onScrollEnd() {
                EventBus.getInstance().post("bottom_bar_tag", true);
            }

            @Override
            public void onScrollStart() {
                EventBus.getInstance().post("bottom_bar_tag", false);
            }
        });
        // The info-fail button retries the profile load through InfoFailClickClosure.
        headerCard.getInfoFailView().getButton().setOnClickListener(new InfoFailClickClosure(this));
        ProfileManager.getInstance().addListener(profileListener);
        ServiceLocator.getService().getNavigator().addListener(accountListener);
    }


    @Override
    protected void onStartLoading() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ProfileStatistics.trackEnterClick();
        }
        refreshData();
    }

    @Override
    protected void loadingData() {
        super.loadingData();
    }

    private void loadMessageCount() {
        // Logged out: hide the message badge and send no request.
        if (!WandaAccountManager.getInstance().isLogin()) {
            messageEntryView.setMessageCountVisable(false);
            return;
        }
        TotalMessageNumberRequest request = new TotalMessageNumberRequest();
        request.setResponseCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                handleMessageCount((TotalMessageNumberModel) data);
            }

            public void handleMessageCount(TotalMessageNumberModel model) {
                // The spinner is stopped even when the fragment is no longer added.
                swipeRefreshLayout.setRefreshing(false);
                if (!isAdded())
                    return;
                // A null model shows the generic network error, a non-success status shows the
                // server message, and only success binds a new controller to the badge.
                if (model == null) {
                    ToastUtils2.showRes(R.string.net_error);
                    return;
                }
                if (!ResponseUtils.isSuccess(model.getStatus())) {
                    ToastUtils2.show(model.getMessage());
                    return;
                }
                new ProfileTitleMessageEntryController().bind(messageEntryView, model);
            }
        });
        request.build().start();
    }

    /**
     * May be called off the UI thread from listeners, so it posts there. It does nothing when
     * detached and binds header and content from the same model.
     */
    private void showHeaderCard(final HeadCardStatus status, final ProfileResultModel model) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bindHeaderCard(status, model);
                bindContent(model);
            }
        });
    }

    /**
     * Same UI-thread hop as showHeaderCard. A null model comes from the failed-profile path and
     * from unchecked courtesy results.
     */
    private void updateCourtesyTask(final MyCourtesyTaskCountResultModel model) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                headerCardController.showBottomCount(model);
            }
        });
    }

    /**
     * The three loads are independent requests, and their responses may arrive in any order.
     */
    private void refreshData() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadMessageCount();
                loadCoinAndTasks();
                loadExpandMenu();
            }
        });
    }

    private void loadExpandMenu() {
        ExpandMenuRequest request = new ExpandMenuRequest();
        request.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                handleExpandMenu((ExpandMenuModel) data);
            }

            public void handleExpandMenu(ExpandMenuModel model) {
                // Checks isAdded before stopping the spinner, so a detached fragment's views are
                // left alone.
                if (!isAdded()) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                if (model == null) {
                    ToastUtils2.showRes(R.string.net_error);
                    return;
                }
                if (!ResponseUtils.isSuccess(model.getStatus())) {
                    ToastUtils2.show(model.getMessage());
                    return;
                }
                contentView.setExpandMemuModel(model);
            }
        });
        request.build().start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * With a null model only the status is shown and the logged-in view keeps its previous
     * binding. Otherwise both controllers get model.getData().
     */
    private void bindHeaderCard(HeadCardStatus status, ProfileResultModel model) {
        if (model == null) {
            headerCardController.showCardStatus(status, null);
            return;
        }
        headerCardController.showCardStatus(status, model.getData());
        infoLoginedController.bind(headerCard.getInfoLoginedView(), model.getData());
    }

    /**
     * A null model still binds the content controller, with null data.
     */
    private void bindContent(ProfileResultModel model) {
        if (model == null) {
            contentController.bind(contentView, null);
            return;
        }
        contentController.bind(contentView, model.getData());
    }


    /**
     * UpgradeManager is set up on the calling thread before the background thread reads its
     * config. A null config ends the thread without touching the UI.
     */
    private void checkUpgrade() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        UpgradeManager.getInstance().init(getActivity(), getFragmentManager(), new UpgradeCallback());

        // Fetch the upgrade info off the main thread, then show the settings badge on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Final so the UI-thread Runnable can capture it.
                final UpgradeModel upgradeModel;
                UpgradeProvider config = UpgradeManager.getInstance().getConfig();
                if (config != null) {
                    upgradeModel = UpgradeNetUtil.fetchUpgradeModel(config.getUrl());
                } else {
                    return;
                }

                // The fragment may be gone by the time the fetch returns, so isAdded and the
                // activity are checked again. Any exception from the icon update is printed and
                // swallowed.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isAdded() && getActivity() != null) {
                                contentView.setSettingExtraIcon(upgradeModel);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * Logged-out users get no profile request; their header state comes from the account listener
     * and the failure branch.
     */
    private void refreshProfileIfLoggedIn() {
        if (WandaAccountManager.getInstance().isLogin()) {
            ProfileManager.getInstance().refresh();
        }
    }

    /**
     * On success the header shows LOGINED, the secret listener is dropped, sign-in status loads
     * and refreshData runs. Otherwise the status is FAIL for a logged-in account and UNLOGIN
     * without one. For example, a logged-in user whose request returns null gets FAIL, and the
     * courtesy count is cleared with null.
     */
    private ProfileListener profileListener = new ProfileListener() {

        @Override
        public void onUpdated(ProfileResultModel model) {
            swipeRefreshLayout.setRefreshing(false);
            // Removes the LOADING tips placed by InfoFailClickClosure or
            // accountListener.onSuccess.
            TipsViewHelper.removeTips(headerCard, new TipsType[]{TipsType.LOADING});
            if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                showHeaderCard(HeadCardStatus.LOGINED, model);
                unregisterServiceListener();
                loadSignInStatus();
                refreshData();
            } else {
                HeadCardStatus status = WandaAccountManager.getInstance().isLogin() ? HeadCardStatus.FAIL : HeadCardStatus.UNLOGIN;
                showHeaderCard(status, null);
                updateCourtesyTask((MyCourtesyTaskCountResultModel)null);
            }
        }

        @Override
        public void onCleared() {
        }
    };

    private AccountChangeListener accountListener = new AccountChangeListener() {
        @Override
        public void onSuccess(WandaAccountModel model) {
            // Only shows loading tips. The profile listener removes them when the next profile
            // result arrives.
            TipsViewHelper.createTipsView(headerCard, TipsType.LOADING);
        }

        @Override
        public void onFailure(String message) {
            showHeaderCard(HeadCardStatus.UNLOGIN, null);
        }

        // Resets the header to UNLOGIN and, on the UI thread, clears the coin and card counts, the
        // message badge and the secret "new" state.
        @Override
        public void onStart() {
            showHeaderCard(HeadCardStatus.UNLOGIN, null);

            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        contentView.getTvCoinCount().setText(null);
                        contentView.getTvMemberCardCount().setText(null);
                        messageEntryView.setMessageCountVisable(false);
                        contentView.setMySecretIsNewState(false);
                    }
                });
            }
        }
    };


    /**
     * Starts two unrelated requests; neither waits for the other.
     */
    private void loadCoinAndTasks() {
        CoinCardPicRequest request = new CoinCardPicRequest();
        request.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object o) {
                handleCoinCard((CoinCardTongModel) o);
            }

            public void handleCoinCard(CoinCardTongModel model) {
                if (!isAdded()) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // Unlike the other loads, failures here are silent: no toast, and the views keep
                // their old values.
                if (model == null || model.getData() == null || !ResponseUtils.isSuccess(model.getStatus())) {
                    return;
                }
                CoinCardTongModel.DataBean data = model.getData();
                // The balance is shown only for a logged-in account; otherwise both counts are
                // cleared. The URL is set in either case.
                if (WandaAccountManager.getInstance().isLogin()) {
                    contentView.getTvCoinCount().setText(String.valueOf(data.getBalance()));
                } else {
                    contentView.getTvCoinCount().setText(null);
                    contentView.getTvMemberCardCount().setText(null);
                }
                contentView.setmFFanTongUrl(data.getUrl());
            }
        });
        request.build().start();

        MyCourtesyTaskCountRequest courtesyRequest = new MyCourtesyTaskCountRequest();
        // The result is forwarded unchecked, null included. updateCourtesyTask's activity check is
        // the only guard.
        courtesyRequest.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object o) {
                handleCourtesyTask((MyCourtesyTaskCountResultModel) o);
            }

            public void handleCourtesyTask(MyCourtesyTaskCountResultModel model) {
                updateCourtesyTask(model);
            }
        });
        courtesyRequest.build().start();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshProfileIfLoggedIn();
        if (needsRefresh) {
            refreshData();
            needsRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceLocator.getService().getNavigator().removeAccountListener(accountListener);
        EventBus.getInstance().unregister("profile_fragment_refresh", refreshSubscription);
        refreshSubscription = null;
        unregisterServiceListener();
    }

    /**
     * The result goes to SignInStatusCallback, which holds this fragment as fragmentV2 for the
     * sign-in button's listener.
     */
    public void loadSignInStatus() {
        new IsSignInRequest()
                .setResultCallback(new SignInStatusCallback(this))
                .build().start();
    }

    /**
     * Called by SignInButtonClickClosure when the button's tag is not TRUE. Tracks the check-in,
     * shows the loading view and sends the sign-in request.
     */
    final void signIn() {
        StatHelper.trackEvent("PUB_MYHOME_CHECKIN");
        showLoadingView();
        SignInRequest request = new SignInRequest();
        request.setResultCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object o) {
                handleSignInResult((SignInResultModel) o);
            }

            public void handleSignInResult(final SignInResultModel model) {
                // The loading view is dismissed before the isAdded check, so it closes even if the
                // fragment was detached meanwhile.
                dismissLoadingView();
                if (!isAdded())
                    return;
                if (headerCard == null || headerCard.getInfoLoginedView() == null
                        || model == null || !ResponseUtils.isSuccess(model.getStatus())) {
                    // The server message is used when present. For example, a failed status with
                    // an empty message falls back to courtesy_sign_in_fail.
                    ToastUtils2.show((model == null || TextUtils.isEmpty(model.getMessage()))
                            ? getString(R.string.courtesy_sign_in_fail) : model.getMessage());
                    return;
                }
                // On success the header is marked signed in, and a toast is shown only when
                // ProfileUtils builds a non-empty reward text.
                headerCard.getInfoLoginedView().setSignInState(true);
                String rewardText = ProfileUtils.buildRewardText(model);
                if (!TextUtils.isEmpty(rewardText)) {
                    ToastUtils2.show(rewardText);
                }
            }
        });
        request.build().start();
    }
}
