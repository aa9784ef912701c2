/*
 * Fills the flash-sale section. When the item list is non-empty, it may show a countdown to the
 * sale's start or end. It then binds the items into a horizontal RecyclerView and makes the header
 * open the flash-buy page. The countdown uses a server-time offset recorded on each bind, a
 * CountDown helper built once and reused, and a countdown view inflated once and re-added to the
 * header. Each tick shows either a days-only label or the hours-minutes-seconds view, depending on
 * whether a full day remains.
 */
package com.galvalio.brand.home.commonenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.recycler.BaseRecyclerAdapter;
import com.galvalio.brand.R;
import com.galvalio.brand.home.model.BrandFlashSaleResultModel;
import com.galvalio.brand.home.modelview.BrandCountDownContainer;
import com.galvalio.brand.home.modelview.BrandFlashSaleContainer;
import com.galvalio.brand.home.modelview.BrandFlashSaleItemView;
import com.galvalio.brand.home.type.Type;
import com.galvalio.o2o.ffcommon.helper.CountDown;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;

public class FlashSaleBinder
        extends BaseBinder<BrandFlashSaleContainer, BrandFlashSaleResultModel.FlashSaleResultModel> {

    /**
     * The adapter reads this field when it creates item binders, and FlashSaleClickListener reads
     * it at click time.
     */
    Type type = Type.BRAND;

    public void setType(Type type) {
        this.type = type;
    }

    private CountDown countDownHelper;

    private FlashSaleAdapter adapter;

    private CountDown.CountDownListener countDownListener;

    private BrandCountDownContainer countDownView;

    @Override
    public void bindView(BrandFlashSaleContainer flashSaleContainer,
            BrandFlashSaleResultModel.FlashSaleResultModel flashSaleResultModel) {

        // Nothing happens unless container and model are non-null and the list has items. A null
        // info block skips only the countdown.
        if (flashSaleContainer != null && flashSaleResultModel != null && !CollectionUtils.isEmpty(flashSaleResultModel.getList())) {

            if (null != flashSaleResultModel.getInfo()) {
                final LinearLayout countDownParent = flashSaleContainer.getHeader().getCountDownContainer();
                /**先移除已有的Child*/
                countDownParent.removeAllViews();
                // Inflated lazily once. The parent was emptied just above, so on later binds into
                // the same header the reused view has no parent again before addView, which
                // Android rejects for an attached view.
                if (countDownView == null) {
                    /**惰性加载，尝试复用*/
                    countDownView = BrandCountDownContainer.inflate(countDownParent);
                }
                countDownParent.addView(countDownView);

                final BrandFlashSaleResultModel.FlashSaleResultModel.InfoModel info = flashSaleResultModel.getInfo();
                // Must run before startCountDown, whose first call reads getCurrentTime and so
                // depends on the offset.
                setServerTime(info.getServerTime());
                final BrandCountDownContainer countDown = countDownView;
                final TextView label = flashSaleContainer.getHeader().getTimeLabel();
                startCountDown(countDown, label, info);

            }

            ArrayList<BrandFlashSaleResultModel.FlashSaleResultModel.FlashSaleItemModel> flashSaleItemViews =
                    flashSaleResultModel.getList();

            flashSaleContainer.getFlashSaleItems().removeAllViews();

            adapter = new FlashSaleAdapter();

            LinearLayoutManager manager = new LinearLayoutManager(flashSaleContainer.getContext(), LinearLayoutManager.HORIZONTAL, false);
            flashSaleContainer.getFlashSaleItems().setLayoutManager(manager);
            flashSaleContainer.getFlashSaleItems().setAdapter(adapter);
            adapter.setData(flashSaleItemViews);

            /**添加点击跳转 start*/
            flashSaleContainer.getHeader().setOnClickListener(new FlashSaleClickListener(FlashSaleBinder.this));
            /**添加点击跳转 end*/
        }

    }

    /**
     * Local clock minus server clock, in milliseconds. For example, local 10,000 and server 4,000
     * give 6,000.
     */
    private long serverTimeOffset;

    private void setServerTime(long serverTime) {
        serverTimeOffset = System.currentTimeMillis() - serverTime;
    }

    /**
     * Estimates server time as local time minus the offset. With offset 6,000 and local 15,000 it
     * returns 9,000.
     */
    public long getElapsedTime() {
        return System.currentTimeMillis() - serverTimeOffset;
    }

    public long getCurrentTime() {
        // An offset from 0 to 3,000 ms inclusive is ignored and the local clock is used. A
        // negative offset, or one above 3,000, switches to the server-corrected time.
        if ((serverTimeOffset >= 0) && (serverTimeOffset <= 3000)) {
            return System.currentTimeMillis();
        }
        return getElapsedTime();
    }

    private void startCountDown(final BrandCountDownContainer countDown, final TextView label,
            final BrandFlashSaleResultModel.FlashSaleResultModel.InfoModel info) {
        // The first call builds the helper from start, end and the current time. Later calls
        // cancel the running helper and pass only the new thresholds.
        if (countDownHelper == null) {
            countDownHelper = new CountDown(info.getStartTime(),
                    info.getEndTime(), getCurrentTime());
        } else {
            countDownHelper.cancel();
            countDownHelper.setThresholds(info.getStartTime(), info.getEndTime());
        }
        // For any state other than 2, a new listener is installed and the helper started. State 2
        // starts nothing and shows the started label with a zero countdown.
        if (countDownHelper.getState() != 2) {
            countDownListener = new CountDown.CountDownListener() {

                @Override
                public void onTick(long l) {
                    if (countDown != null) {
                        // State 0 counts toward the start time; every other state counts toward
                        // the end time. Both subtract the helper's getElapsed().
                        if (countDownHelper.getState() == 0) {
                            // 未开始: 活动开始前的倒计时.
                            Long time = info.getStartTime() - countDownHelper.getElapsed();
                            // Whole days left, by integer division by 86,400,000 ms. For example,
                            // 90,000,000 ms gives 1, which shows the day label with the clock
                            // hidden; 3,600,000 ms gives 0, which shows the clock.
                            final long day = time / (86400 * 1000);

                            if (day >= 1L) {
                                label.setText(ResourceUtils.getString(R.string.brand_flash_sale_not_start_label)
                                        + ResourceUtils.getFormattedString(R.string.unit_day, new Object[]{day}));

                                /**如果超过一天，，，也就是有天的话，就不显示小时，分钟，秒*/
                                countDown.setVisibility(View.GONE);

                            } else {
                                label.setText(ResourceUtils.getString(R.string.brand_flash_sale_not_start_label));
                                /**显示小时，分钟，秒*/
                                countDown.setVisibility(View.VISIBLE);

                            }
                            countDown.updateCountDown(time);

                        } else {
                            // 已开始: 活动开始后的结束倒计时.
                            Long time = info.getEndTime() - countDownHelper.getElapsed();
                            final long day = time / (86400 * 1000);

                            if (day >= 1L) {
                                label.setText(ResourceUtils.getString(R.string.brand_flash_sale_has_start_label)
                                        + ResourceUtils.getFormattedString(R.string.unit_day, new Object[]{day}));

                                /**如果超过一天，，，也就是有天的话，就不显示小时，分钟，秒*/
                                countDown.setVisibility(View.GONE);
                            } else {
                                label.setText(ResourceUtils.getString(R.string.brand_flash_sale_has_start_label));
                                /**显示小时，分钟，秒*/
                                countDown.setVisibility(View.VISIBLE);
                            }
                            countDown.updateCountDown(time);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // On finish, the helper is cancelled and the view is frozen at zero under the
                    // started label.
                    if (countDown != null) {
                        countDownHelper.cancel();
                        label.setText(ResourceUtils.getString(R.string.brand_flash_sale_has_start_label));
                        countDown.updateCountDown(0L);
                    }
                }

            };
            countDownHelper.setListener(countDownListener);
            countDownHelper.start();
        } else {
            label.setText(ResourceUtils.getString(R.string.brand_flash_sale_has_start_label));
            countDown.updateCountDown(0L);
        }

    }

    private class FlashSaleAdapter extends BaseRecyclerAdapter {

        @Override
        protected ViewProvider createView(ViewGroup viewGroup, int i) {
            return BrandFlashSaleItemView.inflate(viewGroup);
        }

        @Override
        protected BaseBinder createItemBinder(int i) {
            // Each item binder copies type when created. Since the adapter is rebuilt on every
            // bind, a setType takes effect on the next bind.
            return new FlashSaleItemBinder(type);
        }

        @Override
        public void bindItem(BinderViewHolder binder, int position) {
            super.bindItem(binder, position);
        }
    }

}
