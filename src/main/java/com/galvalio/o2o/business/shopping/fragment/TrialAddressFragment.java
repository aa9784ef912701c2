/*
 * Fragment where the delivery address for a trial is entered or confirmed and then submitted.
 * onCreate reads a MyTrialModel from the arguments and subscribes to "address" region strings;
 * onInflated binds views, attaches the click listeners and shows either the edit form or the
 * summary. The listeners call back into package-visible fields and methods: save copies form
 * values into receiveAddress and trialModel, and confirm calls saveReceiveAddress. onDestroy drops
 * the subscription.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.receiveaddress.entity.Region;
import com.galvalio.o2o.business.shopping.model.MyTrialModel;
import com.galvalio.o2o.business.shopping.request.SaveReceiveAddressReqBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * Description: 试用品地址填写
 */
@NBSInstrumented
public class TrialAddressFragment extends AsyncLoadFragment {

    /**
     * Read from the arguments under the MyTrialModel simple class name; the save listener stores
     * the edited address in it and saveReceiveAddress sends it.
     */
    MyTrialModel trialModel;
    /**
     * Address shown and edited; null, or a missing username, counts as empty.
     */
    MyTrialModel.ReceiveAddress receiveAddress;

    private View backgroundView;
    private LinearLayout writeAddressLayout;
    EditText nameEdit;
    EditText phoneEdit;
    EditText addressEdit;
    private TextView cityText;
    private RelativeLayout saveLayout;
    private LinearLayout showAddressLayout;
    private TextView nameText;
    private TextView phoneText;
    private TextView addressText;
    private LinearLayout editLayout;
    private RelativeLayout sureLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_trial_address;
    }

    @Override
    protected void onStartLoading() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing bundle and a missing model both lead to a toast and a request to finish;
        // execution still continues, so receiveAddress stays null and the subscription below is
        // still registered.
        Bundle extras = getArguments();
        if (extras != null) {
            trialModel = (MyTrialModel) extras.getSerializable(MyTrialModel.class.getSimpleName());
        }

        if (trialModel == null) {
            ToastUtils2.showMessage("参数异常");
            tryFinishActivity();
        }

        if (trialModel != null) {
            receiveAddress = trialModel.getReceive_address();
        }

        // Region picks arrive as one string on "address" and are handled on the main thread
        // because applyRegionResult updates cityText; any exception, including a malformed string,
        // is printed and dropped so it does not reach the subscriber's error path.
        EventBus.getInstance()
                .register("address", String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        try {
                            applyRegionResult(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * This one test decides edit versus summary mode at start and whether the form or summary gets
     * filled.
     */
    private boolean isAddressEmpty(MyTrialModel.ReceiveAddress receiveAddress) {
        return receiveAddress == null || TextUtils.isEmpty(receiveAddress.getUsername());
    }

    @Override
    protected void onInflated(View contentView, @Nullable Bundle savedInstanceState) {
        backgroundView = contentView.findViewById(R.id.backgroundView);
        writeAddressLayout = (LinearLayout) contentView.findViewById(R.id.llWriteAddress);
        nameEdit = (EditText) contentView.findViewById(R.id.etName);
        phoneEdit = (EditText) contentView.findViewById(R.id.etPhone);
        addressEdit = (EditText) contentView.findViewById(R.id.etAddress);
        cityText = (TextView) contentView.findViewById(R.id.tvCity);
        saveLayout = (RelativeLayout) contentView.findViewById(R.id.rlSave);
        showAddressLayout = (LinearLayout) contentView.findViewById(R.id.llShowAddress);
        nameText = (TextView) contentView.findViewById(R.id.tvName);
        phoneText = (TextView) contentView.findViewById(R.id.tvPhone);
        addressText = (TextView) contentView.findViewById(R.id.tvAddress);
        editLayout = (LinearLayout) contentView.findViewById(R.id.llEdit);
        sureLayout = (RelativeLayout) contentView.findViewById(R.id.rlSure);
        // Every view must be bound before this call because initListener dereferences them.
        initListener();

        if (isAddressEmpty(receiveAddress)) {
            showEditFields();
        } else {
            showSummaryFields();
        }
    }

    /**
     * An empty address leaves the edit texts as they are. The city text joins province, city and
     * area names with no separator, so "A", "B" and "C" give "ABC".
     */
    final void showEditFields() {
        writeAddressLayout.setVisibility(View.VISIBLE);
        showAddressLayout.setVisibility(View.GONE);
        if (!isAddressEmpty(receiveAddress)) {
            nameEdit.setText(nullToEmpty(receiveAddress.getUsername()));
            phoneEdit.setText(nullToEmpty(receiveAddress.getMobile()));
            cityText.setText(nullToEmpty(receiveAddress.getProvince_name())+nullToEmpty(receiveAddress.getCity_name())+nullToEmpty(receiveAddress.getArea_name()));
            addressEdit.setText(nullToEmpty(receiveAddress.getDetail_address()));
        }
    }

    /**
     * Same empty-address rule as showEditFields; the summary's address line appends the detailed
     * address to the joined region names.
     */
    final void showSummaryFields() {
        writeAddressLayout.setVisibility(View.GONE);
        showAddressLayout.setVisibility(View.VISIBLE);
        if (!isAddressEmpty(receiveAddress)) {
            nameText.setText(nullToEmpty(receiveAddress.getUsername()));
            phoneText.setText(nullToEmpty(receiveAddress.getMobile()));
            addressText.setText(nullToEmpty(receiveAddress.getProvince_name()) + nullToEmpty(receiveAddress.getCity_name()) + nullToEmpty(receiveAddress.getArea_name()) + nullToEmpty(receiveAddress.getDetail_address()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the "address" subscription from onCreate by channel name.
        EventBus.getInstance().unregister("address");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 地址选择的回调
     *
     * @param address 以“+”分隔的省、市、区 Region JSON
     */
    private void applyRegionResult(String address) {
        // Example: "{p}+{c}+{a}" splits into three JSON parts for province, city and area; a
        // string with fewer than three parts is ignored, and parts after the third are ignored.
        if (!TextUtils.isEmpty(address)) {
            String[] temp = address.split("\\+");
            if (temp.length >= 3) {
                Gson provinceGson = GsonProvider.getGson();
                // The variable's type is Gson, so a non-null provider result always takes the
                // instrumented fromJson branch.
                Region province = (!(provinceGson instanceof Gson) ? provinceGson.fromJson(temp[0], Region.class)
                        : NBSGsonInstrumentation.fromJson(provinceGson, temp[0], Region.class));
                Gson cityGson = GsonProvider.getGson();
                Region city = (!(cityGson instanceof Gson) ? cityGson.fromJson(temp[1], Region.class)
                        : NBSGsonInstrumentation.fromJson(cityGson, temp[1], Region.class));
                Gson areaGson = GsonProvider.getGson();
                Region area = (!(areaGson instanceof Gson) ? areaGson.fromJson(temp[2], Region.class)
                        : NBSGsonInstrumentation.fromJson(areaGson, temp[2], Region.class));
                // An empty address is replaced rather than filled, so an existing object without a
                // username is dropped along with any fields it held.
                if (isAddressEmpty(receiveAddress)) {
                    receiveAddress = new MyTrialModel.ReceiveAddress();
                }
                receiveAddress.setProvince_name(province.getRegionName());
                receiveAddress.setProvince_id(province.getId());
                receiveAddress.setCity_name(city.getRegionName());
                receiveAddress.setCity_id(city.getId());
                receiveAddress.setArea_name(area.getRegionName());
                receiveAddress.setArea_id(area.getId());
                // Only region fields and the city label change; the name, phone and detail inputs
                // are left as typed.
                cityText.setText(receiveAddress.getProvince_name() + receiveAddress.getCity_name() + receiveAddress.getArea_name());
            }
        }
    }

    /**
     * TextUtils.isEmpty covers both null and "", so null fields render as blank instead of the
     * text "null" in the joins above.
     */
    private String nullToEmpty(String str) {
        if (TextUtils.isEmpty(str)) return "";
        else return str;
    }

    /**
     * Each listener holds this fragment and calls its package-visible members.
     */
    private void initListener() {
        backgroundView.setOnClickListener(new BackgroundClickListener(this));
        showAddressLayout.setOnClickListener(new ShowAddressClickListener(this));
        writeAddressLayout.setOnClickListener(new WriteAddressClickListener(this));
        editLayout.setOnClickListener(new EditClickListener(this));
        cityText.setOnClickListener(new CityClickListener(this));
        saveLayout.setOnClickListener(new SaveClickListener(this));
        sureLayout.setOnClickListener(new SureClickListener(this));
    }

    /**
     * The loading view is shown before the request starts and dismissed when the callback runs.
     */
    final void saveReceiveAddress() {
        SaveReceiveAddressReqBuilder builder = new SaveReceiveAddressReqBuilder();
        builder.setTrialModel(trialModel);
        showLoadingView();
        builder.setDataCallback(new DataCallback<SaveReceiveAddressReqBuilder.ResponseData>() {
            @Override
            public void onDataCallback(SaveReceiveAddressReqBuilder.ResponseData object) {
                dismissLoadingView();
                // Success posts "list_refresh" with the trial's status boxed as an Integer, then
                // closes the activity; any other status shows the server's message.
                if (object.getStatus() == 200) {
                    dismissLoadingView();
                    EventBus.getInstance().post("list_refresh", Integer.valueOf(trialModel.getStatus()));
                    tryFinishActivity();
                } else {
                    ToastUtils2.show(object.getMessage());
                }
            }
        });
        builder.build().execute();
    }
}
