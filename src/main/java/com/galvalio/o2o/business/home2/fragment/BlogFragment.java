/*
 * Shows the signed-in user's blog page: a collapsing header with avatar, name, badge and cover,
 * pull-to-refresh, and a two-tab pager of own and collected posts. Inflation finds the views and
 * wires listeners and event-bus streams. Loading, account success, profile updates and follow or
 * refresh events all funnel into loadUserDetail, while account start or failure clears the page.
 * Changing the cover chains separate results: sheet dialog, gallery or camera, onActivityResult,
 * crop, upload, then saving the uploaded name as the background. onDestroy unregisters the streams
 * under the same tags.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.home2.activity.BlogCoverEditActivity;
import com.galvalio.o2o.business.home2.api.BlogUserDetailRequest;
import com.galvalio.o2o.business.home2.api.UploadPictureRequest;
import com.galvalio.o2o.business.home2.api.UserBackgroundRequest;
import com.galvalio.o2o.business.home2.fragment.base.BaseRefreshRecyclerViewFragment;
import com.galvalio.o2o.business.home2.guide.GuideHelper;
import com.galvalio.o2o.business.home2.guide.ProfileGuide;
import com.galvalio.o2o.business.home2.listener.AppBarStateChangeListener;
import com.galvalio.o2o.business.home2.model.BlogUserDetailDataModel;
import com.galvalio.o2o.business.home2.model.BlogUserDetailModel;
import com.galvalio.o2o.business.home2.util.CacheFileUtils;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.BlogHeaderView;
import com.galvalio.o2o.business.home2.view.Home2NestedScrollView;
import com.galvalio.o2o.business.home2.view.Home2SwipeRefreshLayout;
import com.galvalio.o2o.business.profile.cache.ProfileManager;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.galvalio.o2o.business.profile.model.ProfileResultModel;
import com.galvalio.o2o.business.share.CustomShareDataModel;
import com.galvalio.o2o.business.share.utils.ShareUtils;
import com.galvalio.o2o.business.userprofile.view.SheetListDialog;
import com.galvalio.o2o.ffcommon.guide.GuideBuilder;
import com.galvalio.o2o.ffcommon.guide.GuideView;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.kevin.crop.UCrop;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.WandaHttpResponseHandler;
import com.mirero.sdk.deprecated.http.WandaRestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BlogFragment extends FFBaseAsyncFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static String PROFILE_REFRESH_TAG = "profile_fragment_refresh";
    /**
     * Computed once at class load. BACKGROUND_PATH is both the camera's output target in takePhoto
     * and the file that onImageResult reads for request code 2, so the two uses must stay equal.
     */
    private static final String STORAGE_ROOT = Environment.getExternalStorageDirectory().getPath();
    public static final String BACKGROUND_PATH = STORAGE_ROOT + "/background.jpg";

    /**
     * Each stream is kept so that onDestroy can unregister it under the tag it was registered
     * with.
     */
    private io.reactivex.Observable<String> blogRefreshSubscription;
    private io.reactivex.Observable commonBlogSubscription;
    private io.reactivex.Observable blogUserInfoSubscription;
    private io.reactivex.Observable fansFollowSubscription;
    private io.reactivex.Observable followListSubscription;

    private SheetListDialog sheetDialog;
    private Activity activity;

    private Home2SwipeRefreshLayout refreshLayout;
    private Home2NestedScrollView scrollView;
    private AppBarLayout appBarLayout;
    private BlogHeaderView headerView;
    private TextView nameText;
    private ImageView expertIcon;
    private TextView introText;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private View topView;
    private TextView actionBarTitle;
    private CircleAsyncImageView topHeaderAvatar;

    private ImageView backButton;
    private ImageView shareButton;
    private LinearLayout publishLayout;
    /**
     * Holds the last user detail from a successful load. It is null when logged out or when a load
     * returned no data, and shareBlog and the toolbar title both check for that.
     */
    private BlogUserDetailDataModel userDetail;
    private Home2BlogViewPagerAdapter pagerAdapter;
    private boolean showBack = false;
    private boolean hasLoaded = false;

    /**
     * Holds the cover URL last saved successfully through setBackgroundCover. It starts empty, so
     * the first user-detail load normally passes true to bindUserDetail.
     */
    private String currentBackgroundUrl = "";

    /**
     * File name for the crop output in the cover directory. A local variable in buildCoverPath has
     * the same name and shadows this field there.
     */
    private final String bgFileName = "background.jpg";
    private String lastCropPath = "";

    /**
     * Guards setUserVisibleHint so that the profile guide is tried only the first time the page
     * becomes visible.
     */
    private boolean firstVisible = true;

    // Shows the profile guide once the header has been laid out, then unregisters itself
    ViewTreeObserver.OnGlobalLayoutListener guideLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            showProfileGuide(headerView);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                headerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is captured here and later used to start the gallery and camera, so those
        // requests are started on the activity rather than on the fragment.
        activity = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            showBack = args.getBoolean("showBack");
        }
    }

    @Override
    protected void onInflated(View contentView, @Nullable Bundle savedInstanceState) {
        // Views must be found before registerListeners runs, because it attaches the cover click
        // listener to the header found here.
        initViews();
        registerListeners();
        // Loads the cover from the value stored by the previous successful user-detail load, so a
        // cached cover shows before the network answer. With nothing stored, an empty string is
        // passed.
        headerView.getHeaderBg().loadImage(getBackgroundMd5(), -1);
    }

    @Override
    public void onDestroyView() {
        // The account listener added in registerListeners is removed together with the view,
        // because its callbacks touch view fields.
        ServiceLocator.getService().getNavigator().removeAccountListener(accountListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each tag must match the one passed to register exactly, including the spelling of the
        // refresh tag.
        EventBus.getInstance().unregister("blog_refrsh_event_tag", blogRefreshSubscription);
        EventBus.getInstance().unregister("fans_list_follow_state_changed_event", fansFollowSubscription);
        EventBus.getInstance().unregister("follow_list_follow_state_changed_event", followListSubscription);
        EventBus.getInstance().unregister("common_blog_follow_state_changed_event", commonBlogSubscription);
        EventBus.getInstance().unregister("blog_user_info_follow_state_changed_event", blogUserInfoSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home2_blog_container;
    }

    void clearUserState() {
        // The header, small avatar and name are reset only after initViews has run. The title has
        // its own guard, and userDetail is cleared in every case.
        if (headerView != null) {
            headerView.resetCounts();
            // Passes an empty URL and -1, the same call initViews makes before any user is loaded.
            AvatarLoader.loadAvatar(topHeaderAvatar, "", -1);
            nameText.setText(R.string.home2_blog_title_needlogin);
        }
        if (actionBarTitle != null) {
            actionBarTitle.setText(R.string.home2_blog_title_needlogin);
        }
        userDetail = null;
    }

    private void initViews() {
        refreshLayout = (Home2SwipeRefreshLayout) mContentView.findViewById(R.id.sl_home2_blog_container);
        scrollView = (Home2NestedScrollView) mContentView.findViewById(R.id.sv_home2_blog_container);
        appBarLayout = (AppBarLayout) mContentView.findViewById(R.id.home2_blog_appbar);
        headerView = (BlogHeaderView) mContentView.findViewById(R.id.blog_header);
        nameText = (TextView) mContentView.findViewById(R.id.tv_profile_name);
        expertIcon = (ImageView) mContentView.findViewById(R.id.img_expert_user);
        introText = (TextView) mContentView.findViewById(R.id.tv_introduction);
        collapsingToolbar = (CollapsingToolbarLayout) mContentView.findViewById(R.id.toolbarCollapse);
        // The empty title keeps the collapsing toolbar from drawing its own. The custom title, top
        // bar and small avatar start invisible and fade in through the offset listener below.
        collapsingToolbar.setTitle("");
        topView = mContentView.findViewById(R.id.ll_top);
        topView.setAlpha(0);
        actionBarTitle = (TextView) mContentView.findViewById(R.id.tv_home2_actionbar_title);
        actionBarTitle.setAlpha(0);
        topHeaderAvatar = (CircleAsyncImageView) mContentView.findViewById(R.id.img_top_header);
        topHeaderAvatar.setAlpha(0);
        AvatarLoader.loadAvatar(topHeaderAvatar, "", -1);
        backButton = (ImageView) mContentView.findViewById(R.id.img_back);
        backButton.setOnClickListener(new BackClickListener(this));
        shareButton = (ImageView) mContentView.findViewById(R.id.iv_home2_blog_share);
        shareButton.setOnClickListener(new ShareClickListener(this));
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // scale rises from 0 when expanded as the bar collapses toward 50dip above the
                // bottom of the toolbar. For example, with a 300px toolbar and 50dip equal to
                // 100px, the range is 200px: offset -100 gives 0.5 and offset -190 gives 0.95.
                float scale = (float) -verticalOffset / (collapsingToolbar.getHeight() - ScreenUtils.dipToPx(50f, getContext()));
                actionBarTitle.setAlpha(scale);
                topView.setAlpha(scale);
                topHeaderAvatar.setAlpha(scale);
                // Above 0.9 the title shows the nickname, or the login prompt without one, and the
                // back and share icons switch drawables. At 0.9 or below the title is blanked and
                // the other icons are used.
                if (scale > 0.9) {
                    if (userDetail != null && userDetail.getNickName() != null) {
                        actionBarTitle.setText(userDetail.getNickName());
                    } else {
                        actionBarTitle.setText(R.string.home2_blog_title_needlogin);
                    }
                    backButton.setImageResource(R.drawable.home2_img_back);
                    shareButton.setImageResource(R.drawable.home2_blog_share);
                } else {
                    actionBarTitle.setText("");
                    backButton.setImageResource(R.drawable.home2_img_back1);
                    shareButton.setImageResource(R.drawable.home2_blog_dark_share);
                }
                // Pull-to-refresh is enabled only at offset 0, when the bar is fully expanded. A
                // partly collapsed header therefore scrolls instead of refreshing.
                if (verticalOffset >= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }

        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(final AppBarLayout appBarLayout, State state) {
                // Only the fully expanded and fully collapsed states change child scrolling. Other
                // states leave it as it was.
                if (pagerAdapter != null && mContentView != null) {
                    if (state == State.EXPANDED) {
                        pagerAdapter.setNestedScrollingEnabled(false);
                    } else if (state == State.COLLAPSED) {
                        pagerAdapter.setNestedScrollingEnabled(true);
                    }
                }

            }
        });
        refreshLayout.setOnRefreshListener(this);
        publishLayout = (LinearLayout) mContentView.findViewById(R.id.ll_publish);
        publishLayout.setOnClickListener(new PublishClickListener(this));

        initViewPager();
        subscribeRefreshEvent();
        subscribeFollowEvents();
    }

    private void registerListeners() {
        ServiceLocator.getService().getNavigator().addAccountListener(accountListener);
        ProfileManager.getInstance().addListener(profileListener);

        headerView.getHeaderBg().setOnClickListener(new CoverClickListener(this));
    }

    private void initViewPager() {
        tabLayout = (TabLayout) mContentView.findViewById(R.id.home2_blog_tabLayout);
        // Posted so that it runs after the tab views exist. The context check skips the work if
        // the fragment has been detached by then.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null) {
                    setTabIndicatorPadding(tabLayout, 12, 12);
                }
            }
        });
        pagerAdapter = new Home2BlogViewPagerAdapter(getContext(), getChildFragmentManager());
        viewPager = (ViewPager) mContentView.findViewById(R.id.blog_viewpager);
        // A limit of 3 with only two pages keeps both pages' views attached while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // Only tabs 0 and 1 exist. Each selection is tracked, then the refresh layout is
                // given the newly current child fragment.
                if (position == 0) {
                    HomeStatTracker.clickMyFeedMineTab();
                } else if (1 == position) {
                    HomeStatTracker.clickMyFeedCollectionTab();
                }
                refreshLayout.setChildFragment(pagerAdapter.getItem(viewPager.getCurrentItem()));
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(pagerAdapter);
        // onPageSelected does not fire for the initial page, so the first child is handed to the
        // refresh layout here.
        refreshLayout.setChildFragment(pagerAdapter.getItem(0));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Reaches the private "slidingTabIndicator" field of TabLayout by reflection, so it depends on that
     * field name in the support library in use.
     */
    public void setTabIndicatorPadding(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Both margins are converted with the system display metrics. For example, 12dip at
        // density 3.0 becomes 36px.
        int leftDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int rightDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip. The tab's padding
            // is replaced by the converted side margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftDp;
            params.rightMargin = rightDp;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected void onStartLoading() {
        // When logged out nothing is requested, and the header keeps its placeholder state.
        if (WandaAccountManager.getInstance().isLogin()) {
            loadUserDetail();
        }
    }

    private void loadUserDetail() {
        BlogUserDetailRequest request = new BlogUserDetailRequest();
        // The page always shows the current account's platform user id.
        request.setHostPuid(WandaAccountManager.getInstance().getPlatformUserId());
        request.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object o) {
                handleUserDetail((BlogUserDetailModel) o);
            }

            public void handleUserDetail(BlogUserDetailModel o) {
                // The spinner stops on every response, with or without data.
                refreshLayout.setRefreshing(false);
                // Login is checked again because the response can arrive after logout. A missing
                // body, missing data or a logged-out state all clear the page instead of binding
                // it.
                if (o != null && o.getData() != null && WandaAccountManager.getInstance().isLogin()) {
                    userDetail = o.getData();
                    AvatarLoader.loadAvatar(topHeaderAvatar, userDetail.getAvatar(), userDetail.getGender());
                    // The background value is stored on every successful load for the next
                    // inflation to show.
                    saveBackgroundMd5(userDetail.getBackgroundImage());
                    // When the server's background equals the cover last saved in this fragment,
                    // bindUserDetail gets false; otherwise it gets true.
                    if (currentBackgroundUrl.equals(userDetail.getBackgroundImage())) {
                        headerView.bindUserDetail(userDetail, false);
                    } else {
                        headerView.bindUserDetail(userDetail, true);
                    }
                    nameText.setText(userDetail.getNickName());
                    //设置认证信息
                    if (1 == userDetail.getIconType()) {
                        expertIcon.setVisibility(View.VISIBLE);
                        // The signature is shown only for icon type 1 with a non-empty signature.
                        // Every other icon type hides both the badge and the signature.
                        if (!TextUtils.isEmpty(userDetail.getSignature())) {
                            introText.setText(userDetail.getSignature());
                            introText.setVisibility(View.VISIBLE);
                        } else {
                            introText.setVisibility(View.GONE);
                        }
                    } else {
                        expertIcon.setVisibility(View.GONE);
                        introText.setVisibility(View.GONE);
                    }
                } else {
                    userDetail = null;
                    clearUserState();
                }
            }
        });
        request.build().start();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs once: the first visible call consumes the flag even when the guide itself is not
        // shown.
        if (firstVisible && isVisibleToUser) {
            firstVisible = false;
            showProfileGuide(headerView);
        }
    }

    private void showProfileGuide(View target_view) {
        if (GuideHelper.shouldShowReleaseProfileGuide()) {
            View targetView = ((BlogHeaderView) target_view).getFlProfile();
            View avartor = ((BlogHeaderView) target_view).getAvartor();

            GuideHelper.dismissReleaseProfileGuide();
            int w = avartor.getWidth();
            int h = avartor.getHeight();
            int screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext());
            int statusBarHeight = ScreenUtils.getStatusBarHeight(AppContextHolder.getContext());
            // The highlight is centred horizontally with the avatar's size, and its top is the
            // profile area's top moved down by the status bar. For example, a 1080px screen and a
            // 200px avatar give left 440 and right 640.
            int top = targetView.getTop() + statusBarHeight;
            int left = (screenWidth - w) / 2;
            int right = (w + screenWidth) / 2;
            final GuideBuilder builder = new GuideBuilder();
            builder.setTargetRect(new Rect(left, top, right, top + h)).setAlpha(179).setHighTargetGraphStyle(1).setOverlayTarget(false).setOutsideTouchable(false);
            builder.addComponent(new ProfileGuide());
            final GuideView guideView = builder.createGuide();
            guideView.setShouldCheckLocInWindow(true);
            guideView.show(getActivity());
        }
    }

    private ProfileManager.ProfileListener profileListener = new ProfileManager.ProfileListener() {
        @Override
        public void onUpdated(ProfileResultModel profileModel) {
            // Any profile update fetches the whole user detail again rather than patching single
            // fields.
            loadUserDetail();
        }

        @Override
        public void onCleared() {
            if (headerView != null) {
                headerView.clearRedDots();
            }
        }
    };

    @Override
    public void onRefresh() {
        // Reloads the header and, once the pager exists, every child list that supports reloading.
        loadUserDetail();
        if (pagerAdapter != null) {
            pagerAdapter.refreshRecyclerViews();
        }
    }

    final void shareBlog() {
        CustomShareDataModel.CustomDataModel shareDataModel = new CustomShareDataModel.CustomDataModel();
        // Sharing happens only when loaded user detail includes share data; otherwise the tap does
        // nothing. The same picture is used as both the small and the large image.
        if (userDetail != null) {
            BlogUserDetailDataModel.ShareDataBean shareData = userDetail.getShareData();
            if (shareData != null) {
                shareDataModel.setContent(shareData.getContent());
                shareDataModel.setTitle(shareData.getTitle());
                shareDataModel.setSmallpicSrc(shareData.getPic());
                shareDataModel.setLargepicSrc(shareData.getPic());
                shareDataModel.setUrl(shareData.getUrl());
                try {
                    ShareService.getInstance().getShareOperations().share(getActivity(), 100, null, shareDataModel,
                            ShareUtils.ChannelFlag.CUSTOM, "");
                } catch (NoServiceExcepion noServiceExcepion) {
                    noServiceExcepion.printStackTrace();
                }
            }
        }
    }

    private AccountChangeListener accountListener = new AccountChangeListener() {
        @Override
        public void onSuccess(WandaAccountModel model) {
            // A successful account change reloads the page, while start and failure show the
            // logged-out state, so the page is blank during a switch.
            loadUserDetail();
        }

        @Override
        public void onFailure(String errorMsg) {
            clearUserState();
        }

        @Override
        public void onStart() {
            clearUserState();
        }
    };


    public class Home2BlogViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * TITLES fixes the page count at two, so the fragments list must hold at least that many
         * entries, in the same order.
         */
        private final String[] TITLES = {"我的", "收藏"};

        List<Fragment> fragments;

        public Home2BlogViewPagerAdapter(Context context, FragmentManager childFragmentManager) {
            super(childFragmentManager);
            fragments = new ArrayList<Fragment>();
            // The children are created once here, and getItem always returns these same instances,
            // which refreshRecyclerViews and setNestedScrollingEnabled also walk.
            fragments.add(Fragment.instantiate(context, BlogSelfFragment.class.getName()));
            fragments.add(Fragment.instantiate(context, BlogCollectFragment.class.getName()));
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        public void refreshRecyclerViews() {
            Fragment fragment;
            for (int i = 0; i < fragments.size(); ++i) {
                fragment = fragments.get(i);
                // The loop stops at the first null entry. Only children extending
                // BaseRefreshRecyclerViewFragment are reloaded, and each gets false.
                if (fragment == null) {
                    break;
                }
                if (fragment instanceof BaseRefreshRecyclerViewFragment) {
                    ((BaseRefreshRecyclerViewFragment) fragment).reload(false);
                }
            }
        }

        public void setNestedScrollingEnabled(boolean isEnabled) {
            Fragment fragment;
            for (int i = 0; i < fragments.size(); ++i) {
                fragment = fragments.get(i);
                if (fragment == null) {
                    break;
                }
                // Only BaseFeedsWithLoginFragment children are touched. The first one without a
                // RecyclerView ends the whole method, leaving later children unchanged. Disabling
                // also smooth-scrolls the list to its top.
                if (fragment instanceof BaseFeedsWithLoginFragment) {
                    RecyclerView recyclerView = ((BaseFeedsWithLoginFragment) fragment).getRecyclerView();
                    if (recyclerView == null) {
                        return;
                    }
                    recyclerView.setNestedScrollingEnabled(isEnabled);
                    if (!isEnabled) {
                        ((BaseFeedsWithLoginFragment) fragment).getRecyclerView().smoothScrollToPosition(0);
                    }
                }
            }

        }
    }

    private void subscribeRefreshEvent() {
        blogRefreshSubscription = EventBus.getInstance().register("blog_refrsh_event_tag");
        // The spinner is turned on through post, and then the same reload as a swipe runs at once.
        Consumer refreshConsumer = new Consumer() {

            @Override
            public void accept(@NonNull Object o) throws Exception {
                if (refreshLayout != null) {
                    refreshLayout.post(new Runnable() {

                        @Override
                        public void run() {
                            refreshLayout.setRefreshing(true);
                        }
                    });
                    onRefresh();
                }
            }
        };
        // Events are observed on the main thread because the consumer touches views.
        blogRefreshSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(refreshConsumer);
    }

    private void subscribeFollowEvents() {
        // One consumer is shared by all four follow-state streams, so a follow change reported
        // from any of those lists fetches the user detail again.
        Consumer<Object> onFollowEvent = new Consumer<Object>() {

            @Override
            public void accept(@NonNull Object o) throws Exception {
                loadUserDetail();
            }
        };

        fansFollowSubscription = EventBus.getInstance().register("fans_list_follow_state_changed_event");
        fansFollowSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(onFollowEvent);
        followListSubscription = EventBus.getInstance().register("follow_list_follow_state_changed_event");
        followListSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(onFollowEvent);
        commonBlogSubscription = EventBus.getInstance().register("common_blog_follow_state_changed_event");
        commonBlogSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(onFollowEvent);
        blogUserInfoSubscription = EventBus.getInstance().register("blog_user_info_follow_state_changed_event");
        blogUserInfoSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(onFollowEvent);
    }


    public void onImageResult(int requestCode, Intent imageData) {
        // Codes 1 and 2 match those used by pickFromGallery and takePhoto. Code 69 is handled as
        // the crop result, whose output Uri comes from UCrop.getOutput. Other codes are ignored.
        switch (requestCode) {
            case 1:
                if (imageData != null) {
                    Uri uri = imageData.getData();
                    cropImage(uri);
                }
                break;
            case 2:
                // 从相机取照片的结果
                File tempFile = new File(BACKGROUND_PATH);
                // The camera writes to BACKGROUND_PATH, so a missing file means no photo was
                // saved.
                if (tempFile.exists()) {
                    cropImage(Uri.fromFile(tempFile));
                } else {
                    ToastUtils2.show(R.string.label_save_picture_failed);
                }
                break;
            case 69:
                // 截取完成后的图片地址
                Uri uri = UCrop.getOutput(imageData);
                // The upload path is rebuilt from the crop output's file name inside the cover
                // directory, not taken from the Uri itself.
                String path = buildCoverPath(uri);
                uploadCover(path);
                break;
        }
    }

    /**
     * 上传图片到服务器
     */
    private void uploadCover(String path) {
        UploadPictureRequest request = new UploadPictureRequest(path);
        // A null response or an unsuccessful status ends the chain with a toast. Only a successful
        // upload passes the returned file name on to setBackgroundCover.
        new WandaHttpResponseHandler(request, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                if (null != response) {
                    if (ResponseUtils.isSuccess(response.status)) {
                        // 上传成功
                        String coverUrl = ((UploadPictureRequest.UploadResponse) response).fileName;
                        setBackgroundCover(coverUrl);
                    } else {
                        // 上传失败
                        ToastUtils2.showText(response.msg);
                    }
                } else {
                    // 上传失败
                    ToastUtils2.showText(ResourceUtils.getString(R.string.upload_picture_failed));
                }
            }
        });
        WandaRestClient.execute(request);
    }


    /**
     * 保存背景图片MD5
     */
    private void saveBackgroundMd5(String md5) {
        // Stores the detail's background image value under this key. getBackgroundMd5 returns an
        // empty string until the first successful load.
        PreferenceUtils.putString("user_blog_bg_image_md5", md5);
    }

    private String getBackgroundMd5() {
        return PreferenceUtils.getString("user_blog_bg_image_md5", "");
    }

    private void setBackgroundCover(final String backgroundUrl) {
        UserBackgroundRequest request = new UserBackgroundRequest();
        request.setPicture(backgroundUrl);
        request.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object o) {
                handleBackgroundResult((BaseErrorModel) o);
            }

            public void handleBackgroundResult(BaseErrorModel o) {
                // The server message is toasted whether saving succeeded or not. Only success
                // updates currentBackgroundUrl and reloads the header cover, and a null result
                // shows nothing.
                if (null != o) {
                    if (ResponseUtils.isSuccess(o.getStatus())) {
                        // 保存成功
                        currentBackgroundUrl = backgroundUrl;
                        headerView.getHeaderBg().loadImage(backgroundUrl, -1);
                    }
                    ToastUtils2.showText(o.getMessage());
                }
            }
        });
        request.build().start();
    }

    /**
     * 裁剪图片
     */
    private void cropImage(Uri sourceUri) {
        // Each crop starts from an emptied cover directory, so earlier crop outputs in it are
        // removed.
        String tempPath = CacheFileUtils.getExternalFilesDirPath();
        String tempFileDirPath = tempPath + "/cover/";
        File dir = new File(tempFileDirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        } else {
            deleteDirContents(dir);
        }

        String tempFilePath = tempFileDirPath + bgFileName;
        File tempFile = new File(tempFilePath);
        if (tempFile.exists()) {
            // 删除旧的封面图片
            tempFile.delete();
        }

        // The crop is fixed at a 336:150 ratio and capped at 1008x450, three times those numbers.
        // The crop screen is BlogCoverEditActivity, started from the host activity.
        UCrop.of(sourceUri, Uri.fromFile(new File(tempFilePath)))
                .withAspectRatio(336.0F, 150.0F)
                .withMaxResultSize(1008, 450)
                .withTargetActivity(BlogCoverEditActivity.class)
                .start(getActivity());
    }

    private String buildCoverPath(Uri uri) {
        // lastCropPath is cleared first, then set to the directory plus the Uri's file name with a
        // .jpg suffix. The directory is created if missing but is not emptied here.
        lastCropPath = "";
        String tempPath = CacheFileUtils.getExternalFilesDirPath();
        String tempFileDirPath = tempPath + "/cover/";
        File dir = new File(tempFileDirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String bgFileName = CacheFileUtils.getFileNameWithoutExtension(uri.toString());
        lastCropPath = (tempFileDirPath + bgFileName + ".jpg");
        return lastCropPath;
    }

    public void showPhotoDialog() {
        // dismissSheet always leaves sheetDialog null, so any open dialog is closed and a new one
        // is built on every call.
        dismissSheet();
        if (sheetDialog == null) {
            sheetDialog = new SheetListDialog(getContext())
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true);
            sheetDialog.addItem(ResourceUtils.getString(R.string.select_picture_photo), SheetListDialog.SheetItemColor.Blue, new SheetListDialog.SheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // Each item closes the sheet before it starts its picker.
                    sheetDialog.dismiss();
                    pickFromGallery();
                }
            });
            sheetDialog.addItem(ResourceUtils.getString(R.string.select_picture_camera), SheetListDialog.SheetItemColor.Blue, new SheetListDialog.SheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    sheetDialog.dismiss();
                    takePhoto();
                }
            });
            sheetDialog.show();
        }
    }

    private void dismissSheet() {
        if (sheetDialog != null) {
            if (sheetDialog.isShowing()) sheetDialog.dismiss();
            sheetDialog = null;
        }
    }

    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // If no app can handle the intent, nothing is started and no message is shown.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 1);
        }
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo is written to BACKGROUND_PATH and read back under request code 2.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(BACKGROUND_PATH)));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 2);
        }
    }

    private void deleteDirContents(File dir) {
        if (dir.isDirectory()) {
            // Only direct children are deleted; nested directories are not emptied.
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                File file = new File(dir, children[i]);
                if (file.exists()) file.delete();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picture results are handled only for RESULT_OK, and before the superclass call. The
        // share tracking below runs for any result code.
        if (Activity.RESULT_OK == resultCode) {
            onImageResult(requestCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Each of the four known channel values maps to a type 0 to 3 and then to its tracking
            // code. Any other value leaves type -1 and tracks an empty code.
            String source = data.getStringExtra("channel");
            if (source != null) {
                int type = -1;
                String code = "";
                switch (source) {
                    case "weixin":
                        type = 2;
                        break;
                    case "weixinFriend":
                        type = 1;
                        break;
                    case "qq":
                        type = 3;
                        break;
                    case "weibo":
                        type = 0;
                        break;
                }
                switch (type) {
                    case 0:
                        code = "WB11-8-2";
                        break;
                    case 1:
                        code = "WXO11-8-2";
                        break;
                    case 2:
                        code = "WX11-8-2";
                        break;
                    case 3:
                        code = "QQ11-8-2";
                        break;
                }
                HomeStatTracker.trackFeedShare(code);
            }
        }
    }

}
