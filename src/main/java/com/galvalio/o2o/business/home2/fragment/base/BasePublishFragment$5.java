/*
 * Handles the emoji button. It hides the soft keyboard on the content field, then passes
 * ToastUtils2.postDelayed a runnable and the value 300L; that runnable opens an
 * EmojiDialogFragment. Emoji picked in the dialog are inserted into the content field, its delete
 * key removes from that field, and dismissing the dialog brings the keyboard back. The click goes
 * through the same trace and aroundClick wrapping as the fragment's other listeners, and
 * onEmojiClick takes the listener, view and join point.
 */
package com.galvalio.o2o.business.home2.fragment.base;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.dialog.EmojiDialogFragment;
import com.galvalio.o2o.business.home2.widget.AtEmojiEditText;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BasePublishFragment$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BasePublishFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BasePublishFragment.java", BasePublishFragment$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.base.BasePublishFragment$5",
                        "android.view.View", "v", "", "void"), 145);
    }

    BasePublishFragment$5(BasePublishFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * listener is final so the anonymous runnable and dialog callbacks can capture it. They read
     * fragment.contentView each time they run, not at click time.
     */
    static final void onEmojiClick(final BasePublishFragment$5 listener, View v, JoinPoint joinPoint) {
        // The keyboard is hidden first; only the dialog's dismiss listener shows it again.
        KeyboardUtil.hideKeyboard(listener.fragment.contentView.getEtContent());
        ToastUtils2.postDelayed(new Runnable() {
            @Override
            public void run() {
                EmojiDialogFragment dialogFragment = new EmojiDialogFragment();
                dialogFragment.setOnEmojiSelectedListener(new EmojiDialogFragment.OnEmojiSelectedListener() {
                    @Override
                    public void onEmojiSelected(Emojicon emojicon) {
                        // Each chosen emoji goes into the content field, never the title.
                        AtEmojiEditText.insertEmojicon(listener.fragment.contentView.getEtContent(), emojicon);
                    }

                    @Override
                    public void onDeleteClick(View view) {
                        // The dialog's delete key removes backwards from the content field.
                        AtEmojiEditText.deleteBackward(listener.fragment.contentView.getEtContent());
                    }
                });
                dialogFragment.setOnEmojiDialogDismissListener(new EmojiDialogFragment.OnEmojiDialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        KeyboardUtil.showKeyboard(listener.fragment.contentView.getEtContent());
                    }
                });
                // Shown on the fragment's own FragmentManager, not the child one that
                // showGpsDialog uses, under tag EmojiDialogFragment.
                dialogFragment.show(listener.fragment.getFragmentManager(), "EmojiDialogFragment");
                // The title loses touch focusability, and the content field gets a visible cursor
                // and focus, so content is the field being edited while the dialog is up.
                listener.fragment.contentView.getEtTitle().setFocusableInTouchMode(false);
                listener.fragment.contentView.getEtContent().setCursorVisible(true);
                listener.fragment.contentView.getEtContent().requestFocus();
            }
        }, 300L);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            // Same pattern as the publish button: trace enter, join point, aroundClick with {this,
            // v, joinPoint}, trace exit.
            EventDispatcher.getInstance().aroundClick(new EmojiButtonClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
