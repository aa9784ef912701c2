/*
 * Two-column picker: a list of areas and, beside it, the plazas of the selected area. Each list is
 * a RecyclerView with a vertical linear layout manager. The adapters are only created in
 * onFinishInflate, so setAreas and the getters need an instance inflated from its layout, which
 * the static inflate helper provides. setAreas marks the first area and the first plaza as
 * selected and fills the plaza list from the first area, and the getters hand both adapters to
 * callers.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.adapter.BrandLocationFirstLevelAdapter;
import com.galvalio.brand.brand.adapter.BrandPlazaSelectorAdapter;
import com.galvalio.brand.brand.model.BrandAreaListItemModel;
import com.galvalio.brand.brand.model.BrandPlazaListItemModel;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

public class BrandLocationSelectView extends LinearLayout {

    private RecyclerView plazaList;
    private RecyclerView areaList;
    /**
     * Plazas of the area currently shown; setAreas fills this from the first area.
     */
    List<BrandPlazaListItemModel> plazas;
    BrandLocationFirstLevelAdapter areaListAdapter;

    BrandPlazaSelectorAdapter plazaListAdapter;
    public BrandLocationSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public BrandLocationSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BrandLocationSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandLocationSelectView(Context context) {
        super(context);
    }

    /**
     * The cast requires the root element of the layout to be this class.
     */
    public static BrandLocationSelectView inflate(ViewGroup parent) {
        return (BrandLocationSelectView)ViewInflater.inflate(parent, R.layout.brand_location_select_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    /**
     * areas must be non-empty, because get(0) throws IndexOutOfBoundsException on an empty list.
     */
    public void setAreas(List<BrandAreaListItemModel> areas){
		areaListAdapter.setCurrentPosition(0);//将区域的第一行设置为选中
        areaListAdapter.setItems(areas);
		plazaListAdapter.setCurrentPosition(0);//将第一个商圈设置为选中
        // The plaza list always starts from the first area, matching the area selection set just
        // above.
        plazas = areas.get(0).getPlazasList();
        plazaListAdapter.setItems(plazas);
    }

    private void initViews() {
        areaList = (RecyclerView) findViewById(R.id.area_list);
        // Each list gets its own layout manager, because a RecyclerView without one lays out no
        // rows.
        areaList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        areaListAdapter = new BrandLocationFirstLevelAdapter(this.getContext());
        areaList.setAdapter(areaListAdapter);

        plazaList = (RecyclerView) findViewById(R.id.plaza_list);
        plazaList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        plazaListAdapter = new BrandPlazaSelectorAdapter(this.getContext());
        plazaList.setAdapter(plazaListAdapter);
    }

    public BrandPlazaSelectorAdapter getPlazaListAdapter() {
        return plazaListAdapter;
    }

    public BrandLocationFirstLevelAdapter getAreaListAdapter() {
        return areaListAdapter;
    }
}
