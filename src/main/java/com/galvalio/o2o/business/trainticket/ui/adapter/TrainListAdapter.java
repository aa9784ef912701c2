package com.galvalio.o2o.business.trainticket.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trainticket.model.TrainSeatBean;
import com.galvalio.o2o.business.trainticket.model.response.TrainFetchModel.DataBean.TrainDatasBean;

import java.util.List;

/**
 * Rows of the train list: the train's code, its stations and times, its running time and each
 * seat kind with the tickets left. ascending tells which sort the page shows (departure/arrival
 * when true, running time/price when false).
 */
public class TrainListAdapter extends BaseAdapter {

    private final Context context;
    private final List<TrainDatasBean> trains;
    public boolean ascending = true;

    public TrainListAdapter(Context context, List<TrainDatasBean> trains) {
        this.context = context;
        this.trains = trains;
    }

    public void clearData() {
        trains.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return trains.size();
    }

    @Override
    public TrainDatasBean getItem(int position) {
        return trains.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.train_list_item, parent, false);
        TrainDatasBean train = getItem(position);
        ((TextView) view.findViewById(R.id.tvTrainCode)).setText(train.getTrain_code());
        ((TextView) view.findViewById(R.id.tvTrainFrom)).setText(time(train.getStart_time()) + " " + train.getFrom_station_name());
        ((TextView) view.findViewById(R.id.tvTrainTo)).setText(time(train.getArrive_time()) + " " + train.getTo_station_name());
        ((TextView) view.findViewById(R.id.tvTrainRunTime)).setText(train.getRun_time());
        StringBuilder seats = new StringBuilder();
        if (train.getSeat_summary() != null) {
            for (TrainSeatBean seat : train.getSeat_summary()) {
                seats.append(seats.length() > 0 ? "  " : "").append(seat.getSeat_name()).append(":").append(seat.getSeat_num());
            }
        } else if (train.getNote() != null) {
            seats.append(train.getNote());
        }
        ((TextView) view.findViewById(R.id.tvTrainSeats)).setText(seats);
        return view;
    }

    private static String time(String dateTime) {
        return dateTime != null && dateTime.length() > 11 ? dateTime.substring(11) : String.valueOf(dateTime);
    }
}
