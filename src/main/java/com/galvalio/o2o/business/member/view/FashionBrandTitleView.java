/*
 * A title bar with a title text and a back arrow, both found after XML inflation; callers set the
 * text and attach their own handler to the arrow.
 */
package com.galvalio.o2o.business.member.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class FashionBrandTitleView extends RelativeLayout implements ViewProvider {
    private TextView titleText;
    private ImageView backArrow;

    public FashionBrandTitleView(Context context) {
        super(context);
    }

    public FashionBrandTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleText = (TextView) findViewById(R.id.txt_title);
        backArrow = (ImageView) findViewById(R.id.left_arrow);
    }

    public void setTitle(String title) {
        // Null and empty both clear the title to an empty string rather than leaving older text in
        // place.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        } else {
            titleText.setText("");
        }
    }

    public void setBackOnClick(OnClickListener clickListener) {
        // Only the arrow becomes clickable this way, not the whole bar; the view must be inflated
        // first so that backArrow is set.
        backArrow.setOnClickListener(clickListener);
    }

    @Override
    public View getView() {
        return this;
    }
}
