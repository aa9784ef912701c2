/*
 * A two-level location selector. It has a fixed first-level list with an area entry and a
 * shopping-mall entry, plus two second-level lists, one for areas and one for malls, only one of
 * which is visible at a time. Tapping first-level position 0 shows the area list and position 1
 * shows the mall list. setData fills all three adapters from one search header model, and callers
 * reach the second-level adapters through the getters to handle picks.
 */
package com.galvalio.o2o.business.food.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.food.adapter.FoodFirstLevelSelectorAdapter;
import com.galvalio.o2o.business.food.adapter.FoodSecondLevelSelectorAdapter;
import com.galvalio.o2o.business.food.adapter.FoodSelectorAdapter;
import com.galvalio.brand.food.model.FoodNearBySelectorFirstLevelListItemModel;
import com.galvalio.brand.food.model.FoodNearBySelectorSecondLevelListItemModel;
import com.galvalio.o2o.business.food.model.KeyWordSearchHeaderWholeModel;
import com.galvalio.o2o.stat.MethodStatTracker;
import com.mirero.base.utils.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public class FoodNearBySelectView extends LinearLayout {
    private RecyclerView firstLevelList;
    private RecyclerView areaListView;
    private RecyclerView plazaListView;
    /**
     * Package-visible adapters, created in initViews and refilled by setData.
     */
    FoodFirstLevelSelectorAdapter firstLevelAdapter;
    FoodSecondLevelSelectorAdapter areaListAdapter;
    FoodSecondLevelSelectorAdapter plazaListAdapter;
    /**
     * These hold the model's lists as returned and keep them after setData.
     */
    List<FoodNearBySelectorSecondLevelListItemModel> areaList;
    List<FoodNearBySelectorSecondLevelListItemModel> plazaList;

    public FoodNearBySelectView(Context context) {
        super(context);
    }

    public FoodNearBySelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FoodNearBySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FoodNearBySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static FoodNearBySelectView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.food_near_by_select_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    public void setData(KeyWordSearchHeaderWholeModel data) {
    	// This local list shadows the RecyclerView field of the same name and holds only the two
    	// first-level entries. Their order is what the click handler relies on: area at 0, mall at
    	// 1.
    	List<FoodNearBySelectorFirstLevelListItemModel> firstLevelList = new ArrayList<FoodNearBySelectorFirstLevelListItemModel>();
    	FoodNearBySelectorFirstLevelListItemModel area = new FoodNearBySelectorFirstLevelListItemModel();
    	area.setName("");
    	firstLevelList.add(area);
    	FoodNearBySelectorFirstLevelListItemModel plaza = new FoodNearBySelectorFirstLevelListItemModel();
    	plaza.setName("热门购物中心");
    	firstLevelList.add(plaza);
    	
    	// Each adapter's selection goes back to position 0 before its data is replaced.
    	firstLevelAdapter.setSelectedPosition(0);
        firstLevelAdapter.setData(firstLevelList);
    	
    	// data must be non-null. The two lists go to the adapters exactly as the model returns
    	// them.
    	areaList = data.getAreaList();
    	plazaList = data.getPlazaList();
    	
    	areaListAdapter.setSelectedPosition(0);
    	plazaListAdapter.setSelectedPosition(0);
        areaListAdapter.setData(areaList);
        plazaListAdapter.setData(plazaList);
    }
    
    private void initViews() {
        firstLevelList = (RecyclerView) findViewById(R.id.first_level_list);
        firstLevelList.setLayoutManager(new LinearLayoutManager(getContext()));
        firstLevelAdapter = new FoodFirstLevelSelectorAdapter(getContext());
        firstLevelAdapter.setOnItemClickListener(new FoodSelectorAdapter.OnItemClickListener() {
		    @Override
		    @MethodStatTracker
		    public void onItemClick(String name, String id, int position) {
		    	// Positions other than 0 and 1 change nothing, since the first-level list only
		    	// ever holds these two.
		    	if(position==0){
		    		areaListView.setVisibility(View.VISIBLE);
		    		plazaListView.setVisibility(View.GONE);
		    	}
		    	else if(position==1) {
		    		areaListView.setVisibility(View.GONE);
		    		plazaListView.setVisibility(View.VISIBLE);
		    	}
		    }
        });
        
        firstLevelList.setAdapter(firstLevelAdapter);
        
        areaListView = (RecyclerView) findViewById(R.id.area_list);
        areaListView.setLayoutManager(new LinearLayoutManager(getContext()));
        areaListAdapter = new FoodSecondLevelSelectorAdapter(getContext());
        areaListView.setAdapter(areaListAdapter);
        
        plazaListView = (RecyclerView) findViewById(R.id.plaza_list);
        plazaListView.setLayoutManager(new LinearLayoutManager(getContext()));
        plazaListAdapter = new FoodSecondLevelSelectorAdapter(getContext());
        plazaListView.setAdapter(plazaListAdapter);
        // Starts hidden so the initial view matches first-level position 0, the area list.
        plazaListView.setVisibility(View.GONE);
        
    }
    
    /**
     * Callers attach their own selection handling through these adapters.
     */
    public FoodSecondLevelSelectorAdapter getAreaListAdapter() {
        return areaListAdapter;
    }
    public FoodSecondLevelSelectorAdapter getPlazaListAdapter() {
        return plazaListAdapter;
    }
}
