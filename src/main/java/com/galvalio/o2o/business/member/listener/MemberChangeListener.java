package com.galvalio.o2o.business.member.listener;

/**
 * Told when the member bound to a phone number changes or is cleared.
 */
public interface MemberChangeListener {
    void onMemberChanged(String phoneNumber);

    void onMemberCleared(String phoneNumber);
}
