/*
 * Binds a question model to an expandable list item and attaches two kinds of listeners.
 * CommonQuestionExpandListener goes on the question title, and a single
 * CommonQuestionHelpfulListener is shared by the yes and no buttons. Both listeners report through
 * this controller's itemClickListener, and they send no events while it is null.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import com.galvalio.o2o.business.setting.model.CommonQuestionDataModel;
import com.galvalio.o2o.business.setting.model.CommonQuestionItemClickEventModel;
import com.galvalio.o2o.business.setting.mvc.view.CommonQuestionsListItemView;
import com.mirero.mvc.BaseBinder;

import java.util.HashMap;

/**
 * 
 * 常见问题item控制器
 *
 */

public class CommonQuestionController extends BaseBinder<CommonQuestionsListItemView, CommonQuestionDataModel> {
    
    /**
     * Static, so one map is shared by every controller instance; CommonQuestionExpandListener uses
     * it to remember which item is currently open.
     */
    static HashMap<CommonQuestionDataModel, CommonQuestionsListItemView> expandedItems = new HashMap<CommonQuestionDataModel, CommonQuestionsListItemView>();
    
    ItemClickListener itemClickListener;

    @Override
    public void bind(final CommonQuestionsListItemView view, final CommonQuestionDataModel model) {
        if (null != model) {
            view.setTypeName(model.getTypeName());
            view.getQuestionNameView().setText(model.getQuestion());
            view.getQuestionAnswerView().setText(model.getSolution());
            view.getQuestionNameView().setOnClickListener(new CommonQuestionExpandListener(this, model, view));
            // hasClicked lives on the model, so once a yes or no answer is given, the buttons stay
            // disabled each time the row is bound again.
            view.setClickEnable(!model.hasClicked);

            CommonQuestionHelpfulListener cqhl = new CommonQuestionHelpfulListener(this, view, model);
            view.getHelpfulN().setOnClickListener(cqhl);
            view.getHelpfulY().setOnClickListener(cqhl);

        }
    }

    public interface ItemClickListener {
        void onItemClick(CommonQuestionItemClickEventModel eventModel);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
