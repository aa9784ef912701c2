/*
 * Supplies the card-status view telling the user an upgrade is needed. initView inflates the
 * single-notice layout, and updateView puts the cry icon and the upgrade tip into it.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.ps.R;

public class QrcodeNeedUpgradeProvider extends BaseICardStatusViewProviderImpl {

    public QrcodeNeedUpgradeProvider(@NonNull ICardStatusViewProviderParam param) {
        super(param);
    }

    @Override
    public View initView() {
        LayoutInflater inflater = LayoutInflater.from(getICardStatusViewProviderParam().getContext());
        // With a null parent, the root's layout_ attributes are ignored until the view is added to
        // a container.
        return inflater.inflate(R.layout.bus_qrcode_notice1_view_layout, null);
    }

    @Override
    public void updateView(View v) {
        ImageView noticeIconView = (ImageView) v.findViewById(R.id.notice_icon);
        // Both ids must exist in the inflated layout. Otherwise findViewById returns null and the
        // setters below throw.
        TextView notice1TextView = (TextView) v.findViewById(R.id.notice1_text);
        noticeIconView.setImageResource(R.drawable.buscard_qrcode_code_status_cry);
        notice1TextView.setText(R.string.bus_qrcode_need_upgrade_tips);
    }
}
