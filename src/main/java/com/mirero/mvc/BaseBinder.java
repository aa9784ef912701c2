package com.mirero.mvc;

/**
 * Puts a model into a view. Adapters create one binder per view and call bind(view, model) each
 * time the view shows new data, and unbind() when it is recycled.
 * <p>
 * Subclasses implement the binding under one of several names (bind, bindView, bindData,
 * bindItem, fillItem, bindModel); all six mean the same step. Each one that is not overridden
 * passes the call on to the next name in that order (after bindModel comes bind again), so a
 * call under any name reaches the one the subclass overrides. A pass stops before it comes back
 * to the name it started from, so an override that calls its super method runs only once, and
 * a binder that overrides none of them does nothing.
 */
public abstract class BaseBinder<V extends ViewProvider, M extends BaseModel> {

    private static final int BIND = 0;
    private static final int BIND_VIEW = 1;
    private static final int BIND_DATA = 2;
    private static final int BIND_ITEM = 3;
    private static final int FILL_ITEM = 4;
    private static final int BIND_MODEL = 5;
    private static final int STEPS = 6;

    /**
     * The step the running pass started from; -1 when no pass is running.
     */
    private int passOrigin = -1;

    public void bind(V view, M model) {
        passOn(BIND, view, model);
    }

    public void bindView(V view, M model) {
        passOn(BIND_VIEW, view, model);
    }

    public void bindData(V view, M model) {
        passOn(BIND_DATA, view, model);
    }

    public void bindItem(V view, M model) {
        passOn(BIND_ITEM, view, model);
    }

    public void fillItem(V view, M model) {
        passOn(FILL_ITEM, view, model);
    }

    public void bindModel(V view, M model) {
        passOn(BIND_MODEL, view, model);
    }

    /**
     * Called once when the binder takes over a view, before any bind; nothing to set up by default.
     */
    public void attachView(V view) {
    }

    /**
     * Called when the view is recycled; nothing to release by default.
     */
    public void unbind() {
    }

    /**
     * Hands the binder a view outside its own one; binders that use such a view keep it. Returns
     * this binder, so a bind call can follow.
     */
    public BaseBinder<V, M> setExtraView(android.view.View view) {
        return this;
    }

    private void passOn(int from, V view, M model) {
        boolean outer = passOrigin < 0;
        if (outer) {
            passOrigin = from;
        }
        try {
            int step = (from + 1) % STEPS;
            if (step == passOrigin) {
                return;
            }
            switch (step) {
                case BIND:
                    bind(view, model);
                    break;
                case BIND_VIEW:
                    bindView(view, model);
                    break;
                case BIND_DATA:
                    bindData(view, model);
                    break;
                case BIND_ITEM:
                    bindItem(view, model);
                    break;
                case FILL_ITEM:
                    fillItem(view, model);
                    break;
                default:
                    bindModel(view, model);
                    break;
            }
        } finally {
            if (outer) {
                passOrigin = -1;
            }
        }
    }

}
