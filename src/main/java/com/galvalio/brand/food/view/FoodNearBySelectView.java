package com.galvalio.brand.food.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.brand.food.adapter.FoodNearBySelectorFirstLevelAdapter;
import com.galvalio.brand.food.adapter.FoodNearBySelectorSecondLevelAdapter;
import com.galvalio.brand.food.model.FoodNearBySelectorFirstLevelListItemModel;
import com.galvalio.brand.food.model.KeyWordSearchHeaderWholeModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Nearby selector: the groups (kinds of area) on the left, the entries of the chosen group on the
 * right. The views are built in code, side by side, left one third wide.
 */
public class FoodNearBySelectView extends LinearLayout {

    private RecyclerView firstLevelList;
    private RecyclerView secondLevelList;
    private FoodNearBySelectorFirstLevelAdapter firstLevelAdapter;
    private FoodNearBySelectorSecondLevelAdapter secondLevelAdapter;

    public FoodNearBySelectView(Context context) {
        this(context, null);
    }

    public FoodNearBySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public static FoodNearBySelectView inflate(ViewGroup parent) {
        FoodNearBySelectView view = new FoodNearBySelectView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        firstLevelList = new RecyclerView(context);
        firstLevelList.setLayoutManager(new LinearLayoutManager(context));
        firstLevelAdapter = new FoodNearBySelectorFirstLevelAdapter(context);
        firstLevelList.setAdapter(firstLevelAdapter);
        addView(firstLevelList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

        secondLevelList = new RecyclerView(context);
        secondLevelList.setLayoutManager(new LinearLayoutManager(context));
        secondLevelAdapter = new FoodNearBySelectorSecondLevelAdapter(context);
        secondLevelList.setAdapter(secondLevelAdapter);
        addView(secondLevelList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2.0f));
    }

    /**
     * One group per whole entry; the right list starts with the entries of the first group.
     */
    public void setData(List<KeyWordSearchHeaderWholeModel> wholeList) {
        List<FoodNearBySelectorFirstLevelListItemModel> groups =
                new ArrayList<FoodNearBySelectorFirstLevelListItemModel>();
        if (wholeList != null) {
            for (KeyWordSearchHeaderWholeModel whole : wholeList) {
                FoodNearBySelectorFirstLevelListItemModel group = new FoodNearBySelectorFirstLevelListItemModel();
                group.setName(whole.getName());
                group.setCount(whole.getCount());
                groups.add(group);
            }
        }
        firstLevelAdapter.setSelectedPosition(0);
        firstLevelAdapter.setItems(groups);
        secondLevelAdapter.setSelectedPosition(0);
        if (!CollectionUtils.isEmpty(wholeList)) {
            secondLevelAdapter.setItems(wholeList.get(0).getDataList());
        }
    }

    public FoodNearBySelectorFirstLevelAdapter getFirstLevelListAdapter() {
        return firstLevelAdapter;
    }

    public FoodNearBySelectorSecondLevelAdapter getSecondLevelListAdapter() {
        return secondLevelAdapter;
    }
}
