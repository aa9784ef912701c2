package com.galvalio.brand.brand.mvc.controller;

import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

/**
 * Base for the brand binders. Subclasses implement one of the bind steps (mostly bindItem), and
 * bind decides whether exceptions
 * escape.
 */
public abstract class BrandBaseController<V extends ViewProvider, M extends BaseModel> extends BaseBinder<V,M> {

    // When the check holds, binding errors are printed instead of propagated
    @Override
    public void bind(V v, M i) {
        if (BrandColorUtils.isNotDebuggable()) {
            try {
                // BaseBinder passes the call on to whichever bind step the subclass overrides.
                super.bind(v, i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.bind(v, i);
        }
    }
}
