/*
 * Lists converge coupons for a search type and plaza taken from the fragment arguments, ten per
 * page, with a single banner image as the header. loadLocalData fetches each page, keeps the
 * banner URL from the response and gives each item a running 1-based position and the search type.
 * handleModel hides the filter bar and replaces the header contents with that banner, and
 * processModel builds the distance, sort and filter tabs without a category tab. Header data
 * loading, find parameter setup and the header spacer are all left empty.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.ConvergeCouponAdapter;
import com.galvalio.o2o.business.home.fragment.base.BaseHomeListFragment;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.CouponItemModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.recommend.ConvergeCouponList;
import com.galvalio.o2o.business.home.model.recommend.ConvergeCouponModel;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;
import java.util.Map;

/**
 * Converge coupon list fragment; its items are set up in loadLocalData rather than loadModel.
 */
public class ConvergeCouponListFragment extends BaseHomeListFragment<ConvergeCouponList.ConvergeCouponItem> {

    /**
     * Search type defaults to "0" when no arguments are given or the key is missing.
     */
    private String searchType = "0";
    private String plazaId;
    private String imageUrl;

    private final String logTag = ConvergeCouponListFragment.class.getSimpleName();

    /**
     * Attaches the bundle as arguments so onCreate can read search_type and plaza_id.
     */
    public static ConvergeCouponListFragment newInstance(Bundle data) {
        ConvergeCouponListFragment fragment = new ConvergeCouponListFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeTrackUtils.trackCouponListExposureByPage("");

        // Without arguments the default search type stays and plazaId remains null.
        Bundle args = getArguments();
        if(args != null) {
            searchType = args.getString("search_type", "0");
            plazaId = args.getString("plaza_id");
        }
    }

    /**
     * Yields no model; this fragment's items are fetched in loadLocalData instead.
     */
    @Override
    protected AbstractHomeListModel loadModel(int page, int pageSize, Map<String, Object> options) {
        return null;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new ConvergeCouponAdapter();
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected boolean isLocalData() {
        return true;
    }

    /**
     * Returns null when the response or its data is null, and returns the list as given, possibly
     * null or empty, when it has no items.
     */
    @Override
    protected List<ConvergeCouponList.ConvergeCouponItem> loadLocalData(int page, int pageSize, Map<String, Object> options) {
        ConvergeCouponModel model = HomeDataApi.fetchConvergeCoupons(searchType, plazaId, page * pageSize , page);
        if(model != null && model.getData() != null) {
            // The banner URL is kept from every successful page, and handleModel reads it later,
            // so it shows the most recently fetched image.
            imageUrl = model.getData().getImg();
            // Positions continue after the items already in the adapter, e.g. with 10 items shown
            // the third new item gets position "13"; with no adapter yet they start from 1.
            int startIndex = adapter != null ? adapter.getCount() : 0;
            ConvergeCouponList couponList = model.getData();
            List<ConvergeCouponList.ConvergeCouponItem> couponItemList = couponList.getList();

            if(CollectionUtils.isEmpty(couponItemList)) {
                return couponItemList;
            }

            for(int i = 0, size = couponItemList.size(); i < size; i ++) {
                ConvergeCouponList.ConvergeCouponItem couponItem = couponItemList.get(i);
                couponItem.position = String.valueOf(startIndex + i + 1);
                couponItem.searchType = searchType;
            }

            return couponItemList;
        }

        return null;
    }

    @Override
    protected void handleModel(AbstractHomeListModel model) {
        // Hides the filter bar, then replaces whatever the header holds with one full-width banner
        // at 0.35 of the screen width, e.g. 1080 px wide gives a 378 px tall banner.
        filterContainer.setVisibility(View.GONE);

        GalvalioImageView banner = new GalvalioImageView(getContext());
        banner.setScaleType(ImageView.ScaleType.FIT_XY);
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.35));

        ((ViewGroup)headerLayout).removeAllViews();
        ((ViewGroup)headerLayout).addView(banner, params);

        // If no page has loaded yet, imageUrl is still null when the banner is given its URL.
        banner.setImageUrl(imageUrl);
    }

    @Override
    protected void requestData() {
        //不需要加载header数据
    }

    /**
     * Same threading as the other home lists: mappers run on an IO thread and tab setup runs on
     * the main thread; there is no category mapper, so no category tab is built.
     */
    @Override
    protected void processModel(AbstractHomeListModel model) {
        rx.Observable.just(model)
                .map(distanceMapper)
                .map(sortMapper)
                .map(filterMapper)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.functions.Action1<AbstractHomeListModel>() {
                    @Override
                    public void call(AbstractHomeListModel model) {

                        if (hasFilterData()) {
                            setupDistanceTab();
                            setupSortTab();
                            setupFilterTab();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Mapper failures are only logged by their message.
                        try {
                            if (throwable != null && throwable.getMessage() != null)
                                Log.e(logTag, throwable.getMessage());
                        } catch (Throwable t) {
                            // ignored
                        }
                    }
                });
    }

    @Override
    protected int getHeaderLayoutRes() {
        return R.layout.converge_coupon_top;
    }

    @Override
    protected void initParams(FindParamsModel findParams){

        //不需要初始化find参数;
    }

    @Override
    protected void initHeaderSpacer() {
        //不需要
    }

    @Override
    protected void bindHeaderItem(View view, BaseModel dataModel) {

    }

    @Override
    protected void trackEvent(String tracKType, String trackValue) {
        if("".equals(tracKType)){
            HomeTrackUtils.trackCouponListAreaClick(trackValue);
        }else if("".equals(tracKType)){
            HomeTrackUtils.trackCouponListSortClick(trackValue);
        }else if("".equals(tracKType)){
            HomeTrackUtils.trackCouponListFilterClick(trackValue);
        }
    }

    @Override
    protected String getTabName() {
        return "mcoupon";
    }
}
