// Stand-in for the lib_zxing QR library (not served by any registry): an ImageView that shows the
// one-dimensional barcode of a text (made with ZXing).
package com.uuzuche.lib_zxing.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeView extends ImageView {

    public enum Format {
        CODE_128(BarcodeFormat.CODE_128);

        private final BarcodeFormat barcodeFormat;

        Format(BarcodeFormat barcodeFormat) {
            this.barcodeFormat = barcodeFormat;
        }
    }

    private String code;
    private Format format = Format.CODE_128;

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCode(String code) {
        this.code = code;
        updateImage();
    }

    public void setBarcodeFormat(Format format) {
        this.format = format;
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
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (code == null || code.length() == 0) {
            setImageBitmap(null);
            return;
        }
        if (width <= 0 || height <= 0) {
            // Not laid out yet: onSizeChanged draws the code.
            return;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(code, format.barcodeFormat, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            setImageBitmap(null);
            return;
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            for (int x = 0; x < matrixWidth; x++) {
                pixels[y * matrixWidth + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        setImageBitmap(Bitmap.createBitmap(pixels, matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888));
    }
}
