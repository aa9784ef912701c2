/*
 * Shows a paged list of shopping coupons with a rotating banner of top coupons above it. The base
 * list fragment drives paging through initParams, getStartPage and loadModel, and hands each
 * loaded model to processModel, which runs the distance, sort and filter mappers off the main
 * thread and then builds the filter tabs. Separately, requestData fetches one page of three
 * coupons with fixed query values, and updateTopBanner and fillRotaryItems turn that page into
 * rotary item views inside hotCouponLayout, which onInflated takes from the base class header.
 * Each banner item carries its coupon as a view tag, so the selection and click listeners can
 * track exposure and open the detail page.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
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
import com.galvalio.o2o.business.home.view.rotary.view.LoopRotarySwitchView;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.ScreenUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShoppingCouponFragment extends BaseHomeListFragment<CouponItemModel.Item> {

    private final String logTag = DailyGrabCouponFragment.class.getSimpleName();

    /**
     * Read from the "coupon_type" argument in initParams; 0, the default, is the only value that
     * sets the shopping navigation type on the list query.
     */
    private int couponType = 0;

    /** The header (view_shopping_coupon_top) that holds the rotating banner of top coupons. */
    private View hotCouponLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports list exposure once per fragment creation, so a fragment that is created again
        // reports again.
        HomeTrackUtils.trackAppCouponListExposure();
    }

    /**
     * 当需要再处理一次数据时就进行复写
     *
     * @param mModel
     */
    @Override
    protected void processModel(AbstractHomeListModel mModel) {
        // The three mappers run on an IO thread because subscribeOn applies to the whole chain
        // wherever it is placed; observeOn moves only the success and error callbacks to the main
        // thread, where building the tabs touches views.
        rx.Observable.just(mModel)
                .map(distanceMapper)
                .map(sortMapper)
                .map(filterMapper)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleCoupon((CouponItemModel) o);
                    }

                    /**
                     * 设置布局
                     * @param couponItemModel
                     */
                    private void handleCoupon(CouponItemModel couponItemModel) {
                        // Tabs are built only when the mapped model carries filter data; otherwise
                        // this callback changes nothing.
                        if (hasFilterData()) {
                            setupDistanceTab();
                            setupSortTab();
                            setupFilterTab();
                        }
                    }

                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    private void handleError(Throwable throwable) {
                        // Errors only reach the log, and only when they carry a message; the try
                        // block keeps a failure inside the error callback from propagating.
                        try {
                            if (throwable != null && throwable.getMessage() != null) {
                                Log.e(logTag, throwable.getMessage());
                            }
                        } catch (Throwable e) {
                            // nothing to do
                        }
                    }
                })
        ;
    }

    /**
     * 当需要回调业务处理事件时，由子类实现。
     * 自行定义事件ID和参数parameter。
     *
     * @param eventID
     * @param parameter
     */
    @Override
    protected void trackEvent(String eventID, String parameter) {

    }

    /**
     * 初始化成功
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        // updateTopBanner uses this field without a null check, so it has to be assigned before
        // the banner data arrives.
        hotCouponLayout = headerLayout;

    }

    /**
     * 初始化适配器
     *
     * @return
     */
    @Override
    protected BaseListAdapter<CouponItemModel.Item> createAdapter() {
        return new CouponAdapter(5);
    }

    /**
     * 根据不同activity处理不同入参
     *
     * @param findParamsModel
     */
    @Override
    protected void initParams(FindParamsModel findParamsModel) {
        Bundle b = this.getArguments();
        if (b != null) {
            // A missing arguments bundle or a missing key leaves couponType at 0.
            couponType = b.getInt("coupon_type", 0);
        }

        findParamsModel.storeType = StoreType.SHOPPING;
        findParamsModel.icon = HomeImageViewType.COUPON.getValue();
        findParamsModel.mType = FindType.COUPON.getValue();
        // Any non-zero coupon type leaves mNavigationType as whatever the passed model already
        // holds.
        if (couponType == 0) {
            findParamsModel.mNavigationType = "shopping";
        }
    }

    /**
     * 数据起始页
     *
     * @return
     */
    @Override
    protected int getStartPage() {
        // Pages are numbered from 1; requestData also asks for this page for the banner.
        return 1;
    }

    /**
     * 返回需要添加的HeaderLayout布局
     *
     * @return
     */
    @Override
    protected int getHeaderLayoutRes() {
        return R.layout.view_shopping_coupon_top;
    }

    /**
     * 实现Header里边的元素的绑定逻辑
     *
     * @param header
     * @param model
     */
    @Override
    protected void bindHeaderItem(View header, BaseModel model) {
    }

    @Override
    protected void requestData() {
        // Built fresh instead of reusing findParams, so the banner query ignores whatever the list
        // query holds and always sorts by saleNum with these fixed distance, stock and brand
        // values.
        final FindParamsModel findParamsModel = new FindParamsModel();
        findParamsModel.storeType = StoreType.SHOPPING;
        findParamsModel.icon = HomeImageViewType.COUPON.getValue();
        findParamsModel.mType = FindType.COUPON.getValue();
        findParamsModel.mSortField = "saleNum";
        findParamsModel.mTopDistance = "10000";
        findParamsModel.mIsHavingStock = "1";
        findParamsModel.mIsFamousBrand = "1";
        findParamsModel.mNavigationType = "shopping";

        rx.Observable.create(new rx.Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emitCoupon((rx.Subscriber) o);
            }

            public void emitCoupon(rx.Subscriber<? super CouponItemModel> subscriber) {
                if (subscriber != null) {
                    // Runs on the IO thread because of subscribeOn below; the third argument is
                    // the page size, so a page of three coupons is requested.
                    CouponItemModel mCouponItemModel = HomeDataApi
                            .fetchCoupons(findParamsModel, getStartPage(), 3);
                    if (mCouponItemModel!=null) {
                        subscriber.onNext(mCouponItemModel);
                        subscriber.onCompleted();
                    } else {
                        // A null response becomes an error, which the subscriber's empty onError
                        // discards, so the banner keeps its current state.
                        subscriber.onError(new Throwable("Network Exception"));
                        subscriber.onCompleted();
                    }
                }
            }
        })
                .map(new rx.functions.Func1() {
                    @Override
                    public Object call(Object o) {
                        return toItemList((CouponItemModel) o);
                    }

                    public List<CouponItemModel.Item> toItemList(CouponItemModel model) {
                        // An unsuccessful response maps to an empty list, whose size of 0 hides
                        // the banner.
                        return model != null && model.isSuccess() ? model.getList() : new ArrayList<CouponItemModel.Item>();
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showList((List<CouponItemModel.Item>) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void showList(List<CouponItemModel.Item> list) {
                        // The banner needs more than two coupons; with a page size of 3 the
                        // request must come back full, and two coupons give false and hide the
                        // header.
                        updateTopBanner(list, list.size() > 2);
                    }
                });
    }

    private void updateTopBanner(List<CouponItemModel.Item> couponList, boolean showLoopBanner) {

        // The result arrives on the main thread after network I/O; if the fragment was detached
        // meanwhile, getResources would throw, so the update is skipped.
        if (isAdded()) {
            if (showLoopBanner) {
                hotCouponLayout.setVisibility(View.VISIBLE);
                ((TextView) hotCouponLayout.findViewById(R.id.coupon_top_tip)).setText(getResources().getString(R.string.shopping_coupon_top));
                // A new rotary view is built on each call; the loop below removes the previous one
                // before this one is added.
                LoopRotarySwitchView loopView = new LoopRotarySwitchView(getContext());

                fillRotaryItems(loopView, couponList);
                loopView.setOnItemSelectedListener(new com.galvalio.o2o.business.home.view.rotary.listener.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, View selectItem) {
                        // The tag is the coupon set in fillRotaryItems; its mIndex is sent as a
                        // string for tracking.
                        Object tag = selectItem.getTag();
                        if (tag != null) {
                            CouponItemModel.Item coupon = (CouponItemModel.Item) tag;
                            HomeTrackUtils.trackCouponTopExposure(coupon.getId(), coupon.getType(), String.valueOf(coupon.mIndex));
                        }
                    }
                });

                loopView.setOnItemClickListener(new com.galvalio.o2o.business.home.view.rotary.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View selectItem) {
                        Object tag = selectItem.getTag();
                        if (tag != null) {
                            CouponItemModel.Item coupon = (CouponItemModel.Item) tag;
                            // Opens the coupon's detail URL in ShadowH5Activity, then tracks the
                            // click.
                            H5Service.getH5Service().with(selectItem.getContext()).
                                    target(ShadowH5Activity.class).url(coupon.getDetailUrl()).start();
                            HomeTrackUtils.trackCouponTopClick(coupon.getId(), coupon.getType(), String.valueOf(coupon.mIndex));
                        }
                    }
                });
                // Radius and the 192dp height below are converted from dp, so the banner scales
                // with screen density.
                loopView.setMode(-1).setRadius(ScreenUtils.dip2px(140.0F)).setScrollOptions(true, false);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils.dip2px(192.0F));
                params.gravity = Gravity.CENTER;
                loopView.setGravity(Gravity.CENTER);

                int margin = ScreenUtils.dip2px(10.0F);
                params.setMargins(margin, 0, margin, 0);
                ViewGroup vg = (ViewGroup) hotCouponLayout;
                // Keeps only the header's first child and removes everything after it, so repeated
                // requestData calls replace the previous rotary view instead of stacking banners.
                while (vg.getChildCount() > 1) {
                    vg.removeViewAt(1);
                }
                vg.addView(loopView, params);

            } else {
                // Fewer than three coupons hide the whole header, tip text included.
                hotCouponLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据CouponList往LoopView中填充View
     *
     * @param loopView   轮播View
     * @param couponList 填充数据
     */
    private void fillRotaryItems(LoopRotarySwitchView loopView, List<CouponItemModel.Item> couponList) {

        // Every item is 185dp by 192dp; the height matches the banner height set in
        // updateTopBanner.
        int width = ScreenUtils.dip2px(185.0F), height = ScreenUtils.dip2px(192.0F);
        // Cleared first so that refilling the same view never duplicates items.
        loopView.removeAllViews();
        for (CouponItemModel.Item coupon : couponList) {
            // Inflated without a parent, so the root's XML layout params are dropped and the
            // explicit RelativeLayout params below are used instead.
            View couponItem = LayoutInflater.from(getContext()).inflate(R.layout.view_hot_coupon_item, null);
            ((GalvalioImageView) couponItem.findViewById(R.id.hot_coupon_pic)).loadImage(coupon.getPic());
            ((TextView) couponItem.findViewById(R.id.hot_coupon_title)).setText(coupon.getTitle());
            ((TextView) couponItem.findViewById(R.id.hot_coupon_subtitle)).setText(coupon.getSubtitle());
            TextView buy = ((TextView) couponItem.findViewById(R.id.hot_coupon_buy));

            // A null or non-numeric price makes Double.valueOf throw; the catch leaves price at 0,
            // so such a coupon is shown as free.
            double price = 0;
            try {
                price = Double.valueOf(coupon.getPrice());

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Drops trailing zeros and keeps at most two decimals: 12.50 prints 12.5, 8.00 prints
            // 8, and 9.999 rounds to 10.
            DecimalFormat formater = new DecimalFormat("0.##");

            String priceString = formater.format(price);

            SpannableString priceText = new SpannableString(getResources().getString(R.string.find_coupon_price, priceString));
            // Leaves the first character at normal size and enlarges the rest of the formatted
            // price text by 1.3.
            priceText.setSpan(new RelativeSizeSpan(1.3f), 1, priceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            TextView sold = (TextView) couponItem.findViewById(R.id.hot_coupon_sold);
            // A positive price gets the enlarged price and the sold text; zero or less gets the
            // free label and the free-sold text.
            if (price > 0) {
                buy.setText(priceText);
                buy.setBackground(getResources().getDrawable(R.drawable.coupon_buy_bg));
                sold.setText(getResources().getString(R.string.shopping_coupon_sold, coupon.getSoldNum()));
            } else {
                buy.setText(getResources().getString(R.string.find_coupon_free_buy));
                buy.setBackground(getResources().getDrawable(R.drawable.coupon_free_bg));
                sold.setText(getResources().getString(R.string.shopping_coupon_free, coupon.getSoldNum()));
            }

            View masklay = couponItem.findViewById(R.id.mask_lay);

            // An item is live only while stock remains and its end time, compared in milliseconds,
            // is still ahead; otherwise the mask shows and the buy button switches to the over
            // state, overriding the text and background set above, which is why this check comes
            // second.
            if (coupon.getLeftNum() > 0 && coupon.getEndTimeStamp() > System.currentTimeMillis()) {
                masklay.setVisibility(View.GONE);
            } else {
                masklay.setVisibility(View.VISIBLE);
                buy.setBackground(getResources().getDrawable(R.drawable.coupon_invaild_bg));
                if (price > 0) {
                    buy.setText(getResources().getString(R.string.find_coupon_buy_over));
                } else {
                    buy.setText(getResources().getString(R.string.find_coupon_free_buy_over));
                }
            }


            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            // The coupon stored as the tag is what the banner's selection and click listeners read
            // back.
            couponItem.setTag(coupon);
            loopView.addView(couponItem, params);
        }
    }
    @Override
    protected void showNoMoreFooter() {
        // Swaps the loading-more tip for the no-more-data tip in the bottom view.
        bottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.removeTips(bottomView.getBottomView(), TipsType.LOADING_MORE);
        TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
    }

    /**
     * 获取逛领列表& 每日抢购列表
     * @param pageSize
     * @param pageNum
     * @param postParams
     * @return
     */
    @Override
    protected AbstractHomeListModel<CouponItemModel.Item> loadModel(int pageSize, int pageNum, Map postParams) {
        // fetchCoupons takes the page number before the page size, the reverse order of this
        // method's parameters.
        return HomeDataApi.fetchCoupons(findParams, pageNum, pageSize);
    }


}
