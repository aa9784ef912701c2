/*
 * Fills the flash-sale section of the brand home page. bind casts its arguments and hands them to
 * showFlashSale, which starts the header countdown, wires the header click and rebuilds up to six
 * goods tiles. The countdown reads the server time from the response info and keeps a clock
 * offset, so the header can tick against an estimate of server time. With six or more goods,
 * pull-to-load-more is enabled and, like the header click routed through
 * FlashSaleHeaderClickListener, ends in openFlashSale. The CountDown, its listener and the
 * load-more helper are fields reused across binds.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.content.Context;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandFlashBuyRecommendGoodsItemModel;
import com.galvalio.brand.brand.model.BrandFlashBuyRecommendGoodsResponseDataModel;
import com.galvalio.brand.brand.model.BrandFlashBuyRecommendGoodsResponseInfoModel;
import com.galvalio.brand.brand.mvc.view.BrandHomeFlashSaleContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomeFlashSaleGoodItemView;
import com.galvalio.brand.brand.mvc.view.BrandHomeFlashSaleHeader;
import com.galvalio.brand.brand.mvc.view.LoadMoreItemOne;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.brand.view.horizontalrefreshlayout.HorizontalRefreshHelper;
import com.galvalio.brand.brand.view.horizontalrefreshlayout.RefreshCallback;
import com.galvalio.brand.food.activity.FoodFlashBuyActivity;
import com.galvalio.brand.food.config.FoodConfig;
import com.galvalio.o2o.ffcommon.helper.CountDown;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

/**
 * 品牌详情首页 -- 秒杀
 */
public class BrandHomeFlashSaleController extends BrandBaseController {
    private HorizontalRefreshHelper loadMoreView;
    private Context context;
    /**
     * Device clock minus server clock in milliseconds, set from the response. It is positive when
     * the device is ahead and stays 0 until a bind with info sets it.
     */
    private long serverTimeOffset;
    /**
     * Created on the first bind that has info. Later binds cancel it and reset its start and end
     * thresholds instead of building a new one.
     */
    private CountDown countDown;
    /**
     * Replaced by a new listener each time a countdown is started, so ticks update the header
     * passed in by the latest bind.
     */
    private CountDown.CountDownListener countDownListener;

    @Override
    public void bind(ViewProvider provider, BaseModel model) {
        // Unchecked casts: a provider or model of another type throws ClassCastException here.
        BrandHomeFlashSaleContainer container = (BrandHomeFlashSaleContainer) provider;
        BrandFlashBuyRecommendGoodsResponseDataModel dataModel = (BrandFlashBuyRecommendGoodsResponseDataModel) model;
        showFlashSale(container, dataModel);
    }

    public void showFlashSale(final BrandHomeFlashSaleContainer container, BrandFlashBuyRecommendGoodsResponseDataModel dataModel) {
        // A null container or model, or an empty goods list, returns before any view or countdown
        // is touched.
        if (container == null || dataModel == null || CollectionUtils.isEmpty(dataModel.getList())) {
            return;
        }

        this.context = container.getContext();
        /** 秒杀标题区域布局，包含秒杀倒计时 */
        final BrandHomeFlashSaleHeader flashSaleHeader = container.getFlashSaleHeader();

        // Without info, no countdown is started and the offset keeps its previous value, but the
        // goods below are still drawn.
        if (dataModel.getInfo() != null) {
            // The offset must be set before startCountDown, because a new CountDown is seeded with
            // getCurrentTime, which reads the offset.
            setServerTimeOffset(dataModel.getInfo().getServerTime());
            startCountDown(flashSaleHeader, dataModel.getInfo());
        }

        /** 设置Header点击事件 */
        flashSaleHeader.setOnClickListener(new FlashSaleHeaderClickListener(this));

        /** 添加秒杀商品布局，最多6个 */
        container.getFlashSaleGoodItems().removeAllViews();
        List<BrandFlashBuyRecommendGoodsItemModel> flashSales = dataModel.getList();
        int i = 0;
        for (BrandFlashBuyRecommendGoodsItemModel flashSale : flashSales) {
            // The counter increments before the check, so at most six tiles are built and the
            // seventh item breaks out.
            i++;
            if (i > 6) {
                break;
            }
            BrandHomeFlashSaleGoodItemView itemView = new BrandHomeFlashSaleGoodItemView(context);
            // Without info the goods are still shown, with no promotion id.
            itemView.bind(flashSale, dataModel.getInfo() != null ? dataModel.getInfo().getPromotionId() : null);
            container.getFlashSaleGoodItems().addView(itemView);
        }

        // Based on the list size, so a list of exactly six enables load-more, as longer lists do.
        if (flashSales.size() >= 6) {
            container.getRefreshLayout().setEnable(true);
            container.getRefreshLayout().setRefreshMode(0);

            if (loadMoreView == null) {
                // Built once with only the context and reused by later binds.
                loadMoreView = new HorizontalRefreshHelper(context);
            }

            container.getRefreshLayout().addLoadMoreView(loadMoreView, 1);
            container.getRefreshLayout().setRefreshCallback(new RefreshCallback() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    // Loading is finished before navigating, so the pull only triggers
                    // openFlashSale.
                    container.getRefreshLayout().finishLoading();
                    openFlashSale();
                }
            });
            // Trailing load-more tile, cleared with the goods tiles by removeAllViews on the next
            // bind.
            container.getFlashSaleGoodItems().addView(LoadMoreItemOne.inflate(container.getFlashSaleGoodItems()));
        }
    }

    private void setServerTimeOffset(long serverTime) {
        // Example: device at 10,000 ms and server at 8,000 ms gives an offset of 2,000.
        serverTimeOffset = System.currentTimeMillis() - serverTime;
    }

    public long getServerTime2() {
        // Estimates the server clock now by removing the offset. With an offset of 2,000 and the
        // device at 15,000, it returns 13,000.
        return System.currentTimeMillis() - serverTimeOffset;
    }

    public long getCurrentTime() {
        // An offset from 0 to 3,000 ms (device ahead by at most three seconds) uses the device
        // clock as is. A device behind the server (negative offset) or more than three seconds
        // ahead switches to the server estimate.
        if (serverTimeOffset >= 0 && serverTimeOffset <= 3000L) {
            return System.currentTimeMillis();
        }
        return getServerTime2();
    }

    private void startCountDown(final BrandHomeFlashSaleHeader header, final BrandFlashBuyRecommendGoodsResponseInfoModel info) {
        if (countDown == null) {
            // countDown 只创建一次，之后复用
            countDown = new CountDown(info.getStartTime(), info.getEndTime(), getCurrentTime());
        } else {
            // The running countdown is stopped before its thresholds are swapped. It is started
            // again below unless it reports state 2.
            countDown.cancel();
            countDown.setThresholds(info.getStartTime(), info.getEndTime());
        }
        // In state 2 the header shows the started label with zero remaining, and no listener is
        // attached and no countdown is started.
        if (countDown.getState() == 2) {
            header.bindDescription(ResourceUtils.getString(R.string.flash_sale_has_start_label), 0l);
        } else {
            countDownListener = new CountDown.CountDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (header != null) {
                        // State 0 counts down to the start time with the not-started label. Any
                        // other state counts down to the end time with the started label. Both
                        // compute the remaining value as the threshold minus
                        // countDown.getElapsed().
                        if (countDown.getState() == 0) {
                            Long deltaLeftMills = info.getStartTime() - countDown.getElapsed();
                            header.bindDescription(ResourceUtils.getString(R.string.flash_sale_not_start_label), deltaLeftMills);
                        } else {
                            Long deltaLeftMills = info.getEndTime() - countDown.getElapsed();
                            header.bindDescription(ResourceUtils.getString(R.string.flash_sale_has_start_label), deltaLeftMills);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // When the countdown finishes, it is cancelled and the header is left on the
                    // started label with zero remaining.
                    if (header != null) {
                        countDown.cancel();
                        header.bindDescription(ResourceUtils.getString(R.string.flash_sale_has_start_label), 0l);
                    }
                }
            };

            // The listener is attached before start, so the first tick already reaches the header.
            countDown.setListener(countDownListener);
            countDown.start();
        }
    }

    /**
     * 点击打开秒杀页面
     */
     final void openFlashSale() {
        // Does nothing until a bind has set the context. The tracking event is recorded before
        // FoodFlashBuyActivity opens in the on state.
        if (context != null) {
            BrandStatHelper.trackBrandRecomPromoMore();
            FoodFlashBuyActivity.start(context, FoodConfig.STATE_ON);
        }
    }
}
