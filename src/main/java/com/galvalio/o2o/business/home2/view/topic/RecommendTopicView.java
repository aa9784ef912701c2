/*
 * Shows up to three recommended topics in a list the user can dismiss. onFinishInflate sets up an
 * AttentionTopicAdapter whose callbacks only send tracking events, and it wires the close button.
 * setData copies at most three items into the shared topics list and shows the view, while a null
 * or empty list hides it. Once the user closes the view, the closed flag turns every later setData
 * call into a no-op, so the view stays hidden.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.AttentionTopicAdapter;
import com.galvalio.o2o.business.home2.videonote.TopicCallbacks;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.galvalio.o2o.business.home2.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home2.view.WrapListView;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

public class RecommendTopicView extends LinearLayout implements ViewProvider {

    private ImageView closeButton;
    private WrapListView listView;
    private AttentionTopicAdapter adapter;
    private List<TopicItemModel> topics = new ArrayList<>();

    /**
     * Set only by the close button and never cleared here, so a dismissal lasts for the lifetime
     * of this view instance.
     */
    boolean closed = false;

    public RecommendTopicView(Context context) {
        super(context);
    }

    public RecommendTopicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendTopicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        bindListeners();

    }

    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.iv_close);
        listView = (WrapListView) findViewById(R.id.list_view);
        adapter = new AttentionTopicAdapter();
        // The listener forwards item clicks, follow clicks and bind events to HomeTrackUtils and
        // does nothing else here.
        adapter.setItemListener(new TopicCallbacks.TopicActionListener() {
            @Override
            public void onItemClick(View clickedView, String id) {
                HomeTrackUtils.clickMetabInterestTopic(id);
            }

            @Override
            public void onFollowClick(View clickedView, String id) {
                HomeTrackUtils.clickMetabInterestTopicFollow(id);
            }

            @Override
            public void onItemBound(View clickedView, String id) {
                HomeTrackUtils.trackMetabInterestTopicSwitch();
            }
        });
        adapter.setData(topics);
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeTrackUtils.clickMetabInterestTopicClose();
                closed = true;
                // Hides the whole view; because closed is now set, later data cannot bring it
                // back.
                getView().setVisibility(GONE);
            }
        });
    }

    public ImageView getImgClose() {
        return closeButton;
    }

    public void setData(List<TopicItemModel> data){
        if(!closed) {
            if (data == null || data.isEmpty()) {
                getView().setVisibility(GONE);
                return;
            }

            topics.clear();
            if (!data.isEmpty()) {
                // Lists longer than three are cut to their first three entries, and one to three
                // entries are copied whole; for example, five topics show the first three.
                if (data.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        topics.add(data.get(i));
                    }
                } else {
                    topics.addAll(data);
                }
                adapter.setData(topics);
            }
            // The view becomes visible again here, even if an earlier empty call hid it.
            getView().setVisibility(VISIBLE);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
