/*
 * A RelativeLayout item that binds a title TextView and a MessageEntryView after inflation, lets
 * callers set its label and icon, and exposes the MessageEntryView.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.activity.title.MessageEntryView;

public class ProfileOrderStateItemView extends RelativeLayout {
	private MessageEntryView messageEntry;
	private TextView titleView;

	public ProfileOrderStateItemView(Context context) {
		super(context);
	}

	public ProfileOrderStateItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProfileOrderStateItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}

	private void bindViews() {
		messageEntry = (MessageEntryView) findViewById(R.id.item_state_view);
		titleView = (TextView) findViewById(R.id.item_txt_title);
	}

	/**
	 * Only positive resource ids are applied, so passing 0 for either argument leaves that part as
	 * it is.
	 */
	public void setStateItem(int labelRes, int iconRes) {
		if (labelRes > 0) {
			titleView.setText(labelRes);
		}
		if (iconRes > 0) {
			messageEntry.setMessageEntryImage(iconRes);
		}
	}

	/**
	 * Returns the same MessageEntryView that shows the icon, bound in onFinishInflate.
	 */
	public MessageEntryView getOnCountChangerListener() {
		return messageEntry;
	}
}
