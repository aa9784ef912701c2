/*
 * Binds a news message into a pager: the news items are grouped two per page, each page becomes a
 * list bound through NewsPagerAdapter, and the page indicator follows the pager. A new adapter and
 * page list are built on every bind.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import com.galvalio.basecore.commonUI.widget.CommonViewPager;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.adapter.NewsPagerAdapter;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.NewsItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.NewsModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.NewsPagerListModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.NewsContainer;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class NewsController implements Controller<NewsContainer, VoiceAideItemModel> {
    @Override
    public void bind(NewsContainer view, VoiceAideItemModel model) {
        NewsModel newsModel = (NewsModel) model.getMessageModel();
        CommonViewPager viewPager = view.getViewPager();
        CirclePageIndicator indicator = view.getPageIndicator();
        NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter();
        List<NewsPagerListModel> list =  buildPagerList(newsModel);
        newsPagerAdapter.setItems(list);
        viewPager.setAdapter(newsPagerAdapter);
        // The indicator is attached after the adapter is set, so it is linked to a pager that
        // already holds its pages.
        indicator.setViewPager(viewPager);
    }

    // Splits the news items into pages of two.
    private List<NewsPagerListModel> buildPagerList(NewsModel newsModel){
        List<NewsPagerListModel> list = new ArrayList<>();
        List<NewsItemModel> newsItemModelList = newsModel.getItemList();
        // Steps by two and clamps the end to the size: with five items the pages are [0,2), [2,4)
        // and [4,5), three pages; an empty list gives no pages.
        for(int i = 0; i < newsItemModelList.size(); i += 2){
            int endIndex = i + 2;
            if(endIndex > newsItemModelList.size()){
                endIndex = newsItemModelList.size();
            }
            // subList returns a view of the model's list, so pages share its items rather than
            // copying them.
            List<NewsItemModel> tempList = newsItemModelList.subList(i, endIndex);
            list.add(new NewsPagerListModel(tempList));
        }
        return list;
    }
}
