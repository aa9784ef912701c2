/*
 * Provides a navigation screen title bar that shows a title text and a left arrow, and turns taps
 * on the arrow into onBackClick calls on a registered NavigateTitleBarListener. The constructor
 * inflates the internal layout into this view. onFinishInflate then finds the title and arrow
 * children and attaches the click listener, so setTitle and the arrow both rely on that step
 * having run. The left and right view setters do nothing, and getRightView throws.
 */
package com.galvalio.location.indoormap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.title.CustomTitleView;
import com.galvalio.location.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

/**
 * the title view for the navigation activity.
 */
public class NavigateTitleView extends RelativeLayout implements CustomTitleView, ViewProvider {

    /**
     * the view to display the title.
     */
    private TextView titleView;

    /**
     * the left arrow icon.
     */
    private ImageView leftArrowView;

    /**
     * the interface for the title bar view.
     */
    private NavigateTitleBarListener titleBarListener;

    /**
     * the click listener for the title bar view.
     */
    private OnClickListener leftArrowClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Every path out of onClick calls onClickEventExit, including the early return, so
            // each enter call is paired with one exit.
            NBSEventTraceEngine.onClickEventEnter(v, this);

            // With no listener registered the tap is ignored. It is null until
            // setNavigateTitleBarListener is called, or after it is called with null.
            if (titleBarListener == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            // The id check keeps this handler limited to the left arrow, even though it is the
            // only view it is attached to here.
            if (v.getId() == R.id.common_title_view_layout_left_arrow) {
                titleBarListener.onBackClick();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * the interface for the title bar view.
     */
    public interface NavigateTitleBarListener {

        /**
         * when the back icon has been clicked.
         */
        void onBackClick();
    }

    public NavigateTitleView(Context context) {
        this(context, null);
    }

    public NavigateTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent attaches the inflated children directly to this
        // RelativeLayout, so findViewById on this view can reach them.
        LayoutInflater.from(context).inflate(R.layout.widget_navigate_title_view_internal, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleView = (TextView) findViewById(R.id.common_title_view_layout_title);
        leftArrowView = (ImageView) findViewById(R.id.common_title_view_layout_left_arrow);

        // The arrow becomes clickable only here. Before inflation finishes, taps on it do nothing.
        leftArrowView.setOnClickListener(leftArrowClickListener);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int resId) {
        // The string is resolved through ResourceUtils rather than this view's context, and then
        // set like a plain CharSequence title.
        titleView.setText(ResourceUtils.getString(resId));
    }

    /**
     * Custom left views are not supported: the call is a no-op and the built-in arrow stays in
     * place.
     */
    @Override
    public void setLeftView(View leftView, ViewGroup.LayoutParams params) {}

    @Override
    public void setRightView(View rightView, ViewGroup.LayoutParams params) {}

    @Override
    public View getRightView() {
        // Callers must not ask for a right view; this title bar has none and always throws.
        throw new UnsupportedOperationException("not support!");
    }

    public void setNavigateTitleBarListener(NavigateTitleBarListener listener) {
        this.titleBarListener = listener;
    }
}
