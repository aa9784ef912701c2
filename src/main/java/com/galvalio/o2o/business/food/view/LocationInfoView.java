/*
 * A RelativeLayout that shows a location string next to a refresh image and passes refresh taps on
 * to the host. Once inflation finishes it looks up both children by id and attaches a click
 * handler to the image. Each tap is reported to two tracking hooks, the second through an AspectJ
 * join point built from a static part prepared once per class load. The tap is then forwarded to
 * the registered refresh listener. A listener must be registered before the first tap, because the
 * handler calls it directly.
 */
package com.galvalio.o2o.business.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LocationInfoView extends RelativeLayout{

	private TextView locationText;
	private ImageView refreshButton;
	private OnRefreshLocationListener refreshListener;

	// join point of the refresh button's click handler
	private static JoinPoint.StaticPart clickPoint = null;

	static {
	    // Building the static join-point description once lets every click reuse it rather than
	    // rebuilding it per event.
	    Factory factory = new Factory("LocationInfoView.java", LocationInfoView.class);
	    clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.food.view.LocationInfoView$1", "android.view.View", "view", "", "void"), 75);
	}
	
	public interface OnRefreshLocationListener {
		public void onRefresh(View view);
	}
	
	public void setOnRefreshLocationListener(OnRefreshLocationListener refreshListener) {
		this.refreshListener = refreshListener;
	}
	
	public LocationInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

	public LocationInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public LocationInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocationInfoView(Context context) {
		super(context);
	}
	
	@Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, so the lookups must run before the click
        // wiring, which dereferences refreshButton.
        bindViews();
        initRefreshButton();
    }
	
	private void bindViews() {
	    locationText = (TextView) findViewById(R.id.location);
	    refreshButton = (ImageView) findViewById(R.id.refresh);
	}
	
	private void initRefreshButton() {
	    refreshButton.setOnClickListener(new OnClickListener(){
    
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
                StatTracker.aspectOf().onClick(joinPoint);
                refreshListener.onRefresh(view);
            }
	        
	    });
	}
	
	/**
	 * Writes straight to locationText, so it must not be called before onFinishInflate has bound
	 * the child views.
	 */
	public void updateLocation(String location) {
	    setLocation(location);
	}
	
	private void setLocation(String location) {
	    locationText.setText(location);
	}
}
