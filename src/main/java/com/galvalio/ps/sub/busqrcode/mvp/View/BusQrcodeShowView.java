/*
 * Shows a bus QR code image and a tip line under a presenter's control. Once inflated, it sizes
 * the code to a square from the screen width. Clicks on either the code or the tip go to one
 * listener that calls presenter.refresh. The presenter draws through showCode, showCodeWithLogo
 * and showTip, and setPresenter must be called before any click reaches the listener.
 */
package com.galvalio.ps.sub.busqrcode.mvp.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.galvalio.ps.sub.busqrcode.mvp.contract.QrcodeDisplayContract;
import com.uuzuche.lib_zxing.widget.QRCodeView;
import com.mirero.base.utils.ScreenUtils;

public class BusQrcodeShowView extends LinearLayout implements QrcodeDisplayContract.QrcodeDisplayView {
    private Context context;
    QrcodeDisplayContract.QrcodeDisplayPresenter presenter;
    private TextView tipText;
    private QRCodeView qrCodeView;

    public BusQrcodeShowView(Context context) {
        super(context);
        initContext(context);
    }

    public BusQrcodeShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    private void initContext(Context context) {
        this.context = context;
    }

    private void initViews() {
        qrCodeView = (QRCodeView) findViewById(R.id.qrcode_view);

        //动态设置二维码的展示的大小
        int width = ScreenUtils.getScreenWidth(context);
        // The square side is the screen width minus 60dp. Example: a 1080px screen at density 3
        // gives a 180px margin, so the code is 900 by 900 px, and FIT_XY stretches the bitmap to
        // fill it.
        int marginPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()) ;
        int qrcodeWidth = width - marginPixel;
        // This cast holds only while qrcode_view sits directly inside a LinearLayout.
        LinearLayout.LayoutParams qrcodeLayoutParams = (LinearLayout.LayoutParams) qrCodeView.getLayoutParams();
        qrcodeLayoutParams.width = qrcodeWidth;
        qrcodeLayoutParams.height = qrcodeWidth;
        qrCodeView.setLayoutParams(qrcodeLayoutParams);
        qrCodeView.setScaleType(ImageView.ScaleType.FIT_XY);

    }

    private void bindListeners() {
        tipText.setOnClickListener(clickListener);
        qrCodeView.setOnClickListener(clickListener);
    }

    /**
     * Field initializers run during construction, before onFinishInflate, so the listener exists
     * when bindListeners uses it.
     */
    private View.OnClickListener clickListener = new BusQrcodeShowView$1(this);

    @Override
    public void showCode(String code) {

        showCodeWithLogo(code, null);
    }

    @Override
    public void showCodeWithLogo(String code, Bitmap centerLogo) {

        qrCodeView.setCenterLogoBitmap(centerLogo);
        qrCodeView.setCode(code);
    }

    public QrcodeDisplayContract.QrcodeDisplayPresenter getPresenter() {
        return presenter;
    }

    /**
     * The icon goes on the left of the text, and 0 for the other sides means no drawable there.
     */
    @Override
    public void showTip(String tipString, int refreshIconResId) {
        tipText.setText(tipString);
        tipText.setCompoundDrawablesWithIntrinsicBounds(refreshIconResId, 0, 0, 0);
    }

    public void setPresenter(QrcodeDisplayContract.QrcodeDisplayPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * tipText is looked up before initViews and bindListeners because bindListeners attaches the
     * listener to it.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tipText = (TextView) findViewById(R.id.qrcode_tip_text);

        initViews();
        bindListeners();
    }
}
