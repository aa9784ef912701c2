/*
 * Binds a followed-brand list row: it sets the divider margin, the status icon, the logo and the
 * Chinese brand name, and it routes clicks and long presses to listeners the host sets. Tapping
 * the logo first checks the brand's read status. When the status is 2, a request asks the server
 * for it and rewrites the model status to 1 or 2, then notifies the status listener. The setters
 * return the controller, so configuration can be chained before binding.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.RelativeLayout.LayoutParams;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.model.ReadedDataModel;
import com.galvalio.o2o.business.profile.model.SubscriberItemModel;
import com.galvalio.o2o.business.profile.mvc.view.SubscriberListItemView;
import com.galvalio.o2o.business.profile.request.ReadedDataRequest;
import com.mirero.mvc.BaseBinder;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * @description 品牌关注列表项的Controller
 */
public class SubscriberItemController extends BaseBinder<SubscriberListItemView, SubscriberItemModel> {

    /**
     * When this is true, the divider line is flush left; otherwise it is indented by the
     * subscriber_item_left_margin dimension.
     */
    private boolean noLeftMargin = false;

    /**
     * The long-click listener is also called when the subscriber view is tapped, not only on a
     * long press of the content.
     */
    OnItemLongClickListener longClickListener;

    OnItemClickListener clickListener;


    /**
     * The status listener is told after each read-status response arrives, so the host can refresh
     * the list.
     */
    private OnStatusChangedListener statusListener;
    
    @Override
    public void bind(final SubscriberListItemView view, final SubscriberItemModel model) {

        LayoutParams layoutParams;
        // The layout params are cast to RelativeLayout.LayoutParams, so the divider's parent must
        // be a RelativeLayout. They are changed in place and set back on the view further down.
        layoutParams = (LayoutParams) view.getLine().getLayoutParams();
        if (!noLeftMargin)
            layoutParams.leftMargin = view.getContext().getResources().getDimensionPixelOffset(R.dimen.subscriber_item_left_margin);
        else
            layoutParams.leftMargin = 0;

        // Status 1 hides the icon and status 2 shows it. Any other value leaves the icon's
        // visibility as it was, which in a recycled row may be from an earlier item.
        if (model.getStatus() == 1)
            view.getIcon().setVisibility(View.INVISIBLE);
        else if (model.getStatus() == 2)
            view.getIcon().setVisibility(View.VISIBLE);

        view.getLine().setLayoutParams(layoutParams);
        view.getPicture().displayImage(model.getBrandLogo(), R.drawable.home_part_image_squredefault);
        view.getName().setText(model.getBrandNameZh());

        view.getContent().setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null)
                    longClickListener.onItemLongClick(model);

                // Returning true consumes the long press, so no ordinary click fires afterwards,
                // whether or not a listener is set.
                return true;

            }
        });
        
        view.getSubscriber().setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if (longClickListener != null)
                    longClickListener.onItemLongClick(model);
            }
        });

        view.getPicture().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The status check runs before the click listener. Its network reply arrives
                // later, so the listener sees the model's status as it was before the query.
                checkSubscription(model);

                if (clickListener != null)
                    clickListener.onItemClick(v, model);
            }

        });

    }
    
    public void checkSubscription(SubscriberItemModel model) {
        
        // Only status 2 triggers a server query; status 1 and any other value are left as they
        // are.
        if (model.getStatus() == 2)
            queryReadedStatus(model);
    }

    private void queryReadedStatus(final SubscriberItemModel model) {

        // The brand id is sent as a string, for example 1024 becomes "1024", together with the
        // user id of the current account.
        ReadedDataRequest request = new ReadedDataRequest().setBrandId(String.valueOf(model.getBrandId())).setUserId(
                WandaAccountManager.getInstance().getUserId());
        request.setDataCallback(new DataCallback() {

            @Override
            public void onDataCallback(Object data) {
                // The response object is cast to ReadedDataModel, so the request must deliver that
                // type or the callback throws ClassCastException.
                applyReadedData((ReadedDataModel) data);
            }

            public void applyReadedData(ReadedDataModel readedData) {
                if (statusListener != null)
                    statusListener.onStatusChanged();
                updateStatus(model, readedData);
            }
        });
        request.build().execute();
    }

    private void updateStatus(SubscriberItemModel model, ReadedDataModel readedData) {
       // A true data flag sets status 1, which hides the icon on the next bind; false sets status
       // 2, which shows it. The view is not redrawn here.
       model.setStatus(readedData.isData() ? 1:2);
    }

    /**
     * Each setter returns this, so a host can write, for example, new
     * SubscriberItemController().setNoLeftMargin(true).setClickListener(l).
     */
    public SubscriberItemController setNoLeftMargin(boolean noLeftMargin) {
        this.noLeftMargin = noLeftMargin;

        return this;
    }

    public SubscriberItemController setLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;

        return this;
    }

    public SubscriberItemController setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;

        return this;
    }

    public SubscriberItemController setStatusListener(OnStatusChangedListener listener) {
        this.statusListener = listener;
        return this;
    }
    
    /**
     * This callback is fired once for each read-status response.
     */
    public interface OnStatusChangedListener {
        public void onStatusChanged();
    }

    public interface OnItemLongClickListener {
        public void onItemLongClick(SubscriberItemModel model);
    }

    /**
     * The click callback receives the clicked picture view together with the row's model.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, SubscriberItemModel model);
    }
}
