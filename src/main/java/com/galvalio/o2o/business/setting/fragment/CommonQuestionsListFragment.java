package com.galvalio.o2o.business.setting.fragment;

import android.app.Activity;
import android.content.Intent;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.business.setting.model.CommonQuestionDataModel;
import com.galvalio.o2o.business.setting.model.CommonQuestionItemClickEventModel;
import com.galvalio.o2o.business.setting.model.CommonTypeQuestionsRemoteModel;
import com.galvalio.o2o.business.setting.mvc.adapter.CommonQuestionsListAdapter;
import com.galvalio.o2o.business.setting.mvc.advice.CommonQuestionController;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.ResponseUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 常见问题列表: the questions of the type given under "AssistantTypeId". The clicks on the
 * questions (latest per question) go back to the caller as result 100 under "eventModels".
 */
public class CommonQuestionsListFragment extends AsyncLoadListFragment<CommonQuestionDataModel> {

    private final HashMap<String, CommonQuestionItemClickEventModel> eventModels =
            new HashMap<String, CommonQuestionItemClickEventModel>();

    @Override
    protected DataSource<CommonQuestionDataModel> createDataSource() {
        return new DataSource<CommonQuestionDataModel>() {
            @Override
            protected List<CommonQuestionDataModel> fetchPage(int limit, int offset) {
                String typeId = getArguments() != null ? getArguments().getString("AssistantTypeId") : null;
                CommonTypeQuestionsRemoteModel model = ApiRequestHelper.fetchCommonQuestions(typeId, offset, limit);
                if (model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                    return model.getData().getFaqs();
                }
                return null;
            }
        };
    }

    @Override
    protected BaseListAdapter2<CommonQuestionDataModel> createAdapter() {
        CommonQuestionsListAdapter adapter = new CommonQuestionsListAdapter();
        adapter.setListener(new EventCollector());
        return adapter;
    }

    private void onQuestionEvent(CommonQuestionItemClickEventModel eventModel) {
        if (eventModel == null || eventModel.id == null) {
            return;
        }
        eventModels.put(eventModel.id, eventModel);
        Activity activity = getActivity();
        if (activity != null) {
            Intent data = new Intent();
            data.putExtra("eventModels", new HashMap<String, CommonQuestionItemClickEventModel>(eventModels));
            activity.setResult(100, data);
        }
    }

    private class EventCollector implements CommonQuestionController.ItemClickListener {
        @Override
        public void onItemClick(CommonQuestionItemClickEventModel eventModel) {
            onQuestionEvent(eventModel);
        }
    }
}
