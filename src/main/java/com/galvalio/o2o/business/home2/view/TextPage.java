/*
 * A read-only text page that lets the user drag a finger across text to colour the dragged range
 * and, on release, open a search for that text. Dragging only works when the DEBUG_SLAP_WORD
 * preference is on. The touch handler sets selectionStart on press and updates selectionEnd on
 * each move and release. highlightSpan holds the single span in place, which is removed before any
 * new one is added. A tap, where press and release land on the same offset, is handed to EditText
 * instead.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.SearchSlapWordActivity;
import com.mirero.base.preference.PreferenceStore;

public class TextPage extends EditText {

    public TextPage(Context context) {
        this(context, null);
    }

    public TextPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView();
    }

    private void initView() {
        this.setGravity(Gravity.TOP);
        this.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public boolean getDefaultEditable() {
        return false;
    }

    /**
     * Left empty so that TextView's own entries are never added to the context menu.
     */
    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
    }

    /**
     * Character offsets under the finger; selectionStart can exceed selectionEnd when the drag
     * runs backwards.
     */
    public int selectionStart = 0;
    public int selectionEnd = 0;
    private ForegroundColorSpan highlightSpan = null;
    /**
     * Read once when the view is built, with a default of true, so later preference changes do not
     * reach an existing instance.
     */
    private boolean slapWordEnabled = PreferenceStore.getInstance().getBoolean("DEBUG_SLAP_WORD", true);

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN : {
                // The press is never passed to EditText here; only a tap on release replays it.
                selectionStart = getOffsetForPosition(event.getX(), event.getY());

                if (highlightSpan != null && getEditableText() != null) {
                    getEditableText().removeSpan(highlightSpan);
                }
                
                break;
            }
            case MotionEvent.ACTION_MOVE : {
                selectionEnd = getOffsetForPosition(event.getX(), event.getY());
                if (highlightSpan != null && getEditableText() != null) {
                    getEditableText().removeSpan(highlightSpan);
                }

                // A drag that ends on its starting offset, such as 5 to 5, leaves no highlight.
                if (selectionStart != selectionEnd) {

                    if (slapWordEnabled) {
                        highlightSpan = highlightRange(getEditableText(), selectionStart, selectionEnd);
                    }
                }
                
                break;
            }
            case MotionEvent.ACTION_UP : {
                selectionEnd = getOffsetForPosition(event.getX(), event.getY());
                if (highlightSpan != null && getEditableText() != null) {
                    getEditableText().removeSpan(highlightSpan);
                }

                // For a tap, a press event is copied from the release and both are sent to
                // EditText, so it sees a complete tap. The copy is recycled afterwards.
                if (selectionStart == selectionEnd) {
                    MotionEvent down = MotionEvent.obtain(event);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    super.onTouchEvent(down);
                    down.recycle();
                    return super.onTouchEvent(event);
                }

                if (slapWordEnabled) {
                    try {
                        CharSequence searchKeyWord = null;
                        // A backward drag, such as 12 to 4, is searched as subSequence(4, 12).
                        if (selectionStart <= selectionEnd) {
                            searchKeyWord = getText().subSequence(selectionStart, selectionEnd);
                        } else {
                            searchKeyWord = getText().subSequence(selectionEnd, selectionStart);
                        }
                        if (!TextUtils.isEmpty(searchKeyWord)) {
                            Log.e("TextPage", searchKeyWord.toString());
                            SearchSlapWordActivity.start(getContext(), searchKeyWord.toString());
                        }
                    } catch (Exception e) {
                    }
                }

                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (highlightSpan != null && getEditableText() != null) {
                    getEditableText().removeSpan(highlightSpan);
                }
                break;
            }
            default:
                break;
        }

        // Every event is consumed, including those never forwarded to EditText.
        return true;
    }

    /**
     * Orders the two offsets before setSpan. The exclusive flags keep text inserted at either edge
     * uncoloured.
     */
    private ForegroundColorSpan highlightRange(Editable text, int start, int end) {
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.home2_c06));

        if (start <= end) {
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            text.setSpan(span, end, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return span;
    }
}
