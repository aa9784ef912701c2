package com.galvalio.o2o.business.classic.fragment;

/**
 * The empty page (see the trade package's EmptyFragment), for pager positions with no page.
 */
public class EmptyFragment extends com.galvalio.o2o.business.trade.fragment.EmptyFragment {

    public static EmptyFragment newInstance() {
        return new EmptyFragment();
    }
}
