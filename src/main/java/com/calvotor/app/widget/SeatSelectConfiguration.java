/*
 * Holds the settings that a seat-selection view reads: a drawable id per seat type, the
 * selected-seat drawable, a selection limit, scale factors for the selected seat and for seat
 * spacing, the colors and size of row and column labels, and an optional thumbnail view with its
 * border. Setters return this so that calls can be chained. Each getter returns the stored value,
 * except getSeatScaleEnableSelected, which limits its value to the range 0 to 1 when read. setText
 * clamps its size scale when it is written instead, so the two scales are bounded at different
 * times.
 */
package com.calvotor.app.widget;

import android.graphics.Color;

import java.util.HashMap;

/**
 * 选座控件配置
 * 
 */
public class SeatSelectConfiguration
{
    /* 坐位类型 */
    private HashMap<String, SeatType> mSeatTypeMap = new HashMap<String, SeatType>();

    /* 选中图片Id */
    private int mSeatSelecedResourceId = 0;

    /* 可选中上限 */
    private int mSeatMaxSize = 0;

    /* 选中时的缩放比例，读取时限制在0-1之间 */
    private float mSeatScaleEnableSelected = 0.5f;

    private static final float DEFAULT_SEAT_SCALE_SELECTED = 0.5f;

    /**
     * Default padding ratio between seats; setSeatPaddingScale stores any later value without
     * clamping it.
     */
    private static final float DEFAULT_SEAT_PADDING_SCALE = 0.08f;

    /* 座位与座位之间的填充比例 */
    private float mSeatPaddingScale = DEFAULT_SEAT_PADDING_SCALE;

    /* 默认的文字所占的格子的大小比例 */
    private static final float DEFAULT_TEXT_SIZE_SCALE = 0.8f;

    /* 默认的文字色 */
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;

    /* 默认的背景色 */
    private static final int DEFAULT_TEXT_BACKGROUND_COLOR = 0xB2000000;

    /* 行列标签文字大小, 值得范围是在0-1之间 */
    private float mCoordinateTextSizeScale = DEFAULT_TEXT_SIZE_SCALE;

    /* 行列标签文字颜色 */
    private int mCoordinateTextColor = DEFAULT_TEXT_COLOR;

    /* 行列标签背景色 */
    private int mCoordinateTextBackgroundColor = DEFAULT_TEXT_BACKGROUND_COLOR;

    /* 缩略图 */
    private SeatSelectThumbView mThumbView = null;

    /* 缩略图边界色 */
    private static final int DEFAULT_THUMB_VIEW_BORDER_COLOR = Color.RED;

    /**
     * Starts from the red default; setThumbViewBorderColor replaces it with any color int.
     */
    private int mThumbViewBorderColor = DEFAULT_THUMB_VIEW_BORDER_COLOR;

    /* 缩略图边界大小 */
    private static final int DEFAULT_THUMB_VIEW_BORDER_WIDTH = 5;

    /**
     * Defaults to 5; setThumbViewBorderWidth stores any value, including zero or a negative width.
     */
    private int mThumbViewBorderWidth = DEFAULT_THUMB_VIEW_BORDER_WIDTH;

    /**
     * The map is keyed by type, so adding the same type twice keeps only the later drawable id and
     * availability.
     */
    public SeatSelectConfiguration addSeatType(String type, int resId, boolean isAvailable)
    {
        mSeatTypeMap.put(type, new SeatType(type, resId, isAvailable));
        return this;
    }

    /**
     * Returns the map itself, not a copy, so changes made by a caller show up in this
     * configuration.
     */
    public HashMap<String, SeatType> getSeatType()
    {
        return mSeatTypeMap;
    }

    public SeatSelectConfiguration setSeatSelecedResourceId(int resId)
    {
        mSeatSelecedResourceId = resId;
        return this;
    }

    public int getSeatSelecedResId()
    {
        return mSeatSelecedResourceId;
    }

    public SeatSelectConfiguration setSeatMaxSize(int max)
    {
        mSeatMaxSize = max;
        return this;
    }

    public int getSeatMaxSize()
    {
        return mSeatMaxSize;
    }

    /**
     * The value is stored as given; the getter clamps it to 0-1.
     */
    public SeatSelectConfiguration setSeatScaleEnableSelected(float scale)
    {
        this.mSeatScaleEnableSelected = scale;
        return this;
    }

    /**
     * For example, a stored 1.5 is read as 1, a stored -0.2 is read as 0, and 0.3 is returned
     * unchanged.
     */
    public float getSeatScaleEnableSelected()
    {
        if (mSeatScaleEnableSelected < 0f) {
            return 0f;
        }

        return mSeatScaleEnableSelected > 1f ? 1f : mSeatScaleEnableSelected;
    }

    public SeatSelectConfiguration setSeatPaddingScale(float scale)
    {
        mSeatPaddingScale = scale;
        return this;
    }

    public float getSeatPaddingScale()
    {
        return mSeatPaddingScale;
    }

    /**
     * Clamps the size scale before storing it, so 1.4 becomes 1 and -0.5 becomes 0; the two colors
     * are stored as given.
     */
    public SeatSelectConfiguration setText(float sizeScale, int textColor, int backgroundColor)
    {
        if (sizeScale < 0f) {
            sizeScale = 0f;
        } else if (sizeScale > 1f) {
            sizeScale = 1f;
        }
        mCoordinateTextSizeScale = sizeScale;
        mCoordinateTextColor = textColor;
        mCoordinateTextBackgroundColor = backgroundColor;
        return this;
    }

    public float getCoordinateTextSizeScale()
    {
        return mCoordinateTextSizeScale;
    }

    public int getCoordinateTextColor()
    {
        return mCoordinateTextColor;
    }

    public int getCoordinateTextBackgroundColor()
    {
        return mCoordinateTextBackgroundColor;
    }

    /**
     * A null thumb view is stored as it is, which matches the default.
     */
    public SeatSelectConfiguration setThumbView(SeatSelectThumbView thumbView)
    {
        mThumbView = thumbView;
        return this;
    }

    public SeatSelectThumbView getThumbView()
    {
        return mThumbView;
    }

    public SeatSelectConfiguration setThumbViewBorderColor(int color)
    {
        mThumbViewBorderColor = color;
        return this;
    }

    public int getThumbViewBorderColor()
    {
        return mThumbViewBorderColor;
    }

    public SeatSelectConfiguration setThumbViewBorderWidth(int width)
    {
        mThumbViewBorderWidth = width;
        return this;
    }

    public int getThumbViewBorderWidth()
    {
        return mThumbViewBorderWidth;
    }

    /**
     * An inner class that is not static, so each instance keeps a reference to the configuration
     * that created it; in this code, addSeatType is the only place that creates one.
     */
    public class SeatType
    {
        /**
         * These fields are package-private and have no getters, so code in this package reads them
         * directly.
         */
        int mResId;

        String mType;

        boolean mIsAvailable;

        public SeatType(String type, int resId, boolean isAvailable)
        {
            mType = type;
            mResId = resId;
            mIsAvailable = isAvailable;
        }
    }

}
