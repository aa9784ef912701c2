package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.laboratory.voiceaide.view.RatingBarView;

/**
 * Film card of a horizontal list: poster with a corner tag, name, and below it either the rating
 * (stars and score) or the show time.
 */
public class FilmItemContainer extends RelativeLayout {

    private GalvalioImageView filmImg;
    private TextView filmTab;
    private TextView filmName;
    private TextView filmShow;
    private View filmScoreContent;
    private RatingBarView filmRating;
    private TextView filmScore;

    public FilmItemContainer(Context context) {
        this(context, null);
    }

    public FilmItemContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilmItemContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public static FilmItemContainer inflate(Context context) {
        return new FilmItemContainer(context);
    }

    private void initViews(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(dp(100), LayoutParams.WRAP_CONTENT));

        FrameLayout poster = new FrameLayout(context);
        content.addView(poster, new LinearLayout.LayoutParams(dp(100), dp(140)));
        filmImg = new GalvalioImageView(context);
        poster.addView(filmImg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        filmTab = new TextView(context);
        filmTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        filmTab.setTextColor(Color.WHITE);
        filmTab.setBackgroundColor(Color.parseColor("#FF5A5F"));
        filmTab.setPadding(dp(4), dp(1), dp(4), dp(1));
        poster.addView(filmTab, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));

        filmName = new TextView(context);
        filmName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        filmName.setTextColor(Color.parseColor("#333333"));
        filmName.setSingleLine(true);
        filmName.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = dp(6);
        content.addView(filmName, nameParams);

        FrameLayout bottom = new FrameLayout(context);
        content.addView(bottom, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        filmShow = new TextView(context);
        filmShow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        filmShow.setTextColor(Color.parseColor("#999999"));
        filmShow.setSingleLine(true);
        bottom.addView(filmShow);

        LinearLayout scoreContent = new LinearLayout(context);
        scoreContent.setOrientation(LinearLayout.HORIZONTAL);
        scoreContent.setGravity(Gravity.CENTER_VERTICAL);
        filmRating = new RatingBarView(context);
        scoreContent.addView(filmRating);
        filmScore = new TextView(context);
        filmScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        filmScore.setTextColor(Color.parseColor("#FFB400"));
        filmScore.setPadding(dp(4), 0, 0, 0);
        scoreContent.addView(filmScore);
        scoreContent.setVisibility(INVISIBLE);
        bottom.addView(scoreContent);
        filmScoreContent = scoreContent;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public GalvalioImageView getFilmImg() {
        return filmImg;
    }

    public TextView getFilmTab() {
        return filmTab;
    }

    public TextView getFilmName() {
        return filmName;
    }

    public TextView getFilmShow() {
        return filmShow;
    }

    public View getFilmScoreContent() {
        return filmScoreContent;
    }

    public RatingBarView getFilmRating() {
        return filmRating;
    }

    public TextView getFilmScore() {
        return filmScore;
    }
}
