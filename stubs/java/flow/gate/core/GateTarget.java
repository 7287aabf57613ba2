// Stand-in for the gate library (flow.gate.core): the target a GateChain leads to.
package flow.gate.core;

public interface GateTarget {
    /** Runs once every gate of the chain passes. */
    void call();
}
