/*
 * A title bar for the card-application screen whose background and title text both start fully
 * transparent after inflation and are faded in by callers through the two alpha setters; an empty
 * title falls back to a string resource.
 */
package com.galvalio.o2o.business.member.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

public class ApplyForCardTitleView extends RelativeLayout implements ViewProvider {
    private TextView titleText;

    public ApplyForCardTitleView(Context context) {
        super(context);
    }

    public ApplyForCardTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleText = (TextView) findViewById(R.id.txt_title);
        // Starts fully hidden, so the bar stays invisible until a caller raises either alpha.
        resetAlpha();
    }

    private void resetAlpha(){
        setBackgroundAlpha(0);
        setTitleAlpha(0);
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            titleText.setText(ResourceUtils.getString(R.string.main_title_mine));
        } else {
            titleText.setText(title);
        }
    }

    public void setBackgroundAlpha(int alpha){
        if(getBackground() != null){
            // Drawable alpha runs from 0 to 255; mutate() keeps the change off other views that
            // share the same drawable resource.
            getBackground().mutate().setAlpha(alpha);
        }
    }

    public void setTitleAlpha(float alpha){
        // Below the cutoff the text stays hidden: 0.9 shows at 0.9, while 0.5 or exactly 0.8 gives
        // 0.
        if(alpha>0.8f){
            titleText.setAlpha(alpha);
        }else{
            titleText.setAlpha(0f);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
