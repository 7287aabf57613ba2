// Stand-in for the gate library (flow.gate.core.GateChain): one chain of gates in front of a target.
package flow.gate.core;

import java.util.ArrayList;
import java.util.List;

/**
 * start() checks the gates in order. The first gate that fails acts and the chain stops there,
 * keeping its gates and target, so a later start() (e.g. after login or purchase) goes on from
 * the same chain. When every gate passes, the gates are dropped and the target is called.
 */
public final class GateChain {
    private static final GateChain INSTANCE = new GateChain();

    private final List<Gate> gates = new ArrayList<>();
    private GateTarget target;

    private GateChain() {
    }

    public static GateChain getInstance() {
        return INSTANCE;
    }

    /** Sets the target and begins a new chain for it (earlier gates are dropped). */
    public void setTarget(GateTarget target) {
        this.target = target;
        gates.clear();
    }

    public void addGate(Gate gate) {
        gates.add(gate);
    }

    /** Drops the gates and keeps the target. */
    public void clear() {
        gates.clear();
    }

    public void start() {
        for (Gate gate : gates) {
            if (!gate.check()) {
                gate.act();
                return;
            }
        }
        gates.clear();
        if (target != null) {
            target.call();
        }
    }
}
