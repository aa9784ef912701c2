/*
 * List adapter showing selectable amount items and tracking one selected index. selectedPosition
 * is -1 for no selection, and the selection setters call notifyDataSetChanged so every visible row
 * rebinds and its activated state follows isCurrentPosition. Items that report themselves disabled
 * are passed to the list as not enabled through isEnabled.
 */
package com.galvalio.ps.sub.buscard.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.framework.adapter.BaseListAdapter;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.bean.CardInfo2;
import com.mirero.base.utils.ViewInflater;

public class AmountSelectAdapter<T extends CardInfo2> extends BaseListAdapter<T> {

    private int selectedPosition = -1;

    /**
     * Checks the upper bound as well as the sign, so a stale index counts as no selection: with 5
     * items and index 3, shrinking the data to 2 items makes this false.
     */
    public boolean hasSelection() {
        return selectedPosition >= 0 && selectedPosition < getCount();
    }

    public boolean isSelected(int position) {
        return hasSelection() && position == selectedPosition;
    }

    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Stores the position without a range check; hasSelection and isSelected filter out values
     * that fall outside the data.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public boolean isEnabled(int position) {
        return ((CardInfo2) getItem(position)).isEnabled();
    }

    @Override
    public ListViewHolder<T> createItemViewHolder(ViewGroup parent, int viewtype) {
        return new AmountViewHolder<>(parent);
    }

    private boolean isCurrentPosition(int position) {
        return selectedPosition == position;
    }

    /**
     * Does not consult hasSelection; with no selection it passes -1 to getItem, so callers should
     * check hasSelection first.
     */
    public T getSelectedItem() {
        return getItem(getSelectedPosition());
    }

    class AmountViewHolder<M extends CardInfo2> extends ListViewHolder {

        TextView titleView;
        TextView subtitleView;

        @Override
        protected void onBind(Object data, int position) {
            bindItem((M) data, position);
        }

        public AmountViewHolder(ViewGroup parent) {
            super(ViewInflater.inflate(parent, R.layout.bus_card_recharge_amount_select_item));
            titleView = (TextView)itemView.findViewById(R.id.tv_content);
            subtitleView = (TextView)itemView.findViewById(R.id.tv_sub_content);
        }

        protected void bindItem(M data, int position) {
            itemView.setEnabled(data.isEnabled());
            itemView.setActivated(isCurrentPosition(position));

            titleView.setText(data.getDate());
            // A null or empty remark hides the subtitle with GONE, so the row keeps no space for
            // it.
            if(TextUtils.isEmpty(data.getRemark())) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(data.getRemark());
            }
        }
    }
}
