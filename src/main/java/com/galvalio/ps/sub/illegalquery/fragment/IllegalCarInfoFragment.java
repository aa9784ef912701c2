/*
 * Shows one saved car from an IllegalCarInfoModel passed under "record_carinfo": its name, plus
 * frame and engine numbers masked to their last six characters. A row whose number is empty is
 * hidden. The title-bar "more" icon opens a bottom dialog. Its delete entry leads to a
 * confirmation dialog and then a delete request. On success the request posts the model on the
 * RxBus carInfoDeleted channel and tries to finish the activity.
 */
package com.galvalio.ps.sub.illegalquery.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.illegalquery.dialog.IllegalDeleteConfimDailog;
import com.galvalio.ps.sub.illegalquery.model.IllegalCarInfoModel;
import com.galvalio.ps.sub.illegalquery.request.IllegalCarDeleteRequest;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

public class IllegalCarInfoFragment extends FFBaseAsyncFragment {

    private RelativeLayout frameLayout;
    private RelativeLayout engineLayout;
    private TextView carNumberText;
    private TextView frameNumberText;
    private TextView engineNumberText;

    /**
     * Stays null when the fragment has no arguments; bindCarInfo then leaves every view as
     * inflated.
     */
    private IllegalCarInfoModel carInfoModel;

    private String carCode;
    private String carDriveNumber;

    /**
     * Keeps only the last masked text; the engine row is bound after the frame row, so it
     * overwrites the frame's value.
     */
    private String displayText;

    private ImageView moreImageView;
    private Dialog pickDialog;

    @Override
    protected void onStartLoading() {
        //do nothing
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            carInfoModel = (IllegalCarInfoModel) bundle.getSerializable("record_carinfo");
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        setTitle(getString(R.string.illegal_detail_title));

        // loadArguments and initViews must both run before bindCarInfo, which reads the model and
        // writes into the views found here.
        loadArguments();
        initTitleBarMore();
        initViews();

        bindCarInfo();
    }

    private void initTitleBarMore() {
        moreImageView = TitleBarUtil.getRightMoreImageView(getContext());
        // A tap goes through IllegalCarInfoFragment$1 and ends in showPickDialog.
        moreImageView.setOnClickListener(new IllegalCarInfoFragment$1(this));
        setRightTitleView(moreImageView);
    }

    private void initViews() {
        carNumberText = (TextView) mContentView.findViewById(R.id.carinfo_car_number);

        frameLayout = (RelativeLayout) mContentView.findViewById(R.id.carinfo_frame_layout);
        frameNumberText = (TextView) mContentView.findViewById(R.id.carinfo_frame_number);

        engineLayout = (RelativeLayout) mContentView.findViewById(R.id.carinfo_engine_layout);
        engineNumberText = (TextView) mContentView.findViewById(R.id.carinfo_engine_number);
    }

    private void bindCarInfo() {
        if (carInfoModel != null) {

            carCode = carInfoModel.getCarCode();
            carDriveNumber = carInfoModel.getCarDriveNumber();

            carNumberText.setText(carInfoModel.getCarName());

            // The frame row shows carCode and the engine row shows carDriveNumber.
            bindRow(frameLayout, frameNumberText, carCode);
            bindRow(engineLayout, engineNumberText, carDriveNumber);
        }
    }

    /**
     * 通过参数绑定车架号或者发动机号
     *
     * @param rowLayout 某一行
     * @param textView  车架号或者发动机号
     * @param param     车架号内容或者发动机号内容
     */
    private void bindRow(View rowLayout, TextView textView, String param) {
        if (!TextUtils.isEmpty(param)) {

            // Example: a 13-character value "AB12345678901" keeps substring(7) = "678901",
            // prefixed with the illegal_car_info_confusion string. A value of six characters or
            // fewer is shown in full.
            if (param.length() > 6) {
                displayText = ResourceUtils.getString(R.string.illegal_car_info_confusion) + param.substring(param.length() - 6);
                textView.setText(displayText);
            } else {
                textView.setText(param);
            }
            rowLayout.setVisibility(View.VISIBLE);

        } else {
            rowLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.illegal_query_car_info_fragment;
    }

    /**
     * 显示底部弹出的使用更多功能的Dialog
     */
    public void showPickDialog() {

        // dismissPickDialog always leaves pickDialog null, so the check below always passes. Any
        // dialog still showing is closed, and a fresh one is built on every call.
        dismissPickDialog();

        // 底部弹出Dialog
        if (pickDialog == null) {
            pickDialog = new Dialog(getActivity(), R.style.SquaredUnbindBankCardMenuStyle);
            // Window attributes are edited in place so the sheet sits at the bottom with the
            // background dimmed to half.
            pickDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            pickDialog.getWindow().getAttributes().dimAmount = 0.5f;

            View selectView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pick_unbind_bankcard_select, null);

            // A minimum of the full screen width makes the sheet span the display.
            selectView.setMinimumWidth(getActivity().getResources().getDisplayMetrics().widthPixels);

            final View unbindCard = selectView.findViewById(R.id.select_unbind_bankcard);
            // The delete entry ($2) closes this dialog and opens the delete confirmation; the
            // cancel entry ($3) only closes it.
            unbindCard.setOnClickListener(new IllegalCarInfoFragment$2(this));

            View btnCancel = selectView.findViewById(R.id.select_cancel);
            btnCancel.setOnClickListener(new IllegalCarInfoFragment$3(this));

            // Back or outside-touch cancel also goes through dismissPickDialog, so the field is
            // cleared on that path too.
            pickDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissPickDialog();
                }
            });
            pickDialog.setContentView(selectView);
            pickDialog.show();
        }
    }


    /**
     * 隐藏底部弹出的使用更多功能的Dialog
     */
    final void dismissPickDialog() {
        // Safe to call repeatedly; afterwards pickDialog is always null.
        if (null != pickDialog) {
            if (pickDialog.isShowing()) {
                pickDialog.dismiss();
            }
            pickDialog = null;
        }
    }

    /**
     * Cancel only closes the confirmation. Delete closes it and then starts the request, so the
     * request runs after the dialog is gone.
     */
    final void showDeleteConfirmDialog() {
        IllegalDeleteConfimDailog confimDailog = new IllegalDeleteConfimDailog();
        confimDailog.setCancelListener(new IllegalDeleteConfimDailog.DialogClickListener() {
            @Override
            public void onClick(View view, IllegalDeleteConfimDailog dailog) {
                dailog.dismiss();
            }
        })
                .setDeleteListener(new IllegalDeleteConfimDailog.DialogClickListener() {
                    @Override
                    public void onClick(View view, IllegalDeleteConfimDailog dailog) {
                        dailog.dismiss();
                        deleteIllegalCarInfo();
                    }
                }).showD(getFragmentManager());
    }

    private void deleteIllegalCarInfo() {
        // The request is keyed by the car name, tied to this fragment's lifecycle, and shows a
        // loading state through RxLoadings. onNext casts each item to StatusModel.
        new IllegalCarDeleteRequest().setCarNumber(carInfoModel.getCarName()).buildObservable().compose(this.bindToLifecycle()).compose(RxLoadings.handleLoading(this)).subscribe(new BaseObserver() {
            @Override
            public void onNext(@NonNull Object o) {
                handleStatus((StatusModel) o);
            }

            public void handleStatus(@NonNull StatusModel statusModel) {
                // On failure, show the server message or a fallback. On success, other subscribers
                // learn of the deleted model before the activity is finished.
                if (!statusModel.isSuccess()) {
                    showErrorToast(statusModel.getMessage());
                } else {
                    ServiceProvider.getRxBus().carInfoDeleted().post(carInfoModel);

                    tryFinishActivity();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Stream errors show the same network-timeout text as a failure with no message.
                ToastUtils2.show(R.string.overtime_network);
            }
        });
    }

    private void showErrorToast(String message) {

        // Null or empty messages fall back to the network-timeout string.
        if (TextUtils.isEmpty(message)) {
            ToastUtils2.show(R.string.overtime_network);
        } else {
            ToastUtils2.show(message);
        }

    }

}
