/*
 * Chooses which queue-number panel a FoodQueueStatusContainer shows for one queue Item. bind first
 * gets a display code from resolveDisplayType, then resetViews hides every panel, then one helper
 * makes its own panel visible. The code comes from the item's queue status when that parses to an
 * accepted value, and from the shop status otherwise, with the closed panel as the fallback. The
 * container is kept in a field so the private helpers can reach it, so they only work after bind
 * has set it.
 */
package com.galvalio.brand.food.mvc.controller;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.galvalio.brand.R;
import com.galvalio.brand.food.catering.FoodViewUtils;
import com.galvalio.brand.food.model.FoodQueueListModel.Item;
import com.galvalio.brand.food.view.FoodQueueStatusContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;

public class FoodQueueStatusController extends BaseBinder<FoodQueueStatusContainer, Item> {


    /**
     * Set on every bind and read by each helper below; it always points at the container bound
     * last.
     */
    private FoodQueueStatusContainer container;
    /**
     * Display codes: 0 selects the waiting-count panel, and -1 means the queue status was
     * accepted, which bind turns into the queue panel.
     */
    private final int CODE_WAIT_COUNT = 0;
    private final int CODE_NONE = -1;

    /**
     * Shop status values accepted by resolveDisplayType; 4 is also its fallback for a shop status
     * that is unparsable or unknown.
     */
    private final int CODE_SHOP_OPEN = 2;
    private final int CODE_SHOP_BUSY = 3;
    private final int CODE_SHOP_CLOSED = 4;


    /**
     * Value 1 is accepted both as a queue status and as a shop status; as a shop status, bind maps
     * it to the waiting-take-number panel.
     */
    private final int CODE_QUEUE_WAIT = 1;
    private final int CODE_QUEUE_SEATED = 4;

    /**
     * Several constants share a value with others, such as 1 and 4 here; a switch matches on
     * values, so one switch can only use distinct values as labels.
     */
    private final int CODE_QUEUE_PASSED = 1;
    private final int CODE_QUEUE_CALLED = 2;

    private final int CODE_QUEUE_DINING = 3;


    /**
     * Queue status values 4 to 7; resolveQueueStatus accepts 4, 5 and 6 and turns 7 into -1.
     */
    private final int CODE_QUEUE_CALLING = 4;
    private final int CODE_QUEUE_EATING  = 5;
    private final int CODE_QUEUE_PASS = 6;
    private final int CODE_QUEUE_TIMEOUT = 7;
    private final int CODE_UNSET = -1;


    @Override
    public void bind(FoodQueueStatusContainer v, Item model) {
        this.container = v;
        int displayCode = resolveDisplayType(model);
        // Must run before the switch: each helper only turns its own panel visible, so without
        // this reset, panels from an earlier bind would stay shown.
        resetViews();

        // Example: status "3" with shopstatus "2" gives -1 from resolveQueueStatus, so shop code 2
        // is used and the no-need-take-number panel shows; status "5" gives CODE_NONE and the
        // queue panel.
        switch (displayCode) {
            case CODE_WAIT_COUNT :
                showWaitCount(model);
                break;

            case CODE_NONE :
                updateQueueDisplay(model);
                break;

            case CODE_SHOP_OPEN :
                showPendingIndicator(model);
                break;

            case CODE_SHOP_BUSY :
                showBusyIndicator(model);
                break;

            case CODE_SHOP_CLOSED :
                showClosedIndicator(model);
                break;

            case CODE_QUEUE_WAIT :
                showSeatedIndicator(model);
                break;

            // Not reached, since resolveDisplayType only returns -1 or a value from 0 to 4.
            default :
                break;
        }
    }

    // A valid queue status yields CODE_NONE; otherwise the shop status decides the display.
    private int resolveDisplayType(Item model) {
        int resolved = CODE_NONE;

        // The shop status only matters when the queue status was rejected.
        if (resolveQueueStatus(model) == CODE_NONE) {
            // Preset to closed, so a failing parse leaves 4. A null shop status also fails,
            // because Integer.parseInt rejects it with NumberFormatException.
            resolved = CODE_SHOP_CLOSED;
            try {
                resolved = Integer.parseInt(model.getShopstatus());
                switch(resolved) {
                case CODE_WAIT_COUNT:
                case CODE_QUEUE_WAIT:
                case CODE_SHOP_OPEN:
                case CODE_SHOP_BUSY:
                case CODE_SHOP_CLOSED:
                    break;

                // Any other number, such as "-1" or "9", also becomes closed, so the shop path
                // never returns -1.
                default:
                    resolved = CODE_SHOP_CLOSED;
                    break;
            }
            } catch (NumberFormatException e) {}
        }
        return resolved;
    }

    private int resolveQueueStatus(Item model) {
        int resolved = CODE_NONE;
        try {
            // A failed parse skips the assignment and leaves -1.
            resolved = Integer.parseInt(model.getStatus());
            switch(resolved) {

            case CODE_QUEUE_WAIT:
            case CODE_QUEUE_CALLED:
            case CODE_QUEUE_CALLING:
            case CODE_QUEUE_EATING:
            case CODE_QUEUE_PASS:
                break;

            // Statuses 3 and 7 are rejected like unknown ones, which sends the item to the
            // shop-status panels.
            case CODE_QUEUE_DINING:
            case CODE_QUEUE_TIMEOUT:
                resolved = CODE_NONE;
                break;

            default:
                resolved = CODE_NONE;
                break;
        }
        } catch (NumberFormatException e) {}
        return resolved;
    }
    private void showSeatedIndicator(Item model) {
        container.waitingTakeNumberLayout.setVisibility(View.VISIBLE);
    }

    private void showPendingIndicator(Item model) {
        container.noNeedTakeNumberLayout.setVisibility(View.VISIBLE);
    }

    private void updateQueueDisplay(Item model) {
        // bind only calls this for an accepted status, so the value here is 1, 2, 4, 5 or 6.
        int queueStatus = resolveQueueStatus(model);
        container.alreadyTakeNumberLayout.setVisibility(View.VISIBLE);

        container.numberOfTableView.setVisibility(View.VISIBLE);
        container.numberOfTableView.setText(model.getNum());
        // Clears a background that an earlier calling or pass state left on this label, since only
        // those two cases set one.
        container.userStatusDescView.setBackgroundResource(0);

        switch (queueStatus) {
        // Waiting: hides the table type and table number; the later setText wins, so the label
        // ends up showing food_queue_wait_num in grey.
        case CODE_QUEUE_WAIT:
            container.userStatusDescView.setVisibility(View.VISIBLE);
            container.userStatusDescView.setText(R.string.queue_status_queueing);
            container.tableTypeView.setVisibility(View.GONE);
            container.numberOfTableView.setVisibility(View.GONE);
            container.userStatusDescView.setText(R.string.food_queue_wait_num);
            container.userStatusDescView.setTextColor(container.getResources().getColor(R.color.food_queue_grey));
            break;
        // Called: label colour c3, and the table-type line shows desk_name formatted with the
        // item's qname; the table number set above stays visible.
        case CODE_QUEUE_CALLED:
            container.userStatusDescView.setVisibility(View.VISIBLE);
            container.userStatusDescView.setText(R.string.queue_status_queued);
            container.userStatusDescView.setTextColor(ContextCompat.getColor(container.getContext(),R.color.c3));
            container.tableTypeView.setVisibility(View.VISIBLE);
            container.tableTypeView.setText(String.format(AppContextHolder.getContext().getString(R.string.desk_name), model.getQname()));
                
            break;
        // Calling: like called, but with colour c1 and the calling background drawable.
        case CODE_QUEUE_CALLING:
            container.userStatusDescView.setVisibility(View.VISIBLE);
            container.userStatusDescView.setText(R.string.queue_status_call_number);
            container.userStatusDescView.setTextColor(ContextCompat.getColor(container.getContext(),R.color.c1));
            FoodViewUtils.setBackgroundCompat(container.userStatusDescView, ContextCompat.getDrawable(container.getContext(), R.drawable.food_queue_calling_number_bg));
            container.tableTypeView.setVisibility(View.VISIBLE);
            container.tableTypeView.setText(String.format(AppContextHolder.getContext().getString(R.string.desk_name), model.getQname()));
            break;
        // Eating: grey label, with the table type and table number hidden.
        case CODE_QUEUE_EATING:
            container.userStatusDescView.setVisibility(View.VISIBLE);
            container.userStatusDescView.setText(R.string.queue_status_eating);
            container.tableTypeView.setVisibility(View.GONE);
            container.numberOfTableView.setVisibility(View.GONE);
            container.userStatusDescView.setText(R.string.queue_status_eating);
            container.userStatusDescView.setTextColor(container.getResources().getColor(R.color.food_queue_grey));
            break;
        // Pass: like calling, but with the passed background drawable.
        case CODE_QUEUE_PASS:
            container.userStatusDescView.setVisibility(View.VISIBLE);
            container.userStatusDescView.setText(R.string.queue_status_status_pass);
            container.userStatusDescView.setTextColor(ContextCompat.getColor(container.getContext(),R.color.c1));
            FoodViewUtils.setBackgroundCompat(container.userStatusDescView, ContextCompat.getDrawable(container.getContext(), R.drawable.food_queue_passed_number_bg));
            container.tableTypeView.setVisibility(View.VISIBLE);
            container.tableTypeView.setText(String.format(AppContextHolder.getContext().getString(R.string.desk_name), model.getQname()));
            break;
        default:
            break;
        }
    }

    /**
     * The only helper that also shows numberOfWaitingView, which resetViews hides on every bind.
     */
    private void showWaitCount(Item model) {
        container.readyTakeNumberLayout.setVisibility(View.VISIBLE);
        container.numberOfWaitingView.setVisibility(View.VISIBLE);
        container.numberOfWaitingView.setText(model.getWaitcount());

    }

    private void showBusyIndicator(Item model) {
        container.sceneTakeNumberLayout.setVisibility(View.VISIBLE);
    }

    private void showClosedIndicator(Item model) {
        container.pauseTakeNumberLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Hides all six panels plus the waiting count and the flag icon, and makes the container
     * itself visible; nothing in this class shows flagIcon again.
     */
    private void resetViews() {
        container.setVisibility(View.VISIBLE);
        container.alreadyTakeNumberLayout.setVisibility(View.GONE);
        container.noNeedTakeNumberLayout.setVisibility(View.GONE);
        container.readyTakeNumberLayout.setVisibility(View.GONE);
        container.waitingTakeNumberLayout.setVisibility(View.GONE);
        container.pauseTakeNumberLayout.setVisibility(View.GONE);
        container.sceneTakeNumberLayout.setVisibility(View.GONE);
        container.numberOfWaitingView.setVisibility(View.GONE);
        container.flagIcon.setVisibility(View.GONE);
    }
}
