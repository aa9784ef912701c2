/*
 * A prize card shown after a shake, switching between a success panel and a failure label.
 * showPrize fills the success panel from a ShakeResultModel, attaches a click handler bound to
 * that model and plays the show animation loaded once after inflation; showFailure shows only the
 * failure label, and hidePrize hides both. Some fields are only overwritten when new values are
 * present, so a reused card can keep text from an earlier prize.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.model.ShakeResultModel;
import com.mirero.mvc.ViewProvider;

public class HomeShakePrizeCardView extends RelativeLayout implements ViewProvider {
    public HomeShakePrizeCardView(Context context) {
        super(context);
    }

    public HomeShakePrizeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        // Loaded once here and reused by every showPrize call.
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake_result_show_anim);

    }

    private View successContainer;
    private TextView failLabel;
    private TextView prizeTitle;
    private TextView prizeContent;
    private TextView locationName;
    private View arrowView;
    private Animation showAnimation;

    private void bindViews() {
        successContainer = findViewById(R.id.shake_success_container);
        failLabel = (TextView) findViewById(R.id.shake_fail_label);
        prizeTitle = (TextView) findViewById(R.id.shake_prize_title);
        prizeContent = (TextView) findViewById(R.id.shake_prize_content);
        locationName = (TextView) findViewById(R.id.shake_location_name);
        arrowView = findViewById(R.id.shake_right_arrow);
    }

    /**
     * A null model changes nothing, leaving the card as it was.
     */
    public void showPrize(final ShakeResultModel model, int winCardTextColor, final int source) {
        if (model != null) {
            failLabel.setVisibility(GONE);
            successContainer.setVisibility(VISIBLE);
            // Type "100" hides the right arrow; any other type, including null, shows it.
            if (model.getType() != null && model.getType().equals("100")) {
                arrowView.setVisibility(GONE);
            } else {
                arrowView.setVisibility(VISIBLE);
            }

            // A null label keeps the previous title.
            if (model.getLable() != null) {
                prizeTitle.setText(model.getLable());
            }
            if (TextUtils.isEmpty(model.getWinNoticeAttach())) {
                prizeContent.setVisibility(GONE);
            } else {
                prizeContent.setVisibility(VISIBLE);
                prizeContent.setText(model.getWinNoticeAttach());
            }
            // A new listener replaces the old one on each call, so clicks always use the latest
            // model and source.
            successContainer.setOnClickListener(new HomeShakePrizeCardView$1(this, model, source));

            // An empty place name neither sets nor hides the location view, so its earlier text
            // and visibility stay.
            if (!TextUtils.isEmpty(model.getNamePlace())) {
                locationName.setText(model.getNamePlace());
                locationName.setTextColor(winCardTextColor);
                locationName.setVisibility(VISIBLE);
            }

            successContainer.startAnimation(showAnimation);
        }
    }

    public void showFailure(final String label, int winCardTextColor) {
        successContainer.setVisibility(GONE);
        failLabel.setVisibility(VISIBLE);
        failLabel.setTextColor(winCardTextColor);
        // A null label keeps the existing failure text, while the color is still applied.
        if (label != null) {
            failLabel.setText(label);
        }

    }

    public void hidePrize() {
        successContainer.setVisibility(GONE);
        failLabel.setVisibility(GONE);
    }

    @Override
    public View getView() {
        return this;
    }
}
