/*
 * Binds one transaction record to its list row. Private helpers set the date, type icon, amount
 * text, description and status, and each reads fields of Data and decides through BusQrcodeRouter
 * checks. The mode passed to the constructor only changes which amount wording is shown. A row
 * click tags the clicked view with its Data and forwards it to the listener set through
 * setClickListener.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.util.AmountFormatter;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeDateUtil;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRecordDetailModel.Data;
import com.galvalio.ps.sub.busqrcode.mvc.view.BusQrcodeRecordItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.MvcController;

/**
 * 说明: 交易记录
 */

public class RecordItem extends MvcController<BusQrcodeRecordItemView, Data> {

    /**
     * Read at click time, so it can be set or replaced after rows are bound; while it is null,
     * clicks do nothing.
     */
    View.OnClickListener clickListener;
    private String mode;

    public RecordItem(String mode) {
        super();
        this.mode = mode;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A null record leaves the row as it was, including any click handler from an earlier bind.
     */
    @Override
    public void bind(BusQrcodeRecordItemView view, final Data data) {
        if (null != data) {
            bindDate(view, data.getAcctDate());
            bindIcon(view.getImgType(), data);
            bindAmount(view.getPrice(), data);
            bindDescribe(view.getDescribe(), data);
            // The status label is shown with transStatusName only when isNotCode03Or06 accepts
            // transStatus. Otherwise it is hidden, so a reused row drops an old label.
            if (BusQrcodeRouter.isNotCode03Or06(data.getTransStatus())) {
                view.getRecordStatus().setText(data.getTransStatusName());
                view.getRecordStatus().setVisibility(View.VISIBLE);
            } else {
                view.getRecordStatus().setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The tag is set just before forwarding, so the shared listener can read the
                    // tapped row's record with v.getTag().
                    v.setTag(data);
                    if (null != clickListener) {
                        clickListener.onClick(v);
                    }
                }
            });
        }
    }

    private void bindDate(BusQrcodeRecordItemView view, String acctDate) {
        view.getRecordDate().setText(BusQrcodeDateUtil.formatDate(acctDate, ""));
        view.getRecordTime().setText(BusQrcodeDateUtil.formatDate(acctDate, ""));
    }

    /**
     * Picks the icon by txnCode: "01" and "03" load fixed drawables, and "02" loads the record's
     * logo URL with the riding icon as placeholder and error image. txnCode must not be null,
     * since a switch on a null String throws NullPointerException.
     */
    private void bindIcon(ImageView imgType, Data data) {
        switch (data.getTxnCode()) {
            case "01":
                Glide.with(imgType.getContext()).load(Integer.valueOf(R.drawable.icon_busqrcode_type_recharge)).placeholder(R.drawable.icon_busqrcode_type_recharge).error(R.drawable.icon_busqrcode_type_recharge).into(imgType);
                break;
            case "02":
                Glide.with(imgType.getContext()).load(data.getLogoURL()).placeholder(R.drawable.icon_busqrcode_type_riding).error(R.drawable.icon_busqrcode_type_riding).into(imgType);
                break;
            case "03":
                Glide.with(imgType.getContext()).load(Integer.valueOf(R.drawable.icon_busqrcode_type_return)).placeholder(R.drawable.icon_busqrcode_type_return).error(R.drawable.icon_busqrcode_type_return).into(imgType);
                break;
            // Any other code leaves the ImageView with whatever image it already had.
            default:
                break;
        }
    }

    /**
     * The branches are tried in order and the first match wins, so a txnCode that passes
     * isCode03Variant or isCode01Variant never reaches the transStatus check. isFlagOne(acFlag)
     * chooses between a money amount from centsToYuan and a count of times. For the count,
     * payAmount must be a whole number such as "3", since Integer.valueOf throws
     * NumberFormatException otherwise.
     */
    private void bindAmount(TextView price, Data data) {
        if (BusQrcodeRouter.isCode03Variant(data.getTxnCode())) {
            price.setText(ResourceUtils.getString(R.string.bus_qrcode_record_detail_money, AmountFormatter.centsToYuan(data.getPayAmount())));
        } else if (BusQrcodeRouter.isCode01Variant(data.getTxnCode())) {
            if (BusQrcodeRouter.isFlagOne(data.getAcFlag())) {
                bindAmountText(price,
                        ResourceUtils.getString(R.string.bus_qrcode_record_detail_money, AmountFormatter.centsToYuan(data.getPayAmount())),
                        ResourceUtils.getString(R.string.bus_qrcode_record_detail_money_add, AmountFormatter.centsToYuan(data.getPayAmount())));
            } else {
                bindAmountText(price,
                        ResourceUtils.getString(R.string.bus_qrcode_record_detail_times, Integer.valueOf(data.getPayAmount())),
                        ResourceUtils.getString(R.string.bus_qrcode_record_detail_times_add, Integer.valueOf(data.getPayAmount())));
            }
        } else if (BusQrcodeRouter.isCode04Alt(data.getTransStatus())) {
            // Here payAmount is ignored and a fixed tip is shown.
            price.setText(ResourceUtils.getString(R.string.bus_qrcode_record_card_additional_tips));
        } else if (BusQrcodeRouter.isFlagOne(data.getAcFlag())) {
            bindAmountText(price,
                    ResourceUtils.getString(R.string.bus_qrcode_record_detail_money, AmountFormatter.centsToYuan(data.getPayAmount())),
                    ResourceUtils.getString(R.string.bus_qrcode_record_detail_money_reduce, AmountFormatter.centsToYuan(data.getPayAmount())));
        } else {
            bindAmountText(price, ResourceUtils.getString(R.string.bus_qrcode_record_detail_times, Integer.valueOf(data.getPayAmount())),
                    ResourceUtils.getString(R.string.bus_qrcode_record_detail_times_reduce, Integer.valueOf(data.getPayAmount())));
        }
    }

    /**
     * Shows the first string when isEmptyOrUnionPay(mode) is true and the second otherwise, so a
     * row built with a mode that fails the check gets the _add or _reduce string for the same
     * amount.
     */
    private void bindAmountText(TextView price, String labelTextNormal, String labelTextUnionpay) {
        if (BusQrcodeRouter.isEmptyOrUnionPay(mode)) {
            price.setText(labelTextNormal);
        } else {
            price.setText(labelTextUnionpay);
        }
    }

    /**
     * Records that pass isCode01Variant or isCode03Variant are described by payMethod, and all
     * others by line.
     */
    private void bindDescribe(TextView describe, Data data) {
        if (BusQrcodeRouter.isCode01Variant(data.getTxnCode())) {
            bindText(describe, data.getPayMethod());
        } else if (BusQrcodeRouter.isCode03Variant(data.getTxnCode())) {
            bindText(describe, data.getPayMethod());
        } else {
            bindText(describe, data.getLine());
        }
    }

    /**
     * Hides the view for null or empty text and shows it again otherwise, so a reused row never
     * shows a stale description.
     */
    private void bindText(TextView describe, String text) {
        if (TextUtils.isEmpty(text)) {
            describe.setVisibility(View.GONE);
        } else {
            describe.setText(text);
            describe.setVisibility(View.VISIBLE);
        }
    }
}
