/*
 * Title bar that shows a text title and a search icon and forwards taps on the icon to an optional
 * listener. Child views are looked up once inflation finishes, so setTitle works only on an
 * instance built from its layout, such as one returned by inflate.
 */
package com.galvalio.o2o.business.food.activity.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.title.CommonTitleView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class AppSearchTitleView extends CommonTitleView {

	private ImageView searchButton;
	private TextView titleView;
	private OnSearchClickListener searchClickListener;
	
	public AppSearchTitleView(Context context) {
		super(context);
	}

	public AppSearchTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static AppSearchTitleView inflate(Context context) {
		// The cast holds only if the layout's root element is this class.
		return (AppSearchTitleView) ViewInflater.inflate(context, R.layout.home_app_search_title_layout);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Child views exist only after inflation, so the lookups happen here rather than in the
		// constructors.
		initViews();
	}

	private void initViews() {
		searchButton = (ImageView) this.findViewById(R.id.search);
		searchButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, a tap does nothing.
				if(searchClickListener != null) {
					searchClickListener.onSearchClick();
				}
			}
		});
		titleView = (TextView) this.findViewById(R.id.title);
	}
	
	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}
	
	public void setOnSearchClickListener(OnSearchClickListener listener) {
		searchClickListener = listener;
	}
	
	public static interface OnSearchClickListener {
		public void onSearchClick() ;
	}
}
