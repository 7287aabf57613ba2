// Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportActivity): the root page, the back
// key and the default animations, over the activity's support FragmentManager.
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Navigator.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return Navigator.find(getSupportFragmentManager(), fragmentClass);
    }

    /** The page on top (last added and shown). */
    public ISupportFragment getTopFragment() {
        return Navigator.top(getSupportFragmentManager(), 0);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * The top page and its shown children may take the back press; else the top page is popped,
     * and on the root page the activity finishes.
     */
    public void onBackPressedSupport() {
        SupportFragment top = Navigator.top(getSupportFragmentManager(), 0);
        if (top != null && dispatchBack(top)) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    private static boolean dispatchBack(SupportFragment page) {
        if (page.isAdded()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && child.isVisible() && dispatchBack((SupportFragment) child)) {
                    return true;
                }
            }
        }
        return page.onBackPressedSupport();
    }
}
