package com.galvalio.o2o.business.home2.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home2.model.ReplyObject;
import com.galvalio.o2o.business.home2.widget.AtEmojiEditText;
import com.galvalio.o2o.business.search.click.KeyboardUtil;

import io.github.rockerhieu.emojicon.emoji.Emojicon;
import io.github.rockerhieu.emojicon.emoji.People;

/**
 * A page with a comment input that comes up on demand: a panel at the bottom with a close
 * button, the text field, an emoji button and a send button; the emoji button swaps the keyboard
 * for an emoji grid and back. The comment or reply the input answers is kept in replyObject (null:
 * a new comment). Subclasses send the text in onSendClick.
 */
public class ToggleInputActivity extends BaseActivity {

    /** The input panel; built when it is first shown. */
    PopupWindow panel;
    /** The comment or reply the input answers; null for a new comment. */
    protected ReplyObject replyObject;
    private AtEmojiEditText replyEditText;
    private LinearLayout emojiPanel;
    private boolean emojiShown;

    public AtEmojiEditText getReplyEditText() {
        ensurePanel();
        return replyEditText;
    }

    /**
     * The comment or reply the input answers; null for a new comment.
     */
    public ReplyObject getReplyObject() {
        return replyObject;
    }

    /**
     * Brings up the input panel with the keyboard.
     */
    public void showKeyboard() {
        ensurePanel();
        hideEmojiPanel();
        if (!panel.isShowing() && !isFinishing()) {
            panel.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        AtEmojiEditText editText = getReplyEditText();
        editText.requestFocus();
        KeyboardUtil.showKeyboard(editText);
    }

    /**
     * Closes the keyboard, the emoji grid and the input panel.
     */
    public void hideKeyboard() {
        AtEmojiEditText editText = getReplyEditText();
        if (editText != null) {
            KeyboardUtil.hideKeyboard(editText);
        }
        hideEmojiPanel();
        if (panel != null && panel.isShowing()) {
            panel.dismiss();
        }
    }

    /**
     * Forgets what the input answered: the next text is a new comment.
     */
    public void clearModel() {
        replyObject = null;
        AtEmojiEditText editText = getReplyEditText();
        if (editText != null) {
            editText.setHint(null);
        }
        hideKeyboard();
    }

    /**
     * The emoji button: the emoji grid takes the keyboard's place, or gives it back.
     */
    void toggleEmoji() {
        if (emojiShown) {
            showKeyboard();
            return;
        }
        KeyboardUtil.hideKeyboard(getReplyEditText());
        emojiPanel.setVisibility(View.VISIBLE);
        emojiShown = true;
    }

    private void hideEmojiPanel() {
        if (emojiPanel != null) {
            emojiPanel.setVisibility(View.GONE);
        }
        emojiShown = false;
    }

    /**
     * The send button; subclasses send the text of getReplyEditText.
     */
    protected void onSendClick() {
    }

    /**
     * The listener of the panel's close button.
     */
    protected View.OnClickListener createCloseListener() {
        return new ToggleInputActivity$6(this);
    }

    private void ensurePanel() {
        if (panel != null) {
            return;
        }
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);

        ImageView closeButton = new ImageView(this);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setOnClickListener(createCloseListener());
        bar.addView(closeButton);

        replyEditText = new AtEmojiEditText(this);
        replyEditText.setMaxLines(4);
        bar.addView(replyEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        ImageView emojiButton = new ImageView(this);
        emojiButton.setImageResource(android.R.drawable.ic_menu_gallery);
        emojiButton.setPadding(padding, 0, 0, 0);
        emojiButton.setOnClickListener(new ToggleInputActivity$4(this));
        bar.addView(emojiButton);

        ImageView sendButton = new ImageView(this);
        sendButton.setImageResource(android.R.drawable.ic_menu_send);
        sendButton.setPadding(padding, 0, 0, 0);
        sendButton.setOnClickListener(new ToggleInputActivity$5(this));
        bar.addView(sendButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        emojiPanel = createEmojiPanel(padding);
        emojiPanel.setVisibility(View.GONE);
        root.addView(emojiPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(220 * getResources().getDisplayMetrics().density)));

        panel = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        panel.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * The emoji grid with a delete button above it.
     */
    private LinearLayout createEmojiPanel(int padding) {
        LinearLayout emojiRoot = new LinearLayout(this);
        emojiRoot.setOrientation(LinearLayout.VERTICAL);

        ImageView deleteButton = new ImageView(this);
        deleteButton.setImageResource(android.R.drawable.ic_input_delete);
        deleteButton.setPadding(padding, padding, padding, padding);
        deleteButton.setOnClickListener(new EmojiDeleteClickListener());
        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteParams.gravity = Gravity.RIGHT;
        emojiRoot.addView(deleteButton, deleteParams);

        String[] emojis = new String[People.DATA.length];
        for (int i = 0; i < emojis.length; i++) {
            emojis[i] = People.DATA[i].getEmoji();
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, emojis));
        grid.setOnItemClickListener(new EmojiItemClickListener());
        emojiRoot.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return emojiRoot;
    }

    @Override
    public void onBackPressed() {
        if (panel != null && panel.isShowing()) {
            hideKeyboard();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (panel != null && panel.isShowing()) {
            panel.dismiss();
        }
        super.onDestroy();
    }

    /**
     * A tap on an emoji puts it in at the cursor.
     */
    private class EmojiItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Emojicon emojicon = People.DATA[position];
            AtEmojiEditText.insertEmojicon(getReplyEditText(), emojicon);
        }
    }

    /**
     * Deletes the character (or emoji) before the cursor.
     */
    private class EmojiDeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            AtEmojiEditText.deleteBackward(getReplyEditText());
        }
    }
}
