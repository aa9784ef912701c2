/*
 * Shows the form for adding or editing a receive address. When loading starts, it fills the form
 * from an "address" JSON argument if the fragment has arguments. A picked region can arrive in two
 * ways: as an activity result with request code 3321, or as a "+"-joined triple of region JSON on
 * the EventBus "address" channel. Both ways end in setRegion. The region, default-toggle and
 * submit listener classes read and write this fragment's package-visible fields directly, so
 * renaming or hiding those fields breaks them. onDestroy unregisters the "address" channel that
 * bindViews subscribes to.
 */
package com.galvalio.o2o.business.receiveaddress.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.receiveaddress.entity.ReceiveAddress;
import com.galvalio.o2o.business.receiveaddress.entity.Region;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * 
 * 添加收货地址界面
 *
 */
@NBSInstrumented
public class AddAddressFragment extends AsyncLoadFragment{
    
    /**
     * 收货人
     */
    EditText nameInput;
        
    /**
     * 收货人电话
     */
    EditText phoneInput;
    
    /**
     * 选择地区
     */
    private TextView regionText;
    
    /**
     * 详细地址
     */
    EditText detailInput;
    
    /**
     * 是否作为默认地址
     */
    ImageView defaultCheck;
    
    /**
     * The address being edited. It stays null until arguments load or a region is picked.
     * setRegion creates it when it is still null and sets its region fields, and submit fills in
     * the rest from the inputs.
     */
    ReceiveAddress address;


    @Override
    protected void onStartLoading() {
        loadAddress();
    }

    private void loadAddress() {
        
        // With no arguments the address stays null and the form stays empty until the user types
        // or picks a region.
        Bundle bundle = getArguments();
        if(bundle != null) {
            Gson gson = GsonProvider.getGson();
            String addressJson = bundle.getString("address");
            // fillForm reads from address right after this, so when arguments exist they must
            // carry a valid "address" JSON string.
            address = !(gson instanceof Gson) ? gson.fromJson(addressJson, ReceiveAddress.class) : NBSGsonInstrumentation.fromJson(gson, addressJson, ReceiveAddress.class);
            fillForm();
        }
    }

    private void fillForm() {
        nameInput.setText(address.getName());
        phoneInput.setText(address.getPhone());
        // The three names are joined with nothing between them, the same format setRegion writes.
        regionText.setText(address.getProvinceName()+address.getCityName()+address.getAreaName());
        detailInput.setText(address.getDetailAddress());
    }
    

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
        
    }
    
    private void bindViews() {
        nameInput = (EditText) mContentView.findViewById(R.id.receive_people);
        phoneInput = (EditText) mContentView.findViewById(R.id.receive_phone);
        regionText = (TextView) mContentView.findViewById(R.id.receive_address_pc);
        // Opens the region picker, whose result comes back through onActivityResult.
        regionText.setOnClickListener(new AddAddressFragment$1(this));
        
        detailInput = (EditText) mContentView.findViewById(R.id.receive_address_detail);
        defaultCheck = (ImageView) mContentView.findViewById(R.id.address_checked);
        // Flips the tag that submitAddress reads as the default flag.
        defaultCheck.setOnClickListener(new AddAddressFragment$2(this));
        
        // Validates the inputs and saves the address.
        mContentView.findViewById(R.id.btnSubmit).setOnClickListener(new AddAddressFragment$3(this));
        
        // Observes on the main thread because setRegion updates regionText; onDestroy unregisters
        // this channel.
        EventBus
            .getInstance()
            .register("address", String.class)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<String>() {

                @Override
                public void accept(@NonNull String value) throws Exception {
                    
                    try {
                        if(!TextUtils.isEmpty(value)) {
                            // Splits on a literal plus sign. For example, "{p}+{c}+{a}" gives the
                            // province, city and area JSON in that order. Fewer than three parts
                            // are ignored, and any parts after the third are dropped.
                            String arr[] = value.split("\\+");
                            if(arr.length >= 3) {
                                Gson gson = GsonProvider.getGson();
                                Region province = !(gson instanceof Gson) ? gson.fromJson(arr[0], Region.class) : NBSGsonInstrumentation.fromJson(gson, arr[0], Region.class);
                                Gson cityGson = GsonProvider.getGson();
                                Region city = !(cityGson instanceof Gson) ? cityGson.fromJson(arr[1], Region.class) : NBSGsonInstrumentation.fromJson(cityGson, arr[1], Region.class);
                                Gson areaGson = GsonProvider.getGson();
                                Region area = !(areaGson instanceof Gson) ? areaGson.fromJson(arr[2], Region.class) : NBSGsonInstrumentation.fromJson(areaGson, arr[2], Region.class);
                                // All three parts are parsed before this call, so a bad JSON part
                                // throws first and setRegion never runs with partial data.
                                setRegion(province, city, area);
                            }
                        }
                    }
                    catch(Exception e) {
                        // A parse failure is only printed; the address and region text stay as
                        // they were.
                        e.printStackTrace();
                    }
                    
                }
            })
            ;
    }
    

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_common_add_receive_address_fragment;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3321, the one the region listener starts the picker with. The result
        // code is not checked, so any returned data with the three extras is used.
        if(requestCode == 3321 && data != null) {
            Gson gson = GsonProvider.getGson();
            String provinceJson = data.getStringExtra("province");
            Region province = !(gson instanceof Gson) ? gson.fromJson(provinceJson, Region.class) : NBSGsonInstrumentation.fromJson(gson, provinceJson, Region.class);
            Gson cityGson = GsonProvider.getGson();
            String cityJson = data.getStringExtra("city");
            Region city = !(cityGson instanceof Gson) ? cityGson.fromJson(cityJson, Region.class) : NBSGsonInstrumentation.fromJson(cityGson, cityJson, Region.class);
            Gson areaGson = GsonProvider.getGson();
            String areaJson = data.getStringExtra("area");
            Region area = !(areaGson instanceof Gson) ? areaGson.fromJson(areaJson, Region.class) : NBSGsonInstrumentation.fromJson(areaGson, areaJson, Region.class);
            setRegion(province, city, area);
        }
    }
    
    /**
     * Creates the address if it is still null, stores each region's name and its id as a string
     * (an id of 12 becomes "12"), then redraws the region text from the stored names.
     */
    private void setRegion(Region province, Region city, Region area) {

        if(address == null) {
            address = new ReceiveAddress();
        }
        address.setProvinceName(province.getRegionName());
        address.setProvinceId(province.getId()+"");
        address.setCityName(city.getRegionName());
        address.setCityId(city.getId()+"");
        address.setAreaName(area.getRegionName());
        address.setAreaId(area.getId() + "");

        regionText.setText(address.getProvinceName() + address.getCityName() + address.getAreaName());
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the "address" channel registered in bindViews so no later events reach this
        // fragment.
        EventBus.getInstance().unregister("address");
    }
}
