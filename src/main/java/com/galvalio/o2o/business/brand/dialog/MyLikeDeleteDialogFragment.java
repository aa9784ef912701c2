/*
 * Shows a confirmation dialog, anchored to the bottom and as wide as the screen, that deletes one
 * liked item on the server. The caller sets the item id, the delete type and optionally a listener
 * before the user confirms. The confirm button dismisses the dialog first. Only if both the id and
 * the type are present does it then build and execute a delete request and record a statistics
 * event. The response callback toasts the server message and reports success or failure to the
 * listener; cancel only dismisses.
 */
package com.galvalio.o2o.business.brand.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.request.MyLikeDeleteReqeustBuilder;
import com.galvalio.o2o.business.brand.statistics.BrandDetailsStatistics;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

public class MyLikeDeleteDialogFragment extends AbsDialogFragment {
    private String itemId;
    private MyLikeDeleteReqeustBuilder.MYLIKE_TYPE deleteType;
    private DeleteListener deleteListener;

    public interface DeleteListener {
        void onDeleteSucceeded(String id, String message);
        void onDeleteFailed(String message);
    }

    public void setDeleteType(MyLikeDeleteReqeustBuilder.MYLIKE_TYPE type) {
        this.deleteType = type;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The gravity and width are written straight into the window's layout attributes so the
        // dialog sits at the bottom spanning the full screen width.
        getDialog().getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getDialog().getWindow().getAttributes().width = getResources().getDisplayMetrics().widthPixels;
    }

    private void submitDelete() {
        MyLikeDeleteReqeustBuilder builder = new MyLikeDeleteReqeustBuilder();
        builder.setItemId(itemId);
        builder.setDeleteType(deleteType);
        builder.setCallback(new ResponseCallback<BaseErrorModel>() {
            @Override
            public void onResponse(BaseErrorModel response) {
                // A null response is ignored, so there is no toast and the listener is not called.
                if (null == response) {
                    return;
                }

                // The server message is toasted for both success and failure, before the listener
                // is told.
                ToastUtils2.show(response.getMessage());

                if (deleteListener != null) {
                    // The status decides which listener method runs; on success the dialog's
                    // itemId field, not a value from the response, is passed back.
                    if (ResponseUtils.isSuccess(response.getStatus())) {
                        deleteListener.onDeleteSucceeded(itemId, response.getMessage());
                    } else {
                        deleteListener.onDeleteFailed(response.getMessage());
                    }
                }
            }
        });

        // The result arrives through the callback set above.
        builder.build().execute();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_mylike_delete;
    }

    @Override
    protected void bindButtons(Bundle savedInstanceState, View view) {
        Button ensureBtn = (Button)view.findViewById(R.id.button_mylike_delete_ensure);
        Button cancelBtn = (Button)view.findViewById(R.id.button_mylike_delete_cancel);

        ensureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the check below, so it also closes when the id or type
                // is missing and nothing is sent.
                MyLikeDeleteDialogFragment.this.dismiss();

                if (TextUtils.isEmpty(itemId) || deleteType == null) {
                    return;
                }

                submitDelete();
                // The delete is tracked as soon as the request is fired, not when it succeeds.
                BrandDetailsStatistics.trackDelete();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLikeDeleteDialogFragment.this.dismiss();
            }
        });
    }

    @Override
    protected boolean shouldShowTitle() {
        return false;
    }

    @Override
    protected String getDialogTitle() {
        return null;
    }

    @Override
    protected boolean isDialogCancelable() {
        return true;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
