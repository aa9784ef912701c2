/*
 * Handles the order-cancel URL by reading the order number and trade code from the query and
 * opening a confirmation dialog. The two buttons' listeners share this object's tradeCode and
 * dialog fields, and the cancel response also clears the dialog.
 */
package com.galvalio.o2o.h5.route.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;

public class OrderCancelProcessor extends UrlAction {

    /**
     * Set on every handled URL, even when no dialog opens, and read when the cancel request is
     * built.
     */
    String tradeCode;


    Dialog dialog;

    @Override
    public String getPath() {
        return "/app/order_cancel";
    }

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        String orderNo = uri.getQueryParameter("orderno");
        tradeCode = uri.getQueryParameter("tradeCode");
        showCancelDialog(webView, orderNo);
        return true;
    }


    private void showCancelDialog(WebView webView, String orderNo) {
        if (!TextUtils.isEmpty(orderNo)) {
            BaseAsyncActivity activity = (BaseAsyncActivity)ActivityUtils.findActivity(webView);
            // Only one confirmation dialog is kept, so a visible earlier one is closed first.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.listitem_order2_dialog, null);

            dialog = new AlertDialog.Builder(activity).create();
            dialog.show();
            // The content view is set after show() because AlertDialog installs its own layout
            // when first shown, and that layout would replace a view set earlier.
            dialog.setContentView(view);

            TextView yesButton = (TextView)view.findViewById(R.id.tv_yes);
            TextView noButton = (TextView)view.findViewById(R.id.tv_no);

            // The tag carries the order number to confirmCancel, which reads it back from the
            // clicked view.
            yesButton.setTag(orderNo);
            yesButton.setOnClickListener(new OrderCancelProcessor$1(this, activity));
            noButton.setOnClickListener(new OrderCancelProcessor$2(this));
        }
    }
}
