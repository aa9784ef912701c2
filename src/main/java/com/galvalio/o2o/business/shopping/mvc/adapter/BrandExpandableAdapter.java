/*
 * Shows brands as the groups of an expandable list and their stores as children, reading the
 * BrandListModel on every call. A brand with more than two stores starts collapsed: only its first
 * two stores and a third "all stores" row are counted and drawn. Clicking that row makes
 * ShowAllClickListener set the brand's show-all flag and refresh the list. Store rows get
 * listeners that call back into openStore, which logs the click and opens the store's goods
 * details. Group and child views are reused through view holders kept in their tags.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.network.debug.CityHolder;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.helper.ShoppingStatHelper;
import com.galvalio.o2o.business.shopping.model.BrandListModel;
import com.galvalio.o2o.business.shopping.model.BrandModel;
import com.galvalio.o2o.business.shopping.model.BrandStoreDetailModel;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.mirero.base.config.AppContextHolder;

public class BrandExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Package-private so ShowAllClickListener can set a brand's show-all flag on it directly.
     */
    BrandListModel brandListModel;

    public BrandExpandableAdapter(BrandListModel model) {
        brandListModel = model;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Returns the store at the raw child index; for the "all stores" row of a collapsed brand,
        // that is the brand's third store.
        return brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition);

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Binds one child row as a store row or, in a collapsed brand, as the "all stores" row, and
     * attaches the matching click listener.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        int storeSize = brandListModel.getBrandInfo().get(groupPosition).getBrandStore().size();
        ChildViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) AppContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.brand_list_item_children, null);

            holder = new ChildViewHolder();
            holder.storeNameView = (TextView) convertView.findViewById(R.id.second_textview);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.brand_list_item_bottom_arrow);
            holder.topLine = convertView.findViewById(R.id.brand_line1);
            holder.bottomLine = convertView.findViewById(R.id.brand_line2);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Hidden on every bind because a reused row may have been an "all stores" row that showed
        // the arrow.
        holder.arrowView.setVisibility(View.GONE);
        String text = "";
        // Every row is a plain store row when the brand is expanded or has at most two stores; for
        // example, with 2 stores both rows open their store.
        if (brandListModel.getBrandInfo().get(groupPosition).isShowAllStore() || storeSize <= 2) {
            convertView.setOnClickListener(new StoreClickListener(BrandExpandableAdapter.this, groupPosition, childPosition));
            // The label is "StoreName (PlazaName)", or only the store name when the plaza name is
            // empty.
            text += TextUtils.isEmpty(brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition).getPlazaName())
                    ? brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition).getStoreName()
                    : brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition).getStoreName() + " ("
                            + brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition).getPlazaName() + ")";

        } else {
            // In a collapsed brand with, say, 5 stores, rows 0 and 1 are stores, and row 2 shows
            // the all-stores text formatted with 5 plus the arrow; clicking row 2 expands the
            // brand.
            if (childPosition == 2) {
                text = AppContextHolder.getContext().getString(R.string.shopping_brand_all_store, storeSize);
                holder.arrowView.setVisibility(View.VISIBLE);
                convertView.setOnClickListener(new ShowAllClickListener(BrandExpandableAdapter.this, groupPosition));

            } else {
                // The store behaves the same as above, but the click goes through a separate
                // listener class.
                convertView.setOnClickListener(new CollapsedStoreClickListener(BrandExpandableAdapter.this, groupPosition, childPosition));

                text += TextUtils.isEmpty(brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition).getPlazaName())
                        ? brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition).getStoreName()
                        : brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition).getStoreName() + " ("
                                + brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition).getPlazaName() + ")";
            }
        }
        // The last child shows only the bottom line and every other child only the top line; both
        // lines are set each time because rows are reused.
        if (isLastChild) {
            holder.topLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.GONE);
        }
        holder.storeNameView.setText(text);

        return convertView;

    }

    /**
     * Counts a null store list as 0 and caps a collapsed brand with more than two stores at 3 rows
     * (two stores plus the all-stores row). For example, 7 stores gives 3 rows, then 7 once the
     * brand is shown in full.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int shopNum = 0;
        if (brandListModel.getBrandInfo().get(groupPosition).getBrandStore() != null) {
            shopNum = brandListModel.getBrandInfo().get(groupPosition).getBrandStore().size();
        }
        if (!brandListModel.getBrandInfo().get(groupPosition).isShowAllStore() && shopNum > 2) {

            shopNum = 3;
        }

        return shopNum;
    }

    @Override
    public Object getGroup(int groupPosition) {

        return brandListModel.getBrandInfo().get(groupPosition);
    }

    /**
     * A null model or a null brand list counts as zero groups.
     */
    @Override
    public int getGroupCount() {
        return (brandListModel == null || brandListModel.getBrandInfo() == null) ? 0 : brandListModel.getBrandInfo().size();
    }

    /**
     * Ids are plain positions, and hasStableIds below reports them as stable.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) AppContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.brand_list_item_parent, null);

            holder = new GroupViewHolder();
            holder.brandNameView = (TextView) convertView.findViewById(R.id.tv_brand_name);
            holder.brandImage = (GalvalioImageView) convertView.findViewById(R.id.brand_image);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        BrandModel brand = brandListModel.getBrandInfo().get(groupPosition);
        // The name and image are set only for a non-null brand entry.
        if (brand != null) {

            holder.brandNameView.setText(brand.getBrandName());
            holder.brandImage.loadImage(brand.getBrandImage());
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the views of a group row so a reused row skips findViewById.
     */
    public static class GroupViewHolder {
        TextView brandNameView;
        GalvalioImageView brandImage;

    }

    /**
     * Caches the views of a child row, including the arrow and the two separator lines that are
     * toggled on each bind.
     */
    public static class ChildViewHolder {
        TextView storeNameView;
        ImageView arrowView;
        View topLine;
        View bottomLine;
    }

    /**
     * Logs the store click with the current city name and store id, then opens the store's goods
     * details with a display name and the parsed plaza id.
     */
    final void openStore(Context context, int groupPosition, int childPosition) {

        ShoppingStatHelper.logStoreClick(CityHolder.getInstance().getCityName(), "" + brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition).getStoreId());

        int plazaId = 0;
        // An empty plaza id stays 0; a non-numeric one makes Integer.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition).getPlazaId())) {
            plazaId = Integer.valueOf(brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition).getPlazaId());
        }
        String storeName = "";
        // Here the store and plaza names are joined with a full-width dash, unlike the
        // parenthesised label in the list rows.
        if (TextUtils.isEmpty(brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition).getPlazaName())) {
            storeName = brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition).getStoreName();
        } else {
            storeName = brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition).getStoreName() + "－"
                    + brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition).getPlazaName();
        }

        // Passes the brand-goods type, the store name, the store id, "default" and the plaza id,
        // using the context of the clicked view.
        ShoppingService.getInstance().getShoppingOperations()
                .startDetailsActivityForResult(context, ShoppingType.TYPE_BRAND_GOODS, storeName, brandListModel.getBrandInfo().get(groupPosition).getBrandStore().get(childPosition).getStoreId(), "default",
                        112, plazaId);
    }

}
