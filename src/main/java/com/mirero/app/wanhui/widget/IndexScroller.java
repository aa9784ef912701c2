package com.mirero.app.wanhui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter index bar beside a list. The sections are spread over the bar's height; while a
 * finger is down the bar gets a half-transparent background, the touched letter the hover colour,
 * and the listener hears every change of letter and the release.
 */
public class IndexScroller extends View {

    /**
     * Default sections: "#" for entries without a letter, then A to Z.
     */
    public static final String[] sSections = new String[] { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

    private String[] mSections = sSections;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mBarRect = new RectF();

    private int mIndexBgColor = Color.GRAY;

    private int mFontNormalColor = Color.BLACK;

    private int mFontHoverColor = Color.GREEN;

    private float mTextSize;

    private float mDensity;

    private boolean mTouching;

    private int mSelectedIndex = -1;

    private OnIndexScrollerTouchChangeListenner mListener;

    public IndexScroller(Context context) {
        this(context, null);
    }

    public IndexScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexScroller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics());
    }

    public String[] getSection() {
        return mSections;
    }

    public void setSections(String[] sections) {
        mSections = sections;
        invalidate();
    }

    public void setIndexBgColor(int color) {
        mIndexBgColor = color;
        invalidate();
    }

    public void setIndexbarFontHoverColor(int color) {
        mFontHoverColor = color;
        invalidate();
    }

    public void setIndexbarFontNormalColor(int color) {
        mFontNormalColor = color;
        invalidate();
    }

    public void setOnIndexScrollerTouchChangeListenner(OnIndexScrollerTouchChangeListenner listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mSections.length;
        if (count == 0) {
            return;
        }
        float width = getWidth();
        float sectionHeight = (float) getHeight() / count;

        if (mTouching) {
            mBarRect.set(0, 0, width, getHeight());
            mPaint.setColor(mIndexBgColor);
            mPaint.setAlpha(128);
            canvas.drawRoundRect(mBarRect, 5 * mDensity, 5 * mDensity, mPaint);
        }

        mPaint.setTextSize(mTextSize);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        float textHeight = mPaint.descent() - mPaint.ascent();
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mSelectedIndex ? mFontHoverColor : mFontNormalColor);
            float x = (width - mPaint.measureText(mSections[i])) / 2;
            float y = i * sectionHeight + (sectionHeight - textHeight) / 2 - mPaint.ascent();
            canvas.drawText(mSections[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = mSections.length;
        if (count == 0) {
            return super.onTouchEvent(event);
        }
        int section = (int) (event.getY() / getHeight() * count);
        if (section < 0) {
            section = 0;
        } else if (section >= count) {
            section = count - 1;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mTouching = true;
                if (section != mSelectedIndex) {
                    mSelectedIndex = section;
                    if (mListener != null) {
                        mListener.OnIndexScrollerTouchChanged(true, mSections[section]);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                mSelectedIndex = -1;
                if (mListener != null) {
                    mListener.OnIndexScrollerTouchChanged(false, mSections[section]);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * Told the touched letter while a finger moves over the bar (touched true) and on release
     * (touched false).
     */
    public interface OnIndexScrollerTouchChangeListenner {
        void OnIndexScrollerTouchChanged(boolean touched, String indexText);
    }
}
