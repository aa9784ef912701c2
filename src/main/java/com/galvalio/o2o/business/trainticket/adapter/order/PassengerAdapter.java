package com.galvalio.o2o.business.trainticket.adapter.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trainticket.fragment.TrainTicketMakeOrderFragment;
import com.galvalio.o2o.business.trainticket.model.OrderPassengersBean;

import java.util.ArrayList;

/**
 * The passengers of the order form: each with its name, ticket kind and certificate number, and a
 * remove button that asks the form to remove it.
 */
public class PassengerAdapter extends BaseAdapter {

    private final TrainTicketMakeOrderFragment fragment;
    private ArrayList<OrderPassengersBean> passengers = new ArrayList<>();

    public PassengerAdapter(TrainTicketMakeOrderFragment fragment) {
        this.fragment = fragment;
    }

    public void setPassengers(ArrayList<OrderPassengersBean> passengers) {
        this.passengers = passengers;
        notifyDataSetChanged();
    }

    public ArrayList<OrderPassengersBean> getPassengers() {
        return passengers;
    }

    /** Empties the form's passengers (another ticket account was logged in). */
    public void reset() {
        passengers.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return passengers.size();
    }

    @Override
    public OrderPassengersBean getItem(int position) {
        return passengers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.train_order_passenger_item, parent, false);
        OrderPassengersBean passenger = getItem(position);
        ((TextView) view.findViewById(R.id.tvPassengerName)).setText(passenger.getName());
        ((TextView) view.findViewById(R.id.tvPassengerType)).setText(passenger.isChild()
                ? R.string.train_12306_ticket_type_child : passenger.isStudent()
                ? R.string.train_12306_ticket_type_student : passenger.isArmy()
                ? R.string.train_12306_ticket_type_army : R.string.train_12306_ticket_type_adult);
        ((TextView) view.findViewById(R.id.tvPassengerCertNo)).setText(passenger.getCertNo());
        view.findViewById(R.id.btnPassengerRemove).setOnClickListener(new RemoveClickListener(position));
        return view;
    }

    class RemoveClickListener implements View.OnClickListener {

        private final int position;

        RemoveClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            fragment.removePassenger(position);
        }
    }
}
