/*
 * Clears the ExpandableLayout's animation-running flag so that ExpandClickListener accepts clicks
 * again.
 */
package us.lanvitra.androidapp.view;

class AnimationResetRunnable implements Runnable {
    final ExpandClickListener listener;

    AnimationResetRunnable(ExpandClickListener expandableLayout) {
        listener = expandableLayout;
    }

    @Override
    public void run() {
        listener.layout.isAnimationRunning = false;
    }
}
