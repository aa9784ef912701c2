/*
 * Holds a public click listener that VoiceAideItemAdapter sets before a Controller binds.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.adapter.base;

public class VoiceAideItemBase {
    public OnItemClickListener listener;
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
