/*
 * Click listener that follows every contact listed in Home2AddressBookFragment with one request.
 * Each click is traced by the NBS engine, wrapped as an AspectJ join point and run inside
 * EventDispatcher.aroundClick through a closure holding the listener, view and join point. The
 * body joins the contact user ids from the fragment's followItems into one comma-separated string
 * and sends it in a ClickMultiFollowRequest. The attached Home2AddressBookFragment$1$1 refreshes
 * the fragment's follow list when data comes back.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.o2o.business.home2.api.ClickMultiFollowRequest;
import com.galvalio.o2o.business.home2.model.AddressBookFollowItemModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class Home2AddressBookFragment$1 implements View.OnClickListener {
    final Home2AddressBookFragment fragment;

    Home2AddressBookFragment$1(final Home2AddressBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventEnter(v,this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            // The click body runs inside the dispatcher's around advice.
            EventDispatcher.getInstance().aroundClick((new Home2AddressBookFragment1Advice(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
            com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // The original throwable propagates unchanged; the declared RuntimeException type only
            // lets this be a throw statement.
            throw rethrow(thrown);
        }
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit(){
        Factory factory = new Factory("Home2AddressBookFragment.java", Home2AddressBookFragment$1.class);
        // Static join point part, created once when the class initialises, attributed to
        // Home2AddressBookFragment.java.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.Home2AddressBookFragment$1", "android.view.View", "v", "", "void"), 62);
    }

    static final void followAllContacts(Home2AddressBookFragment$1 listener, View view, JoinPoint joinPoint) {
        // With a null or empty list, no request is built and the click has no further effect.
        if(listener.fragment.followItems != null && listener.fragment.followItems.size() > 0) {
            ClickMultiFollowRequest request = new ClickMultiFollowRequest();
            String userIds = "";
            // Size is read once, so the loop covers the list as it was when the click began.
            int size = listener.fragment.followItems.size();

            // Comma-separated contact user ids of all items.
            for(int i = 0; i < size; ++i) {
                AddressBookFollowItemModel item = listener.fragment.followItems.get(i);
                if(item != null) {
                    // A comma follows each item except the one at the last index; e.g. ids 7, 9
                    // and 12 give "7,9,12". Null items add nothing.
                    if(i != size - 1) {
                        userIds = userIds + item.getContactUserId() + ",";
                    } else {
                        userIds = userIds + item.getContactUserId();
                    }
                }
            }

            request.setTargetUserId(userIds);
            // The callback is given this listener so it can reach the fragment through it once the
            // response data arrives.
            request.setDataCallback(new Home2AddressBookFragment$1$1(listener)).build().execute();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
