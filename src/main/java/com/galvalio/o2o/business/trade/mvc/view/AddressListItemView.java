/*
 * Holds the views of one address row inflated from layout_common_address_list_item: a selection
 * checkbox, name, phone, location text, edit icon and default label. onFinishInflate binds all six
 * by id. Callers then fill and wire them through accessors named after the layout ids. The class
 * sets no text and adds no listeners itself.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class AddressListItemView extends LinearLayout implements ViewProvider {
    
    /**
     * Every field here is null until onFinishInflate runs bindViews, and it stays null for a row
     * created with a constructor alone.
     */
    private CheckBox selectBox;
    private TextView name;
    private TextView phone;
    private TextView location;
    private ImageView edit;
    private TextView defaultLabel;
    
    public AddressListItemView(Context context) {
        super(context);
    }
    
    public AddressListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Casts the layout's root to this class, so the root element of
     * layout_common_address_list_item must be AddressListItemView or the cast throws
     * ClassCastException.
     */
    public static AddressListItemView inflate(ViewGroup parent) {
        return (AddressListItemView) ViewInflater.inflate(parent, R.layout.layout_common_address_list_item);
    }
    
    /**
     * The inflater calls this once all children exist, which is why the lookups happen here and
     * not in the constructors.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
    
    @Override
    public View getView() {
        return this;
    }
    
    private void bindViews() {
        selectBox = (CheckBox) findViewById(R.id.address_list_item_select);
        name = (TextView) findViewById(R.id.address_list_item_name);
        phone = (TextView) findViewById(R.id.address_list_item_phone);
        location = (TextView) findViewById(R.id.address_list_item_location);
        edit = (ImageView) findViewById(R.id.address_list_item_edit);
        defaultLabel = (TextView) findViewById(R.id.address_list_item_default);
    }

    /**
     * @return the selectBox
     */
    public CheckBox getAddress_list_item_select() {
        return selectBox;
    }

    /**
     * @param selectBox the selectBox to set
     */
    public void setAddress_list_item_select(CheckBox selectBox) {
        // Only replaces the reference the getter returns; the CheckBox already in the layout is
        // neither removed nor swapped, and the same holds for the other setters below.
        this.selectBox = selectBox;
    }

    /**
     * @return the name
     */
    public TextView getAddress_list_item_name() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setAddress_list_item_name(TextView name) {
        this.name = name;
    }

    /**
     * @return the phone
     */
    public TextView getAddress_list_item_phone() {
        return phone;
    }

    /**
     * @param phone the phone to set
     */
    public void setAddress_list_item_phone(TextView phone) {
        this.phone = phone;
    }

    /**
     * @return the location
     */
    public TextView getAddress_list_item_location() {
        return location;
    }

    /**
     * @param location the location to set
     */
    public void setAddress_list_item_location(TextView location) {
        this.location = location;
    }

    /**
     * @return the edit
     */
    public ImageView getAddress_list_item_edit() {
        return edit;
    }

    /**
     * @param edit the edit to set
     */
    public void setAddress_list_item_edit(ImageView edit) {
        this.edit = edit;
    }

    /**
     * @return the defaultLabel
     */
    public TextView getAddress_list_item_default() {
        return defaultLabel;
    }

    /**
     * @param defaultLabel the defaultLabel to set
     */
    public void setAddress_list_item_default(TextView defaultLabel) {
        this.defaultLabel = defaultLabel;
    }
}
