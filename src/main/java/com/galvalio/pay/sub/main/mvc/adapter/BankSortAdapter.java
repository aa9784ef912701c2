/*
 * Backs a drag-sortable list of banks. getView inflates or reuses a row, shows the bank name, and
 * shows the recommend label only for pay type "2". The single enabled flag makes every row
 * clickable or none, and either shows the drag handle or hides it and dims the text. removeBank
 * and moveBank change the shared list while holding a lock on the adapter itself, then call
 * notifyDataSetChanged so the list redraws; remove and move only forward to them. moveBank inserts
 * the bank at newPosition and does not take it out of its old index.
 */
package com.galvalio.pay.sub.main.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.model.ResponseF215;
import com.mobeta.android.dslv.DragSortListView;

import java.util.List;

public class BankSortAdapter extends BaseAdapter {

    private List<ResponseF215.Bank> banks;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Index of a tracked row, with -1 meaning none; moveBank shifts it so it keeps pointing at the
     * same row after a move.
     */
    private int draggingPosition = -1;
    private BankViewHolder holder;
    /**
     * Reference to this adapter, used as the lock object for list edits.
     */
    private BankSortAdapter self;
    private boolean enabled = true;
    private DragSortListView dragListView;

    public BankSortAdapter(List<ResponseF215.Bank> banks, Context context, DragSortListView dragListView) {
        this.banks = banks;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.self = this;
        this.dragListView = dragListView;
    }

    @Override
    public int getCount() {
        // A null list counts as an empty list instead of throwing.
        return this.banks == null ? 0 : banks.size();
    }

    @Override
    public Object getItem(int position) {
        return banks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when it moves.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // One flag covers every row, so switching it off makes the whole list unclickable.
        return enabled;
    }

    public void remove(ResponseF215.Bank bank) {
        removeBank(bank);
    }

    public void move(ResponseF215.Bank bank, int oldPosition, int newPosition) {
        moveBank(bank, oldPosition, newPosition);
    }

    public void removeBank(ResponseF215.Bank bank) {
        synchronized (self) {
            banks.remove(bank);
        }
        this.notifyDataSetChanged();
    }

    public void moveBank(ResponseF215.Bank bank, int oldPosition, int newPosition) {
        synchronized (self) {
            // Example with a tracked index of 5: a move from 2 to 7 passes over it going down, so
            // it drops to 4; a move from 7 to 2 raises it to 6; moving row 5 to 8 moves the
            // tracked row itself, so it becomes 8; a move from 2 to 5 lands on it and gives 4.
            if (draggingPosition != -1 && (
                    (oldPosition < draggingPosition && newPosition < draggingPosition) ||
                            (oldPosition > draggingPosition && newPosition > draggingPosition)
            )
                    ) {
                // the move happens entirely on one side of the tracked position
            } else if (oldPosition < draggingPosition && newPosition > draggingPosition) {
                draggingPosition--;
            } else if (oldPosition > draggingPosition && newPosition < draggingPosition) {
                draggingPosition++;
            } else if (oldPosition == draggingPosition && oldPosition > newPosition
                    || oldPosition == draggingPosition && oldPosition < newPosition
                    ) {
                draggingPosition = newPosition;
            } else if (oldPosition < draggingPosition && newPosition == draggingPosition) {
                draggingPosition--;
            } else if (oldPosition > draggingPosition && newPosition == draggingPosition) {
                draggingPosition++;
            }
            // This only inserts, so the list grows by one unless the bank was already removed from
            // oldPosition.
            banks.add(newPosition, bank);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is built once per inflated row and kept in the view tag, so recycled rows
        // skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.layout_galvalio_pay_order_item_view, parent, false);
            holder = new BankViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.bank_name);
            holder.recommendView = (TextView) convertView.findViewById(R.id.channel_recommend);
            holder.handleView = convertView.findViewById(R.id.drag_handle);
            convertView.setTag(holder);
        } else {
            holder = (BankViewHolder) convertView.getTag();
        }

        ResponseF215.Bank bank = banks.get(position);
        // A null bank keeps the text of the recycled row, but the enabled styling below is still
        // applied.
        if (bank != null) {
            holder.nameView.setText(bank.getDisplayName());
            holder.recommendView.setVisibility("2".equals(bank.getPayType()) ? View.VISIBLE : View.GONE);
        }
        // Both branches set the handle and both alpha values, so a recycled row never keeps the
        // look of the other state.
        if (enabled) {
            holder.handleView.setVisibility(View.VISIBLE);
            holder.nameView.setAlpha(1f);
            holder.recommendView.setAlpha(1f);
        } else {
            holder.handleView.setVisibility(View.GONE);
            holder.nameView.setAlpha(0.4f);
            holder.recommendView.setAlpha(0.4f);
        }
        return convertView;
    }

    class BankViewHolder {
        TextView nameView;
        TextView recommendView;
        View handleView;
    }

}
