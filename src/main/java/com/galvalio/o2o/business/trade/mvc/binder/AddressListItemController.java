/*
 * Binds one saved address row with its phone, its name and a province, city and area line. It
 * shows a default marker when flag is "1" and a selected marker when the row id matches the
 * activity's selectedAddressId. It also attaches an edit button listener.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;

import com.galvalio.o2o.business.trade.activity.AddressListActivity;
import com.galvalio.o2o.business.trade.mvc.adapter.AddressListAdapter.AddressSelectListener;
import com.galvalio.o2o.business.trade.model.AddressListModel;
import com.galvalio.o2o.business.trade.mvc.view.AddressListItemView;
import com.mirero.mvc.BaseBinder;

public class AddressListItemController extends BaseBinder<AddressListItemView, AddressListModel.DataBean> {
    private AddressSelectListener itemListener;

    @Override
    public void bindView(AddressListItemView rootView, AddressListModel.DataBean data) {
        // Only a null bean is guarded. rootView is used without a check.
        if (data == null)
            return;
        rootView.getAddress_list_item_phone().setText(data.getPhone());
        rootView.getAddress_list_item_name().setText(data.getName());
        // Joins the three names with single spaces. String concatenation turns a null part into
        // the text "null".
        rootView.getAddress_list_item_location().setText(data.getProvinceName() + " " + data.getCityName() + " " + data.getAreaName());

        if ("1".equals(data.getFlag())) {
            rootView.getAddress_list_item_default().setVisibility(View.VISIBLE);
        } else {
            rootView.getAddress_list_item_default().setVisibility(View.GONE);
        }
        // Concatenation turns selectedAddressId into a string, for example 12 becomes "12", and
        // compares it with the bean id, which must not be null. The context must be an
        // AddressListActivity.
        if (data.getId().equals("" + ((AddressListActivity) (rootView.getContext())).selectedAddressId)) {
            rootView.getAddress_list_item_select().setVisibility(View.VISIBLE);
        } else {
            rootView.getAddress_list_item_select().setVisibility(View.GONE);
        }

        // 编辑点击事项
        rootView.getAddress_list_item_edit().setOnClickListener(new AddressListEditClickListener(this, data, rootView));

        if (itemListener != null) {
        }
    }

    public void setItemListener(AddressSelectListener itemListener) {
        this.itemListener = itemListener;
    }
}
