package com.galvalio.account.listener;

import com.galvalio.account.model.GalvalioMemberModel;

/**
 * Told when a member information request has ended: the member, or null when it failed.
 */
public interface MemberListener {
    void onMemberLoaded(GalvalioMemberModel member);
}
