/*
 * Shows home service entries in a RecyclerView. setItems stores the list, appends a trailing "更多"
 * entry flagged isAdd and refreshes the list. Each row is a ServiceItemView wrapped in
 * ServiceViewHolder, which hands its item to setData.
 */
package com.galvalio.o2o.business.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvalio.o2o.business.home.model.HomeServiceResponseItemModel;
import com.galvalio.o2o.business.home.view.ServiceItemView;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeServiceAdapter extends RecyclerView.Adapter {

    /**
     * Null until setItems is first called; after that it is never null and always ends with the
     * appended "更多" entry.
     */
    private List<HomeServiceResponseItemModel> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createServiceHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ServiceViewHolder instances.
        bindServiceHolder((ServiceViewHolder) holder, position);
    }

    public ServiceViewHolder createServiceHolder(ViewGroup parent, int viewType) {
        ServiceItemView serviceItemView = ServiceItemView.inflate(parent.getContext());
        return new ServiceViewHolder(serviceItemView);
    }

    public void bindServiceHolder(ServiceViewHolder holder, int position) {
        holder.bindService(items.get(position));
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CollectionUtils reports the list empty, so the RecyclerView can ask for a
        // count before setItems runs.
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }


    class ServiceViewHolder extends RecyclerView.ViewHolder {
        public ServiceViewHolder(ServiceItemView serviceItemView) {
            super(serviceItemView);
        }

        public void bindService(HomeServiceResponseItemModel item) {
            ((ServiceItemView) itemView).setData(item);
        }
    }


    public void setItems(List<HomeServiceResponseItemModel> items) {
        // The caller's list is kept and modified in place rather than copied. Passing the same
        // list twice therefore adds a second "更多" entry.
        this.items = items == null ? new ArrayList<>() : items;
        HomeServiceResponseItemModel moreModel = new HomeServiceResponseItemModel();
        moreModel.isAdd = true;
        moreModel.setName("更多");
        // The extra entry always goes last. For example, 4 services give a count of 5, and
        // position 4 is the "更多" entry.
        this.items.add(moreModel);
        notifyDataSetChanged();
    }
}
