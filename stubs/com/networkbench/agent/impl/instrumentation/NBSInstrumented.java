// Stand-in for the NetworkBench APM agent (not served by any registry): marker annotation, no effect.
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}
