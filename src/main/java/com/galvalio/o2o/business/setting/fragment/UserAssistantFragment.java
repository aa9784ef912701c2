/*
 * Builds the user assistant screen: a grid of FAQ categories, a row showing the latest feedback
 * record, and feedback, online-help and phone-help entries, each wired to a click listener class
 * of its own. The FAQ categories and onlineCsLink come from FaqPageRequest when the base class
 * triggers onStartLoading. The latest feedback is fetched again on every onResume for logged-in
 * users. An ONLINE_SERVICE_LINK argument jumps straight to online service, going through login
 * first if needed, and question clicks collected by the question list come back through
 * onActivityResult to be submitted.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.activity.UserAssistantActivity;
import com.galvalio.o2o.business.setting.model.AssistantTypeAndFAQRemoteModel;
import com.galvalio.o2o.business.setting.model.AssistantTypeDataModel;
import com.galvalio.o2o.business.setting.model.AssistantTypeListModel;
import com.galvalio.o2o.business.setting.model.CommonQuestionItemClickEventModel;
import com.galvalio.o2o.business.setting.model.FeelbackModel;
import com.galvalio.o2o.business.setting.model.FeelbackResultModel;
import com.galvalio.o2o.business.setting.mvc.view.AssistantTypeGridItemView;
import com.galvalio.o2o.business.setting.picture.CommonQuestionSubmitter;
import com.galvalio.o2o.business.setting.request.FaqPageRequest;
import com.galvalio.o2o.business.setting.request.FeedbackListRequest;
import com.galvalio.o2o.business.setting.view.UserAssistantEmptyView;
import com.galvalio.o2o.h5.OnlineServiceH5Activity;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class UserAssistantFragment extends AsyncLoadFragment {
    /**
     * Row shown only when loadLastFeelback finds a record; tapping it opens the feedback list.
     */
    private LinearLayout lastFeelbackLayout;
    private UserAssistantEmptyView emptyView;
    private RecyclerView problemList;
    private TextView feedbackButton;
    private View onlineHelpView;
    private View telHelpView;

    /**
     * Status badges for the shown record: loadLastFeelback hides all three, then shows badge 2 or
     * 3 by status.
     */
    private TextView lastRecordStatus1;
    private TextView lastRecordStatus2;
    private TextView lastRecordStatus3;
    /**
     * Package-private so UserAssistantFragment$2 can read it; it stays null until
     * loadAssistantTypes succeeds.
     */
    String onlineCsLink;


    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The link argument is handled before the views are set up. openOnlineService may finish
        // the host Activity, yet the views below are still bound in this call.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String onlineServiceLink = bundle.getString("ONLINE_SERVICE_LINK");
            if (!TextUtils.isEmpty(onlineServiceLink)) {
                openOnlineService(onlineServiceLink);
            }
        }
        initViews();
        setupViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_assistant_fragment;
    }
    /**
     * All lookups go through mContentView, so this must run after inflation and before setupViews,
     * which uses these fields.
     */
    private void initViews() {
        lastFeelbackLayout = (LinearLayout) mContentView.findViewById(R.id.layout_last_feelback);
        emptyView = (UserAssistantEmptyView)mContentView.findViewById(R.id.empty_view);
        problemList = (RecyclerView)mContentView.findViewById(R.id.problem_list);
        feedbackButton = (TextView)mContentView.findViewById(R.id.feedback);
        onlineHelpView = mContentView.findViewById(R.id.online_help);
        telHelpView = mContentView.findViewById(R.id.tel_help);
        lastRecordStatus1 = (TextView)mContentView.findViewById(R.id.iv_last_record_status1);
        lastRecordStatus2 = (TextView)mContentView.findViewById(R.id.iv_last_record_status2);
        lastRecordStatus3 = (TextView)mContentView.findViewById(R.id.iv_last_record_status3);

    }

    private void setupViews() {
        bindLastFeelbackClick();
        // Three columns laid out top to bottom, so seven categories, for example, fill rows of 3,
        // 3 and 1.
        GridLayoutManager  layoutManager = new GridLayoutManager(getContext(),3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        problemList.setLayoutManager(layoutManager);
        // Each listener holds this fragment so its handler can reach the context, resources and
        // onlineCsLink.
        feedbackButton.setOnClickListener(new UserAssistantFragment$1(this));
        onlineHelpView.setOnClickListener(new UserAssistantFragment$2(this));
        telHelpView.setOnClickListener(new UserAssistantFragment$3(this));

    }

    private void bindLastFeelbackClick() {
        lastFeelbackLayout.setOnClickListener(new UserAssistantFragment$4(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume rather than once, so the row is refreshed after returning from
        // another screen. Nothing is requested when logged out, which leaves the row as it was.
        if(WandaAccountManager.getInstance().isLogin()){
            loadLastFeelback();
        }
    }

    private void loadLastFeelback() {
        FeedbackListRequest request = new FeedbackListRequest();
        // Offset 0 with limit 1 asks for a single record, which is the one the row displays.
        request.setOffset(0).setLimit(1);
        request.setDataCallback(new DataCallback<FeelbackResultModel>() {
            @Override
            public void onDataCallback(final FeelbackResultModel data) {
                // A null response, a failed status or missing data hides the whole row.
                if(data == null || !ResponseUtils.isSuccess(data.getStatus()) || data.getData() == null) {
                    lastFeelbackLayout.setVisibility(View.GONE);
                    return;
                }
                // Badges are reset first so a badge from an earlier load never stays next to the
                // new status.
                lastRecordStatus1.setVisibility(View.GONE);
                lastRecordStatus2.setVisibility(View.GONE);
                lastRecordStatus3.setVisibility(View.GONE);
                if(data.getData().getFeelbackes() != null && data.getData().getFeelbackes().size() > 0) {
                    final FeelbackModel lastModel = data.getData().getFeelbackes().get(0);
                    if(lastModel ==null) {
                        lastRecordStatus1.setVisibility(View.GONE);
                        lastFeelbackLayout.setVisibility(View.GONE);
                    } else {
                        lastFeelbackLayout.setVisibility(View.VISIBLE);
                        // Status 0 or 1 shows the second badge; any other value, such as 2, shows
                        // the third.
                        if (lastModel.getStatus() == 0 || lastModel.getStatus() == 1) {
                            lastRecordStatus2.setVisibility(View.VISIBLE);
                        } else {
                            lastRecordStatus3.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    lastFeelbackLayout.setVisibility(View.GONE);
                }
            }
        });
        request.build().start();
    }

    @Override
    protected void onStartLoading() {
        // Called from the base class's loading flow; only the FAQ categories load here, not the
        // feedback row.
        loadAssistantTypes();
    }

    private void loadAssistantTypes() {
        FaqPageRequest faqRequest = new FaqPageRequest();
        faqRequest.setCallback(new DataCallback<AssistantTypeAndFAQRemoteModel>() {
            @Override
            public void onDataCallback(AssistantTypeAndFAQRemoteModel data) {
                // On failure the empty view is shown with a refresh listener that calls
                // requestLoad, the base class's load entry, and onlineCsLink is left untouched.
                if (data == null || !ResponseUtils.isSuccess(data.getStatus()) || data.getData() == null) {
                    emptyView.show();
                    emptyView.setOnRefreshListener(new UserAssistantEmptyView.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            requestLoad();
                        }
                    });
                    return;
                }
                emptyView.hide();
                ProblemTypeAdapter adapter = new ProblemTypeAdapter();
                adapter.assistantTypeList = data.getData().getFaqTypeList();
                problemList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Assigned only on success and only after the grid is set, so until then the
                // online-help button does nothing for a logged-in user.
                onlineCsLink = data.getData().getOnlineCSLink();
            }
        });
        faqRequest.build().start();
    }

    /**
     * When logged in, opens the link with the phone appended directly, with no separator, then
     * finishes the host Activity. When logged out, builds an Intent back to UserAssistantActivity
     * that carries the same link and asks the navigator to log in and then start it, so this flow
     * runs again with a session.
     */
    private void openOnlineService(String onlineServiceLink) {
        if (WandaAccountManager.getInstance().isLogin()) {
            String phone = WandaAccountManager.getInstance().getUserPhone();
            OnlineServiceH5Activity.start(getContext(), onlineServiceLink+phone, false);
            getActivity().finish();
        } else {
            Intent intent = new Intent(getContext(),UserAssistantActivity.class);
            intent.putExtra("ONLINE_SERVICE_LINK", onlineServiceLink);

            // NEW_TASK is added only when the context is not an Activity, since Android needs it
            // to start an activity from a context that is not an Activity.
            if (!(getContext() instanceof Activity) ){
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ServiceLocator.getService().getNavigator().loginAndStart(getContext(), intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled, and data must then carry the eventModels map.
        switch (resultCode){
            case 100:
                HashMap<String,CommonQuestionItemClickEventModel> eventModelHashMap = (HashMap<String,CommonQuestionItemClickEventModel>)data.getSerializableExtra("eventModels");
                // Null-valued entries are skipped, so the list sent to CommonQuestionSubmitter
                // holds only real events, and an empty or null map sends nothing.
                if(!CollectionUtils.isEmpty(eventModelHashMap)){
                    Set<String> keys = eventModelHashMap.keySet();
                    ArrayList<CommonQuestionItemClickEventModel> eventModels = new ArrayList<>();
                    for(String key : keys){
                        CommonQuestionItemClickEventModel eventModel = eventModelHashMap.get(key);
                        if(eventModel != null){
                            eventModels.add(eventModel);
                        }
                    }
                    CommonQuestionSubmitter.submitCommonQuestions(eventModels);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Grid adapter for FAQ categories; loadAssistantTypes assigns its list directly before
     * notifyDataSetChanged.
     */
    class ProblemTypeAdapter extends RecyclerView.Adapter{

        // 供条目点击监听类访问外部 Fragment
        final UserAssistantFragment fragment = UserAssistantFragment.this;

        private AssistantTypeListModel assistantTypeList;


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((ProblemTypeViewHolder)holder, position);
        }

        @Override
        public int getItemCount() {
            // The count comes from the model's total count and is 0 before a list is set; binding
            // then indexes getFaqTypes() by the same positions.
            return assistantTypeList != null ? assistantTypeList.getTotalCount() : 0;
        }

        public ProblemTypeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ProblemTypeViewHolder(AssistantTypeGridItemView.inflate(parent));
        }

        /**
         * Binds the name and a fresh click listener carrying this position's model; nothing is
         * bound while the list or its types are null.
         */
        public void bindViewHolder(ProblemTypeViewHolder holder, int position) {

            if(assistantTypeList != null && assistantTypeList.getFaqTypes() != null){
                final AssistantTypeDataModel model = assistantTypeList.getFaqTypes().get(position);
                holder.gridItemView.setText(model.getName());
                holder.gridItemView.setOnClickListener(new UserAssistantFragment$ProblemTypeAdapter$1(this, model));
            }

        }
    }

    /**
     * Holds the grid cell view so binding can set its text and listener without another lookup.
     */
    class ProblemTypeViewHolder extends RecyclerView.ViewHolder{
        AssistantTypeGridItemView gridItemView;

        public ProblemTypeViewHolder(AssistantTypeGridItemView itemView) {
            super(itemView);
            gridItemView = itemView;
        }
    }


}
