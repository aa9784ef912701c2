package com.galvalio.o2o.business.laboratory.voiceaide.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.laboratory.voiceaide.adapter.VoiceAideItemAdapter;
import com.galvalio.o2o.business.laboratory.voiceaide.model.BusModel;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideResultModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.MessageSendModel;
import com.galvalio.o2o.business.laboratory.voiceaide.request.SemanticDetectRequest;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.ListViewScrollUtil;
import com.galvalio.o2o.business.laboratory.voiceaide.view.InputMessageView;
import com.galvalio.o2o.business.laboratory.voiceaide.view.VoiceAideInputView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.galvalio.laboratory.R;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 智能小管家: the conversation with the voice aide. A typed or spoken question, or a message that
 * a card or shortcut posts on the "voice_aide_bus" channel, is shown as sent and goes to the
 * semantic service; the records of its answer are shown as their message cards.
 */
public class VoiceAideFragment extends BaseFragment {

    private static final String BUS = "voice_aide_bus";

    private ListView listView;
    private VoiceAideItemAdapter adapter;
    private final List<VoiceAideItemModel> messages = new ArrayList<VoiceAideItemModel>();
    private Observable<BusModel> busObservable;

    @Override
    protected int getLayoutResId() {
        return R.layout.voiceaide_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        listView = (ListView) contentView.findViewById(R.id.voice_aide_list);
        adapter = new VoiceAideItemAdapter(getContext());
        adapter.setItems(messages);
        listView.setAdapter(adapter);
        VoiceAideInputView inputView = (VoiceAideInputView) contentView.findViewById(R.id.voice_aide_input);
        inputView.setVoiceRecorderCallback(new InputMessageView.VoiceRecorderCallback() {
            @Override
            public void onSend(String content) {
                send(new MessageSendModel().setShowMessage(content).setRequestMessage(content));
            }
        });
        busObservable = EventBus.getInstance().register(BUS);
        busObservable.subscribe(new Consumer<BusModel>() {
            @Override
            public void accept(BusModel busModel) {
                if (busModel.getMessageSendModel() != null) {
                    send(busModel.getMessageSendModel());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getInstance().unregister(BUS, busObservable);
    }

    /** Shows the message as sent, then asks the semantic service and shows what it answers. */
    void send(MessageSendModel sendModel) {
        addMessages(Collections.singletonList(new VoiceAideItemModel(sendModel)));
        new SemanticDetectRequest().setContent(sendModel.getRequestMessage()).setNtype(sendModel.getNtype())
                .setCallback(new DataCallback<VoiceAideResultModel>() {
                    @Override
                    public void onDataCallback(VoiceAideResultModel result) {
                        if (isAdded() && result != null && result.getData() != null) {
                            addMessages(result.getData().getRecord());
                        }
                    }
                }).build().execute();
    }

    private void addMessages(List<VoiceAideItemModel> models) {
        if (CollectionUtils.isEmpty(models)) {
            return;
        }
        messages.addAll(models);
        adapter.notifyDataSetChanged();
        ListViewScrollUtil.scrollToBottom(listView);
    }
}
