package com.galvalio.ps.sub.busqrcode.provider;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.ps.R;

/**
 * Status view for a card on the blacklist: a sad icon and the card's tips (the blacklist notice
 * when the server sends none), with no button.
 */
public class QrcodeBlacklistViewProvider extends BaseICardStatusViewProviderImpl {

    public QrcodeBlacklistViewProvider(@NonNull ICardStatusViewProviderParam param) {
        super(param);
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getICardStatusViewProviderParam().getContext())
                .inflate(R.layout.bus_qrcode_notice1_view_layout, null);
    }

    @Override
    public void updateView(View v) {
        ImageView noticeIconView = (ImageView) v.findViewById(R.id.notice_icon);
        TextView noticeTextView = (TextView) v.findViewById(R.id.notice1_text);

        noticeIconView.setImageResource(R.drawable.buscard_qrcode_code_status_cry);
        String tips = getICardStatusViewProviderParam().getCardData().getTips();
        if (TextUtils.isEmpty(tips)) {
            noticeTextView.setText(R.string.bus_card_in_blacklist);
        } else {
            noticeTextView.setText(tips);
        }
    }
}
