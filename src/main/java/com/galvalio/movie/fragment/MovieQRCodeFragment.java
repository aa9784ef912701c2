package com.galvalio.movie.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.movie.R;
import com.galvalio.movie.activity.MovieQRCodeActivity;
import com.mirero.sdk.zxing.widget.QRCodeView;

/**
 * Shows the code passed under "movie_qr_code" as a large QR code on a dark page; a tap anywhere
 * closes the page.
 */
public class MovieQRCodeFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.movie_qrcode_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        QRCodeView codeView = (QRCodeView) contentView.findViewById(R.id.movie_qr_code_view);
        int size = Math.min(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels) * 3 / 4;
        codeView.getLayoutParams().width = size;
        codeView.getLayoutParams().height = size;
        codeView.setCode(getArguments() == null ? null : getArguments().getString(MovieQRCodeActivity.EXTRA_QR_CODE));
        contentView.setOnClickListener(new MovieQRCodeFragment$1(this));
    }
}
