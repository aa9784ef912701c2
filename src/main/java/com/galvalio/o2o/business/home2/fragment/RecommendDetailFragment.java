/*
 * Shows one blog post's detail screen: it finds the views, loads the post by the blogId argument
 * and hands the response to controllers that fill the profile, content, media, tags, like,
 * recommendation, comment and bottom bar views. The shared DetailParamsModel params carries blog
 * id, type, category and author ids from bindDetail to every controller, statistic call and click
 * listener, including the package's listener classes that read this fragment's fields directly. A
 * scroll listener fades the host activity's title bar and switches its title by section, and
 * drives the recommendation guide. New comments are inserted locally after the server accepts
 * them, while replies appear at once and receive their server ids when the publish call returns.
 * onDestroy reports time on page and drops views, adapters and helpers.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.ScrollerCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.commonUI.widget.CommonViewPager;
import com.galvalio.basecore.commonUI.widget.InitView;
import com.galvalio.basecore.concurrent.ThreadPool;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.GalvalioApplication;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.activity.MyBlogActivity;
import com.galvalio.o2o.business.home2.activity.RecommendDetailActivity;
import com.galvalio.o2o.business.home2.activity.ToggleInputActivity;
import com.galvalio.o2o.business.home2.adapter.CommentListAdapter;
import com.galvalio.o2o.business.home2.adapter.RecommendDetailAdapter;
import com.galvalio.o2o.business.home2.animator.CommentItemAnimator;
import com.galvalio.o2o.business.home2.api.Home2DetailRequest;
import com.galvalio.o2o.business.home2.api.PublishCommentRequest;
import com.galvalio.o2o.business.home2.api.RelevantFeedsRequest;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.controller.detail.BottomContentViewController;
import com.galvalio.o2o.business.home2.controller.detail.BottomInputViewController;
import com.galvalio.o2o.business.home2.controller.detail.CommentListController;
import com.galvalio.o2o.business.home2.controller.detail.DetailContentController;
import com.galvalio.o2o.business.home2.controller.detail.DetailFeedsController;
import com.galvalio.o2o.business.home2.controller.detail.DetailLikeController;
import com.galvalio.o2o.business.home2.controller.detail.DetailProfileController;
import com.galvalio.o2o.business.home2.controller.detail.DetailRecommendController;
import com.galvalio.o2o.business.home2.controller.detail.DetailTagsController;
import com.galvalio.o2o.business.home2.guide.EnshrineShareGuide;
import com.galvalio.o2o.business.home2.guide.FollowShareGuide;
import com.galvalio.o2o.business.home2.guide.GuideHelper;
import com.galvalio.o2o.business.home2.listener.VideoListener;
import com.galvalio.o2o.business.home2.model.DetailParamsModel;
import com.galvalio.o2o.business.home2.model.Home2CommentListResponseModel;
import com.galvalio.o2o.business.home2.model.Home2DetailModel;
import com.galvalio.o2o.business.home2.model.Home2ReleaseReplyResponseModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsListModel;
import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;
import com.galvalio.o2o.business.home2.model.PublishCommentModel;
import com.galvalio.o2o.business.home2.model.ReplyObject;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.model.UserFollow;
import com.galvalio.o2o.business.home2.utils.ArticleStatTracker;
import com.galvalio.o2o.business.home2.view.SlapWordCompatScrollView;
import com.galvalio.o2o.business.home2.view.TagImageViewNoFilter;
import com.galvalio.o2o.business.home2.view.detail.DetailBottomContentView;
import com.galvalio.o2o.business.home2.view.detail.DetailBottomInputView;
import com.galvalio.o2o.business.home2.view.detail.DetailCommentListView;
import com.galvalio.o2o.business.home2.view.detail.DetailFeedsListView;
import com.galvalio.o2o.business.home2.view.detail.DetailLikeView;
import com.galvalio.o2o.business.home2.view.detail.DetailProfileView;
import com.galvalio.o2o.business.home2.view.detail.DetailRecommendView;
import com.galvalio.o2o.business.home2.view.detail.DetailTagsView;
import com.galvalio.o2o.business.home2.view.detail.ImageTipsView;
import com.galvalio.o2o.business.home2.view.detail.TitleView;
import com.galvalio.o2o.business.home2.widget.AtEmojiEditText;
import com.galvalio.o2o.business.home2.widget.DepthPageTransformer;
import com.galvalio.o2o.business.home2.widget.SlidingLinearLayout;
import com.galvalio.o2o.business.laboratory.camera.FanfanRecommendController;
import com.galvalio.o2o.ffcommon.guide.GuideBuilder;
import com.galvalio.o2o.ffcommon.guide.GuideView;
import com.galvalio.o2o.ffcommon.view.commonview.CommonNestedScrollView;
import com.galvalio.o2o.ffcommon.view.video.GalvalioVideoPlayerStandard;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.jsbridge.view.BridgeWebView;
import com.mirero.rpc.http.callback.DataCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The host must be a RecommendDetailActivity: onInflated, the scroll listener, submitComment and
 * sendComment cast getActivity() to it.
 */
public class RecommendDetailFragment extends AsyncLoadFragment {

    private static final String TAG = "RecommendDetailFragment";



    protected BridgeWebView webView;
    protected TitleView titleView;
    /**
     * ImagePagerLayoutListener scrolls this back to the top after building the image pages;
     * addComment scrolls it to the comment list.
     */
    SlapWordCompatScrollView scrollView;
    private InitView initView;
    private GalvalioVideoPlayerStandard videoPlayer;
    private ViewStub commentStub;
    /**
     * Inflated once from commentStub in setupCommentList; CommentsMoreClickListener reads its
     * adapter's item count before opening the full list.
     */
    DetailCommentListView commentListView;
    private ViewStub feedsStub;
    private DetailFeedsListView feedsListView;
    /**
     * Its height is set to the first page's height after layout and blended between page heights
     * while swiping.
     */
    CommonViewPager imagePager;
    /**
     * Created in bindMedia with the image count as capacity and filled by
     * ImagePagerLayoutListener; null for posts without images and again after onDestroy.
     */
    List<TagImageViewNoFilter> tagImageViews;
    /**
     * Same length as the image list; entries stay 0 until ImagePagerLayoutListener runs, then each
     * is at least 600.
     */
    int[] imageHeights; // page height for each image of imagePager
    /**
     * Set in setupImagePager and notified by ImagePagerLayoutListener once the pages exist.
     */
    PagerAdapter pagerAdapter;
    private DetailProfileView profileView;

    private DetailBottomContentView bottomContentView;
    private DetailBottomInputView bottomInputView; // bottom comment input
    /**
     * Linked with likeHelper in both directions in bindDetail, so a like toggled in the bottom bar
     * or in the like view updates the other.
     */
    private BottomInputViewController commentInputHelper;
    private SlidingLinearLayout containerLayout; // latest container layout of conetnt images, etc
    private LinearLayout topContainer;
    private ImageTipsView imageTipsView;
    private DetailTagsView tagsView; // tags
    private DetailLikeView likeView; // like
    private DetailLikeController likeHelper; // like
    private DetailRecommendView recommendView;// recommend layout
    /**
     * Created by initGuide in onInflated; updateGuideVisibility and loadDetail use it without a
     * null check, so onInflated must run before either.
     */
    private FanfanRecommendController guideHelper;
    /**
     * Stream of the "statistics1" event bus channel, registered in onCreate and unregistered in
     * onDestroy.
     */
    private Observable<String> statisticsSubscription;
    /**
     * onDestroy subtracts this from the current time to report time on page in milliseconds.
     */
    private long startTime;
    private Home2DetailModel detailModel;
    /**
     * Compared with the post's tags to decide whether the recommendation guide may be enabled, and
     * passed to requestRecommend.
     */
    private final String category = "\u7f8e\u98df";
    /**
     * Read in showInputGuide, which takes the like icon's horizontal edges modulo this width.
     */
    private int screenWidth;

    /**
     * Null until loadDetail gets a successful response and bindDetail stores it.
     */
    public Home2DetailModel getDetailModel() {
        return detailModel;
    }

    /**
     * blogId comes from the arguments in onInflated, everything else from bindDetail; isHaveVideo
     * is set by bindMedia and steers the scroll listener and addComment.
     */
    DetailParamsModel params = new DetailParamsModel();
    private CommentListController commentHelper;

    private ArrayList<String> tempIds = new ArrayList<>();

    /**
     * Shows the input guides on the next layout of bottomInputView and then removes itself, so
     * each registration fires once.
     */
    ViewTreeObserver.OnGlobalLayoutListener inputGuideLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            showInputGuide(bottomInputView);
            // removeOnGlobalLayoutListener exists from API 16; older versions only offer
            // removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                bottomInputView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                bottomInputView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    };

    /**
     * Records the start time and screen width before any view exists, and subscribes to comment
     * statistic events.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tempIds.clear();
        startTime = System.currentTimeMillis();
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        // The null check keeps a single subscription per fragment instance.
        if (statisticsSubscription == null) {
            statisticsSubscription = EventBus.getInstance().register("statistics1");
            // Events arrive on the main thread; each of the three known type strings maps to one
            // comment statistic with the current params, and any other string is ignored.
            statisticsSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(@NonNull String type) throws Exception {
                    if (TextUtils.equals(type, "APP_ARTICLE_DETAIL_COMMENTS_AUTHOR")) {
                        ArticleStatTracker.trackArticleCommentAuthor(params.blogId, params.blogType, params.blogCategory);
                    } else if (TextUtils.equals(type, "APP_ARTICLE_DETAIL_COMMENTS_LIKE")) {
                        ArticleStatTracker.trackArticleCommentLike(params.blogId, params.blogType, params.blogCategory);
                    } else if (TextUtils.equals(type, "APP_ARTICLE_DETAIL_COMMENTS_REPLY")){
                        ArticleStatTracker.trackArticleCommentReply(params.blogId, params.blogType, params.blogCategory);
                    }
                }
            });
        }
    }

    /**
     * Attaches the recommendation guide to the given container anchored by the given view id;
     * onInflated passes the bottom input view's id.
     */
    public void initGuide(RelativeLayout container, int resId) {
        guideHelper = new FanfanRecommendController();
        guideHelper.attachTo(container, resId);
    }

    // Enables the food recommendation once scrolled far enough on a food post without a store recommendation
    private void updateGuideVisibility() {
        // Counts as scrolled only past twice the scroll view's bottom coordinate: with getBottom
        // 1600, scrollY must exceed 3200.
        boolean scrolled = false;
        if (scrollView != null) {
            if (scrollView.getScrollY() > scrollView.getBottom() * 2) {
                scrolled = true;
            }
        }
        // Ends up true only when scrolled, the tags contain category and hasStoreRecommend returns
        // false; that value is what enables the guide.
        boolean hasStore = false;
        if (detailModel.getData() != null) {
            Home2DetailModel.DataBean data = detailModel.getData();
            if (scrolled && data.tags != null && data.tags.contains(category) && !hasStoreRecommend(data)) {
                hasStore = true;
            }
        }
        guideHelper.setEnabled(hasStore);
    }

    /**
     * Returns true as soon as one recommend entry has type "store", compared ignoring case, with a
     * non-null resultStore; a null or empty list gives false.
     */
    private boolean hasStoreRecommend(Home2DetailModel.DataBean data) {
        if (data.recommend != null && data.recommend.size() > 0) {
            for (int i = 0; i < data.recommend.size(); i++) {
                SearchTopicItemModel model = data.recommend.get(i);
                if (model.type.equalsIgnoreCase("store") && model.resultStore != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads blogId, finds the views, prepares the comment and feeds lists and attaches the guide;
     * blogId must be set first because setupFeedsList starts the feeds request with it.
     */
    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        if (args != null) {
            params.blogId = args.getString("blogId");
        }

        // Fails with ClassCastException when the host is any other activity.
        titleView = ((RecommendDetailActivity) getActivity()).getTitleView();
        videoPlayer = (GalvalioVideoPlayerStandard) rootView.findViewById(R.id.play_standard);
        imagePager = (CommonViewPager) rootView.findViewById(R.id.common_view_pager);
        commentStub = (ViewStub) rootView.findViewById(R.id.view_stub_comment_list);
        feedsStub = (ViewStub) rootView.findViewById(R.id.view_stub_feeds_list);
        profileView = (DetailProfileView) rootView.findViewById(R.id.profile_layout);
        scrollView = (SlapWordCompatScrollView) rootView.findViewById(R.id.layout_scroll);
        initView = (InitView) mContentView.findViewById(R.id.init_view);
        initView.setVisibility(View.VISIBLE);
        // InitView switches between loading, content and empty states over the scroll view;
        // loadDetail hides it when the response arrives.
        initView.setContentView(scrollView);
        setupScrollListener();

        containerLayout = (SlidingLinearLayout) rootView.findViewById(R.id.layout_detail_container);
        containerLayout.setScrollEnabled(false);
        containerLayout.setSlideable(false);
        topContainer = (LinearLayout) rootView.findViewById(R.id.layout_detail_top_container);
        tagsView = (DetailTagsView) rootView.findViewById(R.id.tags_layout);
        likeView = (DetailLikeView) rootView.findViewById(R.id.layout_like_view);
        recommendView = (DetailRecommendView) rootView.findViewById(R.id.recommend_layout);
        imageTipsView = (ImageTipsView) rootView.findViewById(R.id.layout_img_tips);
        bottomContentView = (DetailBottomContentView) rootView.findViewById(R.id.layout_bottom_content_view);

        bottomInputView = (DetailBottomInputView) rootView.findViewById(R.id.detail_bottom_input);
        // The comment list is inflated here, before the CommentsMoreClickListener and the scroll
        // listener read commentListView.
        setupCommentList();
        setupFeedsList();
        bottomInputView.getTvComment().setOnClickListener(new CommentInputClickListener(this));
        // Runs last so guideHelper exists before any scroll event or detail response reaches it.
        initGuide((RelativeLayout) rootView.findViewById(R.id.rl_layout), bottomInputView.getId());
    }

    /**
     * Each resume schedules showInputGuide 600 ms later on the bottom input view's queue;
     * GuideHelper decides whether any guide actually appears.
     */
    @Override
    public void onResume() {
        super.onResume();
        bottomInputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputGuide(bottomInputView);
            }
        }, 600);
    }

    /**
     * Returns on a null or empty list; otherwise the layout listener is registered before the
     * adapter is set, so the pages are created on the next layout once the pager width is known.
     */
    private void setupImagePager(List<ImageWithTagsModel> imageWithTagsList) {
        if (CollectionUtils.isEmpty(imageWithTagsList)) {
            return;
        }

        // The adapter is built from tagImageViews, which is still empty here and is filled by the
        // layout listener.
        imagePager.getViewTreeObserver().addOnGlobalLayoutListener(new ImagePagerLayoutListener(this, imageWithTagsList));
        pagerAdapter = new RecommendDetailAdapter(tagImageViews);
        imagePager.setAdapter(pagerAdapter);
        imagePager.setPageTransformer(true, new DepthPageTransformer());

        // While swiping, the page counter follows the page being dragged and the pager height is
        // blended between neighbouring pages.
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter is 1-based: position 0 shows "1".
                imageTipsView.getCurrentPageNum().setText(String.valueOf(position + 1));
                // The last page has no next height to blend with, so its height is left as it is;
                // otherwise heights 600 and 900 at offset 0.25 give 600 × 0.75 + 900 × 0.25 = 675.
                if (position != imageHeights.length - 1) {
                    int currnetHeight = imageHeights[position];
                    int nextHeight = imageHeights[position + 1];
                    currnetHeight = (int) (currnetHeight * (1 - positionOffset) + nextHeight * positionOffset);

                    ViewGroup.LayoutParams params = imagePager.getLayoutParams();
                    params.height = currnetHeight;
                    imagePager.setLayoutParams(params);
                }
            }

            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }


    /**
     * Records the tap; when the author's puid equals the signed-in user's it opens the user's own
     * blog page and posts a refresh event, any other non-empty puid opens that author's page, and
     * nothing opens before bindDetail has set otherPuid.
     */
    public void openAuthorProfile() {
        ArticleStatTracker.trackArticleAuthor(params.blogId, params.blogType, params.blogCategory);
        if (!TextUtils.isEmpty(params.otherPuid)) {
            if (params.otherPuid.equals(params.myPuid)) {
                MyBlogActivity.start(getContext());
                EventBus.getInstance().post("blog_refrsh_event_tag", "");
            } else {
                CommonBlogActivity.start(getContext(), params.otherPuid);
            }
        }
    }

    // Updates the title bar and its title while the content scrolls
    private void setupScrollListener() {
        // Runs on every scroll change, so the guide state and title follow the scroll position
        // continuously.
        scrollView.setScrollListener(new CommonNestedScrollView.ScrollChangeListener() {
            @Override
            public void onScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateGuideVisibility();
                RecommendDetailActivity rdActivity = (RecommendDetailActivity) getActivity();
                // scrollY in pixels: below 300 the bar fades in, so 150 gives newPercent 0.5 and
                // bar alpha (int)(255 × 0.5 × 0.7) = 89; from 300 on the bar stays at 178, the
                // value 255 × 0.7 truncates to.
                float percent = scrollY;
                // With a video the title bar, title and icons stay fully transparent at every
                // scroll position.
                if (params.isHaveVideo) {
                    rdActivity.setTitleBarAlpha(0);
                    rdActivity.setBackIcon(R.drawable.home2_back_white);
                    rdActivity.setTitleAlpha(0);
                    rdActivity.setIconAlpha(0);
                } else if (percent < 300) {
                    // A negative scrollY is treated as 0, the top of the page.
                    final float newPercent = percent / 300 > 0 ? percent / 300 : 0;
                    rdActivity.setTitleBarAlpha((int) (255 * newPercent * 0.7));
                    rdActivity.setTitleAlpha(newPercent);
                    rdActivity.setBackIcon(R.drawable.home2_back_white); 
                    rdActivity.setIconAlpha(newPercent);
                    // At the very top the avatar is removed from the title.
                    if (newPercent == 0) {
                        rdActivity.setTitleAvatar((String) null);
                    }
                    if (rdActivity.getMoreButton() != null) {
                        rdActivity.getMoreButton().setImageResource(R.drawable.home2_more_white);
                    }
                } else {
                    rdActivity.setTitleBarAlpha(178);
                    rdActivity.setBackIcon(R.drawable.home2_back_white);
                    rdActivity.setTitleAlpha(1);
                    rdActivity.setIconAlpha(1);
                    if (rdActivity.getMoreButton() != null) {
                        rdActivity.getMoreButton().setImageResource(R.drawable.home2_more_white);
                    }
                }
                // Section titles are skipped for video posts and while the comment list has no
                // RecyclerView.
                if (params.isHaveVideo || commentListView.getRecyclerView() == null) {
                    return;
                }

                int topContainerHeight = topContainer.getMeasuredHeight();
                int imagePagerHeight = 0;
                if (imagePager != null) {
                     imagePagerHeight = imagePager.getMeasuredHeight();
                }

                int commentListHeight = commentListView.getRecyclerView().getMeasuredHeight();
                int recommendHeight = recommendView.getLayout().getMeasuredHeight();
                int titleHeight = titleView.getMeasuredHeight();

                // The section switch happens 33 dp above the bottom of the image pager, measured
                // below the title bar.
                int imgHeight = titleHeight + ScreenUtils.dipToPx(getContext(), 33);
                int imgHeight2 = titleHeight + ScreenUtils.dipToPx(getContext(), 13);

                // Example: top container 200, pager 900, title 150 and 33 dp at 99 px give 200 +
                // 900 − 249 = 851.
                int imagePagerOffsetY = topContainerHeight + imagePagerHeight - imgHeight;
                // Above that offset the title shows the author's nickname and avatar, passing the
                // literal "avatar" when the avatar is empty.
                if (scrollY < imagePagerOffsetY) {
                    if (detailModel != null
                            && detailModel.getData() != null
                            && detailModel.getData().author != null
                            && detailModel.getData().author.user != null
                            && detailModel.getData().author.user.nickName != null) {
                        rdActivity.setTitle(detailModel.getData().author.user.nickName);
                        rdActivity.setTitleAvatar(TextUtils.isEmpty(detailModel.getData().author.user.avatar) ? "avatar" : detailModel.getData().author.user.avatar);
                    }
                } else if (scrollY >= imagePagerOffsetY + recommendHeight
                        && scrollY <= topContainerHeight + imagePagerHeight + commentListHeight + recommendHeight) {
                    // Branches are tested in order, so where the comment range, which starts one
                    // recommendation height later, overlaps the recommendation range, the comments
                    // title wins.
                    rdActivity.setTitle(getResources().getString(R.string.home2_recomment_detail_comment_tag));
                    rdActivity.setTitleAvatar((String) null);
                } else if (scrollY >= imagePagerOffsetY
                        && scrollY <= topContainerHeight + imagePagerHeight + recommendHeight) {
                    // The recommendation title is set only when that section has a height.
                    if (recommendHeight != 0) {
                        rdActivity.setTitle(getResources().getString(R.string.home2_recomment_detail_recommend));
                        rdActivity.setTitleAvatar((String) null);
                    }
                } else if (scrollY >= imagePagerHeight + topContainerHeight + recommendHeight + commentListHeight
                        && feedsListView.getRecycleView() != null) {
                    // Past the comments the notes title appears once the feeds list has a
                    // RecyclerView.
                    rdActivity.setTitle(getResources().getString(R.string.home2_recomment_detail_note_tag));
                    rdActivity.setTitleAvatar((String) null);
                }
            }
        });
    }

    /**
     * Inflates the comment stub once, since a ViewStub can only be inflated a single time; the
     * divider and the empty-state layout start hidden.
     */
    private void setupCommentList() {
        if (commentListView == null) {
            commentListView = (DetailCommentListView) commentStub.inflate();
        }
        commentListView.getDivider().setVisibility(View.GONE);
        commentListView.getNoCommentLayout().setVisibility(View.GONE);
        commentListView.getTvAllComments().setOnClickListener(new CommentsMoreClickListener(this));
        commentListView.getRecyclerView().setItemAnimator(new CommentItemAnimator());
        // The layout manager refuses vertical scrolling, so the list does not scroll by itself
        // inside the scroll view.
        commentListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(AppContextHolder.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    /**
     * Same one-time stub inflation as the comment list; nested scrolling is turned off and the
     * related feeds request starts at once.
     */
    private void setupFeedsList() {
        if (feedsListView == null) {
            feedsListView = (DetailFeedsListView) feedsStub.inflate();
        }
        feedsListView.getRecycleView().setNestedScrollingEnabled(false);
        loadFeeds();
    }

    /**
     * Shows the loading state before the request; the callbacks in loadDetail hide initView in
     * every outcome.
     */
    @Override
    protected void onStartLoading() {
        initView.showLoading();
        loadDetail();
    }

    /**
     * Requests the post for params.blogId; on success it shows the content, binds the model, asks
     * the guide for recommendations under category and updates its visibility.
     */
    private void loadDetail() {
        Home2DetailRequest request = new Home2DetailRequest();
        request.setFeedType("/ffan/v2/feed/content");
        request.setContentId(params.blogId);
        request.setDataCallback(new DataCallback<Home2DetailModel>() {
            @Override
            public void onDataCallback(final Home2DetailModel model) {
                try {
                    // A null model or a failed status shows the server message or the default
                    // text, schedules finishing the activity and shows the empty state.
                    if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                        initView.showContent();
                        bindDetail(model);
                        // bindDetail runs first so the guide sees the tags and recommend data it
                        // checks.
                        guideHelper.requestRecommend(params.blogId, category);
                        updateGuideVisibility();
                    } else {
                        if (model != null && !TextUtils.isEmpty(model.getMessage())) {
                            ToastUtils2.show(model.getMessage());
                        } else {
                            ToastUtils2.show("\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                        }
                        // Finishes the activity 1000 ms later, checking then that the fragment is
                        // still attached.
                        ToastUtils2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                        }, 1000);
                        initView.showEmpty();
                    }
                } catch (Exception e) {

                } finally {
                    // Runs in every outcome of the success callback, hiding initView on success,
                    // failure status or exception.
                    if (initView != null) {
                        initView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailCallback(BaseErrorCode errorCode) {
                super.onFailCallback(errorCode);

                ToastUtils2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }, 1000);
                if (initView != null) {
                    initView.setVisibility(View.GONE);
                }
            }
        });
        request.build().start();
    }

    /**
     * Blocks a second feeds request while one is running; set before the request and cleared in
     * the success callback's finally block and in the fail callback.
     */
    private boolean feedsLoading = false;

    /**
     * Requests feeds related to the current blog for the signed-in user; a call while a request is
     * running does nothing.
     */
    protected void loadFeeds() {
        if (!feedsLoading) {
            feedsLoading = true;
            RelevantFeedsRequest request = new RelevantFeedsRequest();
            request.setUserId(WandaAccountManager.getInstance().getUserId());
            request.setSimilarBlogId(params.blogId);
            request.setDataCallback(new DataCallback<HomeFeedsListModel>() {
                @Override
                public void onDataCallback(HomeFeedsListModel data) {
                    try {
                        if (data != null && ResponseUtils.isSuccess(data.getStatus())) {
                            // A fresh DetailFeedsController binds each successful response.
                            new DetailFeedsController().bindView(feedsListView, data);
                        } else {
                            if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                                ToastUtils2.show(data.getMessage());
                            } else {
                                ToastUtils2.show("\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                            }
                        }
                    } catch (Exception e) {

                    } finally {
                        if (feedsListView != null) {
                            feedsListView.getRecycleView().stopLoading();
                        }
                        feedsLoading = false;
                    }
                }

                @Override
                public void onFailCallback(BaseErrorCode errorCode) {
                    super.onFailCallback(errorCode);
                    feedsLoading = false;
                }
            });
            // The loading indicator is shown before the request starts and stopped in the success
            // callback's finally block.
            feedsListView.getRecycleView().showLoading();
            request.build().start();
        }
    }

    /**
     * Stores the model and copies status, type, category and author ids into params before any
     * controller runs, because the controllers, the view statistic and the listeners all read
     * params; each section then binds in its own try block so one failure is logged and the rest
     * still bind.
     */
    private void bindDetail(final Home2DetailModel model) {
        this.detailModel = model;
        if (detailModel.getData() != null) {
            params.status = detailModel.getData().status;
            params.contentType = detailModel.getData().contentType;
            params.blogType = detailModel.getData().type + "";
            params.originChannel = detailModel.getData().originChannel;
            // Category keeps its earlier value when the tags list is null or empty.
            if (!CollectionUtils.isEmpty(detailModel.getData().tags)) {
                params.blogCategory = detailModel.getData().tags;
            }

            UserFollow author = model.getData().author;
            if (author != null) {
                // myPuid and otherPuid feed openAuthorProfile, which compares them to choose
                // between the user's own page and another author's.
                params.myPuid = WandaAccountManager.getInstance().getPlatformUserId();
                if (author.user != null) {
                    params.otherPuid = author.user.puid;
                }
            }
            BottomContentViewController bcvController = new BottomContentViewController(params.blogId);
            bcvController.bindView(bottomContentView, detailModel);
        }
        // Sent even when data is null, with whatever params hold at that point.
        ArticleStatTracker.trackArticleSw(params.blogId, params.blogType, params.blogCategory);

        try {
            DetailProfileController profileController = new DetailProfileController(params.blogId, params.blogType, params.blogCategory);
            profileController.setFragmentManager(getSupportFragmentManager());
            profileController.bindView(profileView, model);
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
        try {
            DetailContentController contentController = new DetailContentController(params, getChildFragmentManager());
            contentController.bindModel(containerLayout, model);
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
        try {
            // bindMedia throws on null data; the catch lets the later sections still bind.
            bindMedia(model);
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
        try {
            DetailTagsController tagsController = new DetailTagsController();
            tagsController.bindView(tagsView, model);
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
        try {
            likeHelper = new DetailLikeController(params.blogId, params.blogType, params.blogCategory);
            likeHelper.bindView(likeView, model);
            // Like changes in the like view are pushed to the bottom bar; the null check covers a
            // bottom bar controller that was never created.
            likeHelper.setListener(new DetailLikeController.OnLikeChangedListener() {
                @Override
                public void onLikeChanged(boolean isLike) {
                    if (commentInputHelper != null) {
                        commentInputHelper.updateLikeIcon(isLike);
                        commentInputHelper.updateLikeCountAndNotify(isLike);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
        try {
            DetailRecommendController recommendController = new DetailRecommendController(params.blogId, params.blogType, params.blogCategory);
            recommendController.bindView(recommendView, model);
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
        try {
            commentHelper = new CommentListController(this, params.blogId);
            commentHelper.bindView(commentListView, model);
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
        try {
            // The reverse link: likes toggled in the bottom bar update the like view's icon and
            // count.
            commentInputHelper = new BottomInputViewController(params);
            commentInputHelper.bindView(bottomInputView, model);
            commentInputHelper.setLikeChangeListener(new BottomInputViewController.LikeChangeListener() {
                @Override
                public void updateLikeCountAndNotify(boolean isFavor) {
                    if (likeHelper != null) {
                        likeHelper.updateLikeIcon(isFavor);
                        likeHelper.updateLikeCount(isFavor);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows the like guide first when due, otherwise goes on with the collect guide
    private void showInputGuide(View view) {
        // Returns once bottomInputView has been cleared in onDestroy, which matters for the
        // delayed call from onResume.
        if (null == bottomInputView) {
            return;
        }
        // When the follow-share guide is not due, the collect guide is checked at once; otherwise
        // the like guide waits for the like icon's next layout and shows the collect guide after
        // it is dismissed.
        if (!GuideHelper.shouldShowFollowShareGuide()) {
            showCollectGuide(bottomInputView.getImageCollect());
        } else {
            this.bottomInputView.getImageLike().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    GuideHelper.dismissFollowShareGuide();
                    int statusBarHeight = ScreenUtils.getStatusBarHeight(AppContextHolder.getContext());

                    GuideBuilder builder = new GuideBuilder();
                    Rect targetRect = new Rect();
                    bottomInputView.getImageLike().getGlobalVisibleRect(targetRect);
                    // Left and right are taken modulo screenWidth, so a left of 1200 on a 1080 px
                    // screen becomes 120; top and bottom drop by statusBarHeight % screenWidth,
                    // which equals statusBarHeight whenever the bar is smaller than the screen
                    // width.
                    targetRect.left = targetRect.left%screenWidth;
                    targetRect.top = targetRect.top - statusBarHeight%screenWidth;
                    targetRect.right = targetRect.right%screenWidth;
                    targetRect.bottom = targetRect.bottom - statusBarHeight%screenWidth;
                    builder.setTargetRect(targetRect).setAlpha(179).setGraphStyle(1).setOverlayTarget(false).setOutsideTouchable(false);

                    builder.addComponent(new FollowShareGuide());
                    builder.setGuideListener(new GuideBuilder.GuideListener() {

                        @Override
                        public void onDismiss() {
                            showCollectGuide(bottomInputView.getImageCollect());
                        }

                        @Override
                        public void onShown() {
                        }
                    });

                    GuideView guideView = builder.create();
                    guideView.setCheckInWindow(true);
                    guideView.show(getActivity());

                    // Removes itself so the guide is built only once per registration.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        bottomInputView.getImageLike().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        bottomInputView.getImageLike().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }

    /**
     * Shows the collect guide only when GuideHelper says it is due, marking it dismissed first.
     */
    private void showCollectGuide(View imageCollect) {
        if ((GuideHelper.shouldShowEnshrineShareGuide())) {
            GuideHelper.dismissEnshrineShareGuide();
            GuideBuilder builder = new GuideBuilder();

            int w = imageCollect.getWidth();
            int h = imageCollect.getHeight();
            int statusBarHeight = ScreenUtils.getStatusBarHeight(AppContextHolder.getContext());
            int[] location = new int[2];
            imageCollect.getLocationInWindow(location);
            // The window rectangle is moved up by the status bar: an icon at (900, 2000), 96 × 96,
            // with a 72 px bar gives (900, 1928, 996, 2024).
            Rect targetRect = new Rect(location[0], location[1] - statusBarHeight, location[0] + w, location[1] + h - statusBarHeight);
            builder.setTargetRect(targetRect).setAlpha(179).setGraphStyle(1).setOverlayTarget(false).setOutsideTouchable(false);

            builder.addComponent(new EnshrineShareGuide());
            builder.setGuideListener(new GuideBuilder.GuideListener() {

                @Override
                public void onDismiss() {
                }

                @Override
                public void onShown() {
                }
            });

            GuideView guideView = builder.create();
            guideView.setCheckInWindow(true);
            guideView.show(getActivity());
        }
    }

    /**
     * Plays only the first video in the list; fullscreen, tiny-back and battery widgets are hidden
     * and the cover is loaded into the thumbnail.
     */
    private void setupVideo(List<Home2DetailModel.DataBean.VideoBean> videoList) {
        if (!CollectionUtils.isEmpty(videoList)) {
            ArticleStatTracker.trackVideoSw(params.blogId, params.blogType, params.blogCategory);
            Home2DetailModel.DataBean.VideoBean video = videoList.get(0);
            GalvalioVideoPlayerStandard videoPlayerStandarn = videoPlayer;
            videoPlayerStandarn.setUp(video.url, 0, "");
            videoPlayerStandarn.fullscreenButton.setVisibility(View.INVISIBLE);
            videoPlayerStandarn.tinyBackImageView.setVisibility(View.INVISIBLE);
            videoPlayerStandarn.batteryTimeLayout.setVisibility(View.INVISIBLE);
            if (video.cover != null) {
                Uri uri = Uri.parse(ImageUtils.convertImageMD5ToUrl(video.cover.name, video.cover.width, video.cover.height));
                Glide.with(this.getContext()).load(uri)
                        .placeholder(R.drawable.home_image_default)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(videoPlayerStandarn.thumbImageView);
            }
            // The player is sized 16:9 at screen width with integer division: 1080 px wide gives
            // 607 px tall.
            int width = ScreenUtils.getScreenWidth(AppContextHolder.getContext());
            RelativeLayout.LayoutParams videoLayoutPara = (RelativeLayout.LayoutParams) videoPlayerStandarn.getLayoutParams();
            if (null != videoLayoutPara) {
                videoLayoutPara.height = width * 9 / 16;
                videoPlayerStandarn.setLayoutParams(videoLayoutPara);
            }
            // The non-WiFi dialog text includes the video's size.
            videoPlayerStandarn.setShowWifiDialogTips(ResourceUtils.getString(R.string.text_tips_not_wifi, video.size));
            // Playback starts automatically only on WiFi.
            if (cn.jzvd.JZUtils.isWifiConnected(this.getContext())) {
                videoPlayerStandarn.startVideo();
            }
            videoPlayer.setJzUserAction(new VideoListener() {
                @Override
                public void onEvent(int type, Object url, int screen, Object... objects) {
                    // Event types 0 and 101 are both recorded with trackVideo; any other type is
                    // only logged.
                    switch (type) {
                        case 0:
                        case 101:
                            ArticleStatTracker.trackVideo(params.blogId, params.blogType, params.blogCategory);
                            break;
                        default:
                            Log.i("USER_EVENT", "unknow");
                            break;
                    }
                }
            });
        }


    }

    /**
     * Chooses one of three layouts: with a video the images and tips are hidden and isHaveVideo is
     * set; with images the pager is shown; with neither all three are hidden. Throws
     * NullPointerException when data is null.
     */
    private void bindMedia(Home2DetailModel model) throws Exception {

        List<Home2DetailModel.DataBean.VideoBean> videoList = model.getData().getVideos();
        if (!CollectionUtils.isEmpty(videoList)) {
            imageTipsView.setVisibility(View.INVISIBLE);
            imagePager.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            params.isHaveVideo = true;
            setupVideo(videoList);
        } else {
            params.isHaveVideo = false;
            List<ImageWithTagsModel> imageWithTagsList = model.getData().getImages();
            if (CollectionUtils.isEmpty(imageWithTagsList)){
                imageTipsView.setVisibility(View.INVISIBLE);
                imagePager.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
            } else {
                imageTipsView.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);

                ViewGroup.LayoutParams layParams = imagePager.getLayoutParams();
                // The pager starts at 600 px, the same floor ImagePagerLayoutListener applies,
                // until real heights are computed.
                layParams.height = 600;
                imagePager.setLayoutParams(layParams);
                imagePager.setVisibility(View.VISIBLE);
                // A single image hides the page counter.
                if (imageWithTagsList.size() == 1) {
                    imageTipsView.setVisibility(View.GONE);
                }

                imageTipsView.getCurrentPageNum().setText("1");
                imageTipsView.getTotalPageNum().setText("" + imageWithTagsList.size());
                // Both are sized to the image list before setupImagePager, because
                // ImagePagerLayoutListener indexes imageHeights by image position and appends to
                // tagImageViews.
                tagImageViews = new ArrayList<>(imageWithTagsList.size());
                imageHeights = new int[imageWithTagsList.size()];
                setupImagePager(imageWithTagsList);
                // The list is non-empty here, so setupImagePager has already set the adapter this
                // call notifies.
                imagePager.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Registered only when addComment creates the comment adapter; onDestroy unregisters it.
     */
    private RecyclerView.AdapterDataObserver adapterObserver;

    /**
     * Sends the typed text as a new comment or as a reply to the selected comment.
     */
    public void submitComment() {
        if (getActivity() == null) {
            return;
        }
        RecommendDetailActivity activity = (RecommendDetailActivity) getActivity();
        AtEmojiEditText replyEditText = activity.getReplyEditText();
        CharSequence content = null;
        if (replyEditText != null) {
            content = replyEditText.getText();
        }

        // A missing edit text ends the call quietly, while empty text shows a toast instead of
        // sending.
        if (replyEditText == null) {
            return;
        }

        if (TextUtils.isEmpty(content)) {
            ToastUtils2.show(R.string.home2_comment_can_not_null);
            return;
        }
        // The activity's ReplyObject chooses the path: null publishes a top-level comment,
        // anything else goes to replyToComment.
        ReplyObject replyObject = activity.getReplyObject();
        if (replyObject == null) {
            sendComment();
        } else {
            replyToComment(replyObject);
        }
    }

    /**
     * Publishes the edit text as a comment on params.blogId; on success the comment is inserted,
     * the all-comments link shows, the empty state hides, input is hidden and cleared, and the
     * host is told with a null ReplyObject.
     */
    private void sendComment() {
        final RecommendDetailActivity activity = (RecommendDetailActivity) getActivity();
        final AtEmojiEditText replyEditText = activity.getReplyEditText();
        PublishCommentRequest request = new PublishCommentRequest();
        request.setBlogId(params.blogId);
        request.setContent(replyEditText.getTextString());

        request.setDataCallback(new DataCallback<PublishCommentModel>() {
            @Override
            public void onDataCallback(PublishCommentModel commentModel) {
                try {
                    // The login check runs only after the response arrives; when signed out, login
                    // starts with an intent back to this blog's detail.
                    if (!WandaAccountManager.getInstance().isLogin()) {
                        Intent intent = new Intent(getActivity(), RecommendDetailActivity.class);
                        intent.putExtra("blogId", params.blogId);
                        ServiceLocator.getService().getNavigator().startLogin(getActivity(), intent);
                    } else if (commentModel != null && ResponseUtils.isSuccess(commentModel.getStatus())) {
                        try {
                            addComment(commentModel);
                            commentListView.getTvAllComments().setVisibility(View.VISIBLE);
                            commentListView.getNoCommentLayout().setVisibility(View.GONE);
                            activity.hideInput();
                            activity.getReplyEditText().setText("");
                            ToastUtils2.show(R.string.home2_release_success);
                            forwardReply(null);
                        } catch (Exception ex) {

                        }

                    } else {
                        if (commentModel != null && !TextUtils.isEmpty(commentModel.getMessage())) {
                            ToastUtils2.show(commentModel.getMessage());
                        } else {
                            ToastUtils2.show(R.string.home2_release_comment_failed_tips);
                        }
                    }
                } catch (Exception ex) {

                }
            }
        });
        request.build().start();
    }

    /**
     * Does nothing when the comment list has no RecyclerView; otherwise builds the new comment on
     * a pool thread and updates the list in a Runnable passed to ToastUtils2.post.
     */
    private void addComment(final PublishCommentModel model) throws Exception {
        if (commentListView.getRecyclerView() != null) {
            ThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    PublishCommentModel.DataBean dataBean = model.getData();
                    // The bean goes into the detail model's own comment list, which is created and
                    // stored when absent.
                    List<Home2CommentListResponseModel.DataBean> items = detailModel.getData().commentList;
                    if (items == null) {
                        items = new ArrayList<>();
                        detailModel.getData().setCommentList(items);
                    }

                    Home2CommentListResponseModel.DataBean bean = new Home2CommentListResponseModel.DataBean();
                    bean.setContent(dataBean.getContent());
                    bean.setReplyTotal(dataBean.getReplyTotal());
                    bean.setCreateTime(dataBean.getCreateTime());
                    bean.setID(dataBean.getID());
                    // A newly published comment starts unliked by the current user.
                    bean.setLikeStatus(false);
                    bean.setLikeTotal(dataBean.getLikeTotal());

                    Home2CommentListResponseModel.DataBean.UserBean userBean = new Home2CommentListResponseModel.DataBean.UserBean();
                    userBean.setPuid(dataBean.getUser().getPuid());
                    // The avatar comes from the signed-in account; the other user fields come from
                    // the response.
                    userBean.setAvatar(WandaAccountManager.getInstance().getAvatar());
                    userBean.setNickName(dataBean.getUser().getNickName());
                    userBean.setGender(dataBean.getUser().getGender());

                    bean.setUser(userBean);
                    // Index 0 puts the new comment at the top.
                    items.add(0, bean);
                    final List<Home2CommentListResponseModel.DataBean> finalItems = items;

                    ToastUtils2.post(new Runnable() {
                        @Override
                        public void run() {
                            commentListView.getDivider().setVisibility(View.VISIBLE);
                            CommentListAdapter adapter = (CommentListAdapter) commentListView.getRecyclerView().getAdapter();
                            if (adapter == null) {
                                adapter = new CommentListAdapter(RecommendDetailFragment.this);
                                adapter.setBlogId(params.blogId);
                                // Switches to the empty state once the adapter reports zero items;
                                // the try covers a missing list or adapter.
                                adapter.registerAdapterDataObserver(adapterObserver =  new RecyclerView.AdapterDataObserver() {
                                    @Override
                                    public void onChanged() {
                                        try {
                                            if (commentListView.getRecyclerView().getAdapter().getItemCount() == 0) {
                                                commentListView.getRecyclerView().setVisibility(View.GONE);
                                                commentListView.getDivider().setVisibility(View.GONE);
                                                commentListView.getNoCommentLayout().setVisibility(View.VISIBLE);
                                            }
                                        } catch (Exception ex) {
                                        }
                                    }
                                });
                            }
                            commentListView.getRecyclerView().setAdapter(adapter);
                            adapter.setFromRecommendDetail(true);
                            // The limit becomes one more than the count the adapter reported
                            // before setItems: with 3 items shown, the limit becomes 4 so the new
                            // comment fits.
                            adapter.setCommentLimit(adapter.getItemCount() + 1);
                            adapter.setItems(finalItems);
                            adapter.notifyDataSetChanged();
                            final int[] location = new int[2];
                            // Unless the list already sits at screen y 200, the scroll jumps by
                            // the list's y minus 200 (400 with video): list at y 900 and scrollY
                            // 1000 give scrollTo(…, 1700).
                            commentListView.getLocationOnScreen(location);
                            if (location[1] != 200) {
                                // Stops a running fling so it does not carry on after the jump.
                                abortScrollAnimation();
                                ToastUtils2.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (params.isHaveVideo) {
                                            scrollView.scrollTo(location[0], scrollView.getScrollY() + location[1] - 400);
                                        } else {
                                            scrollView.scrollTo(location[0], scrollView.getScrollY() + location[1] - 200);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Shows the reply at once and sends it; when the server answers with data, the local reply
     * gets its id, blog id, comment id, time and like state, a toast shows and the host is told.
     * Returns early without a reply target, edit text, comment list or adapter.
     */
    public void replyToComment(final ReplyObject replyObject) {
        ToggleInputActivity activity = (ToggleInputActivity) getActivity();
        final AtEmojiEditText replyEditText = activity.getReplyEditText();
        if (replyObject == null || replyEditText == null || commentListView == null || commentListView.getRecyclerView() == null) {
            return;
        }
        CommentListAdapter adapter = (CommentListAdapter) commentListView.getRecyclerView().getAdapter();
        if (adapter == null) {
            return;
        }

        String type = replyObject.type;
        // main reply.
        if (TextUtils.equals("MAIN_REPLY", type)) {
            // A MAIN_REPLY answers the comment itself: the request carries the comment's id and
            // "0" as the third argument.
            final int commentIndex = replyObject.commentIndex;
            Home2CommentListResponseModel.DataBean comment = adapter.getItems().get(commentIndex);
            // Counter and reply list change before the request, so the reply stays visible
            // whatever the server answers.
            comment.setReplyTotal(comment.getReplyTotal() + 1);

            List<Home2CommentListResponseModel.DataBean.ReplyBean> list = comment.getReplyList();
            if (list == null) {
                list = new ArrayList<>();
                comment.setReplyList(list);
            }

            final Home2CommentListResponseModel.DataBean.ReplyBean replyBean = new Home2CommentListResponseModel.DataBean.ReplyBean();
            Home2CommentListResponseModel.DataBean.UserBean userBean = new Home2CommentListResponseModel.DataBean.UserBean();
            userBean.setPuid(WandaAccountManager.getInstance().getPlatformUserId());
            userBean.setNickName(WandaAccountManager.getInstance().getUserNick());
            userBean.setAvatar(WandaAccountManager.getInstance().getAvatar());
            replyBean.setUser(userBean);
            replyBean.setContent(replyEditText.getTextString());
            list.add(replyBean);
            // Only the row at commentIndex is redrawn.
            adapter.notifyItemChanged(commentIndex);

            SocialRequests.publishReply(comment.getID(), replyEditText.getTextString(), "0", WandaAccountManager.getInstance().getPlatformUserId(), params.blogId, new DataCallback<Home2ReleaseReplyResponseModel>() {
                @Override
                public void onDataCallback(Home2ReleaseReplyResponseModel releaseReplyModel) {
                    if (releaseReplyModel != null && ResponseUtils.isSuccess(releaseReplyModel.getStatus())) {
                        Home2ReleaseReplyResponseModel.DataBean dataBean = releaseReplyModel.getData();
                        if (dataBean != null) {
                            replyBean.setID(dataBean.getID());
                            replyBean.setBlogId(dataBean.getBlogId());
                            replyBean.setCommentId(dataBean.getCommentId());
                            replyBean.setReplyTime(dataBean.getReplyTime());
                            replyBean.setLikeStatus(dataBean.isLikeStatus());
                            ToastUtils2.show(R.string.home2_release_success);
                            forwardReply(replyObject);
                        }
                    }
                }
            });
        } else if (TextUtils.equals("CHILD_REPLY", type)){
            // child reply
            final int commentIndex = replyObject.commentIndex;
            // A CHILD_REPLY answers the reply at replyIndex: the new reply, with replyUser from
            // the ReplyObject, is appended to the same comment, and the request carries the
            // replied-to reply's comment id and id.
            final int replyIndex = replyObject.replyIndex;
            Home2CommentListResponseModel.DataBean.UserBean replyUser = replyObject.user;

            Home2CommentListResponseModel.DataBean comment = adapter.getItems().get(commentIndex);
            comment.setReplyTotal(comment.getReplyTotal() + 1);
            List<Home2CommentListResponseModel.DataBean.ReplyBean> replyList = comment.getReplyList();
            final Home2CommentListResponseModel.DataBean.ReplyBean childReply = replyList.get(replyIndex);

            final Home2CommentListResponseModel.DataBean.ReplyBean replyBean = new Home2CommentListResponseModel.DataBean.ReplyBean();
            Home2CommentListResponseModel.DataBean.UserBean userBean = new Home2CommentListResponseModel.DataBean.UserBean();
            userBean.setPuid(WandaAccountManager.getInstance().getPlatformUserId());
            userBean.setNickName(WandaAccountManager.getInstance().getUserNick());
            userBean.setAvatar(WandaAccountManager.getInstance().getAvatar());
            replyBean.setUser(userBean);
            replyBean.setReplyUser(replyUser);
            replyBean.setContent(replyEditText.getTextString());
            replyList.add(replyBean);
            adapter.notifyItemChanged(commentIndex);

            SocialRequests.publishReply(childReply.getCommentId(), replyEditText.getTextString(), childReply.getID(), WandaAccountManager.getInstance().getPlatformUserId(), params.blogId, new DataCallback<Home2ReleaseReplyResponseModel>() {
                @Override
                public void onDataCallback(Home2ReleaseReplyResponseModel releaseReplyModel) {
                    if (releaseReplyModel != null && ResponseUtils.isSuccess(releaseReplyModel.getStatus())) {
                        Home2ReleaseReplyResponseModel.DataBean dataBean = releaseReplyModel.getData();
                        if (dataBean != null) {
                            replyBean.setID(dataBean.getID());
                            replyBean.setBlogId(dataBean.getBlogId());
                            replyBean.setCommentId(dataBean.getCommentId());
                            replyBean.setReplyTime(dataBean.getReplyTime());
                            replyBean.setLikeStatus(dataBean.isLikeStatus());
                            ToastUtils2.show(R.string.home2_release_success);
                            forwardReply(replyObject);
                        }
                    }
                }
            });
        }
        // Cleared only after both branches have read the text; any other type string skips
        // publishing but still clears and hides the input.
        replyEditText.setText("");
        try {
            ((RecommendDetailActivity) getActivity()).hideInput();
        } catch (Exception ex) {
        }
    }

    /**
     * Stops a running fling of the scroll view through its private scroller.
     */
    private void abortScrollAnimation() {
        // getDeclaredField finds mScroller only when it is declared on the exact runtime class; a
        // missing field or another type is swallowed and the scroll goes on.
        try {
            Field field = scrollView.getClass().getDeclaredField("mScroller");
            field.setAccessible(true);
            ((ScrollerCompat) field.get(scrollView)).abortAnimation();
        } catch (Exception ex) {
        }
    }

    public String getBlogId() {
        return params.blogId;
    }

    public int getStatus() {
        return params.status;
    }

    public String getBlogType() {
        return params.blogType;
    }

    public ArrayList<String> getBlogCategory() {
        return params.blogCategory;
    }

    /**
     * False until a model with data is bound.
     */
    public boolean isEditable() {
        return detailModel != null && (detailModel.getData() != null && detailModel.getData().editable);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recommend_detail;
    }

    /**
     * Passes the ReplyObject, null for a new comment, to the host only when it is a
     * RecommendDetailActivity.
     */
    private void forwardReply(ReplyObject replyObject) {
        FragmentActivity activity = getActivity();
        if (activity instanceof RecommendDetailActivity) {
            ((RecommendDetailActivity) activity).onReplyPublished(replyObject);
        }
    }

    /**
     * Reports time on page as a millisecond string, so a 45-second visit sends "45000", then
     * releases the image manager, subscription, web view, video player and comment helper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GalvalioApplication.getImageManager().release();
        final long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        ArticleStatTracker.trackArticleTimeOnPage(params.blogId, params.blogType, params.blogCategory, duration + "");
        EventBus.getInstance().unregister("statistics1", statisticsSubscription);
        if (!CollectionUtils.isEmpty(tempIds)) {
            tempIds.clear();
        }

        if (webView != null) {
            webView.setIBridgeFragment(null);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }

        if (commentHelper != null) {
            commentHelper.release();
            commentHelper = null;
        }

        // The observer is removed from the adapter it was added to before that adapter is
        // detached.
        if (commentListView != null && commentListView.getRecyclerView() != null && commentListView.getRecyclerView().getAdapter() != null) {
            if (adapterObserver != null) {
                commentListView.getRecyclerView().getAdapter().unregisterAdapterDataObserver(adapterObserver);
            }
            commentListView.getRecyclerView().setAdapter(null);
        }

        // Fields are nulled so later callbacks that null-check them, such as the loading and feeds
        // callbacks, leave the views alone.
        commentListView = null;

        if (feedsListView != null && feedsListView.getRecycleView() != null) {
            feedsListView.getRecycleView().setAdapter(null);
        }
        feedsListView = null;

        bottomInputView = null;
        commentInputHelper = null;
        likeHelper = null;
        initView = null;
        tagImageViews = null;
        containerLayout = null;
        topContainer = null;
        scrollView = null;
        titleView = null;
    }

}
