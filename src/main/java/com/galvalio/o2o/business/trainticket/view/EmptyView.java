/*
 * A FrameLayout that inflates an internal layout holding a loading panel and an empty panel. After
 * XML inflation, onFinishInflate hides the loading panel, makes a tap on the empty panel call the
 * refresh listener, and sets the placeholder message on the panel's text children. showContent and
 * showEmpty then switch between an optional registered content view and the empty panel. Both need
 * onFinishInflate to have run, as emptyLayout is only assigned there.
 */
package com.galvalio.o2o.business.trainticket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class EmptyView extends FrameLayout {
	private LinearLayout emptyLayout;
	private TextView emptyText;
	private OnRefreshListener refreshListener;

	private View contentView;

	public EmptyView(Context context) {
		this(context, null);
	}

	public EmptyView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EmptyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Inflating in the constructor adds the internal panels as children before any children
		// declared in XML.
		LayoutInflater.from(context).inflate(R.layout.widget_empty_view_internal, this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		findViewById(R.id.ll_loading_view).setVisibility(View.GONE);
		
		emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_view);
		
		emptyLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// A tap on the empty panel does nothing until a listener is set.
				if (refreshListener != null)
					refreshListener.onRefresh();
			}
		});
		
		// Every TextView that is a direct child gets the message, and emptyText ends up pointing
		// at the last one.
		for(int i = 0; i < emptyLayout.getChildCount(); i++) {
			View child = emptyLayout.getChildAt(i);
			if (child instanceof TextView) {
				emptyText = (TextView) child;
				emptyText.setText("这里没有内容");
			}
		}

	}

	public void setContentView(View v) {
		contentView = v;
	}

	public void showContent() {
		// contentView is optional. Without it only the empty panel is toggled.
		if (contentView != null)
			contentView.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
	}

	public void showEmpty() {
		if (contentView != null)
			contentView.setVisibility(View.INVISIBLE);
		emptyLayout.setVisibility(View.VISIBLE);
	}
	
	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}
	
	public static interface OnRefreshListener {
		void  onRefresh();
	}
	

}
