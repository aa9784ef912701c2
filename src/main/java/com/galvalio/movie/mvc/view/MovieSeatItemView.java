/*
 * Chip showing the label of one chosen seat. inflate builds it from its layout, and setSeatNo
 * writes into the inner text view found after inflation.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 座位展示Item
 */
public class MovieSeatItemView extends RelativeLayout {
    public MovieSeatItemView(Context context) {
        super(context);
    }

    public MovieSeatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MovieSeatItemView inflate(Context context) {
        return (MovieSeatItemView) ViewInflater
                .inflate(context, R.layout.movie_seat_item);
    }

    private TextView seatText;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        seatText = (TextView) findViewById(R.id.tv_seat);
    }

    public void setSeatNo(String s) {
        // Needs onFinishInflate to have run, as it has for instances from inflate; before that
        // seatText is null.
        seatText.setText(s);
    }
}
