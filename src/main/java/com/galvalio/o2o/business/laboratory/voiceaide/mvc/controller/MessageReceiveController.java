/*
 * Binds an assistant reply bubble, which holds either a playable voice reply or an intermediate
 * text reply. For a playable reply, bind sets the text, matches the animation to the model's
 * playing state, tags the container with the model and registers a play listener. That listener
 * animates only while the tag still points at the same model. A tap asks VoiceAideManager to play
 * the reply at once and records a stats event. For an intermediate reply, bind clears the tag and
 * click listener and shows the middle text.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.laboratory.camera.LaboratoryStats;
import com.galvalio.o2o.business.laboratory.voiceaide.manager.VoiceAideManager;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.MessageReceiveModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.MiddleReceiveModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.PlayListener;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.MessageReceiveContainer;
import com.mirero.galvalio.laboratory.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MessageReceiveController implements Controller<MessageReceiveContainer, VoiceAideItemModel> {

    @Override
    public void bind(final MessageReceiveContainer container, VoiceAideItemModel model) {
        final ParentModel messageModel = model.getMessageModel();
        // Passes true only for MessageReceiveModel; MiddleReceiveModel and any other type get
        // false.
        container.setContentVisibility(messageModel instanceof MessageReceiveModel);
        if (messageModel instanceof MessageReceiveModel) {
            final MessageReceiveModel receiveModel = (MessageReceiveModel) model.getMessageModel();
            container.getReceiveText().setText(receiveModel.getTipContent());
            // The current playing state is applied on every bind, so a recycled container animates
            // only if this model is playing right now.
            if (receiveModel.isPlaying()) {
                container.startAnimation();
            } else {
                container.stopAnimation();
            }
            // The play listener's callbacks compare the model with this tag, so the tag must hold
            // this model for them to change the animation.
            container.setTag(R.id.voice_aide_play_voice_model, receiveModel);
            // The tag check skips updates once the container has been rebound to another model
            receiveModel.setPlayListener(new PlayListener() {

                @Override
                public void onStart() {
                    Object tag = container.getTag(R.id.voice_aide_play_voice_model);
                    if (receiveModel.equals(tag)) {
                        container.startAnimation();
                    }
                }

                @Override
                public void onStop() {
                    Object tag = container.getTag(R.id.voice_aide_play_voice_model);
                    if (receiveModel.equals(tag)) {
                        container.stopAnimation();
                    }
                }
            });
            container.setOnClickListener(new ReceiveClickListener(receiveModel));
        } else if (messageModel instanceof MiddleReceiveModel) {
            // This branch clears the tag and click listener left by a previous reply model.
            container.setTag(R.id.voice_aide_play_voice_model, null);
            container.setOnClickListener(null);
            // Unlike the first branch, this text is set without a tip being hidden or shown beyond
            // what setContentVisibility(false) selected above.
            MiddleReceiveModel middleReceiveModel = (MiddleReceiveModel) model.getMessageModel();
            container.getMiddleText().setText(middleReceiveModel.getTipContent());
        }
    }

    /**
     * Static, so it keeps only the model and no reference to the controller. The static join-point
     * part is built once when the class loads and is used for every click.
     */
    static class ReceiveClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            Factory factory = new Factory("MessageReceiveController.java", ReceiveClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.MessageReceiveController$ReceiveClickListener", "android.view.View", "v", "", "void"), 68);
        }

        /**
         * The model is fixed at bind time and is the one played when the bubble is tapped.
         */
        final MessageReceiveModel model;

        public ReceiveClickListener(MessageReceiveModel model) {
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            // The body runs through EventDispatcher.aroundClick, by way of ItemClickClosure2.
            EventDispatcher.getInstance().aroundClick(new ItemClickClosure2(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
        }

        /**
         * Plays the listener's model at once through VoiceAideManager, then records a voice-aide
         * stats event. Because it is static it takes the listener, view and join point as
         * arguments, and it uses only the listener.
         */
        static final void removeMessage(ReceiveClickListener listener, View v, JoinPoint joinPoint) {
            VoiceAideManager.getInstance().playImmediately(listener.model);
            LaboratoryStats.trackAiVoice();
        }
    }
}
