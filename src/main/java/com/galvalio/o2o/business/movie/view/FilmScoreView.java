/*
 * Shows a film score split into an integer part and a formatted decimal part. Empty, zero or
 * non-numeric input falls back to 0 with a zero decimal. The child text views are looked up only
 * after inflation, so setScore and setScoreTextColor need an instance inflated from a layout that
 * holds those ids.
 */
package com.galvalio.o2o.business.movie.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;

public class FilmScoreView extends LinearLayout {

    private TextView integerText;
    private TextView decimalText;
    private TextView unitText;
    private String score;

    public FilmScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilmScoreView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        integerText = (TextView) findViewById(R.id.score_before_zero);
        decimalText = (TextView) findViewById(R.id.score_after_zero);
        unitText = (TextView) findViewById(R.id.score_after_unit);
    }

    public void setScore(Double score) {
        // A null Double becomes the string "null", which ends up showing the zero score.
        this.score = String.valueOf(score);
        updateScoreText();
    }

    public void setScore(String score) {
        this.score = score;
        updateScoreText();
    }

    private void updateScoreText() {
        if(TextUtils.isEmpty(score)) {
            showZeroScore();
        } else {
            // Example: "8.5" splits into "8" and "5", and "0.0" shows the zero score. "9" has no
            // dot, so it takes the digits-only branch with a 0 decimal.
            String[] strs = score.split("\\.");
            if(strs.length > 1) {
                if("0".equals(strs[0]) && "0".equals(strs[1])) {
                    showZeroScore();
                } else {
                    this.integerText.setText(strs[0]);
                    this.decimalText.setText(ResourceUtils.getString(R.string.ticket_film_score_after_zero, new Object[]{strs[1]}));
                }
            } else if(TextUtils.isDigitsOnly(score)) {
                this.integerText.setText(score);
                this.decimalText.setText(ResourceUtils.getString(R.string.ticket_film_score_after_zero, new Object[]{Integer.valueOf(0)}));
            } else {
                showZeroScore();
            }
        }
    }

    private void showZeroScore() {
        this.integerText.setText("0");
        this.decimalText.setText(ResourceUtils.getString(R.string.ticket_film_score_after_zero, new Object[]{Integer.valueOf(0)}));
    }

    /**
     * resId is a color resource id, and it is applied to all three parts, the unit text included.
     */
    public void setScoreTextColor(int resId) {
        this.integerText.setTextColor(getResources().getColor(resId));
        this.decimalText.setTextColor(getResources().getColor(resId));
        this.unitText.setTextColor(getResources().getColor(resId));
    }
}
