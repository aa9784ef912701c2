/*
 * Shows one film's detail page: a list header filled from two chained network requests, with a
 * paged list of user comments below it. Loading starts with a detail request keyed by the film
 * number. The numeric id from that response drives a second request for extra information, and
 * only after that is the header bound, the buy bar chosen and the comment list reloaded; the
 * comment data source reads that same id. Once details are bound, scrolling fades the host
 * activity's title, toolbar and status bar. Two event bus subjects and an account listener handle
 * outside events and are released in onDestroyView.
 */
package com.galvalio.movie.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.movie.R;
import com.galvalio.movie.activity.CinemaSelectActivity;
import com.galvalio.movie.activity.MovieCommentActivity;
import com.galvalio.movie.activity.MovieDetailActivity;
import com.galvalio.movie.api.MovieCommentRequest;
import com.galvalio.movie.api.MovieDetailRequest;
import com.galvalio.movie.api.MovieInformationRequest;
import com.galvalio.movie.model.MovieCommentModel;
import com.galvalio.movie.model.MovieCommentModel.MovieCommentItemModel;
import com.galvalio.movie.model.MovieDetailModel;
import com.galvalio.movie.model.MovieInformationModel;
import com.galvalio.movie.mvc.adapter.MovieCommentAdapter;
import com.galvalio.movie.mvc.controller.MovieDetailHeaderController;
import com.galvalio.movie.mvc.view.MovieDetailHeaderContainer;
import com.galvalio.movie.mvc.view.MovieDetailInfoContainer;
import com.galvalio.movie.utils.CommonUtils;
import com.galvalio.movie.utils.MovieDeviceUtils;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.utils.NumberUtils;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.callback.HttpResponse;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Comment items are the list rows, while the film details live in a header view added to the same
 * list.
 */
public class MovieDetailFragment extends AsyncLoadListFragment<MovieCommentModel.MovieCommentItemModel> {

    private MovieDetailHeaderContainer mHeaderContainer;
    private MovieDetailInfoContainer mInfoContainer;
    private TextView mBuyButton;// 购买按钮
    MovieDetailActivity mActivity;
    private MovieDetailHeaderController mController;
    /**
     * Kept so the second request's callback can attach its information list to the details before
     * binding.
     */
    private MovieDetailModel.MovieDetailData mData;// 影片详情数据
    private LinearLayout mBottomLayout;
    /**
     * Cache passed to CommonUtils.computeScrollOffset on every scroll callback, so it persists
     * across scrolls instead of being rebuilt.
     */
    private Map<Integer, Integer> mItemHeights = new HashMap<Integer, Integer>();

    private View mTopView;// 状态栏和toolbar
    /**
     * Status bar height plus top view height, measured once on the first layout and used as the
     * info block's top padding.
     */
    private int mOffsetTop;// 实际滑动位移

    private AnimationDrawable mWannaAnimation;

    /**
     * Info container height grown by the status bar height on KitKat and later.
     */
    private int mInfoHeight;

    // 是否数据加载完成
    private boolean mDataLoaded;

    /**
     * Written by the data source whenever a page has reviews, then shown by updateCommentCount.
     */
    private int mCommentTotal;// 评论总数

    String mMovieFilmNo;// 影片编码
    String mMovieTitle;// 影片标题
    /**
     * Filled from the detail response's numeric id; the information and comment requests use it
     * rather than the film number.
     */
    String mFilmId;// 影片id

    // 订阅观看视频按钮点击事件
    private io.reactivex.Observable<String> mVideoPlaySubject;
    // 订阅想看按钮切换事件
    private io.reactivex.Observable<Boolean> mWantLikeSubject;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // readArguments must run before initViews, because the title and film number are read
        // before any view is built.
        super.onInflated(contentView, savedInstanceState);
        readArguments();
        initViews();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the film number and title, then restarts both the detail chain and
        // the comment paging from the first page; an empty film number leaves the current page as
        // it is.
        mMovieFilmNo = intent.getStringExtra("movie_detail_film_no");
        mMovieTitle = intent.getStringExtra("movie_detail_title");
        setTitle(mMovieTitle);
        if (!TextUtils.isEmpty(mMovieFilmNo)) {
            loadDetail();
            resetPaging();
            requestLoad();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing in onCreate, ahead of any view, lets events be received as soon as the
        // fragment exists.
        subscribeEvents();
    }

    private void initViews() {
        // The info container comes from the inflated header, so the header must exist before
        // setupWannaImage reads it.
        mHeaderContainer = MovieDetailHeaderContainer.inflate(getActivity());
        mInfoContainer = mHeaderContainer.getInfoContainer();

        // The cast assumes the fragment is hosted by MovieDetailActivity. The initial alphas hide
        // the title and show the toolbar, matching scroll offset zero in handleScroll.
        mActivity = (MovieDetailActivity) getActivity();
        if (mActivity != null) {
            mActivity.setTitleAlpha(0);
            mActivity.setToolbarAlpha(1.0f);
            if (MovieDeviceUtils.isKitKatOrLater()) {
                mActivity.setStatusBarAlpha(0f);
            }
            mTopView = mActivity.getTopView();
        }

        // Has to run after mActivity and mTopView are set, since it checks both.
        setupWannaImage();

        mController = new MovieDetailHeaderController();

        getListView().addHeaderView(mHeaderContainer);

        mBuyButton = (TextView) mContentView.findViewById(R.id.tv_movie_detail_buy);
        mBottomLayout = (LinearLayout) mContentView.findViewById(R.id.ll_movie_detail_bottom);
        // Added here and removed in onDestroyView, so a login while the page is open reloads the
        // comments.
        ServiceLocator.getService().getNavigator().addAccountListener(accountListener);

        // 点击评论->登录/评价
        mHeaderContainer.getCommentInfoContainer().getWriteComment().setOnClickListener(new MovieDetailFragment$1(this));
    }

    /**
     * 根据系统版本，调整位移
     */
    private void setupWannaImage() {
        // Only on KitKat and later does the header extend under the status bar, so only then is it
        // enlarged and padded.
        if (MovieDeviceUtils.isKitKatOrLater()) {
            if (mInfoContainer != null && mActivity != null) {
                // 获取状态栏和toolbar高度
                if (mTopView != null) {
                    // Heights are read in a layout listener because the top view has no measured
                    // height before its first layout.
                    mTopView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int statusBarHeight = ScreenUtils.getStatusBarHeight();
                            int topViewHeight = mTopView.getHeight();
                            mOffsetTop = statusBarHeight + topViewHeight;// 设置实际滑动距离
                            mInfoHeight = mInfoContainer.getLayoutParams().height+ScreenUtils.getStatusBarHeight();
                            // The extra half dip is cast down with the rest. For example, a 600 px
                            // height, a 75 px status bar and 1 dp = 3 px give 675 + 1.5 = 676.5,
                            // stored as 676.
                            mInfoContainer.getLayoutParams().height = (int) (mInfoHeight+0.5f*TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, AppContextHolder.getInstance().getResources().getDisplayMetrics())) ;
                            mInfoContainer.getMovieDetailInfo().setPadding(0, mOffsetTop, 0, 0);
                            // The listener reads the current height and adds to it, so leaving it
                            // registered would grow the header again on every layout pass.
                            mTopView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
                }

                // 调整位移
                ImageView wannaImageView = mHeaderContainer.getWannaImageView();
                // The want animation image is fixed at 130 × 160 dp, 140 dp from the top and
                // aligned right, converted to pixels for the current screen.
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, AppContextHolder
                        .getInstance().getResources().getDisplayMetrics());
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, AppContextHolder
                        .getInstance().getResources().getDisplayMetrics());
                RelativeLayout.LayoutParams flParams = new RelativeLayout.LayoutParams(width, height);
                flParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, AppContextHolder
                        .getInstance().getResources().getDisplayMetrics());
                flParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                wannaImageView.setLayoutParams(flParams);
            }
        }
    }

    private void readArguments() {
        if (getArguments() != null) {
            // Uses the same extra keys as onNewIntent. With no arguments the film number stays
            // null and the detail request is sent without it.
            mMovieFilmNo = getArguments().getString("movie_detail_film_no");
            mMovieTitle = getArguments().getString("movie_detail_title");
            setTitle(mMovieTitle);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.movie_detail_fragment;
    }

    @Override
    protected void onStartLoading() {
        // The base loader calls this to start the page; comment paging starts later, from
        // bindDetailData.
        loadDetail();
    }

    private void loadDetail() {
        MovieDetailRequest request = new MovieDetailRequest();
        request.setMovieId(mMovieFilmNo).setMovieDetailCallback(new DataCallback<MovieDetailModel>() {
            @Override
            public void onDataCallback(MovieDetailModel resultModel) {
                // The loading tip is removed before the isAdded check, so it is cleared even when
                // the result is then ignored.
                TipsViewHelper.removeTips(mContentView, TipsType.LOADING);
                if (!isAdded()) {
                    return;
                }
                // Details go on to the second request only when the body, its data and a success
                // status are all present; otherwise an empty view offers a retry that runs the
                // whole chain again.
                if (resultModel != null && resultModel.getData() != null && ResponseUtils.isSuccess(resultModel.getStatus())) {
                    loadMovieInformation(resultModel.getData());
                } else {
                    EmptyTipsHelper.showEmpty(mContentView, new GalvalioEmptyView.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            EmptyTipsHelper.removeEmpty(mContentView);
                            loadDetail();
                        }
                    });
                }
            }
        });
        request.build().execute();
    }

    private void loadMovieInformation(MovieDetailModel.MovieDetailData data) {
        if (data != null) {
            // The comment data source and the information request both need this id before any
            // comments can load.
            mFilmId = String.valueOf(data.getId());
        }

        mData = data;

        MovieInformationRequest response = new MovieInformationRequest();
        response.setMovieId(mFilmId);
        response.setDataCallback(new DataCallback<MovieInformationModel>() {

            @Override
            public void onDataCallback(MovieInformationModel movieInforModel) {
                if (!isAdded()) {
                    return;
                }
                // If the information request fails, binding still happens and only the information
                // list is left unset.
                if (mData != null && movieInforModel != null) {
                    mData.setMovieInforList(movieInforModel.getData());
                }
                bindDetailData(mData);
            }
        });
        response.build().execute();
    }

    private void bindDetailData(MovieDetailModel.MovieDetailData data) {
        // Reloading here starts comment paging now that mFilmId holds the id from the details.
        reloadPage();
        if (data != null) {
            // Sold states 1 and 2 show the same buy bar; 0 hides it and drops the list's bottom
            // padding; any other value leaves the bar as it was.
            if (1 == data.getIs_sold()) {
                mBuyButton.setText(ResourceUtils.getString(R.string.ticket_film_buy));
                mBuyButton.setBackgroundResource(R.drawable.film_buy_button_selector);
                mBottomLayout.setVisibility(View.VISIBLE);
            } else if (data.getIs_sold() == 0) {
                mBottomLayout.setVisibility(View.GONE);
                getListView().setPadding(0, 0, 0, 0);
            } else if (2 == data.getIs_sold()) {
                mBuyButton.setText(ResourceUtils.getString(R.string.ticket_film_buy));
                mBuyButton.setBackgroundResource(R.drawable.film_buy_button_selector);
                mBottomLayout.setVisibility(View.VISIBLE);
            }
            // The click listener is attached for any non-null details, whatever the sold state.
            mBuyButton.setOnClickListener(new MovieDetailFragment$5(this));
        }

        // A left-days value that parses to 0 is logged as a future-film view; any other value is
        // logged as a current one.
        if(NumberUtils.parseIntSafe(data.getLeft_days()) == 0){
            MovieStatHelper.statFilmFutureIndex();
        }else{
            MovieStatHelper.statFilmCurrentIndex();
        }

        // A title passed in through arguments or an intent wins; the film name only fills it when
        // none was given.
        if (TextUtils.isEmpty(mMovieTitle))
            updateTitleFromData(data);

        if (data != null) {
            mFilmId = String.valueOf(data.getId());
        }

        mController.bind(mHeaderContainer, data);
        // Scroll fading in handleScroll waits for this flag, so the bars keep their initial state
        // until details are bound.
        mDataLoaded = true;
    }

    private void updateTitleFromData(MovieDetailModel.MovieDetailData data) {
        if (data != null && !TextUtils.isEmpty(data.getName())) {
            mMovieTitle = data.getName();
            setTitle(data.getName());
        }
    }

    AccountChangeListener accountListener = new AccountChangeListener() {

        @Override
        public void onSuccess(WandaAccountModel accountModel) {
            // After a successful account change, the comments are reloaded.
            reloadPage();
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFailure(String message) {
        }
    };

    private void reloadPage(){
            getLoader().reload();
    }

    @Override
    protected DataSource<MovieCommentItemModel> createDataSource() {
        return new DataSource<MovieCommentItemModel>() {

            @Override
            protected List<MovieCommentItemModel> fetchPage(int pageNo, int pageSize) {
                // Object type "5" and the comments path are fixed. The limit sent is the value
                // arriving as pageNo and the offset is pageNo * pageSize: fetchPage(2, 10) sends
                // limit 2, offset 20.
                MovieCommentModel commentModels = requestComments(mFilmId, "5",
                        "/movie/v1/comments?", null, pageNo, pageNo * pageSize);
                if (commentModels != null && ResponseUtils.isSuccess(commentModels.getStatus()) && commentModels.getData() != null) {
                    // A successful reply with no reviews yields an empty list and leaves
                    // mCommentTotal unchanged; a failed reply yields null.
                    if (CollectionUtils.isEmpty(commentModels.getData().getReviewList())) {
                        return new ArrayList<MovieCommentItemModel>();
                    } else {
                        mCommentTotal = commentModels.getData().getTotalCount();
                        return commentModels.getData().getReviewList();
                    }
                }
                return null;
            }
        };
    }

    private void updateCommentCount() {
        // Fills the header's count string with the most recent total written by fetchPage.
        String content = ResourceUtils.getString(R.string.ticket_film_comment_header_count, mCommentTotal);
        mHeaderContainer.getCommentInfoContainer().getNum().setText(content);
    }

    @Override
    protected BaseListAdapter2<MovieCommentItemModel> createAdapter() {
        return new MovieCommentAdapter();
    }

    /**
     * 请求点评列表
     */
    private MovieCommentModel requestComments(String id, String objectTypeId, String path, String hotFlag, int pageNo,
            int pageSize) {
        MovieCommentRequest cRequest = new MovieCommentRequest();
        // The fifth parameter becomes the request limit and the sixth its offset, and the request
        // runs synchronously on the caller's thread.
        cRequest.setPath(path).setHotFlag(hotFlag).setReviewObjectId(id).setObjectTypeId(objectTypeId).setLimit(pageNo)
                .setOffset(pageSize);
        HttpResponse<MovieCommentModel> commentResHttpResponse = cRequest.build().executeSync();
        return commentResHttpResponse == null ? null : commentResHttpResponse.getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 600 with RESULT_OK reloads the comments; other results are ignored.
        if (requestCode == 600 && resultCode == Activity.RESULT_OK) {
            reloadPage();
        }
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected void hideBottomView() {
        // With no comments the base behaviour is kept; otherwise the loading-more tip is replaced
        // by a no-more-data tip.
        if (mAdapter.getCount() < 1) {
            super.hideBottomView();
        } else {
            mBottomView.setVisibility(View.VISIBLE);
            TipsViewHelper.removeTips(mBottomView.getBottomView(), TipsType.LOADING_MORE);
            TipsViewHelper.createTipsView(mBottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
        }
    }

    @Override
    protected void onDataLoaded(int pageNo, int pageSize, List<MovieCommentItemModel> result) {
        super.onDataLoaded(pageNo, pageSize, result);
        // The header's empty view and the count are updated only when pageSize is 0; other loads
        // skip this.
        if (pageSize == 0) {
            if (CollectionUtils.isEmpty(result)) {
                mHeaderContainer.getEmptyViewContainer().setVisibility(View.VISIBLE);
                hideBottomView();
            } else {
                mHeaderContainer.getEmptyViewContainer().setVisibility(View.GONE);
                updateCommentCount();
            }
        }
        EmptyTipsHelper.removeEmpty(mRefreshView);
        // Pull-to-refresh is switched off after every load, so reloads come only from code paths
        // such as reloadPage.
        mRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected void showEmptyTips() {
        // The empty state is drawn inside the list header, so the film details stay visible above
        // it.
        mHeaderContainer.getEmptyViewContainer().setVisibility(View.VISIBLE);
        hideBottomView();
    }

    private void subscribeEvents() {
        mVideoPlaySubject = EventBus.getInstance().register("MOVIE_DETAIL_VIDEO_PLAY_TAG", String.class);
        // A confirmation dialog is shown for each play event, whatever the network type; only
        // Continue opens the video URL.
        mVideoPlaySubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new io.reactivex.functions.Consumer<String>() {

            @Override
            public void accept(@NonNull final String videoUrl) throws Exception {
                MovieTwoButtonDialogFragment notWifiHint = MovieTwoButtonDialogFragment.newInstance();
                notWifiHint.setLeftButtonText(ResourceUtils.getString(R.string.film_cancel));
                notWifiHint.setRightButtonText(ResourceUtils.getString(R.string.movie_continue));
                notWifiHint.setMessage(ResourceUtils.getString(R.string.ticket_film_play_vedio_not_wifi_notice));
                notWifiHint.setListener(new MovieTwoButtonDialogFragment.TwoButtonListener() {

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        openVideo(getActivity(), videoUrl);
                    }
                });
                notWifiHint.show(getFragmentManager(), null);
            }
        });
        // A true value shows the want image and starts its animation, which assumes the image's
        // drawable is an AnimationDrawable.
        mWantLikeSubject = EventBus.getInstance().register("MOVIE_DETAIL_WANT_LIKE_TAG", Boolean.class);
        mWantLikeSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new io.reactivex.functions.Consumer<Boolean>() {

            @Override
            public void accept(@NonNull Boolean isWanted) throws Exception {
                final ImageView wannaImageView = mHeaderContainer.getWannaImageView();
                if (isWanted) {
                    wannaImageView.setVisibility(View.VISIBLE);
                    mWannaAnimation = (AnimationDrawable) wannaImageView.getDrawable();
                    mWannaAnimation.start();
                }
                // 隐藏图标动画
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        wannaImageView.setVisibility(View.GONE);
                    }
                }, 600);
            }

        });
    }

    /**
     * 处理标题、toolbar、statusbar渐变
     */
    @Override
    protected void handleScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        // Fading is skipped until details are bound and the list has an adapter.
        if (mDataLoaded && getListView() != null && getListView().getAdapter() != null) {
            View firstView = getListView().getChildAt(0);
            if (firstView != null) {
                int scrollY = CommonUtils.computeScrollOffset(firstVisibleItem, firstView, mItemHeights);
                // The fade runs over the first 854 pixels of scroll. For example, scrollY 427
                // gives 0.5: the title gets 90, the status bar and toolbar get 90 as ints, and on
                // KitKat and later the status bar is then set again with 0.5f.
                float headerMoved = scrollY / 854f;
                if (scrollY < 854f) {
                    if (mActivity != null) {
                        mActivity.setTitleAlpha((int) (180 * headerMoved));
                        mActivity.setStatusBarAlpha((int) (180 * (1f - headerMoved)));
                        mActivity.setToolbarAlpha((int) (180 * (1f - headerMoved)));
                        if (MovieDeviceUtils.isKitKatOrLater()) {
                            mActivity.setStatusBarAlpha(headerMoved);
                        }
                    }
                } else {
                    // At 854 pixels or more the values are pinned at their fully scrolled state.
                    if (mActivity != null) {
                        mActivity.setTitleAlpha(180);
                        mActivity.setStatusBarAlpha(0);
                        mActivity.setToolbarAlpha(0);
                        if (MovieDeviceUtils.isKitKatOrLater()) {
                            mActivity.setStatusBarAlpha(1f);
                        }
                    }
                }
            }
        }
    }

    public void onBackPressedCustom() {
        // An open image preview from the header is closed first; the back press only finishes the
        // activity when none is shown.
        if (mController != null && mController.getHeaderInfoBinder() != null
                && mController.getHeaderInfoBinder().getTransferImage() != null && mController.getHeaderInfoBinder().getTransferImage().isShown()) {
            mController.getHeaderInfoBinder().getTransferImage().dismiss();
        } else {
            getActivity().finish();
        }
    }

    private void openVideo(Context context, String videoUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(videoUrl), "video/mp4");
        // Android requires a new task flag to start an activity from a context that is not an
        // Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        EventBus.getInstance().unregister("MOVIE_DETAIL_VIDEO_PLAY_TAG", mVideoPlaySubject);
        EventBus.getInstance().unregister("MOVIE_DETAIL_WANT_LIKE_TAG", mWantLikeSubject);
        // Releases the listener added in initViews, matching the two event bus subjects freed
        // above.
        ServiceLocator.getService().getNavigator().removeAccountListener(accountListener);
        super.onDestroyView();
    }
}
