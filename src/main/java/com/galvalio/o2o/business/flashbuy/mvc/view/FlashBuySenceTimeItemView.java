package com.galvalio.o2o.business.flashbuy.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * This view has no inflate helper. It must come from XML so that onFinishInflate fills the fields.
 */
public class FlashBuySenceTimeItemView extends RelativeLayout implements ViewProvider {

    private TextView bottomLine;
    private ImageView senceDot;
    private TextView startTime;
    private TextView state;
    private LinearLayout linkLineLayout;
    /**
     * The listener is only stored. Nothing in this class calls it, and the interface declares no
     * methods.
     */
    public OnTabItemSelectedListener listener;
    private RelativeLayout senceLayout;
    
    public interface OnTabItemSelectedListener {
    }


    public FlashBuySenceTimeItemView(Context context) {
        super(context);
    }

    public FlashBuySenceTimeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All getters return null until this has run after inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        startTime = (TextView)findViewById(R.id.start_time);
        linkLineLayout = (LinearLayout)findViewById(R.id.link_line_layout);
        senceDot = (ImageView)findViewById(R.id.sence_dot);
        state = (TextView)findViewById(R.id.flashebuy_state);
        bottomLine = (TextView)findViewById(R.id.bottom_line);
        senceLayout = (RelativeLayout)findViewById(R.id.sence_layout);
    }
    
    @Override
    public View getView() {
        return this;
    }

    public void setOnTabItemSelectedListener(OnTabItemSelectedListener l) {
        listener = l;
    }

    public TextView getBottomLine() {
        return bottomLine;
    }

    public ImageView getSenceDotView() {
        return senceDot;
    }

    public TextView getStartTimeView() {
        return startTime;
    }

    public TextView getFlashBuyStateView() {
        return state;
    }

    public LinearLayout getLinkLineLayout() {
        return linkLineLayout;
    }

    public RelativeLayout getSenceLayout() {
        return senceLayout;
    }

    

}
