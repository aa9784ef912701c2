/*
 * Shows one train's departure and arrival dates, times and stations, plus the train number, taken
 * from a VOTicketsTime. Tapping the time label records the click through TrainTicketUtils and
 * opens H5Activity with the bean's timetable URL, titled "from-to". The constructors cast the
 * context to Activity. setTicketsData must run before the tap, since the click handler reads
 * ticketsTime and trainTimeUrl.
 */
package com.galvalio.o2o.business.trainticket.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trainticket.model.VOTicketsTime;
import com.galvalio.o2o.business.trainticket.utils.TrainTicketUtils;
import com.galvalio.o2o.business.trainticket.utils.TrainTimeUtils;
import com.galvalio.o2o.h5.H5Activity;

public class TicketsTimeView extends LinearLayout {
	private Activity activity;
	private TextView trainFromDataView;
	private TextView trainFromTimeView;
	private TextView trainFromNameView;
	private TextView trainNumberView;
	private TextView trainTimeView;
	private TextView trainToDataView;
	private TextView trainToTimeView;
	private TextView trainToNameView;
	private String trainTimeUrl;
	/**
	 * Kept so the click handler can build its title from the station names.
	 */
	VOTicketsTime ticketsTime;
	
	public TicketsTimeView(Context context) {
		super(context);
		activity = (Activity) context;
		initView();
		setClickListeners();
	}
	
	public TicketsTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (Activity) context;
		initView();
		setClickListeners();
	}
	
	/**
	 * Dates go through formatDate, while times, names and the number are shown as given.
	 * trainTimeView is not filled here and keeps its layout text.
	 */
	public void setTicketsData(VOTicketsTime ticketsTime) {
		this.ticketsTime = ticketsTime;
		// Read once here. The click uses the value from the last setTicketsData call.
		trainTimeUrl = ticketsTime.getTrainTimeUrl();
		trainFromDataView.setText(TrainTimeUtils.formatDate(ticketsTime.getTrainFromData()));
		trainFromTimeView.setText(ticketsTime.getTrainFromTime());
		trainFromNameView.setText(ticketsTime.getTrainFromName());
		trainNumberView.setText(ticketsTime.getTrainNumber());
		trainToDataView.setText(TrainTimeUtils.formatDate(ticketsTime.getTrainToData()));
		trainToTimeView.setText(ticketsTime.getTrainToTime());
		trainToNameView.setText(ticketsTime.getTrainToName());
	}

	private void initView() {
		// Inflates into this, so the layout becomes the children of this LinearLayout.
		LayoutInflater i = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = i.inflate(R.layout.train_view_tickets_time, this);

		trainFromDataView = (TextView) view.findViewById(R.id.train_from_data_tv);
		trainFromTimeView = (TextView) view.findViewById(R.id.train_from_time_tv);
		trainFromNameView = (TextView) view.findViewById(R.id.train_from_name_tv);

		trainNumberView = (TextView) view.findViewById(R.id.train_number_tv);
		trainTimeView = (TextView) view.findViewById(R.id.train_time_tv);

		trainToDataView = (TextView) view.findViewById(R.id.train_to_data_tv);
		trainToTimeView = (TextView) view.findViewById(R.id.train_to_time_tv);
		trainToNameView = (TextView) view.findViewById(R.id.train_to_name_tv);
	}

	private void setClickListeners() {
		trainTimeView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				TrainTicketUtils.recordTrainTimeClick();

				// For stations "A" and "B" the title is "A-B".
				H5Activity.start(activity, trainTimeUrl, false, ticketsTime.getTrainFromName() + "-" + ticketsTime.getTrainToName());
			}
		});
	}
}
