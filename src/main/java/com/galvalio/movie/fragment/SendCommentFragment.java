package com.galvalio.movie.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.api.CommentSubmitRequest;
import com.galvalio.movie.model.MovieCommentUploadResponseModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.base.http.BaseErrorCode;

/**
 * Dialog for writing a comment on a film information article. Cancel ($1) closes it; submit ($2)
 * sends the comment and, once the server accepts it, closes the dialog and tells the listener.
 */
public class SendCommentFragment extends DialogFragment {

    /** Comments on film information are sent with object type 6. */
    private static final String OBJECT_TYPE_INFORMATION = "6";

    public interface OnCommentSentListener {
        void onCommentSent();
    }

    private String title;
    private int informationId;
    private String tagJson;
    private OnCommentSentListener onCommentSentListener;

    private EditText contentEdit;
    private TextView submitButton;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInformationId(int informationId) {
        this.informationId = informationId;
    }

    public void setTagJson(String tagJson) {
        this.tagJson = tagJson;
    }

    public void setOnCommentSentListener(OnCommentSentListener listener) {
        this.onCommentSentListener = listener;
    }

    /**
     * Shows the dialog; allowed after the host saved its state.
     */
    public void showDialog(FragmentManager manager, String tag) {
        if (manager == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.send_comment_fragment, container, false);
        contentEdit = (EditText) view.findViewById(R.id.et_send_comment_content);
        submitButton = (TextView) view.findViewById(R.id.tv_send_comment_submit);
        view.findViewById(R.id.tv_send_comment_cancel).setOnClickListener(new SendCommentFragment$1(this));
        submitButton.setOnClickListener(new SendCommentFragment$2(this));
        return view;
    }

    /**
     * Sends the typed text; empty text is refused with a toast. The submit button stays disabled
     * while the request runs.
     */
    void submitComment() {
        final String content = contentEdit == null ? null : contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showToast(R.string.home2_comment_can_not_null);
            return;
        }
        submitButton.setEnabled(false);
        CommentSubmitRequest request = new CommentSubmitRequest();
        request.setTitle(title)
                .setReviewObjectId(String.valueOf(informationId))
                .setObjectTypeId(OBJECT_TYPE_INFORMATION)
                .setReviewTagValues(tagJson)
                .setContent(content)
                .setPicUrls("[]");
        request.setDataCallback(new SubmitCallback(this));
        request.build().enqueue();
    }

    /** Named, not anonymous: SendCommentFragment$1 and $2 are the button listeners. */
    private static class SubmitCallback extends DataCallback<MovieCommentUploadResponseModel> {
        private final SendCommentFragment fragment;

        SubmitCallback(SendCommentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDataCallback(MovieCommentUploadResponseModel model) {
            fragment.onSubmitted(model);
        }

        @Override
        public void onFailCallback(BaseErrorCode err) {
            fragment.onSubmitted(null);
        }
    }

    void onSubmitted(MovieCommentUploadResponseModel model) {
        // An answer arriving after the dialog went away is dropped.
        if (!isAdded()) {
            return;
        }
        submitButton.setEnabled(true);
        if (model == null || !ResponseUtils.isSuccess(model.getStatus())) {
            ToastUtils2.showToast(model != null && !TextUtils.isEmpty(model.getMessage())
                    ? model.getMessage() : getString(R.string.comment_upload_comment_failed));
            return;
        }
        ToastUtils2.showToast(R.string.movie_comment_success);
        contentEdit.setText(null);
        dismissAllowingStateLoss();
        if (onCommentSentListener != null) {
            onCommentSentListener.onCommentSent();
        }
    }
}
