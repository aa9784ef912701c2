/*
 * A previous / current / next day bar. setDate sets the selected date and the upper bound. The
 * previous button is disabled on the earliest date that TrainTimeUtils allows, and the next button
 * is disabled when the selected date equals the bound. The side buttons move the date by one day
 * through setGone and notify the listener. Tapping the middle opens TrainTicketCalendarActivity
 * with the current date, which needs an Activity as context.
 */
package com.galvalio.o2o.business.trainticket.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketCalendarActivity;
import com.galvalio.o2o.business.trainticket.utils.TrainTimeUtils;

public class DateChoiseView extends RelativeLayout implements View.OnClickListener {
	private TextView last;
	private TextView now;
	private TextView after;
	private Context context;
	/**
	 * The upper bound for the next button. It is compared with equals, so it must use exactly the
	 * same string format as the selected date.
	 */
	private String nowTime;
	private String selectDate;

	protected OnItemClickListener listener;

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public interface OnItemClickListener {
		/**
		 * setGone passes 1 as change for both directions. The new date string comes in datetime.
		 */
		void onDateChanged(int change, String datetime);
	}


	public DateChoiseView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public DateChoiseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * Call this before any tap, since setGone and the middle tap read selectDate. textTime must
	 * not be null because equals is called on it.
	 */
	public void setDate(String textTime, String notowTime) {
		this.selectDate = textTime;
		this.nowTime = notowTime;
		now.setText(TrainTimeUtils.formatDate(textTime));
		last.setEnabled(!TrainTimeUtils.isEarliestDate(textTime));
		after.setEnabled(!textTime.equals(notowTime));

	}

	private void initView() {
		LayoutInflater i = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = i.inflate(R.layout.train_view_date_choise, this);

		last = (TextView) view.findViewById(R.id.before_tv);
		now = (TextView) view.findViewById(R.id.now_tv);
		// The next-day view is found by the id last_tv, and onClick matches on that same id.
		after = (TextView) view.findViewById(R.id.last_tv);
		
		last.setOnClickListener(this);
		now.setOnClickListener(this);
		after.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.before_tv:
			setGone(-1);
			break;

		case R.id.now_tv:
			// Throws ClassCastException if the view was built with a context that is not an
			// Activity.
			Activity activity = (Activity) context;
			TrainTicketCalendarActivity.start(activity, selectDate);
			break;

		case R.id.last_tv:
			setGone(1);
			break;

		default:
			break;
		}
	}

	/**
	 * Does not check the buttons' state itself. It relies on disabled TextViews not firing their
	 * click listener, which is what keeps the date within the bounds.
	 */
	private void setGone(int increase) {
		selectDate = TrainTimeUtils.addDays(selectDate, increase);
		
		now.setText(TrainTimeUtils.formatDate(selectDate));
		last.setEnabled(!TrainTimeUtils.isEarliestDate(selectDate));
		// Recomputes both enabled states in the same way as setDate, so reaching the bound by
		// stepping disables next right away.
		after.setEnabled(!selectDate.equals(nowTime));
		if (null != listener) listener.onDateChanged(1, this.selectDate);

	}
}
