/*
 * Shows a paged grid of movie recommendations under a banner image whose title bar fades from
 * transparent to opaque as the list scrolls. Each page is fetched with a blocking discovery
 * request at offset page times size. The header setup measures the banner height, and a one-shot
 * layout listener turns it into a scroll threshold once the host title bar has a height. Once data
 * has loaded, each scroll callback divides the list's scroll offset by that threshold to set the
 * title bar, icon, text and status bar alphas. A refresh clears the loaded flag and arms a
 * two-callback skip.
 */
package com.galvalio.movie.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.basecore.util.Utils;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.movie.R;
import com.galvalio.movie.activity.MovieDaFeiRecommendActivity;
import com.galvalio.movie.api.MovieDiscoveryRequest;
import com.galvalio.movie.model.MovieDiscoveryModel;
import com.galvalio.movie.mvc.adapter.DaFeiRecommendAdapter;
import com.galvalio.movie.utils.CommonUtils;
import com.galvalio.movie.utils.MovieDeviceUtils;
import com.galvalio.movie.utils.MovieStatHelper;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * function:大飞推荐列表
 */
public class MovieDaFeiRecommendFragment
        extends AsyncLoadListFragment<MovieDiscoveryModel.MovieInformationItem> {

    /**
     * 第1次加载完成
     */
    private boolean loaded;
    /*计数器*/
    private int scrollCounter;
    /*标题栏高度--topOffset*/
    private float topOffset;
    /*当前item视图的高度*/
    private Map<Integer, Integer> itemHeights = new HashMap<>();
    /*滚动距离*/
    private float scrollThreshold = 432;

    /**
     * Set by refreshData; while true, scroll callbacks are only counted until two have passed
     * after data loads, so no fade is applied for them.
     */
    private boolean initialScrollPending;

    /** 主activity */
    private MovieDaFeiRecommendActivity hostActivity;

    private FrameLayout headerContainer;

    private GalvalioImageView headerImage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInflated(View mainContentView, Bundle savedInstanceState) {
        // 1.init view
        super.onInflated(mainContentView, savedInstanceState);
        setupViews();
        setupHeader();

        MovieStatHelper.statEventNoParams("MOVIE_HOME_DFGJPLIST_SW");
    }

    private void setupHeader() {
        if (getActivity() != null) {
            // Stays null when the fragment has no activity, and every later title-bar step checks
            // for null first. The cast throws if the host is a different activity.
            hostActivity = (MovieDaFeiRecommendActivity) getActivity();
        }

        headerContainer = (FrameLayout) ViewUtils.newInstance(getContext(), R.layout.movie_galvalio_imageview);
        headerImage = (GalvalioImageView) headerContainer.findViewById(R.id.fiv_movie);
        headerImage.loadImage("T19O_gByZv1RCvBVdK");

        // The banner is as wide as the screen and its height is width divided by 2.5. For example,
        // a screen 1080 pixels wide gives 432, which matches the field's starting threshold.
        final int width = Utils.getScreenWidth(AppContextHolder.getContext());
        ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
        ((FrameLayout.LayoutParams) layoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT;
        ((FrameLayout.LayoutParams) layoutParams).height = (int) (width / 2.5);
        headerImage.setLayoutParams(layoutParams);
        // The full banner height is kept here so the layout listener can subtract the bar height
        // from it later.
        final float scrollLimit = (float) (width / 2.5);

        if (hostActivity != null) {
            // The title bar has no height until it is laid out, so the threshold is computed on
            // the first global layout. For example, 432 minus a 63 status bar and a 144 title bar
            // gives 225.
            hostActivity.getTitleBar().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    topOffset = ScreenUtils.getStatusBarHeight() + hostActivity.getTitleBar().getHeight();
                    scrollThreshold = scrollLimit - topOffset;
                    // Removing the listener makes the threshold get computed only once, not on
                    // every layout pass.
                    hostActivity.getTitleBar().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        // The banner becomes the first list row, so scroll offsets count it as well.
        getListView().addHeaderView(headerContainer);
    }

    private void setupViews() {

    }

    @Override
    protected DataSource<MovieDiscoveryModel.MovieInformationItem> createDataSource() {
        return new DataSource<MovieDiscoveryModel.MovieInformationItem>() {
            @Override
            protected List<MovieDiscoveryModel.MovieInformationItem> fetchPage(int size,
                    int page) {
                // The offset is page times size, so page 2 with size 20 asks for items starting at
                // 40. A null response, model or data object yields a null page.
                MovieDiscoveryModel result = updateHasMore(page * size, size);
                return result != null && result.getData() != null ? result.getData().getDatas()
                        : null;
            }
        };
    }

    @Override
    protected void onDataLoaded(int page, int count, List<MovieDiscoveryModel.MovieInformationItem> data) {
        super.onDataLoaded(page, count, data);
        // Scroll handling stays off until at least one page has arrived.
        loaded = true;
    }

    private MovieDiscoveryModel updateHasMore(int offset, int limit) {
        MovieDiscoveryRequest model = new MovieDiscoveryRequest();
        // The discovery call runs synchronously on whatever thread fetchPage is called from.
        model.setSubType("5").setLimit(limit).setOffset(offset);
        HttpResponse<MovieDiscoveryModel> response = model.build().execute();
        return response == null ? null : response.getData();
    }

    @Override
    protected BaseListAdapter2<MovieDiscoveryModel.MovieInformationItem> createAdapter() {
        DaFeiRecommendAdapter adapter = new DaFeiRecommendAdapter();
        adapter.setGridMode(true);
        return adapter;
    }


    /**
     * Instead of hiding, it keeps the bottom area visible and replaces the loading-more tip with
     * the no-more-data tip.
     */
    @Override
    protected void hideBottomView() {
        mBottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.removeTips(mBottomView.getBottomView(), TipsType.LOADING_MORE);
        TipsViewHelper.createTipsView(mBottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);

    }

    @Override
    protected void refreshData() {
        super.refreshData();
        loaded = false;
        // Set after super.refreshData, so this flag and the cleared loaded flag apply to the load
        // that the refresh starts.
        initialScrollPending = true;
    }

    @Override
    protected void handleScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);

        if (loaded) { // 数据加载完成后才处理滚动
            if (initialScrollPending) {
                // 刷新后的前两次滚动回调不处理
                ++scrollCounter;
                // The counter is reset to zero here, so each later refresh skips exactly two
                // callbacks again.
                if (2 == scrollCounter) {
                    //reset state
                    initialScrollPending = false;
                    scrollCounter = 0;
                }

            } else {
                // Returns early when there is no list or adapter, because the offset cannot be
                // measured.
                if (getListView() == null || getListView().getAdapter() == null) {
                    return;
                }

                // The first visible child and the shared height map are passed on every call. The
                // map is kept across scrolls.
                if (null != getListView().getChildAt(0)) {
                    // 计算滚动偏移值
                    int computeScrollOffset = CommonUtils.computeScrollOffset(firstVisibleItem, getListView().getChildAt(0), itemHeights);
                    // 滚动比例: 小于1说明仍在滚动过程中; 大于等于1时，说明已经完成滚动过程
                    float alphaChange = computeScrollOffset / scrollThreshold;
                    if (computeScrollOffset < scrollThreshold) {
                        // 标题栏随滚动比例改变透明度
                        if (hostActivity != null) {
                            // For example, an offset of 112.5 against a threshold of 225 gives a
                            // ratio of 0.5, so the bar alpha is 127 and the icon alpha is also
                            // 127.
                            hostActivity.setTitleBarAlpha((int) (alphaChange * 255));
                            hostActivity.setTitleIconAlpha((int) ((1 - alphaChange) * 255));
                            hostActivity.setTitleTextAlpha((float) ((int) (alphaChange * 255)));
                            // The white back icon is used while the bar is still partly
                            // transparent.
                            hostActivity.setBackIcon(R.drawable.movie_left_icon_white);

                            // The status bar alpha is only set on KitKat or later, and it gets the
                            // raw ratio rather than a 0 to 255 value.
                            if (MovieDeviceUtils.isKitKatOrLater()) {
                                hostActivity.setStatusBarAlpha(alphaChange);
                            }
                        }
                    } else {
                        if (hostActivity != null) {
                            // 标题栏完全不透明
                            hostActivity.setTitleBarAlpha(255);
                            hostActivity.setTitleIconAlpha(0);
                            // Once the offset reaches the threshold, the dark back icon replaces
                            // the white one.
                            hostActivity.setBackIcon(R.drawable.movie_base_title_back);
                            hostActivity.setTitleTextAlpha(255F);

                            if (MovieDeviceUtils.isKitKatOrLater()) {
                                hostActivity.setStatusBarAlpha(1F);
                            }
                        }
                    }


                }
            }
        }
    }
}
