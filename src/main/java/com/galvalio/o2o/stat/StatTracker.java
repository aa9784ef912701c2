package com.galvalio.o2o.stat;

import android.view.View;

import com.galvalio.o2o.stat.log.StatEvent;
import com.galvalio.o2o.stat.strategy.ReportTypes;
import com.wbtech.ums.model.EventLogIds;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;

/**
 * The statistics aspect the woven classes call into. Each advice turns its join point into a
 * stat event named after the advised method (declaring class and method name), adds the
 * lifecycle or click action and, for clicks, the clicked view's id name, fills the common fields
 * and sends it as an automatic event through StatManager. Named events given to report go the
 * regular way through StatManager.sendEvent2.
 * Recording never disturbs the advised method: any failure is printed and dropped.
 */
public class StatTracker {

    private static final StatTracker INSTANCE = new StatTracker(ReportTypes.TYPE_10);

    public static final StatTracker DEFAULT = INSTANCE;

    public static final StatTracker defaultTracker = INSTANCE;

    private static final String ACTION_CREATE = "create";
    private static final String ACTION_RESUME = "resume";
    private static final String ACTION_DESTROY = "destroy";
    private static final String ACTION_ATTACH = "attach";
    private static final String ACTION_DETACH = "detach";
    private static final String ACTION_CLICK = "click";
    private static final String ACTION_EXECUTE = "execute";

    private final String reportType;

    private StatTracker(String reportType) {
        this.reportType = reportType;
    }

    public static StatTracker aspectOf() {
        return INSTANCE;
    }

    public static StatTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Sends a named event with the common fields through the regular stat pipeline.
     */
    public void report(StatEvent event) {
        if (event == null) {
            return;
        }
        try {
            StatHelper.fillCommonParams(event, EventLogIds.getInstance());
            StatManager.sendEvent2(event, reportType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // page lifecycle

    public void trackCreate(JoinPoint joinPoint) {
        record(joinPoint, ACTION_CREATE);
    }

    public void trackOnCreate(JoinPoint joinPoint) {
        record(joinPoint, ACTION_CREATE);
    }

    public void trackActivityCreate(JoinPoint joinPoint) {
        record(joinPoint, ACTION_CREATE);
    }

    public void onActivityCreate(JoinPoint joinPoint) {
        record(joinPoint, ACTION_CREATE);
    }

    public void trackPageOpen(JoinPoint joinPoint) {
        record(joinPoint, ACTION_CREATE);
    }

    public void trackResume(JoinPoint joinPoint) {
        record(joinPoint, ACTION_RESUME);
    }

    public void trackOnResume(JoinPoint joinPoint) {
        record(joinPoint, ACTION_RESUME);
    }

    public void afterResume(JoinPoint joinPoint) {
        record(joinPoint, ACTION_RESUME);
    }

    public void trackDestroy(JoinPoint joinPoint) {
        record(joinPoint, ACTION_DESTROY);
    }

    public void trackOnDestroy(JoinPoint joinPoint) {
        record(joinPoint, ACTION_DESTROY);
    }

    public void onActivityDestroy(JoinPoint joinPoint) {
        record(joinPoint, ACTION_DESTROY);
    }

    public void beforeDestroy(JoinPoint joinPoint) {
        record(joinPoint, ACTION_DESTROY);
    }

    public void trackAttach(JoinPoint joinPoint) {
        record(joinPoint, ACTION_ATTACH);
    }

    public void trackDetach(JoinPoint joinPoint) {
        record(joinPoint, ACTION_DETACH);
    }

    // clicks

    public void trackClick(JoinPoint joinPoint) {
        record(joinPoint, ACTION_CLICK);
    }

    public void trackOnClick(JoinPoint joinPoint) {
        record(joinPoint, ACTION_CLICK);
    }

    public void trackViewClick(JoinPoint joinPoint) {
        record(joinPoint, ACTION_CLICK);
    }

    public void trackImageClick(JoinPoint joinPoint) {
        record(joinPoint, ACTION_CLICK);
    }

    public void beforeClick(JoinPoint joinPoint) {
        record(joinPoint, ACTION_CLICK);
    }

    public void onClick(JoinPoint joinPoint) {
        record(joinPoint, ACTION_CLICK);
    }

    public void onViewClick(JoinPoint joinPoint) {
        record(joinPoint, ACTION_CLICK);
    }

    // any advised method: the action is the method's own name

    public void track(JoinPoint joinPoint) {
        record(joinPoint, null);
    }

    public void trackEvent(JoinPoint joinPoint) {
        record(joinPoint, null);
    }

    public void recordEvent(JoinPoint joinPoint) {
        record(joinPoint, null);
    }

    public void onJoinPoint(JoinPoint joinPoint) {
        record(joinPoint, null);
    }

    public void trackBefore(JoinPoint joinPoint) {
        record(joinPoint, null);
    }

    public void trackAfter(JoinPoint joinPoint) {
        record(joinPoint, null);
    }

    public void trackMethodExit(JoinPoint joinPoint) {
        record(joinPoint, ACTION_EXECUTE);
    }

    public void trackLifecycleEvent(JoinPoint joinPoint) {
        record(joinPoint, null);
    }

    /**
     * Builds and sends the event for one join point. A null action means the advised method's
     * name is the action.
     */
    void record(JoinPoint joinPoint, String action) {
        if (joinPoint == null) {
            return;
        }
        try {
            Signature signature = joinPoint.getSignature();
            if (signature == null) {
                return;
            }
            String methodName = signature.getName();
            StatEvent event = new StatEvent(signature.getDeclaringTypeName() + "." + methodName);
            event.putIfNotEmpty("action", action != null ? action : methodName);
            event.putIfNotEmpty("join_point_kind", joinPoint.getKind());
            Object target = joinPoint.getThis();
            if (target != null) {
                event.putIfNotEmpty("page_class", target.getClass().getName());
            }
            View view = firstView(joinPoint.getArgs());
            if (view != null) {
                event.putIfNotEmpty("view_id", viewIdName(view));
            }
            StatHelper.fillCommonParams(event, EventLogIds.getInstance());
            StatManager.sendAutoEvent(event, reportType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static View firstView(Object[] args) {
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof View) {
                    return (View) arg;
                }
            }
        }
        return null;
    }

    private static String viewIdName(View view) {
        int id = view.getId();
        if (id == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return String.valueOf(id);
        }
    }
}
