package com.galvalio.account;

import com.galvalio.account.g.AccountLoadCallback;
import com.galvalio.account.listener.MemberListener;
import com.galvalio.account.model.GalvalioMemberModel;
import com.mirero.base.utils.GsonProvider;

/**
 * Member information of the logged-in account, as kept by GalvalioAccountManager2, handed out as
 * the account module's member model (same fields).
 */
public class AccountHelper {

    private static final AccountHelper INSTANCE = new AccountHelper();

    private AccountHelper() {
    }

    public static AccountHelper getInstance() {
        return INSTANCE;
    }

    /** The cached member, or null until it has been loaded. */
    public GalvalioMemberModel getMemberModel() {
        return convert(GalvalioAccountManager2.getInstance().getMemberModel());
    }

    /**
     * Loads the member from the server; the listener gets it, or null when loading failed or
     * nobody is logged in.
     */
    public void requestMember(final MemberListener listener) {
        GalvalioAccountManager2.getInstance().load(new AccountLoadCallback() {
            @Override
            public void onMemberSuccess(com.galvalio.o2o.business.account.model.GalvalioMemberModel member) {
                if (listener != null) {
                    listener.onMemberLoaded(convert(member));
                }
            }

            @Override
            public void onError(String error) {
                if (listener != null) {
                    listener.onMemberLoaded(null);
                }
            }
        });
    }

    /** Loads the member again; the result reaches the account listeners. */
    public void refreshMember() {
        GalvalioAccountManager2.getInstance().refresh();
    }

    private static GalvalioMemberModel convert(com.galvalio.o2o.business.account.model.GalvalioMemberModel member) {
        if (member == null) {
            return null;
        }
        return GsonProvider.getGson().fromJson(GsonProvider.getGson().toJson(member), GalvalioMemberModel.class);
    }
}
