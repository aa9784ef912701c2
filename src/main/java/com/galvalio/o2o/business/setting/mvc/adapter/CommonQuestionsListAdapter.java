/*
 * Backs the common-questions list. Each row is a CommonQuestionsListItemView bound by a new
 * CommonQuestionController, and a click listener set on the adapter is handed to every controller
 * created after that.
 */
package com.galvalio.o2o.business.setting.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.setting.model.CommonQuestionDataModel;
import com.galvalio.o2o.business.setting.mvc.advice.CommonQuestionController;
import com.galvalio.o2o.business.setting.mvc.view.CommonQuestionsListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 常见问题列表页适配器
 */
public class CommonQuestionsListAdapter extends BaseListAdapter<CommonQuestionDataModel> {

    /**
     * Null until setListener is called. Only controllers created afterwards receive it, so set it
     * before the list builds its rows.
     */
    private CommonQuestionController.ItemClickListener listener;

    public void setListener(CommonQuestionController.ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewProvider createView(ViewGroup container, int position) {
        return CommonQuestionsListItemView.inflate(container);
    }
    @Override
    protected BaseBinder createBinder(int position) {
        CommonQuestionController controller = new CommonQuestionController();
        if (listener != null) {
            controller.setItemClickListener(listener);
        }
        return controller;
    }

}
