// Stand-in for the gate library (flow.gate.core.Gate).
package flow.gate.core;

/** One condition on the way to a target, e.g. being logged in. */
public interface Gate {
    /** True when the way is open. */
    boolean check();

    /** Runs when check fails, to let the user open the way (e.g. open the login page). */
    void act();
}
