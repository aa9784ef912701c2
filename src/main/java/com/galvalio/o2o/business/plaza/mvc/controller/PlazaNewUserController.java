/*
 * Binds the new-user flash-sale block of the plaza detail screen from its model and drives that
 * block's countdown. bindNewUserView hides the block when the model or its goods list is missing
 * or empty. With one or two goods it shows a single large card with a timer. With three or more it
 * fills a horizontal row with up to three item views, bound by PlazaNewUserItemBinder. The
 * controller keeps one running CountDown at a time and pushes every countdown state it reads to
 * FlashBuyManager.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appliance.helper.ApplianceStats;
import com.galvalio.o2o.business.appliance.helper.PriceFormatter;
import com.galvalio.o2o.business.flashbuy.FlashBuyManager;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyUrlUtils;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.plaza.model.PlazaDetailFlashSaleNewUserModel;
import com.galvalio.o2o.business.plaza.mvc.view.NewUserTimerView;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaNewUserItemView;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaNewUserView;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.ffcommon.helper.CountDown;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.m.FreshmanService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class PlazaNewUserController {
    /**
     * Called after every countdown finish, whether the timer restarts or the sale has ended; while
     * null, no callback is made.
     */
    private OnFinishListener listener;
    /**
     * Listener of the most recent countdown; it is replaced each time startCountdown builds a new
     * timer.
     */
    private CountDown.CountDownListener timerListener;
    /**
     * The countdown currently ticking; it is cancelled before a new one starts, so two timers
     * never write into the same timer view.
     */
    private CountDown runningCountDown;

    /**
     * Callback fired from the countdown's onFinish, after the timer view and FlashBuyManager have
     * been updated.
     */
    public interface OnFinishListener {
        void onFinish();
    }

    public void bindNewUserView(final PlazaNewUserView view, final PlazaDetailFlashSaleNewUserModel model) {
        // A null model and an empty goods list are handled the same way: the whole block is hidden
        // and no child view is touched.
        if (model == null || CollectionUtils.isEmpty(model.getGoodsList())) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            final List<GoodsModel> goodsList = model.getGoodsList();
            if (goodsList.size() > 0) {
                // Drops item views left from an earlier bind, so rebinding the same view does not
                // stack a second row of items.
                view.getGoodsContainer().removeAllViews();
            }
            // Layout is chosen by count: 1 or 2 goods use the single card, 3 or more use the multi
            // row. For example, a list of 5 shows the row with its first three items and the
            // "more" entry enabled.
            switch (goodsList.size()) {
                case 1:
                    view.getLlMulti().setVisibility(View.GONE);
                    view.getRlSingle().setVisibility(View.VISIBLE);

                    // The timer exists only in the single-card layouts; it is restarted on every
                    // bind and replaces any earlier countdown.
                    startTimer(view.getRlTimer(), model);
                    view.getSingleImg().loadImage(goodsList.get(0).getGoodsPic(), R.drawable.default_photo_small);
                    // setFlags replaces the paint's whole flag set with strike-through, which
                    // marks this as the pre-discount price.
                    view.getOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    view.getSalePrice().setText(PriceFormatter.formatPrice("" + goodsList.get(0).getFinalPrice()));

                    // When the final price is not below the original (for example 99 against 99),
                    // there is no discount, so the crossed-out price is hidden.
                    if (goodsList.get(0).getFinalPrice() >= goodsList.get(0).getOriPrice()) {
                        view.getOriginalPrice().setVisibility(View.GONE);
                    } else {
                        view.getOriginalPrice().setText(view.getContext().getResources().getString(R.string.yuan, PriceFormatter.formatPrice("" + goodsList.get(0).getOriPrice())));
                    }
                    // Tapping the card opens the first item's detail page and tracks that item
                    // with position 1.
                    view.getRlSingle().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            H5Service.getInstance().with(ActivityUtils.getActivity(v)).url(H5Pages.DEFAULT_URL.getUrl(FlashBuyUrlUtils.appendDevInfo(goodsList.get(0).getDetailUrl()))).source("MALL_PLAZADETAIL_SW").start();
                            ApplianceStats.trackNewUserArea(goodsList.get(0).getId(), String.valueOf(1));
                        }
                    });
                    break;
                // With two goods, only the first is drawn, but the card opens the whole new-user
                // area instead of one detail page. The tracking call uses the second item's id
                // with position 2.
                case 2:
                    view.getLlMulti().setVisibility(View.GONE);
                    view.getRlSingle().setVisibility(View.VISIBLE);
                    startTimer(view.getRlTimer(), model);
                    view.getSingleImg().loadImage(goodsList.get(0).getGoodsPic(), R.drawable.default_photo_small);
                    view.getOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    view.getSalePrice().setText(PriceFormatter.formatPrice("" + goodsList.get(0).getFinalPrice()));

                    if (goodsList.get(0).getFinalPrice() >= goodsList.get(0).getOriPrice()) {
                        view.getOriginalPrice().setVisibility(View.GONE);
                    } else {
                        view.getOriginalPrice().setText(view.getContext().getResources().getString(R.string.yuan, PriceFormatter.formatPrice("" + goodsList.get(0).getOriPrice())));
                    }

                    view.getRlSingle().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The city and plaza ids are read from PlazaManager at tap time, not
                            // at bind time.
                            FreshmanService.getFreshmanService().getRouter().openNewUserArea(v.getContext(), model.getAdId(),
                                    PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
                            ApplianceStats.trackNewUserArea(goodsList.get(1).getId(), String.valueOf(2));
                        }
                    });
                    break;
                default:
                    view.getLlMulti().setVisibility(View.VISIBLE);
                    view.getRlSingle().setVisibility(View.GONE);
                    // Exactly three goods fill the row, so the "more" label is hidden and the
                    // header disabled; a disabled view delivers no clicks. With four or more
                    // goods, the label shows and the header's listener can fire.
                    if (goodsList.size() == 3) {
                        view.getModelAndMoreView().getTvRight().setVisibility(View.GONE);
                        view.getModelAndMoreView().setEnabled(false);
                    } else {
                        view.getModelAndMoreView().getTvRight().setVisibility(View.VISIBLE);
                        view.getModelAndMoreView().setEnabled(true);
                    }

                    view.getModelAndMoreView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PlazaDetailTracker.trackNewUserAreaMore();
                            FreshmanService.getFreshmanService().getRouter().openNewUserArea(v.getContext(), model.getAdId(),
                                    PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
                        }
                    });
                    // At most indexes 0, 1 and 2 are added, even when the list is longer.
                    for (int i = 0; i < goodsList.size() && i <= 2; i++) {
                        final GoodsModel goodsModel = goodsList.get(i);
                        // Copied into a final local so that each listener captures its own index.
                        // Positions here start at 0, unlike the 1 and 2 used by the single card.
                        final int position = i;
                        PlazaNewUserItemView itemView = PlazaNewUserItemView.inflate(view.getGoodsContainer());
                        // The binder also installs an ItemClickListener, which the
                        // setOnClickListener call below replaces, since a view holds only one
                        // click listener.
                        new PlazaNewUserItemBinder(model.getAdId()).bindItem(itemView, goodsModel);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The fspmid parameter is appended with "&", so the detail URL is
                                // expected to carry a query string already.
                                String url = goodsModel.getDetailUrl() + "&fspmid=MALL_PLAZADETAIL_NEW_USER_AREA";
                                H5Service.getInstance().with(ActivityUtils.getActivity(v))
                                        .url(H5Pages.DEFAULT_URL.getUrl(FlashBuyUrlUtils.appendDevInfo(url)))
                                        .source("MALL_PLAZADETAIL_SW")
                                        .start();
                                ApplianceStats.trackNewUserArea(goodsModel.getId(), String.valueOf(position));
                                PlazaDetailTracker.trackNewUserArea(goodsModel.getId(), String.valueOf(position));
                            }
                        });
                        // The exposure event is sent for each item at bind time.
                        ApplianceStats.trackNewUserAreaSw(goodsModel.getId(), String.valueOf(position));
                        // Zero width with weight 1.0 splits the container evenly, so three items
                        // each take a third of its width.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                        view.getGoodsContainer().addView(itemView, params);
                    }
                    break;
            }
        }
    }

    /**
     * Passes the model's ad info to startCountdown, so the single-card layouts need that entity to
     * be present.
     */
    private void startTimer(NewUserTimerView timerView, PlazaDetailFlashSaleNewUserModel model) {
        startCountdown(model.getAdInfo(), timerView);
    }

    /**
     * Builds a countdown from the ad's start, end and server times. State 0 shows the time left
     * until the sale starts, state 2 means the sale is over, and any other state shows the time
     * left until it ends.
     */
    private void startCountdown(PlazaDetailFlashSaleNewUserModel.AdInfoEntity entity, final NewUserTimerView timerView) {
        if (runningCountDown != null) {
            runningCountDown.cancel();
        }
        final CountDown countDown = new CountDown(entity.getStartTime(), entity.getEndTime(), entity.getServerTime());
        runningCountDown = countDown;
        // The state is published before the ended check, so FlashBuyManager is told even about a
        // sale that is already over.
        FlashBuyManager.getInstance().setValue(countDown.getState());
        if (countDown.getState() != 2) {
            timerListener = new CountDown.CountDownListener() {
                @Override
                public void onTick(long remainTime) {
                    if (countDown.getState() == 0) {
                        // 活动时间未开始
                        timerView.updateSalesInfo(ResourceUtils.getString(R.string.plaza_detail_flash_buy_time_start), remainTime);
                    } else {
                        timerView.updateSalesInfo(ResourceUtils.getString(R.string.plaza_detail_flash_buy_time_end), remainTime);
                    }
                }

                @Override
                public void onFinish() {
                    // The countdown is stopped and its state read again. If the start time was
                    // reached, the state is no longer 2 and the same countdown restarts toward the
                    // end time. If the end time was reached, the state is 2 and the "over" view is
                    // shown.
                    countDown.cancel();
                    FlashBuyManager.getInstance().setValue(countDown.getState());
                    if (countDown.getState() != 2) {
                        countDown.start();
                    } else {
                        // 活动时间结束
                        timerView.showGameOver();

                    }
                    // Runs on both finish paths, after the restart or the "over" view.
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            };
            countDown.setListener(timerListener);
            // This interval sets how often onTick refreshes the remaining-time label.
            countDown.setTickInterval(1000);
            FlashBuyManager.getInstance().setValue(countDown.getState());
            countDown.start();
        } else {
            // 活动时间已结束
            timerView.showGameOver();
        }
    }

}
