// Stand-in for the lib_zxing QR library (not served by any registry): an ImageView that shows the
// QR code of a text (made with ZXing), optionally with a logo in its centre.
package com.uuzuche.lib_zxing.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeView extends ImageView {

    private String code;
    private Bitmap centerLogo;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCode(String code) {
        this.code = code;
        updateImage();
    }

    public void setCenterLogoBitmap(Bitmap logo) {
        this.centerLogo = logo;
        updateImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            updateImage();
        }
    }

    private void updateImage() {
        int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (code == null || code.length() == 0) {
            setImageBitmap(null);
            return;
        }
        if (size <= 0) {
            // Not laid out yet: onSizeChanged draws the code.
            return;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        hints.put(EncodeHintType.ERROR_CORRECTION, centerLogo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            setImageBitmap(null);
            return;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (centerLogo != null) {
            // The logo covers a fifth of the code, which the high error correction level allows.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            int logoSize = width / 5;
            int left = (width - logoSize) / 2;
            int top = (height - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(centerLogo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        setImageBitmap(bitmap);
    }
}
