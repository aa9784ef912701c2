package com.galvalio.ps.sub.busqrcode.provider;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.ps.R;

/**
 * Status view for a card whose balance is too low to ride: the card's tips (the insufficient
 * balance notice when the server sends none) and a recharge button.
 */
public class QrcodeCardInsufficientBalanceViewProvider extends BaseICardStatusViewProviderImpl {

    public QrcodeCardInsufficientBalanceViewProvider(@NonNull ICardStatusViewProviderParam param) {
        super(param);
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getICardStatusViewProviderParam().getContext())
                .inflate(R.layout.bus_qrcode_notice1_btn_view_layout, null);
    }

    @Override
    public void updateView(View v) {
        ImageView noticeIconView = (ImageView) v.findViewById(R.id.notice_icon);
        TextView noticeTextView = (TextView) v.findViewById(R.id.notice1_text);
        TextView btn = (TextView) v.findViewById(R.id.btn_text);

        noticeIconView.setImageResource(R.drawable.buscard_qrcode_code_status_cry);
        String tips = getICardStatusViewProviderParam().getCardData().getTips();
        if (TextUtils.isEmpty(tips)) {
            noticeTextView.setText(R.string.insufficient_balance);
        } else {
            noticeTextView.setText(tips);
        }
        btn.setText(R.string.bus_qrcode_card_recharge);
        btn.setOnClickListener(new QrcodeCardInsufficientBalanceViewProvider$1(this));
    }
}
