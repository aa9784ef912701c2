package com.galvalio.location.indoormap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.location.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.POI;
import com.jalbemex.frm.data.Point;

/**
 * the view that is used to display the navigation informations.
 */
public class NavigateView extends LinearLayout {

    /**
     * the text view for the store's name.
     */
    private TextView storeNameView;

    /**
     * the text view for the floor.
     */
    private TextView floorView;

    /**
     * the text view for the detail.
     */
    private TextView detailView;

    /**
     * the text view for the end's name.
     */
    private TextView endView;

    /**
     * to listen the click events of the views.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The early return below also calls onClickEventExit, so enter and exit stay paired.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (navigateListener == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            int id = v.getId();

            if (id == R.id.tv_detail) {
                // Both callbacks receive the POI last passed to setPOI, or null if setPOI was
                // never called.
                navigateListener.onDetailClick(poi);
            } else if (id == R.id.tv_end) {
                navigateListener.onEndClick(poi);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * to listen the events of this navigate view.
     */
    public interface NavigateListener {

        /**
         * called when the "detail" view has been clicked.
         */
        void onDetailClick(AbstractPOI endPoi);

        /**
         * called when the "end" view has been clicked.
         */
        void onEndClick(AbstractPOI endPoi);
    }

    /**
     * the listener to respond the clicking events.
     */
    private NavigateListener navigateListener;

    /**
     * the poi that is used to start the navigation.
     */
    private AbstractPOI poi;

    public NavigateView(Context context) {
        this(context, null);
    }

    public NavigateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The children are inflated into this view. Their fields are looked up right here, and
        // again in onFinishInflate, which runs only when this view is inflated from XML.
        LayoutInflater.from(context).inflate(R.layout.widget_navigate_view_internal, this);

        storeNameView = (TextView) findViewById(R.id.tv_store);
        floorView = (TextView) findViewById(R.id.tv_floor);
        detailView = (TextView) findViewById(R.id.tv_detail);
        endView = (TextView) findViewById(R.id.tv_end);

        detailView.setOnClickListener(clickListener);
        endView.setOnClickListener(clickListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        storeNameView = (TextView) findViewById(R.id.tv_store);
        floorView = (TextView) findViewById(R.id.tv_floor);
        detailView = (TextView) findViewById(R.id.tv_detail);
        endView = (TextView) findViewById(R.id.tv_end);

        detailView.setOnClickListener(clickListener);
        endView.setOnClickListener(clickListener);
    }

    /**
     * register the navigate listener.
     */
    public void setOnNavigateListener(NavigateListener navigateListener) {
        this.navigateListener = navigateListener;
    }

    /**
     * set the poi.
     */
    public void setPOI(AbstractPOI start) {
        this.poi = start;

        // start must be non-null, and onFinishInflate must already have run.
        storeNameView.setText(start.getName());
        floorView.setText(String.format(getContext().getString(R.string.map_floor), start.getFloor()));

        // The cast requires the POI subtype. Any other AbstractPOI subclass throws
        // ClassCastException here.
        POI p = (POI) poi;
        // The detail button is shown only for type 9 with a non-zero id, or for type 0. Every
        // other POI hides it and takes no space.
        boolean isStore = (p.getType() == 9 && p.getId() != 0) || p.getType() == 0;
        detailView.setVisibility(isStore ? VISIBLE : GONE);
    }

    /**
     * set to be displayed under the point.
     */
    public void setPoint(Point point) {

        // The view measures itself before placing itself, so that getMeasuredWidth and
        // getMeasuredHeight are filled in.
        measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // The view is centred horizontally on the point, and its top edge sits at the point's y.
        // For example, x = 300 and width = 200 give left 200 and right 400.
        int left = (int) point.getX() - getMeasuredWidth() / 2;
        int  right = left + getMeasuredWidth();

        int top = (int) point.getY();
        int bottom = top + getMeasuredHeight();

        // The position is set directly with layout() rather than through layout params from the
        // parent.
        this.layout(left, top, right, bottom);
        forceLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed, so taps on this panel never reach the parent or views behind
        // it.
        return true;
    }
}
