/*
 * Shows one saved car's plate, engine number and body frame number as read-only fields. It loads
 * that plate's supplementary material and opens the vehicle-material or owner-material screen with
 * it. It can also show a service notice or delete the car. onInflated reads the arguments, binds
 * the views and fills them, in that order. onResume reruns the material query, keeping the last
 * successful result in supplyResult. A delete is confirmed in a dialog, and a successful delete
 * response finishes the host activity with RESULT_OK.
 */
package com.galvalio.o2o.business.illegalpay.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.illegalpay.activity.OwnersMaterialActivity;
import com.galvalio.o2o.business.illegalpay.activity.VehicleMaterialActivity;
import com.galvalio.o2o.business.illegalpay.model.DiscoverSuppleResultModel;
import com.galvalio.o2o.business.illegalpay.request.CarInfoDeleteRequest;
import com.galvalio.o2o.business.illegalpay.request.CarInfoQueryRequest;
import com.galvalio.o2o.business.illegalpay.view.IllegalBodyFrameView;
import com.galvalio.o2o.business.illegalpay.view.IllegalConfirmDialog;
import com.galvalio.o2o.business.illegalpay.view.IllegalEngineNoView;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 *  违章查询-修改车辆
 *
 */
public class IllegalEditCarFragment extends AsyncLoadFragment implements View.OnClickListener {

    /**
     * The plate row reuses the engine-number view type; fillViews relabels it with the
     * plate-number string.
     */
    private IllegalEngineNoView carNumberView;
    private IllegalEngineNoView engineNoView;
    private IllegalBodyFrameView bodyFrameView;
    private LinearLayout serviceLayout;
    private Button deleteButton;  //删除
    private TextView vehicleText; //车辆材料
    private TextView ownersText;  //车主材料

    /**
     * These three fields are set only from the fragment arguments and stay null when there is no
     * bundle or key. carName is also the key sent in both the material query and the delete
     * request.
     */
    private String carName;        //车牌号
    private String engineNum;      //发动机号
    private String bodyFrameNum;   //车身架号

    /**
     * Stays null until a query answers with a success status, so the material screens can be
     * started with null before the first response arrives.
     */
    private DiscoverSuppleResultModel supplyResult;  //补充材料Result

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The fields must be read before fillViews uses them, and the views must be bound before
        // fillViews dereferences them.
        readArguments();
        bindViews();
        fillViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.edit_car_layout;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            carName = bundle.getString("carName");
            engineNum = bundle.getString("engineNum");
            bodyFrameNum = bundle.getString("bodyFrameNum");
        }
    }

    private void bindViews() {
        carNumberView = (IllegalEngineNoView)mContentView.findViewById(R.id.layout_car_number);
        engineNoView = (IllegalEngineNoView)mContentView.findViewById(R.id.layout_engine_no);
        bodyFrameView = (IllegalBodyFrameView)mContentView.findViewById(R.id.layout_body_frame);
        serviceLayout = (LinearLayout)mContentView.findViewById(R.id.illegal_service);
        deleteButton = (Button)mContentView.findViewById(R.id.btn_del);
        vehicleText = (TextView)mContentView.findViewById(R.id.tv_vehicle);
        ownersText = (TextView)mContentView.findViewById(R.id.tv_owners);
    }

    private void fillViews() {
        carNumberView.getEngineName().setText(R.string.lllegal_car_number_name); //车牌号
        carNumberView.getEditEngine().setText(carName);
        // Making the field non-focusable and hiding the info and clear icons turns the editable
        // row into a display-only row.
        carNumberView.getEditEngine().setFocusable(false);
        carNumberView.getImageInfo().setVisibility(View.GONE);
        carNumberView.getClear().setVisibility(View.GONE);

        // The engine row is hidden entirely when the engine number is null or empty, so a car
        // without one shows no blank row.
        if (TextUtils.isEmpty(engineNum)) { // 发动机号
            engineNoView.setVisibility(View.GONE);
        } else {
            engineNoView.setVisibility(View.VISIBLE);
            engineNoView.getEditEngine().setText(engineNum);
            engineNoView.getEditEngine().setFocusable(false);
            engineNoView.getImageInfo().setVisibility(View.GONE);
            engineNoView.getClear().setVisibility(View.GONE);
        }

        // Same rule as the engine row: a null or empty frame number removes the row.
        if (TextUtils.isEmpty(bodyFrameNum)) {// 车身架
            bodyFrameView.setVisibility(View.GONE);
        } else {
            bodyFrameView.setVisibility(View.VISIBLE);
            bodyFrameView.getBodyEdit().setText(bodyFrameNum);
            bodyFrameView.getBodyEdit().setFocusable(false);
            bodyFrameView.getImageInfo().setVisibility(View.GONE);
            bodyFrameView.getClear().setVisibility(View.GONE);
        }

        // All four clickable views share this fragment as listener and are told apart by id in
        // onClick.
        deleteButton.setOnClickListener(this);// 删除
        vehicleText.setOnClickListener(this); // 车辆材料
        ownersText.setOnClickListener(this);  // 车主材料
        serviceLayout.setOnClickListener(this); //服务须知
    }

    @Override
    protected void onStartLoading() {
        // This runs on every onResume, so the material result is fetched again whenever the screen
        // returns to the foreground, for example after a material screen closes.
        CarInfoQueryRequest request = new CarInfoQueryRequest();
        request.setCarName(carName).setCallback(new ResponseCallback< DiscoverSuppleResultModel > () {

            @Override
            public void onSuccess(DiscoverSuppleResultModel data) {
                if (data != null) {
                    // Only a non-null response with a success status replaces supplyResult; any
                    // other response keeps the previous value.
                    if (ResponseUtils.isSuccess(data.getStatus())) {
                        supplyResult = data;
                    }
                }
            }
        });
        request.build().execute();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_vehicle: //车辆材料
                VehicleMaterialActivity.start(getContext(), supplyResult);
                break;
            case R.id.tv_owners:  // 车主材料
                OwnersMaterialActivity.start(getContext(), supplyResult);
                break;
            case R.id.btn_del://删除该车
                showDeleteDialog();
                break;
            case R.id.illegal_service:
                // The notice dialog's confirm button only closes the dialog; its listener is
                // attached after show() is called.
                final IllegalConfirmDialog confirmDialog = new IllegalConfirmDialog(view.getContext());
                confirmDialog.show();
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        confirmDialog.dismiss();
                    }
                });
                break;
        }
    }

    private void showDeleteDialog(){

        final CommonTwoBtnDialog deleteDialog = new CommonTwoBtnDialog();
        deleteDialog.setMessage(ResourceUtils.getString(R.string.lllegal_del_info))
                .setLeftText(ResourceUtils.getString(R.string.lllegal_save_no))
                .setRightText(ResourceUtils.getString(R.string.lllegal_save_yes))
                .setButtonListener(new DialogButtonListener() {

            @Override
            public void onButtonClick(View view) {

                switch (view.getId()) {
                    // Only the right-hand button sends the delete request; the left button falls
                    // to default and just closes the dialog.
                    case R.id.tv_right_common_dialog://确定 删除
                        CarInfoDeleteRequest request = new CarInfoDeleteRequest();
                        request.setCarName(carName).setCallback(new ResponseCallback<BaseErrorModel>() {

                            @Override
                            public void onSuccess(BaseErrorModel data) {
                                if (data != null) {
                                    if (ResponseUtils.isSuccess(data.getStatus())) {
                                        // The response can arrive after the fragment has left its
                                        // activity, so a null activity means nothing is done.
                                        Activity activity = getActivity();
                                        if (activity != null) {
                                            // Reports RESULT_OK to whatever started the host
                                            // activity for a result, then closes it.
                                            activity.setResult(Activity.RESULT_OK);
                                            activity.finish();
                                        }
                                    }
                                }
                            }
                        });
                        request.build().execute();
                        break;
                    default:
                        break;
                }

                // The dialog closes after either button; dismissAllowingStateLoss avoids an
                // exception if the activity state has already been saved.
                if (deleteDialog.isShowing()) {
                    deleteDialog.dismissAllowingStateLoss();
                }
            }
        });

        deleteDialog.show(getActivity().getSupportFragmentManager());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling onStartLoading here, after super.onResume, is what makes the query repeat on
        // each resume.
        onStartLoading();
    }
}
