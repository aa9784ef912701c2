/*
 * A row of three text views, left, sub-left and right, bound by id in onFinishInflate and exposed
 * through getters; getView returns this view for the ViewProvider caller.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class ModelAndMoreView extends RelativeLayout  implements ViewProvider {
    private  TextView tvLeft;
    private  TextView tvRight;
    private  TextView tvSubLeft;

    public ModelAndMoreView(Context context) {
        super(context);
    }

    public ModelAndMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        // Runs only after XML inflation, so the getters return null before it, and a missing id
        // likewise leaves its getter null.
        tvLeft = (TextView)findViewById(R.id.tv_left_model_and_more);
        tvSubLeft = (TextView)findViewById(R.id.tv_sub_left_model_and_more);
        tvRight = (TextView)findViewById(R.id.tv_right_model_and_more);
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public TextView getTvSubLeft() {

        return tvSubLeft;
    }

    @Override
    public View getView() {
        return this;
    }
}
