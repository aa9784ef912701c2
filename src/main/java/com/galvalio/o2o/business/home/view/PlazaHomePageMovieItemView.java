package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.mirero.mvc.ViewProvider;

/**
 * One movie of the plaza home page's hot movies: the poster with its corner label, the name and
 * the score.
 */
public class PlazaHomePageMovieItemView extends LinearLayout implements ViewProvider {

    public GalvalioImageView movieImg;
    public TextView labelTv;
    public TextView nameTv;
    public TextView scoreTv;

    public PlazaHomePageMovieItemView(Context context) {
        super(context);
        init();
    }

    public PlazaHomePageMovieItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static PlazaHomePageMovieItemView inflate(ViewGroup parent) {
        PlazaHomePageMovieItemView view = new PlazaHomePageMovieItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void init() {
        setOrientation(VERTICAL);
        int width = dp(90);
        setPadding(dp(5), 0, dp(5), 0);

        FrameLayout posterFrame = new FrameLayout(getContext());
        movieImg = new GalvalioImageView(getContext());
        posterFrame.addView(movieImg, new FrameLayout.LayoutParams(width, dp(126)));
        labelTv = new TextView(getContext());
        labelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        labelTv.setTextColor(Color.WHITE);
        labelTv.setBackgroundColor(Color.parseColor("#fd6154"));
        labelTv.setPadding(dp(3), dp(1), dp(3), dp(1));
        labelTv.setVisibility(GONE);
        posterFrame.addView(labelTv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        addView(posterFrame, new LayoutParams(width, LayoutParams.WRAP_CONTENT));

        nameTv = new TextView(getContext());
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        nameTv.setTextColor(Color.parseColor("#333333"));
        nameTv.setSingleLine(true);
        nameTv.setEllipsize(TextUtils.TruncateAt.END);
        nameTv.setPadding(0, dp(4), 0, 0);
        addView(nameTv, new LayoutParams(width, LayoutParams.WRAP_CONTENT));

        scoreTv = new TextView(getContext());
        scoreTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        scoreTv.setTextColor(Color.parseColor("#ff9000"));
        addView(scoreTv, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }
}
