/*
 * Shows the no-code notice for a risk-intercepted card: an icon, one message and two buttons. The
 * left button closes the view and the right one opens the customer-service call dialog. initView
 * works out the fallback hint and inflates the layout. updateView then fills that layout,
 * preferring the card data's exception message and falling back to the hint when the message is
 * null or empty. Subclasses change only the fallback text by overriding initDefaultHint.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.ps.R;

public class QrcodeRiskInterceptionViewProvider extends BaseICardStatusViewProviderImpl {
    private String mDefaultHint;

    public QrcodeRiskInterceptionViewProvider(@NonNull ICardStatusViewProviderParam param) {
        super(param);
    }

    /**
     * Called from initView, so an override in a subclass takes effect there.
     */
    protected String initDefaultHint() {
        return getICardStatusViewProviderParam().getContext().getString(R.string.bus_qrcode_card_risk_management_hint);
    }

    @Override
    public View initView() {
        // Must run before updateView, or the fallback shown for an empty message is null.
        mDefaultHint = initDefaultHint();
        return LayoutInflater.from(getICardStatusViewProviderParam().getContext()).inflate(R.layout.bus_qrcode_notice1_btn2_view_layout, null);
    }

    @Override
    public void updateView(View contentView) {
        ImageView mNoticeIcon = (ImageView) contentView.findViewById(R.id.notice_icon);
        TextView mNoticeText1 = (TextView) contentView.findViewById(R.id.notice1_text);
        mNoticeIcon.setImageResource(R.drawable.buscard_qrcode_code_status_cry);
        String message = getICardStatusViewProviderParam().getCardData().getExceptionMessage();
        mNoticeText1.setText(TextUtils.isEmpty(message) ? mDefaultHint : message);

        TextView mBtnLeft = (TextView) contentView.findViewById(R.id.buscard_qrcode_left_btn);
        TextView mBtnRight = (TextView) contentView.findViewById(R.id.buscard_qrcode_right_btn);

        mBtnLeft.setText(R.string.i_know);
        mBtnRight.setText(R.string.online_recharge_contact_service);

        // Each updateView call attaches new listeners, replacing those from earlier calls.
        mBtnLeft.setOnClickListener(new QrcodeRiskInterceptionViewProvider$1(this));

        mBtnRight.setOnClickListener(new QrcodeRiskInterceptionViewProvider$2(this));
    }
}
