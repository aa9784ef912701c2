/*
 * Binds the bottom action bar of an inflated layout, made up of bar containers, a comment field,
 * like and collect icons with their counters, and an extra marker view. Binding happens in
 * onFinishInflate, and the getters hand the same references to callers for updates and click
 * wiring. getView returns this RelativeLayout for ViewProvider consumers. Every getter returns
 * null until XML inflation has completed.
 */
package com.galvalio.o2o.business.home2.view.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class DetailBottomInputView extends RelativeLayout implements ViewProvider {

    private LinearLayout layoutBottom;
    private LinearLayout layoutFunction;
    private TextView tvComment;
    private ImageView imageLike;
    private ImageView imageCollect;
    private TextView tvLikeNum;
    private TextView tvCollectNum;
    /**
     * This field is typed as plain View because no widget-specific API is needed, so any widget
     * class may sit under its id.
     */
    private View viewInputPresent;

    /**
     * A code-built instance never runs onFinishInflate, so its getters all return null.
     */
    public DetailBottomInputView(Context context) {
        super(context);
    }

    public DetailBottomInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailBottomInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DetailBottomInputView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The two LinearLayouts are separate containers, so callers can hide or restyle the whole
        // bar and the function group independently.
        layoutBottom = (LinearLayout) findViewById(R.id.layout_bottom);
        layoutFunction = (LinearLayout) findViewById(R.id.ll_function);
        tvComment = (TextView) findViewById(R.id.tv_comment);
        // Both icon ids must resolve to an ImageView or a subclass, or the cast throws while
        // inflation runs.
        imageLike = (ImageView) findViewById(R.id.home2_like_icon);
        imageCollect = (ImageView) findViewById(R.id.detail_bottom_collect_iv);
        tvLikeNum = (TextView) findViewById(R.id.tv_like_number);
        tvCollectNum = (TextView) findViewById(R.id.tv_collect_num);
        // This lookup has no cast, so any view type is accepted, but a missing id still leaves
        // null.
        viewInputPresent = findViewById(R.id.detail_bottom_input_present);
    }

    public LinearLayout getLayoutBottom() {
        return layoutBottom;
    }

    public LinearLayout getLayoutFunction() {
        return layoutFunction;
    }

    public TextView getTvComment() {
        return tvComment;
    }

    public ImageView getImageLike() {
        return imageLike;
    }

    public ImageView getImageCollect() {
        return imageCollect;
    }

    public TextView getTvLikeNum() {
        return tvLikeNum;
    }

    public TextView getTvCollectNum() {
        return tvCollectNum;
    }

    public View getViewInputPresent() {
        return viewInputPresent;
    }

    /**
     * Returns this, the root of the bar.
     */
    @Override
    public View getView() {
        return this;
    }
}
