/*
 * Backs a list of Store results. Each row shows a 1-based index with the store name and,
 * optionally, the store code in a second text view. getView inflates a row once and caches its
 * child views in a ViewHolder tag, then on every call rebinds the text, the floor visibility and
 * the selection background. The list, the floor flag and the selected position are shared state
 * read on each bind. setItems and setShowFloor only replace fields; they do not call
 * notifyDataSetChanged themselves.
 */
package com.mirero.galvalio.map.ui.search;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.galvalio.map.engine.Store;
import com.mirero.galvalio.map.ui.DisplayUtils;
import com.mirero.galvalio.map.ui.R;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

    private List<Store> items;
    private Activity activity;
    /**
     * -1 matches no row position, so while it stays -1 every row gets the white background.
     */
    private int selectedPosition = -1;
    private boolean showFloor = true;

    @Override
    public Object getItem(int position) {
        return this.getItemAt(position);
    }

    public SearchResultAdapter(Activity activity, List<Store> items, boolean showFloor) {
        this.items = items;
        this.activity = activity;
        this.showFloor = showFloor;
    }
    public void setItems(List<Store> items){
        this.items = items;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        if(items == null)return 0;
        return items.size();
    }

    public Store getItemAt(int position) {
        // Both branches yield items.get(position), so a null entry comes back as null; an
        // out-of-range position still throws from List.get.
        return items.get(position)==null?null:items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.search_res_item, null);
            vh = new ViewHolder();
            vh.storeName = (TextView) convertView
                    .findViewById(R.id.storeNameTv);
            vh.floorName = (TextView) convertView.findViewById(R.id.floorTv);
            vh.storeContainer = (LinearLayout) convertView.findViewById(R.id.storeItem);
            // The check runs only when a row is first inflated, so recycled rows keep the height
            // set then. If getScreenWidth returns a value at or below 1776, the row container is
            // resized to 50 dp.
            if(getScreenWidth() <= 1776){
                setItemHeight(vh.storeContainer, 50);
            }
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Example: position 0 with the name "Cafe" shows "1.Cafe".
        vh.storeName.setText((position + 1) + "." +items.get(position).name);
        // Concatenating with an empty string turns code into text whatever its type, so setText
        // receives a String and never a resource id.
        vh.floorName.setText(""+items.get(position).code);
        // Visibility is set in both branches because a recycled row may still carry the other
        // state.
        if(!showFloor){
            vh.floorName.setVisibility(View.GONE);
        } else {
            vh.floorName.setVisibility(View.VISIBLE);
        }
        // Each bind paints either darkgray or white, which clears the highlight left on a recycled
        // row.
        if (position == selectedPosition) {
            vh.storeContainer.setBackgroundColor(activity.getResources().
                    getColor(R.color.darkgray));
        } else {
            vh.storeContainer.setBackgroundColor(activity.getResources().
                    getColor(R.color.color_white));
        }
        return convertView;
    }

    public void setShowFloor(boolean showFlag){
        this.showFloor = showFlag;
    }
    class ViewHolder {
        TextView storeName;
        TextView floorName;
        LinearLayout storeContainer;
    }


    /**
     * Returns DisplayUtils.getScreenHeight for the activity; getView compares that value with
     * 1776.
     */
    private int getScreenWidth(){
        return DisplayUtils.getScreenHeight(activity);
    }

    private void setItemHeight(View view, int height){
        // The cast requires the container's parent to be a LinearLayout; the dp height is
        // converted to pixels through DisplayUtils.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.height = (int) DisplayUtils.dpToPx(activity, height);
        view.setLayoutParams(linearParams);
    }
}
