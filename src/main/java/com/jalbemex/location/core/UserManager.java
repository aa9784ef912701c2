package com.jalbemex.location.core;

import com.jalbemex.location.entity.RMUser;

/**
 * Keeps the signed-in location user (null when none).
 */
public class UserManager {

    private static UserManager sInstance;

    public static synchronized UserManager getInstance() {
        if (sInstance == null) {
            sInstance = new UserManager();
        }
        return sInstance;
    }

    private RMUser mUser;

    public synchronized RMUser getUser() {
        return mUser;
    }

    public synchronized void setUser(RMUser user) {
        mUser = user;
    }
}
