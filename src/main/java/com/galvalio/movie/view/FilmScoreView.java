/*
 * Shows a score as a whole part and a fractional part in two child TextViews, next to a unit
 * TextView. All three views are found by id in onFinishInflate, so setScore and the style setters
 * must run after inflation. Each setScore stores the text and rebuilds both parts through
 * updateScoreText.
 */
package com.galvalio.movie.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.base.utils.ResourceUtils;

public class FilmScoreView extends LinearLayout {

    private TextView beforeZeroView;
    private TextView afterZeroView;
    private TextView unitView;

    private String score;

    public FilmScoreView(Context context) {
        super(context);
    }

    public FilmScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        beforeZeroView = (TextView) findViewById(R.id.score_before_zero);
        afterZeroView = (TextView) findViewById(R.id.score_after_zero);
        unitView = (TextView) findViewById(R.id.score_after_unit);
    }

    public void setScore(String score) {
        this.score = score;
        updateScoreText();
    }

    public void setScore(Double score) {
        // For example, 9.0 becomes "9.0" and shows "9" and "0". A null Double becomes the text
        // "null", which has no dot and is not all digits, so it shows the zero score.
        this.score = String.valueOf(score);
        updateScoreText();
    }

    private void updateScoreText() {
        if (TextUtils.isEmpty(score)) {
            showZeroScore();
        } else {
            // Splits on a literal dot. Examples: "8.5" shows "8" and "5"; "9" with no dot shows "9"
            // and "0"; "0.0", empty or null all show the zero score.
            String[] separateScore = score.split("\\.");
            // Only the first two pieces are used, so "1.2.3" shows "1" and "2".
            if (separateScore.length > 1) {
                if ("0".equals(separateScore[0]) && "0".equals(separateScore[1])) {
                    showZeroScore();
                } else {
                    beforeZeroView.setText(separateScore[0]);
                    // The fraction is passed as it stands, so "8.55" shows "55".
                    afterZeroView.setText(ResourceUtils.getString(R.string.ticket_film_score_after_zero, separateScore[1]));
                }
            } else if (TextUtils.isDigitsOnly(score)) {
                beforeZeroView.setText(score);
                afterZeroView.setText(ResourceUtils.getString(R.string.ticket_film_score_after_zero, 0));
            } else {
                showZeroScore();
            }
        }
    }

    private void showZeroScore() {
        beforeZeroView.setText("0");
        afterZeroView.setText(ResourceUtils.getString(R.string.ticket_film_score_after_zero, 0));
    }

    /**
     * The same color from ColorUtils.getColor2(resId) is applied to all three views.
     */
    public void setScoreTextColor(int resId) {
        beforeZeroView.setTextColor(com.galvalio.movie.utils.ColorUtils.getColor2(resId));
        afterZeroView.setTextColor(com.galvalio.movie.utils.ColorUtils.getColor2(resId));
        unitView.setTextColor(com.galvalio.movie.utils.ColorUtils.getColor2(resId));
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels (sp).
     */
    public void setScoreTextSize(int textSize) {
        beforeZeroView.setTextSize(textSize);
        afterZeroView.setTextSize(textSize);
        unitView.setTextSize(textSize);
    }
}
