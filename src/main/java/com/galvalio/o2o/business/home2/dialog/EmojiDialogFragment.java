package com.galvalio.o2o.business.home2.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.github.rockerhieu.emojicon.emoji.Emojicon;
import io.github.rockerhieu.emojicon.emoji.People;

/**
 * Emoji picker shown at the bottom of the screen: a grid of emojis with a delete button above it.
 * Picks and deletes go to the selected-listener; closing the dialog is reported to the
 * dismiss-listener.
 */
public class EmojiDialogFragment extends DialogFragment {

    public interface OnEmojiSelectedListener {
        void onEmojiSelected(Emojicon emojicon);

        void onDeleteClick(View view);
    }

    public interface OnEmojiDialogDismissListener {
        void onDismiss();
    }

    private OnEmojiSelectedListener emojiSelectedListener;
    private OnEmojiDialogDismissListener dismissListener;

    public void setOnEmojiSelectedListener(OnEmojiSelectedListener listener) {
        this.emojiSelectedListener = listener;
    }

    public void setOnEmojiDialogDismissListener(OnEmojiDialogDismissListener listener) {
        this.dismissListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContent());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    Math.round(240 * getResources().getDisplayMetrics().density));
        }
        return dialog;
    }

    private View createContent() {
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        ImageView deleteButton = new ImageView(getActivity());
        deleteButton.setImageResource(android.R.drawable.ic_input_delete);
        deleteButton.setPadding(padding, padding, padding, padding);
        deleteButton.setOnClickListener(new DeleteClickListener());
        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteParams.gravity = Gravity.RIGHT;
        root.addView(deleteButton, deleteParams);

        String[] emojis = new String[People.DATA.length];
        for (int i = 0; i < emojis.length; i++) {
            emojis[i] = People.DATA[i].getEmoji();
        }
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, emojis));
        grid.setOnItemClickListener(new EmojiItemClickListener());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    private class EmojiItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (emojiSelectedListener != null && position >= 0 && position < People.DATA.length) {
                emojiSelectedListener.onEmojiSelected(People.DATA[position]);
            }
        }
    }

    private class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (emojiSelectedListener != null) {
                emojiSelectedListener.onDeleteClick(v);
            }
        }
    }
}
