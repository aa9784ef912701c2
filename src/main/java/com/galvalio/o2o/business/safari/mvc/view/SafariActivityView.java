/*
 * Exposes the child views of an inflated activity card so a caller can fill them. The XML layout
 * inflates this LinearLayout, and onFinishInflate looks up the image, title, time and summary
 * children once. The getters hand back those same instances, and getView returns the layout itself
 * as the ViewProvider content.
 */
package com.galvalio.o2o.business.safari.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.roundedcorner.RoundedCornerImageView;
import com.mirero.mvc.ViewProvider;

public class SafariActivityView extends LinearLayout implements ViewProvider {

    /**
     * Bound in bindViews. Every child field stays null when the view is built in code rather than
     * inflated, or before inflation finishes.
     */
    private RoundedCornerImageView imageView;
    private TextView title;
    private TextView time;
    private TextView summary;

    public SafariActivityView(Context context) {
        super(context);
    }

    public SafariActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafariActivityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children can only be found after inflation has added them, so the lookup waits for this
        // callback.
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void bindViews() {
        // The layout must put a RoundedCornerImageView under this id or the cast throws;
        // getImageView hands it out as a GalvalioImageView.
        imageView = (RoundedCornerImageView) this.findViewById(R.id.feature_activity_img);
        title = (TextView) this.findViewById(R.id.feature_activity_title);
        time = (TextView) this.findViewById(R.id.feature_activity_time);
        summary = (TextView) this.findViewById(R.id.feature_activity_summary);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getTime() {
        return time;
    }

    /**
     * Returns the view bound from feature_activity_summary, the same instance held in summary.
     */
    public TextView getPrammary() {
        return summary;
    }
}
