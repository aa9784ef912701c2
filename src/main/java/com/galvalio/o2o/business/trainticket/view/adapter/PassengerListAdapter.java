package com.galvalio.o2o.business.trainticket.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trainticket.fragment.TrainTicketSelectedPassengerFragment;
import com.galvalio.o2o.business.trainticket.model.response.PassengersModel.PassengersRequestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The passengers to choose for an order: each row's mark toggles it; the passengers the order
 * already holds (by certificate number) start marked.
 */
public class PassengerListAdapter extends BaseAdapter {

    private final TrainTicketSelectedPassengerFragment fragment;
    private final List<PassengersRequestBean> passengers = new ArrayList<>();
    private final ArrayList<PassengersRequestBean> selected = new ArrayList<>();
    private List<PassengersRequestBean> marked = new ArrayList<>();

    public PassengerListAdapter(TrainTicketSelectedPassengerFragment fragment) {
        this.fragment = fragment;
    }

    public void setPassengers(List<PassengersRequestBean> list) {
        passengers.clear();
        selected.clear();
        if (list != null) {
            passengers.addAll(list);
            for (PassengersRequestBean passenger : list) {
                for (PassengersRequestBean mark : marked) {
                    if (String.valueOf(mark.getCertNo()).equals(passenger.getCertNo())) {
                        selected.add(passenger);
                        break;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setMarkedPassengers(ArrayList<PassengersRequestBean> marked) {
        this.marked = marked;
    }

    public ArrayList<PassengersRequestBean> getSelectedPassengers() {
        return selected;
    }

    @Override
    public int getCount() {
        return passengers.size();
    }

    @Override
    public PassengersRequestBean getItem(int position) {
        return passengers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(fragment.getActivity()).inflate(R.layout.train_selected_passenger_item, parent, false);
        PassengersRequestBean passenger = getItem(position);
        ((TextView) view.findViewById(R.id.tvPassengerName)).setText(passenger.getName());
        ((TextView) view.findViewById(R.id.tvPassengerCertNo)).setText(passenger.getCertNo());
        View mark = view.findViewById(R.id.train_item_selected_mark);
        mark.setSelected(selected.contains(passenger));
        mark.setOnClickListener(new MarkClickListener(passenger));
        return view;
    }

    class MarkClickListener implements View.OnClickListener {

        private final PassengersRequestBean passenger;

        MarkClickListener(PassengersRequestBean passenger) {
            this.passenger = passenger;
        }

        @Override
        public void onClick(View v) {
            if (!selected.remove(passenger)) {
                selected.add(passenger);
            }
            v.setSelected(selected.contains(passenger));
        }
    }
}
