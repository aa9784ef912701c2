package com.galvalio.ps.sub.hotcity.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.business.hotcity.widget.HotCityIndexScroller;

/**
 * The letter index beside the bus-card city list: the plaza city index, with the listener form
 * the card pages use.
 */
public class CitySearchIndexScroller extends HotCityIndexScroller {

    public interface OnLetterTouchListener {
        /** The finger is on the letter s. */
        void onLetterChanged(String s);

        /** The finger left the index. */
        void onTouchReleased();
    }

    public CitySearchIndexScroller(Context context) {
        super(context);
    }

    public CitySearchIndexScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CitySearchIndexScroller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTouchingLetterChangedListener(final OnLetterTouchListener listener) {
        setOnTouchingLetterChangedListener(listener == null ? null : new OnTouchingLetterChangedListener() {
            @Override
            public void onLetterSelected(String s) {
                listener.onLetterChanged(s);
            }

            @Override
            public void onTouchingEnded() {
                listener.onTouchReleased();
            }
        });
    }
}
