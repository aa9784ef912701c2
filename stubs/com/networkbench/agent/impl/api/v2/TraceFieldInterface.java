// Stand-in for the NetworkBench APM agent (not served by any registry): empty marker interface.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
