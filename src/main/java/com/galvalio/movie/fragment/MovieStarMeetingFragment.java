/*
 * Shows a paged list of star-meeting entries under a full-width banner header, and fades the host
 * activity's title bar in as the list scrolls past the banner. The data source fetches each page
 * synchronously with a list request whose start offset is page times count. Scroll handling waits
 * until data has loaded, skips two scroll callbacks after a refresh, then turns the computed
 * scroll offset into alpha values on the activity.
 */
package com.galvalio.movie.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.basecore.util.Utils;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.movie.R;
import com.galvalio.movie.activity.MovieStarMeetingActivity;
import com.galvalio.movie.api.StarMeetingListRequest;
import com.galvalio.movie.model.StarMeetingData;
import com.galvalio.movie.model.StarMeetingListModel;
import com.galvalio.movie.mvc.adapter.StarMeetingAdapter2;
import com.galvalio.movie.utils.CommonUtils;
import com.galvalio.movie.utils.MovieDeviceUtils;
import com.galvalio.movie.utils.MovieStatHelper;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovieStarMeetingFragment extends AsyncLoadListFragment<StarMeetingData> {
    /**
     * Status bar height plus title bar height, measured once after the title bar's first layout.
     */
    private float headerOffset;
    private FrameLayout headerContainer;
    private GalvalioImageView headerImage;
    /**
     * The host activity cast from getActivity; when it is null at setup, every title-bar update is
     * skipped.
     */
    private MovieStarMeetingActivity activity;
    /**
     * Set by refreshData; handleScroll counts two callbacks before clearing it.
     */
    private boolean skipNextScroll;
    /**
     * Passed to CommonUtils.computeScrollOffset when it derives the scroll offset of the first
     * visible child.
     */
    private Map<Integer, Integer> heightByPosition = new HashMap<>();
    /**
     * Scroll distance at which the title bar becomes fully opaque; the initial value holds until
     * the layout listener replaces it with image height minus headerOffset.
     */
    private float scrollThreshold = 432f;
    private int scrollFrameCount;
    /**
     * False from a refresh until a page is delivered; scroll callbacks are ignored meanwhile.
     */
    private boolean dataLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        setupPlaceholder();
        setupHeader();
        MovieStatHelper.statEventNoParams("MOVIE_HOME_MXJMHLIST");
    }

    /**
     * Inflates the banner, loads its image by key and sizes it to screen width divided by 2.5, so
     * a 1080 px wide screen gives a 432 px tall banner.
     */
    private void setupHeader() {
        if (getActivity() != null) {
            activity = (MovieStarMeetingActivity) getActivity();
        }
        headerContainer = (FrameLayout) ViewUtils
                .newInstance(getContext(), R.layout.movie_galvalio_imageview);
        headerImage = (GalvalioImageView) headerContainer.findViewById(R.id.fiv_movie);
        headerImage.loadImage("T1F7VgBKZT1RCvBVdK");
        int width = Utils.getScreenWidth(AppContextHolder.getContext());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) headerImage.getLayoutParams();
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        final float imageHeight = (float) (width / 2.5);
        layoutParams.height = (int) (width / 2.5);
        headerImage.setLayoutParams(layoutParams);
        if (activity != null) {
            // The listener removes itself after the first layout, so the threshold is computed
            // once, when the title bar has a real height.
            activity.getTitleBar().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // scrolling past the header minus status bar and title bar makes the title bar opaque
                    headerOffset = ScreenUtils.getStatusBarHeight() + activity.getTitleBar().getHeight();
                    scrollThreshold = imageHeight - headerOffset;
                    activity.getTitleBar().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        getListView().addHeaderView(headerContainer);
    }

    private void setupPlaceholder() {
    }

    @Override
    protected DataSource<StarMeetingData> createDataSource() {
        return new DataSource<StarMeetingData>() {
            @Override
            protected List<StarMeetingData> fetchPage(int count, int page) {
                // The start offset is page times count; for example, page 2 with count 20 requests
                // from 40. A missing or empty response yields null.
                StarMeetingListModel starMeetingListModel = updateHasMore(page * count, count);
                if (starMeetingListModel == null || CollectionUtils.isEmpty(starMeetingListModel.getData())) {
                    return null;
                } else {
                    return starMeetingListModel.getData();
                }
            }
        };
    }

    @Override
    protected void onDataLoaded(int count, int page, List<StarMeetingData> list) {
        super.onDataLoaded(count, page, list);
        dataLoaded = true;
    }

    private StarMeetingListModel updateHasMore(int start, int count) {
        StarMeetingListRequest request = new StarMeetingListRequest();
        request.setFilter("6,4").setStart(start).setCount(count);
        // execute blocks until the reply arrives, so this runs on whatever thread the data source
        // fetches on.
        HttpResponse<StarMeetingListModel> response = request.build().execute();
        return response == null ? null : response.getResult();
    }

    @Override
    protected BaseListAdapter2<StarMeetingData> createAdapter() {
        return new StarMeetingAdapter2();
    }

    @Override
    protected void hideBottomView() {
        // Keeps the bottom view visible and swaps the loading-more tip for a no-more-data tip.
        mBottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.removeTips(mBottomView.getBottomView(), new TipsType[]{TipsType.LOADING_MORE});
        TipsViewHelper.createTipsView(mBottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Resets dataLoaded and arms the two-callback skip for the reloaded list.
        dataLoaded = false;
        skipNextScroll = true;
    }

    @Override
    protected void handleScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        if (dataLoaded) {
            if (skipNextScroll) {
                // The counter is pre-incremented, so the second skipped callback clears the flag
                // and resets the count.
                if (2 == ++scrollFrameCount) {
                    skipNextScroll = false;
                    scrollFrameCount = 0;
                }
            } else {
                if (getListView() != null) {
                    ListAdapter adapter = getListView().getAdapter();
                    if (adapter != null) {
                        View child = getListView().getChildAt(0);
                        if (child != null) {
                            // The ratio is scrollY divided by the threshold. For example, a
                            // threshold of 300 and a scrollY of 150 give 0.5, so the title
                            // background, back-icon background and title text each get alpha 127.
                            int scrollY = CommonUtils.computeScrollOffset(firstVisibleItem, child, heightByPosition);
                            float ratio = scrollY / scrollThreshold;
                            if (scrollY < scrollThreshold) {
                                if (activity != null) {
                                    activity.setTitleBackgroundAlpha((int) (ratio * 255));
                                    activity.setBackIconBackgroundAlpha((int) (Math.abs(1.0f - ratio) * 255));
                                    activity.setBackIcon(R.drawable.movie_left_icon_white);
                                    activity.setTitleTextAlpha((float) (int) (ratio * 255));
                                    if (MovieDeviceUtils.isKitKatOrLater()) {
                                        activity.setStatusBarAlpha(ratio);
                                    }
                                }
                            } else {
                                // At or past the threshold, the bar is fully opaque, the back-icon
                                // background is transparent and the regular back icon is shown.
                                if (activity != null) {
                                    activity.setTitleBackgroundAlpha(255);
                                    activity.setBackIconBackgroundAlpha(0);
                                    activity.setBackIcon(R.drawable.movie_base_title_back);
                                    activity.setTitleTextAlpha(255f);
                                    if (MovieDeviceUtils.isKitKatOrLater()) {
                                        activity.setStatusBarAlpha(1f);
                                    }
                                }
                            }


                        }
                    }
                }
            }
        }
    }

}
