/*
 * Feedback form layout that finds its child views once inflation finishes and exposes each through
 * a getter, so callers can read input and attach behaviour. It holds the problem list, a hidden
 * type selector, the text box with its word counter, picture upload, mobile input, plaza name and
 * the submit bar. The text box gets focus from a posted task rather than immediately.
 */
package com.galvalio.o2o.business.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.mvc.view.PlazaNameView;
import com.galvalio.o2o.business.setting.mvc.view.ProblemContainerView;
import com.galvalio.o2o.business.setting.mvc.view.UploadPictureView;
import com.mirero.mvc.ViewProvider;

public class FeedBackView extends LinearLayout implements ViewProvider {
    
    private ProblemContainerView problemContainer;
    private UserAssistantFeedbackTypeView typeView;
    private EditText editFeedBack;
    private UploadPictureView pictureUploadView;
    private MobileInputView mobileView;
    private PlazaNameView plazaNameView;
    private FeedBackCommitView commitView;
    private TextView wordsCountView;

    public FeedBackView(Context context) {
        super(context);
    }

    public FeedBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedBackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.bindViews();
    }
    
    private void bindViews(){
        typeView = (UserAssistantFeedbackTypeView)findViewById(R.id.type_view);
        // GONE takes the type selector out of the layout entirely, but getmTypeView still returns
        // it for callers that need it.
        typeView.setVisibility(View.GONE);
        editFeedBack = (EditText)findViewById(R.id.edit_feedback);
        wordsCountView = (TextView)findViewById(R.id.txt_words_count);
        pictureUploadView = (UploadPictureView)findViewById(R.id.layout_picture_upload_view);
        mobileView = (MobileInputView)findViewById(R.id.layout_mobile_input_view);
        plazaNameView = (PlazaNameView)findViewById(R.id.layout_plaza_name_container);
        commitView = (FeedBackCommitView)findViewById(R.id.layout_feedback_commit_view);
        problemContainer = (ProblemContainerView)findViewById(R.id.layout_problem_container_view);
        // Posting queues the focus request on the UI thread so it runs after the current inflation
        // work, when the text box is in place.
        editFeedBack.post(new Runnable() {
            @Override
            public void run() {
                editFeedBack.requestFocus();
            }
        });
    }
    
    /**
     * Each getter returns null until onFinishInflate has run bindViews.
     */
    public UserAssistantFeedbackTypeView getmTypeView() {
        return typeView;
    }

    public EditText getEditFeedBackView(){
        return this.editFeedBack;
    }
    
    public UploadPictureView getPictureUploadView() {
        return pictureUploadView;
    }
    
    public MobileInputView getMobileView() {
        return mobileView;
    }
    
    public PlazaNameView getPlazaNameView() {
        return plazaNameView;
    }
    
    /**
     * This view never updates the word counter itself; whoever listens to the text box must keep
     * it current.
     */
    public TextView getTxtWordsCountView(){
        return this.wordsCountView;
    }
    
    public FeedBackCommitView getFeedBackCommitView(){
        return this.commitView;
    }

    public ProblemContainerView getProblemContainer(){
        return this.problemContainer;
    }
    @Override
    public View getView() {
        return this;
    }

}
