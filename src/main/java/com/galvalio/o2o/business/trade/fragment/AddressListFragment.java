/*
 * Lists the signed-in user's delivery addresses and returns the tapped one to the calling
 * activity. onStartLoading sends an address-list request for the current account's user id. On
 * success the list is bound and a click handler is installed, which copies the chosen entry into a
 * ReceiveAddress and puts it as Gson JSON into the result intent with result code 3321. A long
 * press opens a context menu with one delete item. It sends a delete request by id and reloads the
 * whole list when the server reports success. The click handler and the context menu both index
 * into dataList, so positions always refer to the most recent load.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.receiveaddress.entity.ReceiveAddress;
import com.galvalio.o2o.business.trade.model.AddressListModel;
import com.galvalio.o2o.business.trade.mvc.adapter.AddressListAdapter;
import com.galvalio.o2o.business.trade.request.AddressListRequest;
import com.galvalio.o2o.business.trade.request.DeliveryAddressRequest;
import com.google.gson.Gson;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

public class AddressListFragment extends AsyncLoadFragment {

    private ListView listView;
    private AddressListAdapter adapter;
    /**
     * Replaced on each successful load. It stays null until the first load succeeds.
     */
    public List<AddressListModel.DataBean> dataList;

    @Override
    protected void onStartLoading() {
        loadAddresses();
    }

    public void loadAddresses() {
        AddressListRequest request = new AddressListRequest();
        request.setUserId(WandaAccountManager.getInstance().getUserId());
        request.withDataCallback(new DataCallback() {

            @Override
            public void onDataCallback(Object data) {
                handleResponse((AddressListModel) data);
            }

            // A null response or a status that is not a success shows a network-failure toast and
            // leaves the current list as it was.
            public void handleResponse(AddressListModel response) {
                if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                    showAddresses(response);
                } else {
                    ToastUtils2.showText("网络失败，请重试");
                }
            }
        });
        request.build().execute();
    }

    /**
     * Each reload sets the adapter on the list again and installs the listeners again, so a reload
     * after a delete shows the new data.
     */
    private void showAddresses(AddressListModel model) {
        if (model != null) {
            dataList = model.getData();
            adapter.setData(dataList);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The listener set here has no callbacks of its own; the item click listener below
            // does the selection.
            adapter.setListener(new AddressListAdapter.AddressSelectListener() {});
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        ReceiveAddress address = new ReceiveAddress();
                        AddressListModel.DataBean rawAddress = dataList.get(position);
                        address.setAreaName(rawAddress.getAreaName());
                        address.setFlag(rawAddress.getFlag());
                        address.setDetailAddress(rawAddress.getDetailAddress());
                        address.setAreaId(rawAddress.getAreaId());
                        address.setCityId(rawAddress.getCityId());
                        address.setCityName(rawAddress.getCityName());
                        // The server id is a string. If it is not numeric, parseInt throws, the
                        // catch below swallows it, and the tap neither returns nor finishes.
                        address.setId(Integer.parseInt(rawAddress.getId()));
                        address.setName(rawAddress.getName());
                        address.setPhone(rawAddress.getPhone());
                        address.setProvinceId(rawAddress.getProvinceId());
                        address.setProvinceName(rawAddress.getProvinceName());
                        address.setUserId(rawAddress.getUserId());
                        Intent intent = new Intent();
                        Gson gson = GsonProvider.getGson();
                        intent.putExtra("receive_address_info", gson.toJson(address));
                        // The caller has to match result code 3321 and read the
                        // "receive_address_info" extra to get the address back.
                        getActivity().setResult(3321, intent);
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Only the views are set up here. Loading waits for onStartLoading.
        initViews();
    }

    private void initViews() {
        listView = (ListView) mContentView.findViewById(R.id.address_list);
        adapter = new AddressListAdapter();
        // The fragment's own menu callbacks offer and handle the delete item.
        registerForContextMenu(listView);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_address_list;
    }

    /**
     * Deletes the address on the server; the list is loaded again once it is gone.
     */
    private void deleteAddress(String id) {
        DeliveryAddressRequest request = new DeliveryAddressRequest();
        request.setId(id);
        request.setCallback(new DataCallback<BaseErrorModel>() {
            @Override
            public void onDataCallback(BaseErrorModel data) {
                if (data != null && ResponseUtils.isSuccess(data.getStatus())) {
                    loadAddresses();
                } else {
                    // A reply the server rejected shows the server's message. A null reply shows
                    // the generic network-failure toast.
                    ToastUtils2.showText(data == null ? "网络失败，请重试" : data.getMessage());
                }
            }
        });
        request.build().start();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Group and item id 1 must match case 1 in onContextItemSelected.
        menu.add(1, 1, 1, "删除");// groupId, itemId, order, title
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                // The long-pressed row's position picks the address id from dataList. The list is
                // reloaded only after the delete succeeds.
                deleteAddress(dataList.get(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position).getId());
                break;
        }
        return super.onContextItemSelected(item);
    }

}
