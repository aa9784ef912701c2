package com.galvalio.o2o.business.trainticket.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trainticket.account.Train12306AccountManager;
import com.galvalio.o2o.business.trainticket.fragment.TrainTicketTrainDetailFragment;
import com.galvalio.o2o.business.trainticket.model.TrainSeatBean;
import com.galvalio.o2o.business.trainticket.model.VOTicketsTime;
import com.galvalio.o2o.business.trainticket.model.response.TrainFetchModel;

import java.util.List;

/**
 * The seats of a train on its detail page: each kind with its price and the tickets left, a book
 * button (the order page) and a ticket-account button (books through the logged-in ticket
 * account; shows whether one is logged in). A sold-out seat cannot be booked.
 */
public class TrainSeatAdapter extends ArrayAdapter<TrainSeatBean> {

    private TrainTicketTrainDetailFragment listener;
    private VOTicketsTime ticketsTime;
    private TrainFetchModel.DataBean.TrainDatasBean trainData;

    public TrainSeatAdapter(Context context, List<TrainSeatBean> seats) {
        super(context, 0, seats);
    }

    public void setListener(TrainTicketTrainDetailFragment listener) {
        this.listener = listener;
    }

    public void setTicketsTime(VOTicketsTime ticketsTime) {
        this.ticketsTime = ticketsTime;
    }

    public void setTrainData(TrainFetchModel.DataBean.TrainDatasBean trainData) {
        this.trainData = trainData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.train_seat_item, parent, false);
        final TrainSeatBean seat = getItem(position);
        ((TextView) view.findViewById(R.id.tvSeatName)).setText(seat.getSeat_name());
        ((TextView) view.findViewById(R.id.tvSeatPrice)).setText(seat.getPrice());
        ((TextView) view.findViewById(R.id.tvSeatNum)).setText(String.valueOf(seat.getSeat_num()));
        TextView book = (TextView) view.findViewById(R.id.btnSeatBook);
        TextView book12306 = (TextView) view.findViewById(R.id.btnSeat12306Book);
        book12306.setText(Train12306AccountManager.getInstance().isLogin()
                ? R.string.train_12306_state_login : R.string.train_12306_state_logout);
        boolean available = seat.getSeat_num() > 0;
        book.setEnabled(available);
        book12306.setEnabled(available);
        book.setOnClickListener(new SeatClickListener(seat, false));
        book12306.setOnClickListener(new SeatClickListener(seat, true));
        return view;
    }

    class SeatClickListener implements View.OnClickListener {

        private final TrainSeatBean seat;
        private final boolean clickBook;

        SeatClickListener(TrainSeatBean seat, boolean clickBook) {
            this.seat = seat;
            this.clickBook = clickBook;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onSeatSelected(seat, clickBook);
            }
        }
    }
}
