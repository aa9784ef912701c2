/*
 * Fills a ViewGroup with bus card entry rows grouped under titles. Callers register one
 * BusCardEntryItem per category key. buildEntries then clears old rows, wipes each item's data and
 * binds the new list by category, and finally adds each group's title followed by its available
 * items. A title whose group has no available item is removed, and if no group adds anything an
 * empty-state layout is inflated instead. openStore is a separate helper that opens this app's
 * store page.
 */
package com.galvalio.ps.sub.buscard.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.model.BusEntrySupportModel;

import java.util.ArrayList;

public class BusCardEntryBuilder {
    /**
     * Category keys per group, in display order. Group i uses title GROUP_TITLES[i], and
     * buildEntries stops at the shorter of the two arrays.
     */
    private static final String[][] GROUPS = {{"1", "7", "6"}, {"2", "5"}, {"3", "4"}};
    private static final int[] GROUP_TITLES = {
            R.string.bus_card_group_one,
            R.string.bus_card_group_two,
            R.string.bus_card_group_three
    };

    /**
     * One item per category; registering a category again replaces the earlier item.
     */
    private ArrayMap<String, BusCardEntryItem> itemsByCategory = new ArrayMap<>(7);

    public void registerItem(String category, BusCardEntryItem entryItem) {
        itemsByCategory.put(category, entryItem);
    }

    private void resetItems() {
        // Clears old data so that a category missing from the new list reads as unavailable.
        for (BusCardEntryItem value : itemsByCategory.values()) {
            value.setEntryData(null);
        }
    }

    private void bindItems(ArrayList<BusEntrySupportModel.Data> entryList) {
        for (BusEntrySupportModel.Data entryData : entryList) {
            // Categories with no registered item are skipped; if a category appears twice in the
            // list, the last entry wins.
            String category = entryData.getCardCategory();
            BusCardEntryItem entryItem = itemsByCategory.get(category);
            if (entryItem != null) {
                entryItem.setEntryData(entryData);
            }
        }
    }

    /**
     * 中心方法 中转进入逻辑
     */
    public void buildEntries(ArrayList<BusEntrySupportModel.Data> entryList, ViewGroup viewGroup) {
        viewGroup.removeAllViewsInLayout();
        resetItems();
        bindItems(entryList);

        boolean anyAdded = false;

        int groupLength = GROUPS.length;
        int titleLength = GROUP_TITLES.length;
        for (int i = 0; i < groupLength && i < titleLength; ++i) {
            // The |= operator still calls addGroup for every group after one succeeds, which ||
            // would skip.
            anyAdded |= addGroup(GROUP_TITLES[i], GROUPS[i], viewGroup);
        }

        if (!anyAdded) {
            LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bus_card_entry_empty, viewGroup);
        }
    }

    private boolean addGroup(int titleResId, String[] groupDescription, ViewGroup viewGroup) {
        View titleView = createTitleView(viewGroup.getContext(), titleResId);
        // The title is added before its items so it sits above them, and it is removed again if
        // none of them qualify.
        viewGroup.addView(titleView);

        boolean groupAvailable = false;

        for (String category : groupDescription) {
            BusCardEntryItem entryItem = itemsByCategory.get(category);

            // An item needs bound data with isSupport 1. For example, group {"2", "5"} with only
            // "5" supported shows its title and one row.
            if ((entryItem != null) && (entryItem.isAvailable())) {
                groupAvailable = true;
                addItemView(entryItem, viewGroup);
            }
        }

        if (!groupAvailable) {
            viewGroup.removeViewInLayout(titleView);
        }

        return groupAvailable;
    }

    private View createTitleView(Context ctx, int titleId) {
        TextView titleView = new TextView(ctx);
        int hPadding = ctx.getResources().getDimensionPixelSize(R.dimen.dp_15);
        int vPadding = ctx.getResources().getDimensionPixelSize(R.dimen.dp_10);
        titleView.setPadding(hPadding, vPadding, hPadding, vPadding);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setTextColor(Color.parseColor("#999999"));
        titleView.setText(titleId);

        return titleView;
    }

    private void addItemView(BusCardEntryItem entryItem, ViewGroup viewGroup) {
        // Inflated with attachToRoot false so the layout params come from viewGroup, then added
        // explicitly; the item itself handles clicks.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.buscard_entry_item, viewGroup, false);
        itemView.setOnClickListener(entryItem);

        TextView tvTitle = (TextView) itemView.findViewById(R.id.txt_item_name);
        tvTitle.setText(entryItem.getCategoryName());
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(entryItem.getIconResId(), 0, 0, 0);

        TextView tvTag = (TextView) itemView.findViewById(R.id.txt_label_name);
        // Shows the item's resv1 text as its tag label; this is null when the item has no data.
        tvTag.setText(entryItem.getResv1());

        viewGroup.addView(itemView);
    }

    public static void openStore(Context ctx) {
        // Targets one specific store app's activity with a market URI for this package. If that
        // app is missing, startActivity throws ActivityNotFoundException and the web page opens
        // instead.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 此处填包名
        intent.setData(Uri.parse("market://details?id=" + ctx.getPackageName()));
        // 对应的包名
        intent.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            openStoreWeb(ctx);
        }
    }

    private static void openStoreWeb(Context ctx) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=" + ctx.getPackageName()));
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A category entry that also handles its own clicks; buildEntries sets its data, which decides
     * whether it is shown.
     */
    public abstract static class BusCardEntryItem implements View.OnClickListener {
        BusEntrySupportModel.Data entryData;

        public abstract int getIconResId();

        public BusEntrySupportModel.Data getEntryData() {
            return entryData;
        }

        public void setEntryData(BusEntrySupportModel.Data entryData) {
            this.entryData = entryData;
        }

        public boolean isFFPay() {
            // "Y" in either letter case counts as true; with no data the result is false.
            return entryData != null && "Y".equalsIgnoreCase(entryData.getIsFFPayCode());
        }

        public boolean isAvailable() {
            return entryData != null && entryData.getIsSupport() == 1;
        }

        public String getCategoryName() {
            return entryData != null ? entryData.getCategoryName() : null;
        }

        public String getResv1() {
            return entryData != null ? entryData.getResv1() : null;
        }
    }
}
