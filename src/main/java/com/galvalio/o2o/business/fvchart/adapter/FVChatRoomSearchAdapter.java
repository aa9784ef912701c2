package com.galvalio.o2o.business.fvchart.adapter;

/**
 * The rooms a search found; an empty result shows the same empty row as the list.
 */
public class FVChatRoomSearchAdapter extends FVChatRoomListAdapter {

    public FVChatRoomSearchAdapter() {
        super(null);
    }
}
