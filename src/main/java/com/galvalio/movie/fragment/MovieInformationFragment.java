/*
 * Shows one movie news item: an HTML article header in a WebView, a like counter, an optional vote
 * block, an optional video, an optional linked movie card, and a paged comment list below. Loading
 * starts in onStartLoading. loadDetail(true) fetches the item, then loadMovieInfo renders it,
 * waiting for the movie detail request when the item names a movie. After that,
 * loadCommentTemplate starts the comment paging. The login listener and a successful vote call
 * loadDetail(false), which refreshes only the like and vote state. Fields such as supportCount,
 * notLiked, totalCommentCount and the vote rows hold state that the network callbacks and click
 * handlers share.
 */
package com.galvalio.movie.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.movie.R;
import com.galvalio.movie.activity.MovieInformationActivity;
import com.galvalio.movie.api.CommentTemplateRequest;
import com.galvalio.movie.api.InformationLikeRequest;
import com.galvalio.movie.api.InformationVoteRequest;
import com.galvalio.movie.api.MovieCommentRequest;
import com.galvalio.movie.api.MovieDetailRequest;
import com.galvalio.movie.api.MovieNewsDetailRequest;
import com.galvalio.movie.model.MovieCommentJson;
import com.galvalio.movie.model.MovieCommentModel;
import com.galvalio.movie.model.MovieCommentTemplateResponseModel;
import com.galvalio.movie.model.MovieDetailModel;
import com.galvalio.movie.model.MovieInformationDetailModel;
import com.galvalio.movie.model.MovieInformationVoteModel;
import com.galvalio.movie.model.TagGroupModel;
import com.galvalio.movie.mvc.adapter.MovieInformationCommentAdapter;
import com.galvalio.movie.mvc.controller.MovieInformationFilmDetailController;
import com.galvalio.movie.mvc.view.MovieInformationCommentHeadView;
import com.galvalio.movie.mvc.view.MovieInformationPicVoteItemContainer;
import com.galvalio.movie.mvc.view.MovieInformationTabItem;
import com.galvalio.movie.mvc.view.MovieInformationVoteContainer;
import com.galvalio.movie.mvc.view.MovieInformationVoteItemContainer;
import com.galvalio.movie.utils.ColorUtils;
import com.galvalio.movie.utils.NumberUtils;
import com.galvalio.movie.widget.MovieBaseVideoPlayerStandard;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.ffcommon.utils.PhoneUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewInflater;
import com.mirero.jsbridge.view.BridgeWebView;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A list fragment whose single header view holds the article, like, vote, video and movie card.
 * Each list row is one comment.
 */
@NBSInstrumented
public class MovieInformationFragment extends AsyncLoadListFragment<MovieCommentModel.MovieCommentItemModel> implements View.OnClickListener {

    /**
     * The list position that setSelection jumps to when the comment count is tapped or a new
     * comment has just been sent.
     */
    private static final int COMMENT_TAB_POSITION = 2;

    private TextView commentCountView;
    private TextView writeCommentView;
    private TextView noCommentView;
    private BridgeWebView webView;
    private TextView likeCountView;
    private MovieInformationCommentHeadView commentHeadView;
    private MovieInformationVoteContainer voteContainer;
    private LinearLayout filmDetailLayout;
    private MovieInformationTabItem filmDetailTab;

    private List<MovieCommentModel.MovieCommentItemModel> commentList;
    /**
     * Read from the fragment arguments. It keys every request: detail, like, vote, comments and
     * comment template.
     */
    private int informationId;
    /**
     * True while the user has not liked the item. onLikeClicked flips it before the request is
     * sent. updateLikeState only ever sets it to false.
     */
    private boolean notLiked = true;
    /**
     * The like count as last reported by the server. requestLike adjusts it by one after each
     * successful like or unlike.
     */
    private int supportCount;
    /**
     * Written while a comment page is fetched. onDataLoaded and getTotalCommentCount read it.
     */
    private int totalCommentCount;
    private MovieInformationDetailModel.Vote vote;
    /**
     * Set by showVote from the first vote item only. hasSelection and collectSelectedIds must be
     * given the same value, because they cast each row to the matching container type.
     */
    boolean isPicVote;
    /**
     * Set after a comment is sent. onDataLoaded clears it once the list has jumped to the
     * comments. While it is set, onResume and onPause leave the WebView timers alone.
     */
    boolean scrollToCommentsPending;
    private MovieBaseVideoPlayerStandard videoPlayer;
    private MovieCommentTemplateResponseModel commentTemplate;
    private SendCommentFragment sendCommentFragment;
    /**
     * JSON of the comment tag groups, handed to the send-comment dialog. It stays null until a
     * template with tags arrives.
     */
    private String tagJson;
    private String title;
    private String subtitle;
    private List<String> coverImages;
    private String subType;
    
    /**
     * Registered with the login navigator whenever a like or a comment needs login. After a
     * successful login it refreshes the like and vote state without showing the loading tip.
     */
    AccountLoginListener loginListener = new AccountLoginListener() {
        @Override
        public void onSuccess(WandaAccountModel accountModel) {
            super.onSuccess(accountModel);
            loadDetail(false);
        }

        @Override
        public void onFailure(String error) {
            super.onFailure(error);
        }
    };


    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.movie_fragment_information;
    }

    @Override
    protected void onPrepareLoading() {
    }

    @Override
    protected void onStartLoading() {
        loadDetail(true);
    }

    @Override
    protected DataSource<MovieCommentModel.MovieCommentItemModel> createDataSource() {
        // Each page is fetched by blocking on execute(). A null response, missing data or an empty
        // review list all give an empty page, and totalCommentCount is then left unchanged.
        return new DataSource<MovieCommentModel.MovieCommentItemModel>() {
            @Override
            protected List<MovieCommentModel.MovieCommentItemModel> fetchPage(int pageSize, int pageIndex) {
                List<MovieCommentModel.MovieCommentItemModel> dataList;
                // The offset counts items, not pages. For example, pageIndex 2 with pageSize 10
                // asks for 10 comments starting at offset 20.
                MovieCommentModel response = requestComments(String.valueOf(informationId), "6",
                                "/movie/v1/comments?", "2", pageSize, pageIndex * pageSize);
                if (response == null || response.getData() == null
                                || CollectionUtils.isEmpty(response.getData().getReviewList())) {
                    dataList = new ArrayList<>();
                } else {
                    totalCommentCount = response.getData().getTotalCount();
                    dataList = response.getData().getReviewList();
                }
                return dataList;
            }
        };
    }

    @Override
    protected BaseListAdapter2<MovieCommentModel.MovieCommentItemModel> createAdapter() {
        return new MovieInformationCommentAdapter(this);
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        // The arguments must be read before initHeadView, because the web view and later requests
        // depend on informationId.
        loadArguments();
        initHeadView();
        commentList = new ArrayList<>();
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is absent. updateShareInfo then skips sharing, because
            // it requires an id above 0.
            this.informationId = bundle.getInt("informationId");

            /**日志*/
            HashMap<String, String> map = new HashMap<>();
            map.put("story_id", String.valueOf(informationId));
            StatHelper.trackDefaultWithParams("MOVIE_CITY_INFO_SW", map);

        } else {
            // Without arguments there is no item to show, so the host activity is closed.
            this.getActivity().finish();
        }
    }

    private void initHeadView() {
        // Clears all cookies before the article WebView is set up.
        H5Loader.clearAllCookies();

        // The header is inflated with no parent and later added to the list as a header. The
        // comment count and write-comment views come from mContentView, outside the list.
        View headView = LayoutInflater.from(getActivity())
                .inflate(R.layout.movie_information_head, null);
        webView = (BridgeWebView) headView.findViewById(R.id.wv_movie_information);
        likeCountView = (TextView) headView.findViewById(R.id.tv_information_zan);
        noCommentView = (TextView) headView.findViewById(R.id.tv_no_comment);
        commentHeadView = (MovieInformationCommentHeadView) headView.findViewById(R.id.tv_new_comment);
        voteContainer = (MovieInformationVoteContainer) headView.findViewById(R.id.ll_movie_vote);
        filmDetailLayout = (LinearLayout) headView.findViewById(R.id.ll_information_film_detail);
        videoPlayer = (MovieBaseVideoPlayerStandard) headView.findViewById(R.id.movie_video_play_standard);
        filmDetailTab = (MovieInformationTabItem) filmDetailLayout.findViewById(R.id.rl_information_film_detail);

        commentCountView = (TextView) mContentView.findViewById(R.id.tv_movie_info_comment_count);
        writeCommentView = (TextView) mContentView.findViewById(R.id.tv_movie_info_write_comment);

        initWebView();
        likeCountView.setOnClickListener(this);
        commentCountView.setOnClickListener(this);
        writeCommentView.setOnClickListener(this);
        getListView().addHeaderView(headView);
        // Pull-to-refresh is turned off. Comments reload only through resetComments.
        mRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    private void initWebView() {
        // Every link tapped in the article is handled here, and the method returns true, so the
        // WebView itself never navigates. Phone links open the dialer, the app's own schemes go to
        // the router, and any other URL opens in a separate H5 page.
        webView.setWebViewClient(new NBSWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                String scheme = Uri.parse(url).getScheme();
                if (GalvalioScheme.TEL.getString().equals(scheme)) {

                    // The number is whatever follows the scheme and its colon.
                    String phoneNum = url.substring(scheme.length() + 1);
                    PhoneUtils.callPhone(AppContextHolder.getContext(), phoneNum);

                } else if (GalvalioScheme.WANDAAPP.getString().equals(scheme)
                                || GalvalioScheme.WANDAAPP_GALVALIO.getString().equals(scheme) || GalvalioScheme.WANDA_GALVALIO_APP.getString().equals(scheme)) {
                    FFanRouter.route(MovieInformationFragment.this.webView.getContext(), url);
                } else {
                    H5Service.getH5Service().createWebClient(MovieInformationFragment.this.getActivity())
                                    .setUrl(H5Pages.DEFAULT_URL.getUrl(url)).start();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Removes the loading tip that loadDetail(true) created. The like view stays
                // hidden until the article has rendered.
                TipsViewHelper.removeTips(mContentView, TipsType.LOADING);
                likeCountView.setVisibility(View.VISIBLE);
                // Runs after renderDetail has stored the title, subtitle, cover images and sub
                // type that the share info needs.
                updateShareInfo();
            }
        });
    }

    private void showVideo(MovieInformationDetailModel bean) {
        // Hides the player when the item has no video URL.
        if (bean == null || bean.getData() == null 
                        || bean.getData().getVideo() == null || TextUtils.isEmpty(bean.getData().getVideo().getVideo())) {
            videoPlayer.setVisibility(View.GONE);
            return;
        }
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.setUp(bean.getData().getVideo().getVideo(), 0, "");

        // Hides the player's top bar, tiny back button and battery or time bar, leaving only
        // playback and the thumbnail.
        videoPlayer.topContainer.setVisibility(View.INVISIBLE);
        videoPlayer.tinyBackImageView.setVisibility(View.INVISIBLE);
        videoPlayer.batteryTimeLayout.setVisibility(View.INVISIBLE);
        ((GalvalioImageView) videoPlayer.thumbImageView).loadImage(bean.getData().getVideo().getPic());
        int mScreenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoPlayer.getLayoutParams();
        // Keeps a 16:9 frame. For a screen 1080 pixels wide, 1080 * 9 / 16 = 607 in integer
        // division.
        params.height = mScreenWidth * 9 / 16;
        videoPlayer.setLayoutParams(params);
        // Autoplay happens only on Wi-Fi. Elsewhere the user starts the video.
        if (cn.jzvd.JZUtils.isWifiConnected(getContext())) {
            videoPlayer.startVideo();
        }
    }

    // Click body for the around advice closure.
    static final void handleClick(MovieInformationFragment fragment, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // Forwards the clicked view to onClick with no extra checks.
        fragment.onClick(v);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_information_zan) {
            onLikeClicked();
        } else if (id == R.id.tv_movie_info_comment_count) {
            // Jumps the list straight to the comment section without loading anything.
            getListView().setSelection(COMMENT_TAB_POSITION);
        } else if (id == R.id.tv_movie_info_write_comment) {
            // Writing a comment needs login. The same listener is added on every attempt, and
            // after login it refreshes only likes and votes. The user must tap again to write.
            if (!WandaAccountManager.getInstance().isLogin()) {
                ServiceLocator.getService().getNavigator().startLogin(getActivity());
                ServiceLocator.getService().getNavigator().addLoginListener(loginListener);
            } else {
                // One dialog instance is reused. Before each show it gets the current title, id
                // and tag JSON, so tags that arrive later are still passed.
                if (sendCommentFragment == null) {
                    sendCommentFragment = new SendCommentFragment();
                }
                sendCommentFragment.setTitle(title);
                sendCommentFragment.setInformationId(informationId);
                sendCommentFragment.setTagJson(tagJson);
                sendCommentFragment.setCancelable(true);
                sendCommentFragment.setOnCommentSentListener(new SendCommentFragment.OnCommentSentListener() {
                    @Override
                    public void onCommentSent() {
                        // The flag is set before the reload so that onDataLoaded scrolls to the
                        // new comment once the first page returns.
                        scrollToCommentsPending = true;
                        resetComments();
                    }
                });

                // Prevents a second show while the same dialog is already attached or being
                // removed.
                if (!sendCommentFragment.isAdded() && !sendCommentFragment.isVisible() && !sendCommentFragment.isRemoving()) {
                    sendCommentFragment.showDialog(getChildFragmentManager(), null);
                }
            }
        }
    }

    private void onLikeClicked() {
        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().startLogin(getActivity());
            ServiceLocator.getService().getNavigator().addLoginListener(loginListener);
        } else {
            // The icon and color change at once. The count text changes only when the server
            // answers with status 200.
            notLiked = !notLiked;
            if (notLiked) {
                // Drawable level 0 is the un-liked image and level 1 the liked one.
                // updateLikeState uses the same levels.
                likeCountView.getCompoundDrawables()[0].setLevel(0);
                likeCountView.setSelected(false);
                likeCountView.setTextColor(ColorUtils.getColor(R.color.fc_d8d8dc));
            } else {
                likeCountView.getCompoundDrawables()[0].setLevel(1);
                likeCountView.setSelected(true);
                likeCountView.setTextColor(ColorUtils.getColor(R.color.fc_ff3c32));
            }
            requestLike(notLiked);
        }
    }

    private void refreshComments() {
        // Resets paging to the first page before asking the loader to fetch again.
        resetPaging();
        getLoader().load();
    }

    private void requestLike(final boolean cancelLike) {
        final String type;
        // Type "2" removes a like and "1" adds one. The callback reads the same value to decide
        // whether supportCount goes down or up.
        if (cancelLike) {
            type = "2";
        } else {
            type = "1";
        }

        InformationLikeRequest likeRequest = new InformationLikeRequest();
        likeRequest.setInformationId(String.valueOf(informationId)).setLikeType(type);
        likeRequest.setDataCallback(new DataCallback<BaseErrorModel>() {

            @Override
            public void onDataCallback(BaseErrorModel resultModel) {
                if (resultModel != null && 200 == resultModel.getStatus()) {
                    if (type.equals("2")) {
                        supportCount--;
                    } else {
                        supportCount++;
                    }
                    likeCountView.setText(String.valueOf(supportCount));
                }
            }
        });
        likeRequest.build().start();
    }

    private MovieCommentModel requestComments(String objectId, String objectType, String path,
                                    String hotFlag, int limit, int offset) {

        MovieCommentRequest request = new MovieCommentRequest();
        request.setPath(path).setHotFlag(hotFlag).setReviewObjectId(objectId)
                        .setObjectTypeId(objectType).setLimit(limit).setOffset(offset);
        // A synchronous call. It returns null when there is no response, and fetchPage treats that
        // as an empty page.
        HttpResponse<MovieCommentModel> response = request.build().execute();
        return response == null ? null : response.getData();
    }

    @Override
    protected void showLoadMoreTips(View container) {
        // Errors and load-more tips are never shown at the bottom. The bottom view appears only
        // through hideBottomView.
        mBottomView.setVisibility(View.GONE);
    }

    @Override
    protected void showLoadMoreError() {
        mBottomView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView timers keep running while a post-comment scroll is pending.
        if (!scrollToCommentsPending) {
            webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!scrollToCommentsPending) {
            webView.pauseTimers();
        }
    }

    @Override
    protected void onDataLoaded(int page, int pageSize, List<MovieCommentModel.MovieCommentItemModel> itemData) {
        super.onDataLoaded(page, pageSize, itemData);
        // The adapter and resources are touched only while the fragment is attached, because this
        // runs after an asynchronous load.
        if (isAdded()) {
            ((MovieInformationCommentAdapter) mAdapter).setReviewCount(totalCommentCount);
        }

        // The header's comment count and the empty-comments hint are updated only inside this
        // block, that is, only when pageSize is 0.
        if (pageSize == 0) {
            if (isAdded()) {
                commentCountView.setText(ResourceUtils.getString(R.string.info_comment_count, totalCommentCount));
            }

            if (CollectionUtils.isEmpty(itemData)) {
                if (isAdded()) {
                    // getString needs an attached fragment. The visibility changes below do not.
                    commentHeadView.getCommentTitle().setText(getString(R.string.zero_comment_count));
                }
                commentHeadView.setVisibility(View.VISIBLE);
                noCommentView.setVisibility(View.VISIBLE);
            } else {
                commentHeadView.setVisibility(View.GONE);
                noCommentView.setVisibility(View.GONE);
            }
        }

        if (scrollToCommentsPending) {
            // Cleared before scrolling so that later page loads do not jump again.
            scrollToCommentsPending = !scrollToCommentsPending;
            getListView().setSelection(COMMENT_TAB_POSITION);
        }
    }

    private void renderDetailPage(final MovieInformationDetailModel informationDetailItemModel) {
        // Rendering always goes through this method, both when there is no movie and after the
        // movie detail returns.
        renderDetail(informationDetailItemModel);
    }

    private void renderDetail(final MovieInformationDetailModel informationDetailItemModel) {
        // A missing body, a failed status or missing data shows the empty view. Its retry runs the
        // full first-entry load again, loading tip included.
        if (informationDetailItemModel == null
                        || !ResponseUtils.isSuccess(informationDetailItemModel.getStatus()) 
                        || informationDetailItemModel.getData() == null) {
            EmptyTipsHelper.showEmpty(mContentView, new GalvalioEmptyView.OnRetryListener() {
                @Override
                public void onRetry() {
                    EmptyTipsHelper.removeEmpty(mContentView);
                    loadDetail(true);
                }
            });
            return;
        }
        String content = informationDetailItemModel.getData().getContent();
        // Kept in fields for the share info and the send-comment dialog.
        title = informationDetailItemModel.getData().getTitle();
        subtitle = informationDetailItemModel.getData().getSubtitle();
        coverImages = informationDetailItemModel.getData().getCover_image();
        subType = informationDetailItemModel.getData().getSub_type();

        String author = informationDetailItemModel.getData().getAuthor();
        if (TextUtils.isEmpty(author)) {
            author = "";
        } else {
            // The author is escaped and followed by four &nbsp entities that separate it from the
            // publish time. An empty author adds nothing.
            author = TextUtils.htmlEncode(author) + "&nbsp&nbsp&nbsp&nbsp";
        }
        // Title, subtitle and publish time go through htmlEncode, and String.valueOf turns a null
        // into the text "null". The content string is inserted as the body markup without
        // encoding. The viewport fixes the width to the device and images are limited to the page
        // width.
        String html = "<html><head> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> <meta name =\"viewport\" content =\"width=device-width,initial-scale=1, maximum-scale=3, minimum-scale=1, user-scalable=no\"/>"
                        + "<style> img{ max-width:100%; height:auto;} </style></head><body style=\"margin-left: 15px; margin-right: 15px\">"
                        + "<div style=\"margin-top: 20px; font-size: 20px; color: #333333\">"
                        + TextUtils.htmlEncode(String.valueOf(title)) + "</div><div style=\"margin-top: 10px; font-size: 15px; color:#666666\">"
                        + TextUtils.htmlEncode(String.valueOf(subtitle)) + "</div>\n<div style=\"margin-top: 27px; font-size: 12px; color:#666666\">"
                        + "<span style=\"float : left\">" + author + TextUtils.htmlEncode(String.valueOf(informationDetailItemModel.getData().getPublish_time())) + "</span>"
                        + "<span style=\"float : right\">" + ResourceUtils.getString(R.string.information_read, informationDetailItemModel.getData().getRead_count()) + "</span></div><br/>" 
                        + content + "</body></html>";
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");

        // Like, vote and video are set up after the HTML has been handed to the WebView. The like
        // view itself appears only in onPageFinished.
        updateLikeState(informationDetailItemModel);

        vote = informationDetailItemModel.getData().getVote();
        showVote(vote);
        showVideo(informationDetailItemModel);
    }

    private void showVote(final MovieInformationDetailModel.Vote vote) {
        // With no vote items the method returns before touching the container, so it keeps its
        // earlier visibility and rows.
        if (vote == null || CollectionUtils.isEmpty(vote.getList())) {
            return;
        }
        voteContainer.setVisibility(View.VISIBLE);
        final LinearLayout voteList = voteContainer.getVoteList();
        if (TextUtils.isEmpty(vote.getTitle())) {
            voteContainer.getVoteTitle().setVisibility(View.GONE);
        } else {
            voteContainer.getVoteTitle().setVisibility(View.VISIBLE);
            voteContainer.getVoteTitle().setText(vote.getTitle());
        }
        // The voter count is built as HTML so that the number can have its own color between the
        // two label parts.
        voteContainer.getVotePeople().setText(Html.fromHtml("<font color='#666666'>当前共</font><font color='#2abfff'>"
                        + vote.getUser_count() + "</font><font color='#666666'>人投票</font>"));

        //判断是否是图片类型投票
        if (TextUtils.isEmpty(vote.getList().get(0).getPic())) {
            isPicVote = false;
        } else {
            isPicVote = true;
        }

        //判断是否已经投过票
        if (vote.getIs_vote() == 0) {
            voteContainer.getVote().setText(ResourceUtils.getString(R.string.movie_vote));
            voteContainer.getVote().setTextColor(ColorUtils.getColor(R.color.white));
            voteContainer.getVote().setBackgroundResource(R.drawable.film_buy_button_selector_origin);
            voteContainer.getVote().setOnClickListener(new MovieInformationFragment$13(this, voteList, vote));
        } else {
            voteContainer.getVote().setText(ResourceUtils.getString(R.string.movie_voted));
            voteContainer.getVote().setTextColor(ColorUtils.getColor(R.color.fc_666666));
            voteContainer.getVote().setBackgroundResource(R.color.fc_00000000);
        }

        // Old rows are removed first, so a refresh after voting or login replaces them instead of
        // adding duplicates.
        voteList.removeAllViews();
        if (isPicVote) {
            fillPicVotes(voteList, vote);
        } else {
            fillVotes(voteList, vote);
        }
    }

    private void fillPicVotes(final LinearLayout voteList, final MovieInformationDetailModel.Vote vote) {
        // Rows are added at index i, so the child index always matches the item's index in
        // vote.getList(), which collectSelectedIds relies on.
        for (int i = 0; i < vote.getList().size(); i++) {
            final MovieInformationPicVoteItemContainer picVoteItemContainer = (MovieInformationPicVoteItemContainer) ViewInflater
                            .inflate(getActivity(), R.layout.movie_pic_vote_information_item);
            if (CollectionUtils.isEmpty(vote.getList())) {
                continue;
            }
            final MovieInformationDetailModel.Vote.VoteItem voteItem = vote.getList().get(i);
            picVoteItemContainer.getVoteImageIv().loadImage(voteItem.getPic());
            picVoteItemContainer.getVoteMovieName().setText(voteItem.getContent());
            picVoteItemContainer.getProgressPicVoteMovieName().setText(voteItem.getContent());
            picVoteItemContainer.getVotePeopleNum().setText(ResourceUtils.getString(R.string.movie_vote_people_num, voteItem.getVote_count()));

            // The percentage is this item's share of the vote's total count. For example, 3 of 8
            // gives 37.5, shown as "38%", and the progress bar is set to 38.
            double rate = Double.valueOf(voteItem.getVote_count()) / vote.getTotal_count() * 100;
            picVoteItemContainer.getVotePercent().setText((int) Math.round(rate) + "%");
            picVoteItemContainer.getVoteCount().setProgress((int) Math.round(rate));

            // Before voting every row is selectable and starts unselected. After voting no row can
            // be toggled, and only the user's choices show as selected.
            if (vote.getIs_vote() == 0) {      //未投过票
                bindPicVoteClick(vote, picVoteItemContainer, voteList);
                picVoteItemContainer.getMovieVoteSelect().setEnabled(true);
                picVoteItemContainer.getMovieVoteSelect().setSelected(false);

            } else if (1 == vote.getIs_vote()) {   //投过票
                if (voteItem.getIs_selected() == 0) {
                    picVoteItemContainer.getMovieVoteSelect().setEnabled(false);
                    picVoteItemContainer.getMovieVoteSelect().setSelected(false);
                } else if (1 == voteItem.getIs_selected()) {
                    picVoteItemContainer.getMovieVoteSelect().setEnabled(false);
                    picVoteItemContainer.getMovieVoteSelect().setSelected(true);
                }
                // is_public 1 shows the progress bar with results in place of the plain row.
                if (1 == vote.getIs_public()) {
                    picVoteItemContainer.getProgressBar().setVisibility(View.VISIBLE);
                    picVoteItemContainer.getMoviePicVoteRl().setVisibility(View.GONE);
                } else {
                    picVoteItemContainer.getProgressBar().setVisibility(View.GONE);
                    picVoteItemContainer.getMoviePicVoteRl().setVisibility(View.VISIBLE);
                }
            }
            // Each row's id is its index in the list.
            picVoteItemContainer.setId(i);
            voteList.addView(picVoteItemContainer, i);
        }
    }

    private void fillVotes(final LinearLayout voteList, final MovieInformationDetailModel.Vote vote) {
        for (int i = 0; i < vote.getList().size(); i++) {
            final MovieInformationVoteItemContainer voteItemContainer = (MovieInformationVoteItemContainer) ViewInflater
                            .inflate(getContext(), R.layout.movie_vote_information_item);
            if (CollectionUtils.isEmpty(vote.getList())) {
                continue;
            }
            final MovieInformationDetailModel.Vote.VoteItem voteItem = vote.getList().get(i);
            voteItemContainer.getVoteMovieName().setText(voteItem.getContent());
            voteItemContainer.getVoteProgressMovieName().setText(voteItem.getContent());
            voteItemContainer.getVotePeopleNum().setText(ResourceUtils.getString(R.string.movie_vote_people_num, voteItem.getVote_count()));

            // Same computation as in fillPicVotes: vote_count / total_count * 100, rounded for
            // both the text and the progress bar.
            double rate = Double.valueOf(voteItem.getVote_count()) / vote.getTotal_count() * 100;
            voteItemContainer.getVotePercent().setText((int) Math.round(rate) + "%");
            voteItemContainer.getVoteCount().setProgress((int) Math.round(rate));

            // Text-only rows follow the same before and after voting rules as picture rows.
            if (vote.getIs_vote() == 0) {      //未投过票
                bindVoteClick(vote, voteItemContainer, voteList);
                voteItemContainer.getMovieVoteSelect().setEnabled(true);
                voteItemContainer.getMovieVoteSelect().setSelected(false);

            } else if (1 == vote.getIs_vote()) {   //投过票
                if (voteItem.getIs_selected() == 0) {
                    voteItemContainer.getMovieVoteSelect().setEnabled(false);
                    voteItemContainer.getMovieVoteSelect().setSelected(false);
                } else if (1 == voteItem.getIs_selected()) {
                    voteItemContainer.getMovieVoteSelect().setEnabled(false);
                    voteItemContainer.getMovieVoteSelect().setSelected(true);
                }
                if (1 == vote.getIs_public()) {
                    voteItemContainer.getProgressBar().setVisibility(View.VISIBLE);
                    voteItemContainer.getMovieVoteRl().setVisibility(View.GONE);
                } else {
                    voteItemContainer.getProgressBar().setVisibility(View.GONE);
                    voteItemContainer.getMovieVoteRl().setVisibility(View.VISIBLE);
                }
            }

            voteItemContainer.setId(i);
            // Inserting at i keeps the child order equal to the item order.
            voteList.addView(voteItemContainer, i);
        }
    }

    /**
     * Joins the ids of the selected rows with commas in list order. If the rows for items 5 and 9
     * are selected, it builds "5,9," and trims it to "5,9". With nothing selected it returns an
     * empty string.
     */
    String collectSelectedIds(final LinearLayout voteList, final List<MovieInformationDetailModel.Vote.VoteItem> items,
                    boolean isPicVote) {
        StringBuilder voteIds = new StringBuilder();
        // Maps child index i to items.get(i), so the rows must have been added in item order.
        for (int i = 0; i < voteList.getChildCount(); i++) {
            if (isPicVote) {
                MovieInformationPicVoteItemContainer picVoteItemContainer = (MovieInformationPicVoteItemContainer) voteList.getChildAt(i);
                if (picVoteItemContainer.getMovieVoteSelect().isSelected()) {
                    voteIds.append(items.get(i).getId() + ",");
                }
            } else {
                MovieInformationVoteItemContainer voteItemContainer = (MovieInformationVoteItemContainer) voteList.getChildAt(i);
                if (voteItemContainer.getMovieVoteSelect().isSelected()) {
                    voteIds.append(items.get(i).getId() + ",");
                }
            }
        }
        String votes = voteIds.toString();
        // Only a non-empty result has a trailing comma to drop.
        if (votes.length() > 0) {
            votes = voteIds.substring(0, votes.length() - 1).toString();
        }
        return votes;
    }

    /**
     * Sends the chosen ids as one comma-separated string. Only a successful response with a true
     * vote result triggers loadDetail(false), which redraws the vote rows from the server data.
     */
    void submitVote(String selectedIds) {
        InformationVoteRequest voteRequest = new InformationVoteRequest();
        voteRequest.setInformationId(informationId).setVoteIds(selectedIds);
        voteRequest.setDataCallback(new DataCallback<MovieInformationVoteModel>() {
            @Override
            public void onDataCallback(MovieInformationVoteModel data) {
                handleVoteResult(data);
            }

            private void handleVoteResult(MovieInformationVoteModel data) {
                if (data == null || !ResponseUtils.isSuccess(data.getStatus()) || data.getData() == null
                                || !data.getData().isVoteResult()) {
                    return;
                }
                loadDetail(false);
            }
        });
        voteRequest.build().start();
    }

    /**
     * Returns true when at least one row's select view is selected. The loop still visits every
     * row.
     */
    boolean hasSelection(final LinearLayout voteList, final boolean isPicVote) {
        boolean isSelected = false;
        for (int i = 0; i < voteList.getChildCount(); i++) {
            if (isPicVote) {
                if (((MovieInformationPicVoteItemContainer) voteList.getChildAt(i)).getMovieVoteSelect().isSelected()) {
                    isSelected = true;
                }
            } else if (((MovieInformationVoteItemContainer) voteList.getChildAt(i)).getMovieVoteSelect().isSelected()) {
                isSelected = true;
            }
        }
        return isSelected;
    }

    private void bindVoteClick(final MovieInformationDetailModel.Vote vote, final MovieInformationVoteItemContainer voteItemContainer,
                    final LinearLayout voteList) {
        final ImageView selectView = voteItemContainer.getMovieVoteSelect();
        // choice_type 1 lets one row be selected at a time, and 2 lets rows be toggled on their
        // own. Any other value leaves the rows without a click listener.
        if (1 == vote.getChoice_type()) {      //单选
            voteItemContainer.setOnClickListener(new MovieInformationFragment$15(voteItemContainer, selectView, voteList));
        } else if (2 == vote.getChoice_type()) {      //多选
            voteItemContainer.setOnClickListener(new MovieInformationFragment$2(selectView));
        }
    }

    private void bindPicVoteClick(final MovieInformationDetailModel.Vote vote, final MovieInformationPicVoteItemContainer voteItemContainer,
                    final LinearLayout voteList) {
        final ImageView selectView = voteItemContainer.getMovieVoteSelect();
        // Same single or multiple choice rule as bindVoteClick, applied to picture rows.
        if (1 == vote.getChoice_type()) {      //单选
            voteItemContainer.setOnClickListener(new MovieInformationFragment$3(voteItemContainer, selectView, voteList));
        } else if (2 == vote.getChoice_type()) {      //多选
            voteItemContainer.setOnClickListener(new MovieInformationFragment$4(selectView));
        }
    }

    /**
     * isFirstEnter true shows the loading tip and runs the full path: render the page, then load
     * the comment template and the first comment page. false only refreshes the like count and
     * vote block.
     */
    private void loadDetail(final boolean isFirstEnter) {

        if (isFirstEnter) {
            TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);
        }
        MovieNewsDetailRequest newsRequest = new MovieNewsDetailRequest();
        newsRequest.setNewsId(String.valueOf(informationId));
        newsRequest.setDataCallback(new DataCallback<MovieInformationDetailModel>() {
            @Override
            public void onDataCallback(MovieInformationDetailModel data) {
                handleDetailResult(data);
            }

            private void handleDetailResult(MovieInformationDetailModel data) {
                if (isFirstEnter) {
                    loadMovieInfo(data);
                    loadCommentTemplate(isFirstEnter);
                } else {
                    // updateLikeState checks for null itself, so it runs before the null check
                    // that guards the vote.
                    updateLikeState(data);
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    MovieInformationDetailModel.Vote vote = data.getData().getVote();
                    showVote(vote);
                }
            }
        });
        newsRequest.build().start();
    }

    private void updateLikeState(final MovieInformationDetailModel informationDetailHeadItemModel) {
        if (informationDetailHeadItemModel == null || informationDetailHeadItemModel.getData() == null) {
            return;
        }

        // The count from the server replaces any local change made by requestLike.
        supportCount = informationDetailHeadItemModel.getData().getSupport_count();
        likeCountView.setText(String.valueOf(supportCount));
        // A non-zero is_like marks the item liked and sets the liked image. A zero value leaves
        // notLiked and the image as they were.
        if (informationDetailHeadItemModel.getData().getIs_like() != 0) {
            notLiked = false;
            likeCountView.getCompoundDrawables()[0].setLevel(1);
        }

    }

    private void loadMovieInfo(final MovieInformationDetailModel informationDetailHeadItemModel) {
        String movieId = null;
        if (informationDetailHeadItemModel != null && informationDetailHeadItemModel.getData() != null) {
            movieId = informationDetailHeadItemModel.getData().getMovie_id();
        }
        // Without a movie id the page renders at once. Otherwise rendering waits for the movie
        // detail response.
        if (TextUtils.isEmpty(movieId)) {
            renderDetailPage(informationDetailHeadItemModel);
            return;
        }
        MovieDetailRequest movieDetailRequest = new MovieDetailRequest();
        movieDetailRequest.setMovieId(movieId).setMovieDetailCallback(new DataCallback<MovieDetailModel>() {
            @Override
            public void onDataCallback(MovieDetailModel data) {
                handleMovieDetail(data);
            }

            private void handleMovieDetail(MovieDetailModel data) {
                // The page renders whatever the movie detail result is. The movie card is added
                // only when that request succeeded with data.
                renderDetailPage(informationDetailHeadItemModel);
                
                if (data == null || !ResponseUtils.isSuccess(data.getStatus()) 
                                || data.getData() == null) {
                    return;
                }
                bindMovieDetail(data.getData());
            }
        });
        movieDetailRequest.build().start();
    }

    private void bindMovieDetail(MovieDetailModel.MovieDetailData data) {
        MovieInformationFilmDetailController movieInfoTabBinder = new MovieInformationFilmDetailController();
        // The film detail section stays hidden unless movie data is present.
        if (data != null) {
            filmDetailLayout.setVisibility(View.VISIBLE);
            movieInfoTabBinder.bind(filmDetailTab, data);
        }
    }

    final void resetComments() {
        // Clears the local list, then restarts paging from the first page.
        commentList.clear();
        refreshComments();
    }

    private void loadCommentTemplate(final boolean isFirstEnter) {
        CommentTemplateRequest commentTemplateRequest = new CommentTemplateRequest();
        commentTemplateRequest.setReviewObjectId(String.valueOf(informationId)).setObjectTypeId("6")
                        .setDataCallback(new DataCallback<MovieCommentTemplateResponseModel>() {
                            @Override
                            public void onDataCallback(MovieCommentTemplateResponseModel data) {
                                handleTemplate(data);
                            }

                            private void handleTemplate(MovieCommentTemplateResponseModel data) {
                                // On first entry the comment list starts loading here, after the
                                // template response arrives, whether or not the template
                                // succeeded.
                                if (isFirstEnter) {
                                    resetComments();
                                }
                                // The template and tag JSON are kept only when the response
                                // succeeds and has at least one tag group.
                                if (data == null || !ResponseUtils.isSuccess(data.getStatus())
                                                || CollectionUtils.isEmpty(data.getTagList())) {
                                    return;
                                }
                                commentTemplate = data;
                                tagJson = buildTagJson();
                            }
                        });
        commentTemplateRequest.build().start();
    }

    private List<TagGroupModel.TagListBean> getTagList() {
        // Null until a template has been stored.
        return commentTemplate == null ? null : commentTemplate.getTagList();
    }

    private String buildTagJson() {
        List<TagGroupModel.TagListBean> tagList = getTagList();
        if (tagList == null) {
            return null;
        }
        List<MovieCommentJson> result = new ArrayList<>();
        for (TagGroupModel.TagListBean t : tagList) {
            // Groups that are null or have no tag data are left out. If every group is skipped,
            // the result serializes to an empty JSON array.
            if (t == null || CollectionUtils.isEmpty(t.getTagDataList()))
                continue;
            result.add(new MovieCommentJson(t));
        }
        return GsonProvider.getGson().toJson(result);
    }

    private void updateShareInfo() {
        // Assumes the host is MovieInformationActivity. Sharing needs an activity, at least one
        // cover image and an id above 0.
        MovieInformationActivity activity = (MovieInformationActivity) getActivity();
        if (activity != null && !CollectionUtils.isEmpty(coverImages) && informationId > 0) {
            // A missing subtitle is replaced by a label chosen from the sub type, 1, 2 or 3. Any
            // other value leaves it empty.
            if(TextUtils.isEmpty(subtitle)){
                if(1 == NumberUtils.parseIntSafe(subType)){
                    subtitle = ResourceUtils.getString(R.string.movie_type_information);
                }else if(2 == NumberUtils.parseIntSafe(subType)){
                    subtitle = ResourceUtils.getString(R.string.movie_type_vote);
                }else if(3 == NumberUtils.parseIntSafe(subType)){
                    subtitle = ResourceUtils.getString(R.string.movie_type_pics);
                }
            }
            // The first cover image is used as the share image.
            activity.setShareInfo(informationId, title, subtitle, coverImages.get(0));
        }
    }
    
    /**
     * The total from the latest comment page that had reviews. It stays 0 until such a page
     * arrives.
     */
    public int getTotalCommentCount() {
        return totalCommentCount;
    }

    @Override
    protected void hideBottomView() {
        // Shows the bottom view with the no-more-data tip in place of the loading-more tip.
        mBottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.removeTips(mBottomView.getBottomView(), TipsType.LOADING_MORE);
        TipsViewHelper.createTipsView(mBottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and drops the reference so that it is not used after destroy.
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    public AccountLoginListener getLoginListener() {
        return loginListener;
    }

    /**
     * Implements the account callbacks as empty methods, so a subclass overrides only the ones it
     * needs. The fragment's listener overrides onSuccess.
     */
    public static abstract class AccountLoginListener implements AccountChangeListener {

        @Override
        public void onSuccess(WandaAccountModel accountModel) {

        }

        @Override
        public void onFailure(String message) {

        }

        @Override
        public void onStart() {

        }

    }

}
