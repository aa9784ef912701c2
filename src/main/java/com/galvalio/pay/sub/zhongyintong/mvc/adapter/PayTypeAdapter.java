/*
 * Adapts a list of pay types for a drag-sort list view, showing each entry's display text and a
 * logo loaded from its image URL. The caller's list is kept by reference, so removePayType and
 * movePayType change it in place and then call notifyDataSetChanged to redraw. movePayType also
 * shifts selectedIndex so it keeps pointing at the same entry. Row views are recycled through a
 * ViewHolder stored as each view's tag.
 */
package com.galvalio.pay.sub.zhongyintong.mvc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongPayType;
import com.mobeta.android.dslv.DragSortListView;

import java.util.List;

public class PayTypeAdapter extends BaseAdapter {

    class ViewHolder {
        TextView bankName;
        GalvalioImageView bankLogo;
        LinearLayout dragHandle;
    }

    private LayoutInflater inflater;
    private List<ZhongyinTongPayType> payTypes;
    private Context context;
    private ViewHolder holder;
    private PayTypeAdapter self;
    private DragSortListView dragListView;

    /**
     * Position of the selected entry, or -1 when there is none; in this class only movePayType
     * changes it.
     */
    private int selectedIndex = -1;

    public PayTypeAdapter(List<ZhongyinTongPayType> payTypes, Context context, DragSortListView dragListView) {
        this.payTypes = payTypes;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.self = this;
        this.dragListView = dragListView;
    }

    @Override
    public int getCount() {

        // A null list counts as empty.
        return payTypes == null ? 0 : payTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return payTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an entry's id changes whenever it is moved or an earlier
        // entry is removed.
        return position;
    }

    public void removePayType(ZhongyinTongPayType payType) {
        // Removes the first entry equal to payType; the lock covers the list change but not the
        // redraw that follows it.
        synchronized (this) {
            payTypes.remove(payType);
        }
        this.notifyDataSetChanged();
    }

    public void movePayType(ZhongyinTongPayType payType, int from, int to) {
        synchronized (this) {
            // Only a move whose range from..to includes selectedIndex can shift it. Example with
            // selected 2: a move from 0 to 4 gives 1, a move from 4 to 0 gives 3, and a move from
            // 2 to 0 gives 0.
            if (selectedIndex != -1
                    && ((from >= selectedIndex || to >= selectedIndex) && (from <= selectedIndex || to <= selectedIndex))) {
                if (from < selectedIndex && to > selectedIndex) {
                    selectedIndex--;
                } else if (from > selectedIndex && to < selectedIndex) {
                    selectedIndex++;
                } else if ((from == selectedIndex && from > to) || (from == selectedIndex && from < to)) {
                    selectedIndex = to;
                } else if (from < selectedIndex && to == selectedIndex) {
                    selectedIndex--;
                } else if (from > selectedIndex && to == selectedIndex) {
                    selectedIndex++;
                }
            }
            // This only inserts at to and removes nothing at index from, so the entry appears
            // twice unless it was taken out of the list beforehand.
            payTypes.add(to, payType);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the layout params of the layout's root are not
            // applied.
            convertView = inflater.inflate(R.layout.layout_zyt_default_payment_order_item_view, null);

            holder = new ViewHolder();
            holder.bankName = (TextView) (convertView.findViewById(R.id.bank_name));
            holder.bankLogo = (GalvalioImageView) convertView.findViewById(R.id.bank_logo);
            holder.dragHandle = (LinearLayout) convertView.findViewById(R.id.drag_handle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry leaves the recycled row showing whatever it showed before.
        final ZhongyinTongPayType payType = payTypes.get(position);
        if (payType != null) {
            holder.bankName.setText(payType.getDisplay());

            if (!TextUtils.isEmpty(payType.getImageUrl())) {
                holder.bankLogo.setVisibility(View.VISIBLE);
                holder.bankLogo.loadImage(payType.getImageUrl(), R.drawable.card_bank_icon_default);
            } else {
                // INVISIBLE rather than GONE keeps the logo's space in the row.
                holder.bankLogo.setVisibility(View.INVISIBLE);
            }

        }

        return convertView;
    }


}
