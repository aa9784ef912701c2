// Stand-in for the SWIG wrapper of the native indoor positioning core (its native library is not
// part of this build): the std::vector<RssiInfo> handed to the core, kept as a plain Java list.
package com.galvalio.indoorlocation.swig;

import java.util.ArrayList;
import java.util.List;

public class RssiInfoVec {

    private final List<RssiInfo> items;

    public RssiInfoVec() {
        items = new ArrayList<RssiInfo>();
    }

    /** n is the capacity to reserve, as with std::vector::reserve. */
    public RssiInfoVec(long n) {
        items = new ArrayList<RssiInfo>((int) Math.max(0, Math.min(n, Integer.MAX_VALUE)));
    }

    public void pushBack(RssiInfo info) {
        items.add(info);
    }

    public RssiInfo get(int i) {
        return items.get(i);
    }

    public long size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void clear() {
        items.clear();
    }
}
