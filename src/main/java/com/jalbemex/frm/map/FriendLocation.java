package com.jalbemex.frm.map;

import com.jalbemex.frm.data.Location;

/**
 * A friend shown on the map by FriendLocationLayer, with the friend's last known location.
 */
public class FriendLocation {

    public static class Friend {

        private String mName;

        public Friend(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }

    private Friend mFriend;
    private Location mLocation;

    public FriendLocation(Friend friend, Location location) {
        mFriend = friend;
        mLocation = location;
    }

    public Friend getFriend() {
        return mFriend;
    }

    public Location getLocation() {
        return mLocation;
    }
}
