package com.galvalio.o2o.business.profile.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.model.MyMessageDataModel;
import com.galvalio.o2o.business.profile.mvc.view.MessageDetailContainer;

/**
 * 消息详情: the message that MessageDetailActivity hands on in its arguments under "message", shown by
 * MessageDetailContainer (its time and content; a link in the content opens on a tap).
 */
public class MessageDetailFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_detail;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            MessageDetailContainer container = (MessageDetailContainer) contentView.findViewById(R.id.message_detail_container);
            container.setData((MyMessageDataModel.MyMessageListItemDetailModel) args.getSerializable("message"));
        }
    }
}
