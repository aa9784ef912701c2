/*
 * Shows one blogger's profile page: a header with their picture, avatar, counts, name and follow
 * state above a list of their published feed items, plus share and follow/unfollow buttons. The
 * profile's puid comes from the fragment arguments and drives both a direct detail request and the
 * paged loader, and both feed their results into bindUserDetail. The follow state lives in
 * followStatus and userDetail, which the click handlers read and every reload rewrites. Scrolling
 * fades the title bar in as the user area scrolls under it, and two bus events trigger a profile
 * reload until onDestroy unregisters them.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import android.widget.TextView;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.Home2UserInfoActivity;
import com.galvalio.o2o.business.home2.activity.MyBlogFansActivity;
import com.galvalio.o2o.business.home2.activity.MyBlogFollowActivity;
import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.api.BlogUserDetailRequest;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.feed.BlogUserDetailLoader;
import com.galvalio.o2o.business.home2.model.BlogUserDetailDataModel;
import com.galvalio.o2o.business.home2.model.BlogUserDetailModel;
import com.galvalio.o2o.business.home2.model.ClickFollowResultModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsListModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.CommonBlogHeaderView;
import com.galvalio.o2o.business.home2.view.Home2CommonTitleView;
import com.galvalio.o2o.business.home2.view.HomeSelectionItemView;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.galvalio.o2o.business.share.CustomShareDataModel;
import com.galvalio.o2o.business.share.utils.ShareUtils;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.log.WdLog;
import com.mirero.rpc.http.callback.AbstractDataCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class CommonBlogFragment extends BaseFeedsFragment<HomeFeedsItemModel, HomeFeedsListModel>
        implements View.OnClickListener {

    /**
     * Running total of every vertical scroll delta since the listener was added, compared against
     * the user layout's top to pick the title bar opacity.
     */
    private float scrollOffset = 0.0F;

    private CommonBlogHeaderView headerView;
    private View userLayout;
    private TextView userNameView;
    private Home2CommonTitleView titleView;
    private TextView shareView;
    private TextView followView;

    /**
     * Profile id read from the arguments; it stays empty when no arguments are passed.
     */
    private String puid = "";

    private BlogUserDetailLoader feedsRepository;

    /**
     * Holds "1" when the shown user is followed and "0" when not; it is empty until the first bind
     * and is rewritten by each updateFollowButton call.
     */
    String followStatus = "";
    private io.reactivex.Observable<Integer> followEventSubscription;
    private io.reactivex.Observable userInfoEventSubscription;
    /**
     * Latest profile data, null until a response with data arrives; the click handlers read it
     * when clicked, not when bound.
     */
    BlogUserDetailDataModel userDetail;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return createSelectionAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads puid before super.onCreate so it is already set before the base class's creation
        // steps run; createDataSource hands it to the loader.
        loadTalentList();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        // Must come after super.onInflated because it adds the header to recyclerAdapter. It must
        // also come before setupScrollListener, which reads userLayout from the header.
        initViews(view);
        loadUserDetail();
        setupScrollListener();
        subscribeFollowEvents();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home2_common_blog_fragment;
    }

    /** 从传入的参数里面获取 puid */
    private void loadTalentList() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            puid = bundle.getString("puid");
        }
    }

    private void initViews(View view) {
        // The header is built in code and added as a list header rather than taken from the
        // fragment layout, so it scrolls away with the feed.
        headerView = CommonBlogHeaderView.inflate(getContext());
        recyclerAdapter.addHeaderView(headerView);

        titleView = (Home2CommonTitleView) view.findViewById(R.id.title_view);

        userLayout = headerView.getLayoutUser();
        userNameView = headerView.getUserName();
        shareView = (TextView) mContentView.findViewById(R.id.blog_common_share);
        followView = (TextView) mContentView.findViewById(R.id.blog_common_follow);

        shareView.setOnClickListener(this);
        followView.setOnClickListener(this);
    }

    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The title bar reaches full opacity once the total scroll reaches the top of the
                // user area.
                float headerTop = userLayout.getTop();
                scrollOffset = scrollOffset + dy;
                if (scrollOffset < headerTop) {
                    // Example: with headerTop 200 and a total scroll of 50, fraction is 0.25, the
                    // background alpha is (int)(0.25 * 255) = 63, and the title, back image and
                    // top header get 0.25. A negative total is clamped to 0, which leaves the bar
                    // fully transparent.
                    float fraction = scrollOffset / headerTop;
                    float alpha = (fraction > 0)?fraction:0;
                    titleView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    titleView.setBackgroundAlpha((int)(alpha * 255));
                    titleView.setTitleAlpha(alpha);
                    titleView.setImgBackAlpha(alpha);
                    titleView.setTopHeaderAlpha(alpha);
                } else {
                    titleView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    titleView.setBackgroundAlpha(255);
                    titleView.setTitleAlpha(1);
                    titleView.setImgBackAlpha(1);
                    titleView.setTopHeaderAlpha(1);
                }
            }
        });

    }

    /**
     * 加载博客达人信息
     */
    final void loadUserDetail() {
        // Fires an async request for the profile; the response is bound through bindUserDetail,
        // the same path the loader's callback uses.
        BlogUserDetailRequest request = new BlogUserDetailRequest();
        request.setHostPuid(puid)
                .setDataCallback(new AbstractDataCallback<BlogUserDetailModel>() {
                    @Override
                    public void onDataCallback(BlogUserDetailModel response) {
                        bindUserDetail(response);
                    }
                });
        request.build().start();
    }

    private void bindUserDetail(BlogUserDetailModel model) {
        // Skips binding when there is no response or no header yet, such as a response arriving
        // before initViews has run.
        if (model == null || headerView == null) {
            return;
        }
        userDetail = model.getData();

        if (userDetail != null) {
            headerView.getImgBlog().loadImage(userDetail.getBackgroundImage(), R.drawable.defualt_blog_header_bg);
            AvatarLoader.loadAvatar(headerView.getImgUserHeader(), userDetail.getAvatar(), userDetail.getGender());
            headerView.getFollowNum().setText(userDetail.getAttention());
            headerView.getFansNum().setText(userDetail.getFans());
            headerView.getBePraisedNum().setText(userDetail.getLike());
            headerView.getCommentsNum().setText(userDetail.getComment());
            headerView.getUserName().setText(userDetail.getNickName());
            // Only icon type 1 shows the expert badge, and only such users show a signature, and
            // then only if it is non-empty. Every other type hides both.
            if (1 == userDetail.getIconType()) {
                headerView.getImgExpertUser().setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(userDetail.getSignature())) {
                    headerView.getUserIntroduction().setText(userDetail.getSignature());
                    headerView.getUserIntroduction().setVisibility(View.VISIBLE);
                } else {
                    headerView.getUserIntroduction().setVisibility(View.GONE);
                }
            } else {
                headerView.getImgExpertUser().setVisibility(View.GONE);
                headerView.getUserIntroduction().setVisibility(View.GONE);
            }

            headerView.getLayoutFollow().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads userDetail at click time, so it opens the list for the most recently
                    // bound user.
                    MyBlogFollowActivity.start(v.getContext(), false, false, userDetail.getPuid());
                    HomeStatTracker.clickMyFeedAttention();
                }
            });

            headerView.getLayoutFan().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyBlogFansActivity.start(v.getContext(), false, false, userDetail.getPuid());
                    HomeStatTracker.clickMyFeedFans();
                }
            });

            headerView.getImgUserHeader().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Home2UserInfoActivity.start(v.getContext(), userDetail.getPuid());
                }
            });

            titleView.setTitle(userDetail.getNickName());
            titleView.setTopHeader(userDetail);
            // Syncs the button with the server's follow state on every bind, which also posts the
            // state-changed event again.
            updateFollowButton(userDetail.isAttentionStatus());
        }
    }

    /**
     * 修改“1”：关注“0”：取消关注按钮状态
     */
    final void updateFollowButton(boolean isFollow) {
        // Stores the state as the same "1"/"0" strings the follow request takes, so onClick can
        // derive the opposite status from it.
        followStatus = isFollow ? "1":"0";
        followView.setText((isFollow ? ResourceUtils.getString(R.string.home2_blog_has_follow)
                : ResourceUtils.getString(R.string.home2_blog_follow)));
        // 发送博客达人状态修改事件
        EventBus.getInstance().post("common_blog_follow_state_changed_event", "");
    }

    protected HomeFeedsAdapter createSelectionAdapter() {
        return new HomeFeedsAdapter(null) {
            @Override
            protected void onBindExtras(HomeSelectionItemView viewItem, HomeFeedsItemModel itemData) {
                // The only per-item extra in this list is the item's superscript, shown as the
                // feed status.
                viewItem.setFeedStatus(itemData.getSuperscript());
            }
        };
    }

    @Override
    protected BaseListPresenter<HomeFeedsItemModel, HomeFeedsListModel> createDataSource() {
        if (feedsRepository == null) {
            // Created once and reused; the later calls still refresh its user id and callback each
            // time a data source is requested.
            feedsRepository = new BlogUserDetailLoader("published", puid);
        }
        feedsRepository.setUserId(puid);
        // Routes profile data that comes with the loader's results into the same header binding as
        // loadUserDetail.
        feedsRepository.setCallback(new BlogUserDetailLoader.UserDetailCallback() {
            @Override
            public void onUserDetail(BlogUserDetailModel userDetailModel) {
                bindUserDetail(userDetailModel);
            }
        });
        return feedsRepository;
    }

    @Override
    public void onResultReceived(HomeFeedsListModel selectionItemModels, boolean isFirstPage) {
        super.onResultReceived(selectionItemModels, isFirstPage);
    }

    @Override
    protected boolean isCacheEnabled() {
        // Returns false, so caching is off for this feed.
        return false;
    }

    @Override
    public void onClick(View view) {

        // Clicks are told apart by comparing the view with the two button fields.
        if (view.equals(shareView)) {
            loadAllData();
        } else if (view.equals(followView)) {
            // Without loaded profile data there is no puid to follow, so the click is ignored.
            if (userDetail == null)
                return;
            HomeStatTracker.clickFeedAddAttention();
            // Asks for the opposite of the current state: followed ("1") sends "0", anything else,
            // including the empty initial value, sends "1".
            String requestStatus = ("1".equals(followStatus)?"0":"1");
            SocialRequests.toggleFollowWithDialog(view.getContext(), userDetail.getPuid(), requestStatus,
                    new AbstractDataCallback<ClickFollowResultModel>() {
                        @Override
                        public void onDataCallback(ClickFollowResultModel response) {
                            if (response != null
                                    && ResponseUtils.isSuccess(response.getStatus())) {
                                // The reload is async, so the button is flipped right away below,
                                // and the reload later re-applies whatever state the server
                                // reports.
                                loadUserDetail();
                                // followStatus still holds the state from before the toggle, so
                                // "1" here means the user just unfollowed.
                                if ("1".equals(followStatus)) {
                                    updateFollowButton(false);
                                    ToastUtils2.show(ResourceUtils.getString(R.string.home2_blog_cancel_follow));
                                } else {
                                    updateFollowButton(true);
                                    ToastUtils2.show(ResourceUtils.getString(R.string.home2_blog_has_follow));
                                }
                            }
                        }
                    });
        }

    }

    public void loadAllData() {
        CustomShareDataModel.CustomDataModel customDataModel = new CustomShareDataModel.CustomDataModel();
        // Sharing needs both the profile and its share data; otherwise only a log line is written
        // and nothing is shown.
        if (userDetail != null && userDetail.getShareData() != null) {
           BlogUserDetailDataModel.ShareDataBean data = userDetail.getShareData();
            customDataModel.setContent(data.getContent());
            customDataModel.setTitle(data.getTitle());
            customDataModel.setSmallpicSrc(data.getPic());
            // The one picture from the share data is used for both the small and the large image.
            customDataModel.setLargepicSrc(data.getPic());
            customDataModel.setUrl(data.getUrl());

            try {
                // When the share service is unavailable, NoServiceExcepion is caught and only its
                // stack trace is printed.
                ShareService.getInstance().getShareOperations().share(getActivity(), 100,
                        null, customDataModel, ShareUtils.ChannelFlag.DEFAULT_CHANNEL, "");
            } catch (NoServiceExcepion e) {
                e.printStackTrace();
            }
        } else {
            WdLog.log("can not get vaild share data!!!");
        }
    }

    private void subscribeFollowEvents() {
        followEventSubscription = EventBus.getInstance().observe("blog_follow_event_tag");
        // Either tagged event reloads the profile, with delivery moved to the main thread because
        // binding touches views.
        followEventSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                loadUserDetail();
            }
        });
        userInfoEventSubscription = EventBus.getInstance().observe("blog_user_info_follow_state_changed_event");
        userInfoEventSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                loadUserDetail();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters with the same tags and observables that subscribeFollowEvents stored.
        EventBus.getInstance().unregister("blog_follow_event_tag", followEventSubscription);
        EventBus.getInstance().unregister("blog_user_info_follow_state_changed_event", userInfoEventSubscription);
        super.onDestroy();
    }

    // Same click body under the name its around-closure calls.
    static final void onClickBody(CommonBlogFragment listener, View v, JoinPoint joinPoint) {
        // Delegates to the instance onClick, so changes to click handling belong there.
        listener.onClick(v);
    }
}
