package com.galvalio.o2o.business.specialh5.callback;

import com.galvalio.o2o.business.specialh5.type.SpecialH5Type;

/**
 * Result of SpecialH5Router.route: the special page the link names, or none.
 */
public interface SpecialH5Callback {

    void onMatch(SpecialH5Type type);

    void onNoMatch();
}
