/*
 * Fills a fixed three-item FAQ page: the layout holds three copies of one question row under the
 * ids question1 to question3, and each copy is given its number, question text and answer text
 * from string resources.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.pay.R;

public class SimBusCardCommonProblemFragment extends BaseFragment {
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        fillQuestions();
        setTitle(getString(R.string.sim_bus_card_common_question_title));
    }

    /**
     * Each row is found first by its container id and then by shared child ids, which is why
     * index_tv, question_title and question_answer can repeat across rows. Adding a fourth
     * question needs both a new container in the layout and a new block here. The index is written
     * as text, so String.valueOf(2) shows "2".
     */
    private void fillQuestions(){
        View view1 = mContentView.findViewById(R.id.question1);
        TextView indexText1 = (TextView) view1.findViewById(R.id.index_tv);
        indexText1.setText(String.valueOf(1));

        TextView questionText1 = (TextView) view1.findViewById(R.id.question_title);
        questionText1.setText(R.string.sim_bus_card_common_question1);

        TextView answerText1 = (TextView) view1.findViewById(R.id.question_answer);
        answerText1.setText(R.string.sim_bus_card_common_answer1);

        View view2 = mContentView.findViewById(R.id.question2);
        TextView indexText2 = (TextView) view2.findViewById(R.id.index_tv);
        indexText2.setText(String.valueOf(2));

        TextView questionText2 = (TextView) view2.findViewById(R.id.question_title);
        questionText2.setText(R.string.sim_bus_card_common_question2);

        TextView answerText2 = (TextView) view2.findViewById(R.id.question_answer);
        answerText2.setText(R.string.sim_bus_card_common_answer2);

        View view3 = mContentView.findViewById(R.id.question3);
        TextView indexText3 = (TextView) view3.findViewById(R.id.index_tv);
        indexText3.setText(String.valueOf(3));

        TextView questionText3 = (TextView) view3.findViewById(R.id.question_title);
        questionText3.setText(R.string.sim_bus_card_common_question3);

        TextView answerText3 = (TextView) view3.findViewById(R.id.question_answer);
        answerText3.setText(R.string.sim_bus_card_common_answer3);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sim_bus_card_common_problem;
    }
}
