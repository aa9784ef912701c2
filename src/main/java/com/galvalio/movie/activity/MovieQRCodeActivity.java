package com.galvalio.movie.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.galvalio.movie.R;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.mirero.sdk.zxing.widget.QRCodeView;

/**
 * Shows the code passed under "movie_qr_code" as a large QR code on a dark page; a tap anywhere
 * closes it with the fade it was opened with.
 */
public class MovieQRCodeActivity extends GalvalioBaseActivity {

    public static final String EXTRA_QR_CODE = "movie_qr_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_QR_CODE);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.argb(0xCC, 0, 0, 0));
        QRCodeView codeView = new QRCodeView(this);
        codeView.setBackgroundColor(Color.WHITE);
        int size = Math.min(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels) * 3 / 4;
        root.addView(codeView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        codeView.setCode(code);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(root);
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.movie_activity_lauch_fade_in, R.anim.movie_activity_launch_fade_out);
    }
}
