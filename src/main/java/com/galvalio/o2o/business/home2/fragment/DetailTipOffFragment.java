/*
 * Report screen for a detail page: it shows the reasons from the tip_off_array resource as a
 * single-choice list, with a free-text box tied to the last option, and a submit button handled by
 * DetailTipOffFragment$2. onInflated builds the views, fills the shared tipOffModels list, reads
 * blogId, refId and type from the arguments, then logs the view with those ids. A row click goes
 * through the adapter's ClickListener. It marks one model chosen, records its text as reason along
 * with a numeric reasonCode, and shows or hides the text box. The package-private fields hold the
 * state that the submit listener reads, and onDestroy disposes any pending report request.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.decoration.DividerDecoration;
import com.galvalio.o2o.business.home2.model.TipOffModel;
import com.galvalio.o2o.business.home2.utils.ArticleStatTracker;
import com.galvalio.o2o.business.home2.view.DetailTipOffItemView;
import com.galvalio.o2o.business.home2.widget.AtEmojiEditText;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;

import io.reactivex.disposables.Disposable;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

/**
 * 详情页的举报页面
 */
public class DetailTipOffFragment extends BaseFragment {

    private RecyclerView recyclerView;
    Button submitButton;
    /**
     * Number of options loaded from resources; the submit listener uses tipOffCount - 1 as the
     * index of the free-text option.
     */
    int tipOffCount;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_detail_tip_off_list;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // Order matters here. loadArguments must run before trackFeedReport, which reads the ids
        // it sets. The adapter is created in initViews on the same list instance that
        // initTipOffOptions fills afterwards.
        initViews(view);
        initTipOffOptions();
        loadArguments();
        ArticleStatTracker.trackFeedReport(blogId, refId, type);
    }

    private RelativeLayout bottomLayout;
    private TextView countText;
    AtEmojiEditText editText;

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        submitButton = (Button) view.findViewById(R.id.btn_submit);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration dividerDecoration = new DividerDecoration(getActivity(), 0, 2, getResources().getColor(R.color.fc_F2F2F2));
        dividerDecoration.setLeftInset(ScreenUtils.dpToPx(25f));
        dividerDecoration.setRightInset(ScreenUtils.dpToPx(25f));
        recyclerView.addItemDecoration(dividerDecoration);

        adapter = new DetailTipOffAdapter(tipOffModels);
        recyclerView.setAdapter(adapter);

        bottomLayout = (RelativeLayout) view.findViewById(R.id.layout_bottom);
        // INVISIBLE rather than GONE, so the layout keeps the box's space while it is hidden; it
        // becomes visible only when the last option is picked.
        bottomLayout.setVisibility(View.INVISIBLE);
        editText = (AtEmojiEditText) view.findViewById(R.id.edit_text);
        countText = (TextView) view.findViewById(R.id.tv_count);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed characters, so "  ab " shows 2/100; the counter only displays the
                // count and does not cap input here.
                int length = s.toString().trim().length();
                countText.setText(length + "/100");
            }
        });
        submitButton.setOnClickListener(new DetailTipOffFragment$2(this));
    }

    private void initTipOffOptions() {
        String[] tipOffStrings = getResources().getStringArray(R.array.tip_off_array);
        // Each string becomes one unselected TipOffModel in resource order. That order decides the
        // reasonCode mapping and which option counts as last.
        tipOffCount = tipOffStrings.length;
        for (int i = 0; i < tipOffCount; i++) {
            TipOffModel model = new TipOffModel();
            model.text = tipOffStrings[i];
            tipOffModels.add(model);
        }
    }

    /**
     * Initialized at construction, so it exists before onInflated hands it to the adapter.
     */
    ArrayList<TipOffModel> tipOffModels = new ArrayList<>();

    private DetailTipOffAdapter adapter;

    public class DetailTipOffAdapter extends RecyclerView.Adapter {
        private ArrayList<TipOffModel> models;

        public DetailTipOffAdapter(ArrayList<TipOffModel> models) {
            this.models = models;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createTipOffViewHolder(parent, viewType);
        }

        public TipOffViewHolder createTipOffViewHolder(ViewGroup parent, int viewType) {
            DetailTipOffItemView itemView = DetailTipOffItemView.newInstance(parent);
            return new TipOffViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            bindViewHolder((TipOffViewHolder) holder, position);
        }

        public void bindViewHolder(final TipOffViewHolder holder, final int position) {
            try {
                // Listeners are replaced on each bind with the current position. Exceptions during
                // binding are printed and swallowed, so one bad row does not stop the list.
                holder.nameText.setText(models.get(position).text);
                holder.checkBox.setChecked(models.get(position).isChoice);
                holder.checkBox.setOnClickListener(new ClickListener(position));
                holder.itemView.setOnClickListener(new ClickListener(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list.
            return CollectionUtils.isEmpty(models) ? 0 : models.size();
        }

        private void updateReasonCode(String reason) {
            // Maps the option's position, found by text equality, to a report code. Positions 0 to
            // 3 give 1 to 4, position 4 gives 7, 5 gives 5 and 6 gives 6. The first matching text
            // wins, and if no position matches, reasonCode keeps its previous value.
            if (reason.equals(models.get(0).text)) {
                reasonCode = 1;
            } else if (reason.equals(models.get(1).text)) {
                reasonCode = 2;
            } else if (reason.equals(models.get(2).text)) {
                reasonCode = 3;
            } else if (reason.equals(models.get(3).text)) {
                reasonCode = 4;
            } else if (reason.equals(models.get(4).text)) {
                reasonCode = 7;
            } else if (reason.equals(models.get(5).text)) {
                reasonCode = 5;
            } else if (reason.equals(models.get(6).text)) {
                reasonCode = 6;
            }
        }

        final DetailTipOffFragment getFragment() {
            return DetailTipOffFragment.this;
        }

        @NBSInstrumented
        public class ClickListener implements View.OnClickListener {

            /**
             * Built once for the class by the static initializer and shared by every listener
             * instance.
             */
            private static JoinPoint.StaticPart onClickStaticPart = null;
            private int position;

            static {
                initStaticParts();
            }

            public ClickListener(int position) {
                this.position = position;
            }

            // 点击经切面分发，实际处理在 handleClick 中
            @Override
            public void onClick(View v) {
                try {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                    EventDispatcher.getInstance().aroundClick(new DetailTipOffInnerAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
                    NBSEventTraceEngine.onClickEventExit();
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            static final void handleClick(ClickListener action, View view, JoinPoint point) {
                // Colors the submit button on the first pick; nothing shown here resets it.
                action.getInner().getFragment().submitButton.setBackgroundColor(Color.parseColor("#00bad8"));
                // Clears every choice before marking the clicked one, so afterwards only the
                // clicked model is chosen.
                for (int i = 0; i < action.getInner().getItemCount(); i++) {
                    action.getInner().models.get(i).isChoice = false;
                }
                // For the last option this stores its label; the submit listener swaps in the
                // typed text.
                action.getInner().getFragment().reason = action.getInner().models.get(action.position).text;
                action.getInner().updateReasonCode(action.getInner().getFragment().reason);
                action.getInner().models.get(action.position).isChoice = true;
                // Rebinds all rows so each checkbox reflects the new isChoice values.
                action.getInner().notifyDataSetChanged();
                // 选中最后一项时显示输入框
                if (action.position == action.getInner().getItemCount() - 1) {
                    action.getInner().getFragment().bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    action.getInner().getFragment().bottomLayout.setVisibility(View.INVISIBLE);
                }
            }

            /**
             * Rethrows the dispatcher's Throwable unchecked, the same way the submit listener
             * does.
             */
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            private DetailTipOffAdapter getInner() {
                return DetailTipOffAdapter.this;
            }

            private static void initStaticParts() {
                Factory factory = new Factory("DetailTipOffFragment.java", ClickListener.class);
                onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.DetailTipOffFragment$DetailTipOffAdapter$ClickListener", "android.view.View", "v", "", "void"), 228);
            }
        }
    }

    public static class TipOffViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView nameText;
        public CheckBox checkBox;

        public TipOffViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.nameText = (TextView) itemView.findViewById(R.id.tv_name);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Stays 0 until an option is clicked; it is sent along with the report.
     */
    int reasonCode; // 反馈原因
    String reason;
    String blogId;
    String refId;
    String type;

    private void loadArguments() {
        Bundle argument = getArguments();
        if (argument != null) {
            blogId = argument.getString("blogId");
            refId = argument.getString("refId");
            type = argument.getString("type");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.recyclerView = null;
        this.submitButton = null;
        // Disposing stops the report observer from touching this fragment after it is destroyed.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    Disposable disposable;
}
