/*
 * A collapsible bottom bar that hosts the floor picker, scale and location views and eight
 * facility-category icons. Clicks on the icons are turned into category names taken from a string
 * array and passed to one BuildClickListener. The close button slides the whole bar down by the
 * height of its inner layout, or back to zero offset, and swaps its own icon when the animation
 * ends. The expanded flag tracks which of those two moves the next click makes.
 */
package com.galvalio.location.indoormap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.galvalio.location.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

@NBSInstrumented
public class BottomBarView extends RelativeLayout implements View.OnClickListener{
    private View closeButton;
    private View bottomBarLayout;
    private FloorView floorView;
    private ScaleView scaleView;
    private View locationView;
    /**
     * True while the bar sits at translationY 0. It flips on each close-button click, at click
     * time, not when the animation ends.
     */
    private boolean expanded = true;
    private BuildClickListener buildClickListener;
    /**
     * Maps each icon view id to its category name. It is filled in onFinishInflate.
     */
    private SparseArray<String> categoryNames = new SparseArray<String>();

    public BottomBarView(Context context) {
        this(context, null);
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The internal layout is inflated in the constructor, so the child views exist before
        // onFinishInflate looks them up.
        LayoutInflater.from(context).inflate(R.layout.widget_bottom_bar_view_internal, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        locationView = findViewById(R.id.location);
        floorView = (FloorView)findViewById(R.id.floor_view);
        scaleView = (ScaleView)findViewById(R.id.scale_view);
        closeButton = findViewById(R.id.iv_close);
        bottomBarLayout = findViewById(R.id.ll_bottom_bar);
        closeButton.setOnClickListener(this);
        findViewById(R.id.build_icon_toilet).setOnClickListener(this);
        findViewById(R.id.build_icon_atm).setOnClickListener(this);
        findViewById(R.id.build_icon_elevator).setOnClickListener(this);
        findViewById(R.id.build_icon_exit).setOnClickListener(this);
        findViewById(R.id.build_icon_cash).setOnClickListener(this);
        findViewById(R.id.build_icon_service).setOnClickListener(this);
        findViewById(R.id.build_icon_escalator).setOnClickListener(this);
        findViewById(R.id.build_icon_parking).setOnClickListener(this);
        // The array must hold at least eight entries. Index i is paired with the i-th icon below,
        // so reordering either the array or these lines changes which name each icon reports.
        String[] categories = getResources().getStringArray(R.array.indoor_map_bottom_bar_category);
        categoryNames.append(R.id.build_icon_toilet, categories[0]);
        categoryNames.append(R.id.build_icon_atm, categories[1]);
        categoryNames.append(R.id.build_icon_elevator, categories[2]);
        categoryNames.append(R.id.build_icon_exit, categories[3]);
        categoryNames.append(R.id.build_icon_cash, categories[4]);
        categoryNames.append(R.id.build_icon_service, categories[5]);
        categoryNames.append(R.id.build_icon_escalator, categories[6]);
        categoryNames.append(R.id.build_icon_parking, categories[7]);
    }

    public View getLocation() {
        return locationView;
    }

    public FloorView getFloorView() {
        return floorView;
    }

    public ScaleView getScaleView() {
        return scaleView;
    }

    public void setOnBuildClickListener(BuildClickListener listener) {
        this.buildClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The close button toggles the bar. Every other registered view is one of the eight icons,
        // and its id is looked up in categoryNames.
        int id = view.getId();

        if (id == R.id.iv_close) {
            if (expanded) {
                collapse();
            } else {
                expand();
            }

            expanded = !expanded;
        } else {
            // Returns null for an id that was never appended. That cannot happen for the views
            // registered in onFinishInflate.
            String category = categoryNames.get(id);
            if (this.buildClickListener != null) {
                this.buildClickListener.onBuildClick(category);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void collapse() {

        // Moves the whole view down by the inner bar's measured height. For example, a 120px bar
        // ends at translationY 120, which leaves only the part outside that layout visible.
        ObjectAnimator m = ObjectAnimator.ofFloat(
                this,
                "translationY",
                bottomBarLayout.getMeasuredHeight());
        m.setInterpolator(new AccelerateInterpolator());
        m.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The icon changes only once the slide finishes, so it shows the previous state
                // during the animation.
                closeButton.setBackgroundResource(R
                        .drawable.map_btn_pulls_receives);
            }
        });
        m.start();
    }

    private void expand() {
        // Returns to the resting position from whatever offset collapse left.
        ObjectAnimator m = ObjectAnimator.ofFloat(this, "translationY", 0f);
        m.setInterpolator(new DecelerateInterpolator());
        m.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                closeButton.setBackgroundResource(R
                        .drawable.map_btn_pulls_expansion);
            }
        });
        m.start();
    }

    public static interface BuildClickListener {
        void onBuildClick(String category);
    }
}
