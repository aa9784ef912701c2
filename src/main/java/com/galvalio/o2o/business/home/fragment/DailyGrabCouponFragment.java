/*
 * Lists daily grab coupons for either dining or shopping, chosen by the is_food and coupon_type
 * arguments read in initParams, with paging from page 1 and no header. loadModel fetches each page
 * with the find parameters, and processModel runs the distance, sort and filter mappers off the
 * main thread before building those tabs. The end of the list shows a common no-more tip, and the
 * feedback hooks are left empty.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.o2o.business.home.adapter.CouponAdapter;
import com.galvalio.o2o.business.home.fragment.base.BaseHomeListFragment;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.CouponItemModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.type.FindType;
import com.galvalio.o2o.business.home.type.HomeImageViewType;
import com.galvalio.o2o.business.home.type.StoreType;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.mirero.mvc.BaseModel;

import java.util.Map;

public class DailyGrabCouponFragment extends BaseHomeListFragment<CouponItemModel.Item> {

    /**
     * Set from the arguments in initParams; false until then.
     */
    private boolean isFood;
    /**
     * A value of 0, also the default, is the only one that selects a dining or shopping navigation
     * type.
     */
    private int couponType = 0;

    private final String logTag = DailyGrabCouponFragment.class.getSimpleName();
    private final String diningNavigationType = "dining";
    private final String shoppingNavigationType = "shopping";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initParams reads the arguments, so isFood still holds its default value
        // here.
        HomeTrackUtils.trackCouponListExposureByPage(isFood ? "" : "");
    }

    /**
     * Mappers run on an IO thread and the tab setup on the main thread; only the distance, sort
     * and filter tabs are built, and only when filter data exists.
     */
    @Override
    protected void processModel(AbstractHomeListModel model) {
        rx.Observable.just(model).map(distanceMapper)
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
                        // Failures are only logged by their message; the list keeps its current
                        // state.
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
    protected BaseListAdapter createAdapter() {
        return new CouponAdapter(2);
    }

    /**
     * Reads the arguments before filling findParams, so both the navigation type and the later
     * loads depend on them.
     */
    @Override
    protected void initParams(FindParamsModel findParams) {

        Bundle args = getArguments();
        if (args != null) {
            isFood = args.getBoolean("is_food");
            couponType = args.getInt("coupon_type", 0);
        }

        // Only coupon type 0 gets a navigation type, dining when isFood is true and shopping
        // otherwise; for any other type the field is left as it was.
        if (couponType == 0) {
            findParams.mNavigationType = isFood ? diningNavigationType : shoppingNavigationType;
        }

        // The store type is shopping for dining coupons as well; only the navigation type tells
        // the two apart.
        findParams.storeType = StoreType.SHOPPING;
        findParams.icon = HomeImageViewType.COUPON.getValue();
        findParams.mType = FindType.COUPON.getValue();
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    /**
     * Returns 0 as the header layout resource, matching the empty requestData below.
     */
    @Override
    protected int getHeaderLayoutRes() {
        return 0;
    }

    @Override
    protected void bindHeaderItem(View view, BaseModel dataModel) {

    }

    @Override
    protected void requestData() {
        //该fragment没有header，这里空实现
    }

    /**
     * Makes the bottom view visible and swaps its loading-more tip for the common no-more tip.
     */
    @Override
    protected void showNoMoreFooter() {
        bottomView.setVisibility(View.VISIBLE);

        TipsViewHelper.removeTips(bottomView.getBottomView(), new TipsType[]{TipsType.LOADING_MORE});
        TipsViewHelper.showTips(bottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
    }

    @Override
    protected void showFeedback() {
        //这里不需要FeedBack功能
    }

    @Override
    protected void hideFeedback() {
        //这里不需要FeedBack功能
    }

    /**
     * Fetches a coupon page with the find parameters set in initParams, so initParams must have
     * run before the first load.
     */
    @Override
    protected AbstractHomeListModel loadModel(int page, int pageSize, Map<String, Object> map) {
        return HomeDataApi.fetchCoupons(findParams, pageSize, page);
    }

    @Override
    protected String getTabName() {
        return "daycoupon";
    }
}
