/*
 * Shows one hot word's text, coloured red when it carries a forward URL and in the c2 colour
 * otherwise. A null view or model is skipped.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.graphics.Color;
import android.text.TextUtils;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.model.SearchEngineHotWordModel.HotWord;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineHotWordGridItemView;
import com.mirero.mvc.BaseBinder;

/**
 * @desc 热词搜索单个热词控制层
 */

public class HotWordGridItemController extends BaseBinder<SearchEngineHotWordGridItemView, HotWord> {
    
    @Override
    public void bind(SearchEngineHotWordGridItemView view, HotWord model) {
        if (view == null || model == null) {
            return;
        }
        view.getTextView().setText(model.getWord());
        
        //如果热词有关键字跳转，显示红色
        if (!TextUtils.isEmpty(model.getForwardUrl())) {
            view.getTextView().setTextColor(Color.RED);
        } else {
            // Both branches set a colour, so rebinding the same view to a plain word clears an
            // earlier red.
            view.getTextView().setTextColor(view.getTextView().getResources().getColor(R.color.c2));            
        }
    }

}
