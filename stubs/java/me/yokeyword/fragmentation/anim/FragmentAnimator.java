// Stand-in for Fragmentation (me.yokeyword.fragmentation.anim.FragmentAnimator).
package me.yokeyword.fragmentation.anim;

/**
 * The four animation resources of a fragment transaction: enter and exit when a fragment is
 * started, popEnter and popExit when it is popped. 0 means no animation.
 */
public class FragmentAnimator {
    final int enter;
    final int exit;
    final int popEnter;
    final int popExit;

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}
