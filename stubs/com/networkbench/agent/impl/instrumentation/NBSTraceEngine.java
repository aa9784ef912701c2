// Stand-in for the NetworkBench APM agent (not served by any registry): tracing is a no-op.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

    public static void startTracing(String name) {
    }
}
