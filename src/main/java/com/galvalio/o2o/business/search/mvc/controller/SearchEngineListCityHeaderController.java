/*
 * Fills the search result header with a city-switch prompt when the keyword matches a city. bind
 * hides the header and shows it only when the first city entry has both a name and an id. In that
 * case a clickable prompt built from that city, plus a divider, goes into the type view, and the
 * result tip names the currently selected city. The prompt's CityHeaderClickListener performs the
 * switch.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.model.KeyWordSearchCityDataModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.model.TipWordSearchModel;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineListHeaderView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

import java.util.List;

/**
 * @desc  搜索结果List头部typeTitle部分控制层(城市头Header)
 */

public class SearchEngineListCityHeaderController extends BaseBinder<SearchEngineListHeaderView, TipWordSearchModel> {

    //搜索参数Model
    SearchListParamsModel params;
    
    public SearchEngineListCityHeaderController(SearchListParamsModel params) {
        this.params = params;
    }

    @Override
    public void bind(SearchEngineListHeaderView view, TipWordSearchModel model) {
        if (view == null || model == null) {
            return;
        }
        
        // Hidden first so that each early return below leaves the header hidden.
        view.setVisibility(View.GONE);
        
        List<KeyWordSearchCityDataModel> cityData = model.getCityData();
        
        if (CollectionUtils.isEmpty(cityData) || cityData.size() < 1) {
            return;
        }
        
        // Only the first entry is used; any further cities are ignored.
        String cityName = cityData.get(0).getCityName();
        String cityId = cityData.get(0).getCityId();
        
        if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(cityId)) {
            return;
        }
        
        view.setVisibility(View.VISIBLE);
        
        view.setTypeViewVisible(true);
        view.getTypeView().removeAllViews();
        view.getTypeView().addView(createCityTextView(view, cityName, cityId, cityData.get(0)));
        view.getTypeView().addView(createDividerView(view.getContext()));
        
        view.setSearchRecommendTipViewVisible(false);
        view.setSearchResultViewVisible(true);
        // The inline result list is hidden, and the tip names PlazaManager's current city, not the
        // matched one.
        view.getSearchResultView().setVisibility(View.GONE);
        view.getSearchResultTipView().setText(ResourceUtils.getString(R.string.search_normal_tips, PlazaManager.getInstance().getCurrentCityName()));
    }
    
    private TextView createCityTextView(final SearchEngineListHeaderView view,final String cityName, final String cityId,final KeyWordSearchCityDataModel model) {
        TextView textTypeView = view.getTextTypeView();
        // The formatted city_change string goes through Html.fromHtml, so markup in that resource
        // is rendered rather than shown literally.
        textTypeView.setText(Html.fromHtml(ResourceUtils.getString(R.string.city_change, cityName)));
      
        // The listener receives the already checked cityId and the first city model.
        textTypeView.setOnClickListener(new CityHeaderClickListener(this, view, model, cityId));
        
       
        return textTypeView;
    }
    
    /**
     * Builds the same 6 dp full-width divider as the brand header, created fresh on each call.
     */
    private View createDividerView(Context context) {
        View divider = new View(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Utils.dip2px(context, 6));
        divider.setLayoutParams(params);
        divider.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
        return divider;
    }

}
