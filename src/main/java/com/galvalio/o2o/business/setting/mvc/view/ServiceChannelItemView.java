package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;

/**
 * One service channel: its label above the QR code image of the channel. The layouts declare it
 * without children, so it builds its own label and image.
 */
public class ServiceChannelItemView extends LinearLayout {

    private TextView labelView;
    private GalvalioImageView qrCodeView;

    public ServiceChannelItemView(Context context) {
        super(context);
        initViews(context);
    }

    public ServiceChannelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        labelView = new TextView(context);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        qrCodeView = new GalvalioImageView(context);
        qrCodeView.setVisibility(View.GONE);
        addView(qrCodeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the label; the QR code image only when its url is given.
     */
    public void setLabelAndQrCode(String label, String qrCodeUrl) {
        labelView.setText(label);
        if (TextUtils.isEmpty(qrCodeUrl)) {
            qrCodeView.setVisibility(View.GONE);
        } else {
            qrCodeView.setVisibility(View.VISIBLE);
            qrCodeView.setImageUrl(qrCodeUrl);
        }
    }
}
