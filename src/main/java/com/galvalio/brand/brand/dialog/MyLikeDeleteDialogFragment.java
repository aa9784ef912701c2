/*
 * Confirmation dialog for removing one liked entry. Before showing it, the caller sets the like
 * type, item id, list adapter, row item and a result callback; init attaches the confirm and
 * cancel listeners to the two buttons. Confirming calls deleteItem, which sends a delete request.
 * When a callback is set and the status is successful, it removes the row from the adapter
 * matching the like type and reports back through the callback.
 */
package com.galvalio.brand.brand.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.adapter.MyLikeBrandAdapter;
import com.galvalio.brand.brand.adapter.MyLikeProductAdapter;
import com.galvalio.brand.brand.adapter.MyLikeStoreAdapter;
import com.galvalio.brand.brand.adapter.MyLikeSubjectAdapter;
import com.galvalio.brand.brand.request.MyLikeDeleteReqeustBuilder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public class MyLikeDeleteDialogFragment extends AbsDialogFragment {

    /**
     * Package-private so ConfirmClickListener can check it; it also picks which adapter class the
     * success path casts to.
     */
    MyLikeDeleteReqeustBuilder.MYLIKE_TYPE likeType;

    String itemId;

    /**
     * Must be the adapter class that matches likeType, for example a MyLikeBrandAdapter for BRAND,
     * or the cast on success throws ClassCastException.
     */
    private BaseListAdapter adapter;

    private Object item;

    private MyLikeDeleteDialogFragment.DeleteCallback callback;

    public void setLikeType(MyLikeDeleteReqeustBuilder.MYLIKE_TYPE likeType) {
        this.likeType = likeType;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setAdapter(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    final void deleteItem(){

        MyLikeDeleteReqeustBuilder builder = new MyLikeDeleteReqeustBuilder();
        builder.setLikeId(itemId);
        builder.setType(likeType);
        // The reply arrives through this callback. Its message is shown as a toast whenever the
        // model is non-null, but list removal and notification happen only when a DeleteCallback
        // has been set.
        builder.withDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object obj) {
                handleResponse((BaseErrorModel) obj);
            }

            public void handleResponse(BaseErrorModel model) {
                if (model != null) {
                    ToastUtils2.show(model.getMessage());
                    if (callback != null) {
                        // Success removes the row before notifying, so onDeleteSucceeded sees the
                        // list already updated. A likeType outside the four handled values removes
                        // nothing but still reports success.
                        if (ResponseUtils.isSuccess(model.getStatus())) {
                            if (likeType == MyLikeDeleteReqeustBuilder.MYLIKE_TYPE.BRAND) {
                                ((MyLikeBrandAdapter)adapter).removeItem(item);
                            } else if (likeType == MyLikeDeleteReqeustBuilder.MYLIKE_TYPE.PRODUCT) {
                                ((MyLikeProductAdapter)adapter).removeItem(item);
                            } else if (likeType == MyLikeDeleteReqeustBuilder.MYLIKE_TYPE.STORE) {
                                ((MyLikeStoreAdapter)adapter).removeItem(item);
                            } else if (likeType == MyLikeDeleteReqeustBuilder.MYLIKE_TYPE.SUBJECT) {
                                ((MyLikeSubjectAdapter)adapter).removeItem(item);
                            }
                            callback.onDeleteSucceeded(itemId,  model.getMessage());
                        } else {
                            callback.onDeleteFailed(model.getMessage());
                        }

                    }
                }
            }
        });
        builder.build().start();
    }

    /**
     *  删除结果回调
     */
    public interface DeleteCallback {
        void onDeleteSucceeded(String commentId , String message);

        void onDeleteFailed(String message);
    }

    /**
     * Alias of setCallback; both store the same single callback, so a later call replaces the
     * earlier one.
     */
    public void setDeleteListener(MyLikeDeleteDialogFragment.DeleteCallback callback) {
        setCallback(callback);
    }

    public void setCallback(MyLikeDeleteDialogFragment.DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_mylike_delete;
    }

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {
        // Both buttons must exist in dialog_mylike_delete. Each listener keeps this fragment to
        // dismiss it and, for confirm, to run the delete.
        TextView ensure = (TextView) rootView.findViewById(R.id.button_mylike_delete_ensure);
        TextView cancel = (TextView) rootView.findViewById(R.id.button_mylike_delete_cancel);
        ensure.setOnClickListener(new ConfirmClickListener(this));
        cancel.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    protected String getDialogTag() {
        return null;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return true;
    }

}
