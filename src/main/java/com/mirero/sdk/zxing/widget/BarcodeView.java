package com.mirero.sdk.zxing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Shows the one-dimensional barcode of a text in the chosen format, drawn to fill the view.
 */
public class BarcodeView extends ImageView {

    public enum Format {
        CODE_128(BarcodeFormat.CODE_128),
        EAN_13(BarcodeFormat.EAN_13);

        final BarcodeFormat zxingFormat;

        Format(BarcodeFormat zxingFormat) {
            this.zxingFormat = zxingFormat;
        }
    }

    private String mCode;
    private Format mFormat = Format.CODE_128;

    public BarcodeView(Context context) {
        super(context);
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarcodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBarcodeFormat(Format format) {
        mFormat = format == null ? Format.CODE_128 : format;
        render();
    }

    /** The text to encode; drawn now if the view has a size, else once it is laid out. */
    public void setCode(String code) {
        mCode = code;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            render();
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (mCode == null || mCode.length() == 0) {
            setImageDrawable(null);
            return;
        }
        if (width <= 0 || height <= 0) {
            return;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 0);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(mCode, mFormat.zxingFormat, width, height, hints);
            setImageBitmap(QRCodeView.toBitmap(matrix));
        } catch (WriterException e) {
            setImageDrawable(null);
        } catch (IllegalArgumentException e) {
            // the text can't be written in this format
            setImageDrawable(null);
        }
    }
}
