/*
 * Binds a pager model to a category grid. Each bind builds a fresh AssistantTypeGridAdapter over
 * the model's data and installs a new item-click listener. Clicking a cell opens
 * CommonQuestionsListActivity for that category and records the click with MemberCardStatTracker,
 * with the work wrapped in trace enter and exit calls.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.galvalio.o2o.business.member.utils.MemberCardStatTracker;
import com.galvalio.o2o.business.setting.activity.CommonQuestionsListActivity;
import com.galvalio.o2o.business.setting.mvc.adapter.AssistantTypeGridAdapter;
import com.galvalio.o2o.business.setting.model.AssistantTypeDataModel;
import com.galvalio.o2o.business.setting.model.AssistantTypePagerModel;
import com.galvalio.o2o.business.setting.mvc.view.AssistantTypeGridView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.BaseBinder;

/**
 * 
 * 小二问题分类adapter
 *
 */

public class AssistantTypeController extends BaseBinder<AssistantTypeGridView, AssistantTypePagerModel>{

     @Override
     public void bind(AssistantTypeGridView gridView, AssistantTypePagerModel model) {
         // A null model leaves the grid with whatever adapter and listener it already had.
         if (null != model) {
             AssistantTypeGridAdapter adapter = new AssistantTypeGridAdapter();
             adapter.setData(model.getData());
             gridView.setAdapter(adapter);
             gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position,
                        long id) {
                    NBSEventTraceEngine.onItemClickEnter(v, position, this);

                    // The category comes from the cell's tag, which
                    // AssistantTypeGridItemController.bind sets. This local model shadows the bind
                    // parameter, and a cell whose tag is of another type would fail this cast.
                    AssistantTypeDataModel model = (AssistantTypeDataModel)v.getTag();
                        Context context = v.getContext();
                        CommonQuestionsListActivity.launch(context, model.getId(), model.getName());
                        MemberCardStatTracker.trackCategoryClick(model.getName());
                    
                    NBSEventTraceEngine.onItemClickExit();

                }

             });
         }
     }
}
