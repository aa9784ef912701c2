/*
 * Fills a static FAQ page. The layout includes three question blocks, and each uses the same child
 * ids for index, title and answer. fillQuestions finds each block by its own id, then sets the
 * number and the matching string resources inside it. The title is set after filling.
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseFragment;

/**
 * 常见问题
 */
public class SimBusCardCommonProblemFragment extends FFPayBaseFragment {

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        fillQuestions();
        setTitle(getString(R.string.sim_bus_card_common_question_title));
    }

    private void fillQuestions() {
        // Child lookups are scoped to each block's view because all three blocks reuse the same
        // inner ids.
        View view = mContentView.findViewById(R.id.question1);
        ((TextView) view.findViewById(R.id.index_tv)).setText(String.valueOf(1));
        ((TextView) view.findViewById(R.id.question_title)).setText(R.string.sim_bus_card_common_question1);
        ((TextView) view.findViewById(R.id.question_answer)).setText(R.string.sim_bus_card_common_answer1);

        view = mContentView.findViewById(R.id.question2);
        ((TextView) view.findViewById(R.id.index_tv)).setText(String.valueOf(2));
        ((TextView) view.findViewById(R.id.question_title)).setText(R.string.sim_bus_card_common_question2);
        ((TextView) view.findViewById(R.id.question_answer)).setText(R.string.sim_bus_card_common_answer2);

        view = mContentView.findViewById(R.id.question3);
        ((TextView) view.findViewById(R.id.index_tv)).setText(String.valueOf(3));
        ((TextView) view.findViewById(R.id.question_title)).setText(R.string.sim_bus_card_common_question3);
        ((TextView) view.findViewById(R.id.question_answer)).setText(R.string.sim_bus_card_common_answer3);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sim_bus_card_common_problem;

    }
}
