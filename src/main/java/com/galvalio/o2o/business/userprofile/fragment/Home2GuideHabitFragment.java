/*
 * Shows the habit step of the guide as a grid of cat views, one per item of config group 1, and
 * lets the user pick any number of them. Each tap flips the tapped view and adds or removes its
 * item in selectedItems. The tap then swaps the skip link for the open button as soon as any
 * visible cell is selected. HabitAdapter rebinds recycled cells from selectedItems, so the list,
 * not the views, is the lasting record. The open and skip listeners finish the step.
 */
package com.galvalio.o2o.business.userprofile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Space;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.userprofile.activity.Home2GuideActivity;
import com.galvalio.o2o.business.userprofile.fragment.view.Home2GuideCatView;
import com.galvalio.o2o.business.userprofile.model.UserCustomResponseModel;
import com.galvalio.o2o.business.userprofile.model.UserCustomResponseModel.ConfigGroup.ConfigBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class Home2GuideHabitFragment extends BaseFragment {
    private List<UserCustomResponseModel.ConfigGroup> configGroups;
    private GridView gridView;
    private Button openLifeButton;
    private TextView skipTextView;
    /**
     * Starts empty and holds each chosen item once. Membership is tested with contains, so it
     * depends on the item type's equals.
     */
    private List<ConfigBean> selectedItems = new ArrayList<ConfigBean>();

    public List<ConfigBean> getSelectedItems() {
        return selectedItems;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        Space space = (Space) view.findViewById(R.id.space);
        // When ScreenUtils reports a width under 1080, the spacer is removed from layout; at 1080
        // or more it keeps its layout setting.
        if (ScreenUtils.getScreenWidth(getContext()) < 1080) {
            space.setVisibility(View.GONE);
        }
        gridView = (GridView) view.findViewById(R.id.gridview);
        // The host must be a Home2GuideActivity. The grid and the adapter both read group 1, so
        // the list needs at least two groups.
        configGroups = ((Home2GuideActivity)getActivity()).getConfigGroups();
        HabitAdapter adapter = new HabitAdapter(getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                ((Home2GuideCatView) view).toggleSelected();
                refreshSubmitState();
                // Position indexes group 1 directly, matching how HabitAdapter.getView binds each
                // cell.
                ConfigBean selectitem = configGroups.get(1).getItems().get(position);
                // The tap toggles membership. For example, tapping position 2 once adds item 2,
                // and tapping it again removes it.
                if (selectedItems.contains(selectitem)) {
                    selectedItems.remove(selectitem);
                } else {
                    selectedItems.add(selectitem);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        // open life
        openLifeButton = (Button) view.findViewById(R.id.bt_open_life);
        openLifeButton.setOnClickListener(new Home2GuideHabitFragment$2(this));

        // skip
        skipTextView = (TextView) view.findViewById(R.id.tv_jump_and_see);
        skipTextView.setOnClickListener(new Home2GuideHabitFragment$3(this));
    }

    /**
     * Scans only the grid's attached child views and stops at the first selected one. With one
     * selected cell the open button shows and skip hides; with none, the reverse.
     */
    private void refreshSubmitState() {
        int total = gridView.getChildCount();
        for (int i = 0; i < total; i++) {
            View child = gridView.getChildAt(i);
            if (((Home2GuideCatView) child).isGuideSelected()) {
                setSubmitButtonsVisible(true);
                return;
            }
        }
        setSubmitButtonsVisible(false);
    }

    /**
     * Sends 10000 on the guide-step event, a different value from the 10001 sent by the gender
     * choices.
     */
    final void notifyStepChanged() {
        EventBus.getInstance().post(Home2GuideActivity.GUIDE_STEP_EVENT, Integer.valueOf(10000));
    }

    /**
     * Exactly one of the two controls is visible at a time.
     */
    private void setSubmitButtonsVisible(boolean visible) {
        if (visible) {
            openLifeButton.setVisibility(View.VISIBLE);
            skipTextView.setVisibility(View.GONE);
        } else {
            openLifeButton.setVisibility(View.GONE);
            skipTextView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home2_habit;
    }

    class HabitAdapter extends BaseAdapter {

        private Context context;

        public HabitAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Reads group 1 on every call, so the cell count follows that group's current size.
            return configGroups.get(1).getItems().size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position boxed as an Integer, not the config item; the click handler
            // looks items up by position itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when the grid offers one, then binds the images and title for this
         * position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Home2GuideCatView v;
            if (convertView == null) {
                v = new Home2GuideCatView(context);
            } else {
                v = (Home2GuideCatView) convertView;
            }
            v.setData(configGroups.get(1).getItems().get(position).getImg1(), configGroups.get(1).getItems().get(position).getImg2(), configGroups.get
                    (1).getItems().get(position).getTitle());
            // A recycled view can carry another position's selected state. This flips it only when
            // its state differs from selectedItems; for example, a selected view reused for an
            // unchosen item is toggled off.
            if (v.isGuideSelected() != selectedItems.contains(configGroups.get(1).getItems().get(position))) {
                v.toggleSelected();
            }
            return v;
        }
    }
}
