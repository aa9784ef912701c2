/*
 * Tab view with a title and an underline, built from a layout through the static inflateTab
 * helpers. onFinishInflate looks up both children and applies any text stored earlier, so setText
 * may be called before or after inflation. setSelect switches the title color and the underline
 * visibility, and getView hands the view itself to the ViewProvider contract.
 */
package com.galvalio.o2o.business.shopping.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MyTrialTabView extends RelativeLayout implements ViewProvider{
    private TextView tabTitleView;
    private View tabLineView;
    private String tabText;
    
    public MyTrialTabView(Context context) {
        super(context);
    }

    public MyTrialTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTrialTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public static MyTrialTabView inflateTab(Context context) {
        // This uses my_trial_tab_view. The overload below accepts another layout, whose root must
        // be a MyTrialTabView for the cast to hold and which needs tabTitle and tab_line children.
        return (MyTrialTabView)ViewInflater.inflate(context, R.layout.my_trial_tab_view);
    }

    public static MyTrialTabView inflateTab(Context context, int layoutId) {
        return (MyTrialTabView) ViewInflater.inflate(context, layoutId);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    
    private void initViews() {
        tabTitleView = (TextView) findViewById(R.id.tabTitle);
        tabLineView= findViewById(R.id.tab_line);
        // A null or empty stored text leaves whatever title the layout defines.
        if (!TextUtils.isEmpty(tabText)) {
            tabTitleView.setText(tabText);
            
        }
    }

    public void setSelect(boolean select) {
        // Before onFinishInflate has found the children this does nothing, and the state is not
        // stored, so it has to be called again after inflation.
        if (tabTitleView != null)
        {
            if (select) {
                tabTitleView.setTextColor(Color.parseColor("#00badb"));
                tabLineView.setVisibility(View.VISIBLE);
                tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
            } else {
                tabTitleView.setTextColor(Color.parseColor("#2b2b2b"));
                // INVISIBLE rather than GONE keeps the underline's space in layout. The text size
                // is 17sp in both states, so only the color and the underline differ.
                tabLineView.setVisibility(View.INVISIBLE);
                tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
            }
        }
    }
    
    public void setText(String text) {
        // The text is stored even while the title view is missing so that initViews can apply it
        // later; an empty text is stored but never shown.
        tabText = text;
        if (tabTitleView != null && !TextUtils.isEmpty(text))
        {
             tabTitleView.setText(text);
        }
    }

    @Override
    public View getView() {
        return this;
    }
    
}
