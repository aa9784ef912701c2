/*
 * Supplies the card-status view that offers to open the first-ride-after-pay service. initView
 * inflates a layout holding an icon, one notice line and a button, and updateView fills them from
 * resources and attaches the click listener. updateView must receive the view made by initView,
 * because it casts each child found by id and calls it without a null check.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.ps.R;

public class QrcodeCardShutdownFirstRideAfterPayServiceViewProvider extends BaseICardStatusViewProviderImpl {

    public QrcodeCardShutdownFirstRideAfterPayServiceViewProvider(@NonNull ICardStatusViewProviderParam param) {
        super(param);
    }

    @Override
    public View initView() {
        LayoutInflater inflater = LayoutInflater.from(getICardStatusViewProviderParam().getContext());
        // Inflating with a null parent returns a detached root whose layout_ attributes are not
        // applied until a container adds it.
        return inflater.inflate(R.layout.bus_qrcode_notice1_btn_view_layout, null);
    }

    @Override
    public void updateView(View v) {
        ImageView noticeIconView = (ImageView) v.findViewById(R.id.notice_icon);
        TextView notice1TextView = (TextView) v.findViewById(R.id.notice1_text);
        TextView btn = (TextView) v.findViewById(R.id.btn_text);
        noticeIconView.setImageResource(R.drawable.icon_busqrcode_open_first_ride_after_pay_service);
        notice1TextView.setText(R.string.bus_qrcode_card_open_first_ride_after_pay_service);
        btn.setText(R.string.bus_qrcode_card_open_service);
        // Each updateView call attaches a new listener, replacing the earlier one. Its click
        // reaches this provider's param.
        btn.setOnClickListener(new QrcodeCardShutdownFirstRideAfterPayServiceViewProvider$1(this));
    }
}
