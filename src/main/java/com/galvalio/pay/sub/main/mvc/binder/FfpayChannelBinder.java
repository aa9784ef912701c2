/*
 * Binds one payment channel row. Item type 1 is a fixed "use new card" row that is always enabled.
 * Other rows show the channel title, pick an icon by pay type, grey the icon when the use flag is
 * not "1", and choose which notices to show. A usable row shows the selected mark only for the
 * channel CashierRequestHelper matches to the selection, plus any sub-activity title below it. An
 * unusable row shows its description below and hides the arrow. Balance text shows in both cases
 * only for pay type "1104" with search status "reach".
 */
package com.galvalio.pay.sub.main.mvc.binder;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.galvalio.pay.sub.main.model.FfpayPayChannel;
import com.galvalio.pay.sub.main.mvc.view.FfpayItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

import java.text.DecimalFormat;

public class FfpayChannelBinder extends BaseBinder<FfpayItemView, FfpayPayChannel> {

    private FfpayPayChannel selectedChannel;

    public FfpayChannelBinder(FfpayPayChannel selectedChannel) {
        this.selectedChannel = selectedChannel;
    }

    @Override
    public void bind(FfpayItemView itemView, FfpayPayChannel channel) {
        // Set first because the icon is visible in both kinds of row.
        itemView.getImageItem().setVisibility(View.VISIBLE);
        if (channel.getItemType() == 1) {
            itemView.getMajorText().setText(itemView.getContext().getString(R.string.pay_use_new_card));
            itemView.getImageItem().setImageResource(R.drawable.card_bank_icon_default);
            itemView.getRightArrow().setVisibility(View.VISIBLE);
            itemView.getTvNoticeBelow().setVisibility(View.GONE);
            itemView.getTvNoticeRight().setVisibility(View.GONE);
            itemView.setIsEnable(true);
        } else {

            itemView.getMajorText().setText(channel.getTitle());

            String payType = channel.getPayType();
            // Pay types other than these three set no image, so the row keeps the image it had
            // last; for "1103" the default card icon is shown while loading, on error, or when no
            // URL is given.
            if ("1103".equals(payType)) {
                if (!TextUtils.isEmpty(channel.getImgUrl())) {
                    Glide.with(itemView.getContext()).load(channel.getImgUrl())
                            .placeholder(R.drawable.card_bank_icon_default)
                            .error(R.drawable.card_bank_icon_default)
                            .into(itemView.getImageItem());
                } else {
                    itemView.getImageItem().setImageResource(R.drawable.card_bank_icon_default);
                }
            } else if ("1104".equals(payType)) {
                itemView.getImageItem().setImageResource(R.drawable.ffpay_balance_selector);
            } else if ("1105".equals(payType)) {
                // The title is compared with a string resource to choose between two icons.
                if (channel.getTitle() != null && channel.getTitle().equals(ResourceUtils.getString(R.string.xinyong_zhenliao))) {
                    itemView.getImageItem().setImageResource(R.drawable.ffpay_xyzl_selector);
                } else {
                    itemView.getImageItem().setImageResource(R.drawable.ffpay_kyh_selector);
                }
            }
            // Applied to every row that is not item type 1, so a greyed icon on a recycled view is
            // restored when the channel is usable.
            applyEnabledStyle(itemView.getImageItem(), TextUtils.equals("1", channel.getUseFlag()));

            if (TextUtils.equals("1", channel.getUseFlag())) {
                if(CashierRequestHelper.isSameChannel(selectedChannel, channel)){
                    itemView.getRightArrow().setImageResource(R.drawable.ffpay_channel_list_select);
                    itemView.getRightArrow().setVisibility(View.VISIBLE);
                }else {
                    itemView.getRightArrow().setVisibility(View.GONE);
                }

                if("1104".equals(payType)){
                    if("reach".equals(channel.getSearchStatus())){
                        DecimalFormat df = new DecimalFormat("0.00");
                        // The amount is in hundredths: 12345 becomes "123.45" and 5 becomes
                        // "0.05", through a double division and a two-decimal format.
                        itemView.getTvNoticeRight().setText(ResourceUtils.getString(R.string.pay_channel_balance,  df.format((double)channel.getAmount()/100)));
                        itemView.getTvNoticeRight().setVisibility(View.VISIBLE);
                    }else {
                        itemView.getTvNoticeRight().setVisibility(View.GONE);
                    }
                }else {
                    itemView.getTvNoticeRight().setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(channel.getSubActTitle())) {
                    itemView.getTvNoticeBelow().setText(channel.getSubActTitle());
                    itemView.getTvNoticeBelow().setVisibility(View.VISIBLE);
                } else {
                    itemView.getTvNoticeBelow().setVisibility(View.GONE);
                }


                // The row's enabled state follows the same use flag that ChannelAdapter.isEnabled
                // checks.
                itemView.setIsEnable(true);
            } else {
                if (!TextUtils.isEmpty(channel.getDesc())) {
                    itemView.getTvNoticeBelow().setText(channel.getDesc());
                    itemView.getTvNoticeBelow().setVisibility(View.VISIBLE);
                } else {
                    itemView.getTvNoticeBelow().setVisibility(View.GONE);
                }
                itemView.getRightArrow().setVisibility(View.GONE);
                if("1104".equals(payType)){
                    if("reach".equals(channel.getSearchStatus())){
                        DecimalFormat df = new DecimalFormat("0.00");
                        itemView.getTvNoticeRight().setText(ResourceUtils.getString(R.string.pay_channel_balance,  df.format((double)channel.getAmount()/100)));
                        itemView.getTvNoticeRight().setVisibility(View.VISIBLE);
                    }else {
                        itemView.getTvNoticeRight().setVisibility(View.GONE);
                    }
                }else {
                    itemView.getTvNoticeRight().setVisibility(View.GONE);
                }
                itemView.setIsEnable(false);
            }

        }
    }

    /**
     * When disabled, the icon is greyed with zero saturation and half alpha; the enabled branch
     * clears both, which recycled views need.
     */
    private void applyEnabledStyle(ImageView img, boolean enabled) {
        if (enabled) {
            img.setColorFilter(null);
            img.setAlpha(1f);
        } else {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            img.setColorFilter(filter);
            img.setAlpha(0.5f);
        }
    }

}
