/*
 * A single scene tab in the day's flash-buy timeline, showing a scene's start time, its state text
 * and a status dot. bindData fills those from a scene model. Getters expose the parts, including
 * the bottom line, the connecting-line layout and the outer layout, so a caller can style each tab
 * by position. A listener can be stored through the setter; its interface declares no methods.
 */
package com.galvalio.o2o.business.flashbuy.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.model.FlashBuySceneInfo;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.mvc.ViewProvider;

/**
 * It must come from XML (see inflate) so that onFinishInflate fills the fields.
 */
public class FlashBuySenceTimeItemView extends RelativeLayout implements ViewProvider {

    private TextView bottomLine;
    private ImageView senceDot;
    private TextView startTime;
    private TextView state;
    private LinearLayout linkLineLayout;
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
    
    public static FlashBuySenceTimeItemView inflate(Context context) {
        // With a null root, LayoutInflater returns the layout's root itself and drops its layout_
        // attributes, so the parent that later adds this view decides its size and placement.
        return (FlashBuySenceTimeItemView) LayoutInflater.from(context).inflate(R.layout.flashbuy_sence_time_item_view, null);
    }

    /**
     * One scene of the day at the given position: its start time and state, with the hourglass for
     * a running scene and the gray dot otherwise.
     */
    public void bindData(int position, FlashBuySceneInfo sceneInfo) {
        // A null scene leaves every child showing what it had before, which matters when a view is
        // reused for another scene.
        if (sceneInfo == null) {
            return;
        }
        startTime.setText(DateFormatUtils.formatTime(sceneInfo.getStartTime()));
        state.setText(sceneInfo.getState());
        // Only STATUS_TO_END selects the hourglass; every other status gets the gray dot.
        senceDot.setImageResource(sceneInfo.getStatus() == FlashBuySceneInfo.STATUS_TO_END
                ? R.drawable.flashbuy_icon_hourglass : R.drawable.flashbuy_icon_graypoint);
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
