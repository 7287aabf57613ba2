// Stand-in for Fragmentation (me.yokeyword.fragmentation.ExtraTransaction): a start with its own animations.
package me.yokeyword.fragmentation;

/**
 * The library's version also sets tags and shared elements.
 */
public class ExtraTransaction {
    private final SupportFragment from;
    private int[] animations;

    ExtraTransaction(SupportFragment from) {
        this.from = from;
    }

    public ExtraTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        animations = new int[]{enter, exit, popEnter, popExit};
        return this;
    }

    public void start(ISupportFragment toFragment) {
        Navigator.start(from.getFragmentManager(), from.getId(), from.under(), toFragment, animations);
    }
}
