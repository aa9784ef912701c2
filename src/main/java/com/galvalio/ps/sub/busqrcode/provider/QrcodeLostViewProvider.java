/*
 * Supplies the card-status view for a lost code. initView inflates the single-notice layout, and
 * updateView sets the cry status icon and the lost message.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.ps.R;

public class QrcodeLostViewProvider extends BaseICardStatusViewProviderImpl {

    public QrcodeLostViewProvider(@NonNull ICardStatusViewProviderParam param) {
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
        // The view must come from initView. A missing id gives null here and a
        // NullPointerException when the icon or text is set.
        TextView noticeTextView = (TextView) v.findViewById(R.id.notice1_text);

        noticeIconView.setImageResource(R.drawable.buscard_qrcode_code_status_cry);
        noticeTextView.setText(R.string.qr_bus_card_code_lost);
    }
}
