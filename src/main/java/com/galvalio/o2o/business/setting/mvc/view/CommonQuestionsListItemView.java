/*
 * Shows one common question: a clickable title with a right-side icon, an answer text and two
 * helpful yes/no text views. Child views are found when XML inflation finishes, so rows must come
 * from inflate(), and the getters hand them to the code that fills them. A tap on the title goes
 * to CommonQuestionsClickListener. setClickEnable switches both feedback views together, and
 * setRightDrawable changes the title's icon later on the UI thread.
 */
package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 常见问题—列表项item
 */
public class CommonQuestionsListItemView extends LinearLayout implements ViewProvider {
    // 是否可以点击
    public boolean clickEnabled = true;
    /**
     * Public flag, false at start, which nothing in this class reads or writes afterwards.
     */
    public boolean expanded = false;

    private TextView helpfulYView;
    private TextView helpfulNView;
    private LinearLayout questionContainer;
    private TextView questionNameView;
    private TextView questionAnswerView;
    private View splitterView;
    private String typeName;

    public CommonQuestionsListItemView(Context context) {
        super(context);
    }

    public CommonQuestionsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    public static CommonQuestionsListItemView inflate(ViewGroup parent) {
        return (CommonQuestionsListItemView) ViewInflater.inflate(parent, R.layout.layout_common_question_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public TextView getQuestionNameView() {
        return questionNameView;
    }

    public LinearLayout getQuetionContainer() {
        return questionContainer;
    }

    public TextView getQuestionAnswerView() {
        return questionAnswerView;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    private void initViews() {
        helpfulYView = (TextView) findViewById(R.id.tv_question_helpful_y);
        helpfulNView = (TextView) findViewById(R.id.tv_question_helpful_n);
        questionContainer = (LinearLayout) findViewById(R.id.ll_question_container);
        questionNameView = (TextView) findViewById(R.id.txt_question_name);
        splitterView = findViewById(R.id.item_sub_splitter);
        questionAnswerView = (TextView) findViewById(R.id.txt_question_answer);
        // Only the title gets the listener, so taps on the answer or on the helpful views are not
        // routed through it.
        questionNameView.setOnClickListener(new CommonQuestionsClickListener(this));
    }

    public TextView getHelpfulY() {
        return helpfulYView;
    }

    public TextView getHelpfulN() {
        return helpfulNView;
    }

    /**
     * 设置是否可以点击
     */
    public void setClickEnable(boolean enable) {
        // Change clickability through this method so the public field and both views' enabled
        // state stay in step. Writing clickEnabled directly leaves the views and their colours
        // unchanged.
        this.clickEnabled = enable;
        helpfulYView.setEnabled(clickEnabled);
        helpfulNView.setEnabled(clickEnabled);

        // When enabled, the two views get their own colours. When disabled, both get the same
        // unenable colour.
        if (clickEnabled) {
            helpfulNView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_question_helpful_n));
            helpfulYView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_question_helpful_y));
        } else {
            helpfulYView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_question_unenable));
            helpfulNView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_question_unenable));
        }
    }

    /**
     * 设置标题右侧的图标
     */
    public void setRightDrawable(final int drawableId) {
        // Posting queues the change on this view's message queue, so it runs on the UI thread
        // after pending work. The drawable keeps its intrinsic size, and an invalid id fails only
        // when the posted code runs.
        post(new Runnable() {
            @Override
            public void run() {
                ContextCompat.getDrawable(getContext(), drawableId);
                questionNameView.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(getContext(), drawableId), null);
            }
        });

    }

}
