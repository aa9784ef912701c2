package com.galvalio.o2o.business.ar.view;

import android.content.Context;

import com.galvalio.o2o.business.ar.core.model.ArLocation;

/**
 * A source of the AR scene: where the user is (its data) and, through its listener, a request to
 * go to a plaza.
 */
public abstract class ARView {

    public interface ViewListener {
        void onNavigate(String plazaId);
    }

    protected Context context;
    protected ViewListener viewListener;

    public void init(Context context) {
        this.context = context;
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public void destroy() {
        context = null;
    }

    /** The user's position; null while there is none. */
    public abstract ArLocation getData();
}
