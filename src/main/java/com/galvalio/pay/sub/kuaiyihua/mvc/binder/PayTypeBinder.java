/*
 * Fills one payment-method row with its name and bank icon. It also shows a check mark, but only
 * on the row whose getPayTypeCode3 value equals selectedPayTypeCode.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentConfirmModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.view.RePayMentChangeListItemView;
import com.mirero.image.view.AsyncImageView;
import com.mirero.mvc.BaseBinder;

public class PayTypeBinder extends BaseBinder<RePayMentChangeListItemView, RepaymentConfirmModel.PayModel> {

    /**
     * Read only inside fillItem, so a change shows only on rows bound afterwards. A null code
     * hides the check mark on every row.
     */
    private String selectedPayTypeCode;

    public void setSelectedPayTypeCode(String selectedPayTypeCode) {
        this.selectedPayTypeCode = selectedPayTypeCode;
    }

    @Override
    public void fillItem(RePayMentChangeListItemView itemView, RepaymentConfirmModel.PayModel data) {
        AsyncImageView bankIconImageView = itemView.getmBankIconImageView();
        TextView bankNameTextView = itemView.getmBankNameTextView();
        ImageView rightImageView = itemView.getmRightImage();

        bankNameTextView.setText(payTypeNameOf(data));

        // A non-empty image URL is passed to loadImage together with the default icon resource. A
        // null or empty URL sets the default icon directly.
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            bankIconImageView.loadImage(data.getImgUrl(), R.drawable.card_bank_icon_default);
        } else {
            bankIconImageView.setImageResource(R.drawable.card_bank_icon_default);
        }

        rightImageView.setImageResource(R.drawable.rechager_bank_check);

        // equals is called on the selected code, so a null code from the row simply does not
        // match.
        if (selectedPayTypeCode != null && selectedPayTypeCode.equals(data.getPayTypeCode3())) {
            rightImageView.setVisibility(View.VISIBLE);
        } else {
            rightImageView.setVisibility(View.GONE);
        }
    }

    private String payTypeNameOf(RepaymentConfirmModel.PayModel payModel) {
        return payModel.getPayTypeName();
    }
}
