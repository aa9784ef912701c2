/*
 * Shows the balance and the count (次数) of one bus QR code card taken from the arguments, and wires
 * up the recharge button. onInflated looks up the three views and calls
 * BusQrcodeUrlUtil.bindAndFinish. onStartLoading then reads the card and picks one of three
 * layouts for the two text rows, based on whether a formatted balance exists and whether numAcct
 * is "Y". It also enables recharge according to the card status. Each label is white at 15 dip and
 * each value is white at 50 dip.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.util.AmountFormatter;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeUrlUtil;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeCardInfoModel;

/**
 * 余额查询
 */
public class BusQrcodeBalanceInquiryFragment extends FFBaseAsyncFragment {

    /**
     * The two display rows, assigned in onInflated. onStartLoading dereferences them without a
     * null check.
     */
    private TextView textTop;
    private TextView textBottom;
    private TextView rechargeButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bus_qrcode_balance_inquiry;
    }

    /**
     * 初始化组件
     * @param contentView
     */
    @Override
    protected void onInflated(View contentView, Bundle state) {
        setTitle(R.string.bus_qrcode_balance_inquiry);
        textTop = (TextView) contentView.findViewById(R.id.text_top);
        textBottom = (TextView) contentView.findViewById(R.id.text_bottom);
        rechargeButton = (TextView) contentView.findViewById(R.id.bus_qrcode_Recharge_btn);

        BusQrcodeUrlUtil.bindAndFinish(this);
    }


    @Override
    protected void onStartLoading() {
        Bundle bundle = getArguments();
        // getArguments() must be set, because the bundle is used directly. If the card_info_model
        // entry is missing, the result is null, the whole body is skipped and the views keep their
        // layout defaults.
        BusQrcodeCardInfoModel.Data cardInfoModel = (BusQrcodeCardInfoModel.Data) bundle.getSerializable("card_info_model");

        if(cardInfoModel != null){
            // The balance arrives as a cents string and is converted to yuan text. The branches
            // below treat a null or empty result as "no balance".
            String balanceValue = AmountFormatter.centsStringToYuan(cardInfoModel.getBalance());
            // getNumber() supplies the count value shown next to the count unit. It is not the
            // card number used for recharge, which comes from getCardNo().
            String cardnumber = cardInfoModel.getNumber();
            // Only the exact string "Y" turns on the count display. A null value or any other
            // value counts as unsupported.
            String numAcct = cardInfoModel.getNumAcctSupport();


            //如果『balance（余额）』和『次数』 都存在，则：上方显示『次数』，下方显示『余额』
            if(balanceValue!=null && !balanceValue.isEmpty() &&"Y".equals(numAcct)){

                // One spacer is appended to both rows. It is the dp_15 dimension converted to
                // pixels, so the gap between label and value matches on both rows.
                SpannableString spannableString0 = createSpacer(getResources().getDimensionPixelSize(R.dimen.dp_15));
                SpannableStringBuilder spannableTop = new SpannableStringBuilder();
                SpannableString SpannableBalanceUnit = new SpannableString(getString(R.string.bus_qrcode_residue_degree_unit_txt));
                // AbsoluteSizeSpan with dip=true measures in density-independent pixels, so 15 and
                // 50 look the same size on any screen density.
                SpannableBalanceUnit.setSpan(new AbsoluteSizeSpan(15,true),0, SpannableBalanceUnit.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableBalanceUnit.setSpan(new ForegroundColorSpan(Color.WHITE), 0, SpannableBalanceUnit.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // In this branch the top row reads label, gap, count. In the count-only branch the
                // order is reversed: value on top, unit alone below. getNumber() must be non-null,
                // because SpannableString cannot wrap null.
                SpannableString SpannableBanlanceValue = new SpannableString(cardnumber);
                SpannableBanlanceValue.setSpan(new AbsoluteSizeSpan(50,true),0, SpannableBanlanceValue.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableBanlanceValue.setSpan(new ForegroundColorSpan(Color.WHITE), 0, SpannableBanlanceValue.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableTop.append(SpannableBalanceUnit).append(spannableString0).append(SpannableBanlanceValue);
                textTop.setText(spannableTop);
                // Only this branch sets vertical gravity. The other two leave the gravity that the
                // layout or an earlier call gave.
                textTop.setGravity(Gravity.CENTER_VERTICAL);



                SpannableStringBuilder spannableBottom = new SpannableStringBuilder();
                // The bottom row mirrors the top row: balance unit label, the shared gap, then the
                // yuan value.
                SpannableString SpannableNumberUnit = new SpannableString(getString(R.string.bus_qrcode_balance_value_unit_txt));
                SpannableNumberUnit.setSpan(new AbsoluteSizeSpan(15,true),0,SpannableNumberUnit.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableNumberUnit.setSpan(new ForegroundColorSpan(Color.WHITE), 0, SpannableNumberUnit.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableString SpannableNumberValue = new SpannableString(balanceValue);
                SpannableNumberValue.setSpan(new AbsoluteSizeSpan(50,true),0, SpannableNumberValue.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableNumberValue.setSpan(new ForegroundColorSpan(Color.WHITE), 0, SpannableNumberValue.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableBottom.append(SpannableNumberUnit).append(spannableString0).append(SpannableNumberValue);
                textBottom.setText(spannableBottom);
                textBottom.setGravity(Gravity.CENTER_VERTICAL);
            }


            //仅『balance（余额）』存在时，上方显示余额，下方显示余额单位
            else if(balanceValue!=null && !balanceValue.isEmpty() &&! "Y".equals(numAcct)){

                // Balance only: the value sits alone on top at 50 dip and the balance unit sits
                // alone below at 15 dip, with no spacer.
                SpannableString SpannableBalanceValue = new SpannableString(balanceValue);
                SpannableBalanceValue.setSpan(new AbsoluteSizeSpan(50,true),0, SpannableBalanceValue.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableBalanceValue.setSpan(new ForegroundColorSpan(Color.WHITE), 0, SpannableBalanceValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textTop.setText(SpannableBalanceValue);


                SpannableString SpannableNumberUnit = new SpannableString(getString(R.string.bus_qrcode_balance_value_unit_txt));
                SpannableNumberUnit.setSpan(new AbsoluteSizeSpan(15,true),0,SpannableNumberUnit.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableNumberUnit.setSpan(new ForegroundColorSpan(Color.WHITE), 0, SpannableNumberUnit.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textBottom.setText(SpannableNumberUnit);
            }
            //仅『次数（num_acct_support）』存在时，上方显示次数，下方显示次数单位
            else if(TextUtils.isEmpty(balanceValue) && "Y".equals(numAcct)){
                // Count only: the count from getNumber() goes on top and the count unit goes
                // below. As in the first branch, getNumber() must be non-null here.
                SpannableString SpannableBanlanceValue = new SpannableString(cardnumber);
                SpannableBanlanceValue.setSpan(new AbsoluteSizeSpan(50,true),0, SpannableBanlanceValue.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableBanlanceValue.setSpan(new ForegroundColorSpan(Color.WHITE), 0, SpannableBanlanceValue.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textTop.setText(SpannableBanlanceValue);

                SpannableString SpannableBanlanceUnit = new SpannableString(getString(R.string.bus_qrcode_residue_degree_unit_txt));
                SpannableBanlanceUnit.setSpan(new AbsoluteSizeSpan(15,true),0, SpannableBanlanceUnit.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableBanlanceUnit.setSpan(new ForegroundColorSpan(Color.WHITE), 0, SpannableBanlanceUnit.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textBottom.setText(SpannableBanlanceUnit);
            }

            // The listener is attached for every non-null card, whichever branch ran. It captures
            // this card, so a click recharges this card's type and number.
            rechargeButton.setOnClickListener(new BusQrcodeBalanceInquiryFragment$1(this, cardInfoModel));

            // The button is enabled only while BusQrcodeRouter.isCode01 accepts the card status. A
            // disabled view does not dispatch clicks, so the listener above never fires in that
            // case.
            rechargeButton.setEnabled(BusQrcodeRouter.isCode01(cardInfoModel.getCardStatus()));

        }
    }
    /**
     * Builds a one-character string whose character is covered by an ImageSpan of a transparent
     * drawable. The drawable is spaceValue pixels wide and 1 pixel high, so the "0" is never drawn
     * and only a blank gap of fixed width remains. For example, spaceValue 45 gives a 45 px gap.
     */
    private SpannableString createSpacer(int spaceValue){
        SpannableString spaceSB = new SpannableString("0");
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        drawable.setBounds(0,0,spaceValue,1);
        ImageSpan span = new ImageSpan(drawable);
        spaceSB.setSpan(span, 0, spaceSB.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spaceSB;
    }
}
