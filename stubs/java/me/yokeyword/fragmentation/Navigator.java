// Stand-in for Fragmentation (me.yokeyword.fragmentation): the fragment transactions behind its calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Real support-library transactions. Every started page is added under its class name as tag and
 * back stack entry name, on top of the page it hides, so a pop shows that page again.
 */
final class Navigator {

    private Navigator() {
    }

    /** Adds the root page of a container; it is the first back stack entry. */
    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment root) {
        Fragment fragment = (Fragment) root;
        String name = fragment.getClass().getName();
        fm.beginTransaction().add(containerId, fragment, name).addToBackStack(name).commit();
    }

    /** Adds the pages of one container (tabs), showing only the one at showPosition. */
    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... roots) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < roots.length; i++) {
            Fragment fragment = (Fragment) roots[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != null && hide != show) {
            ft.hide((Fragment) hide);
        }
        ft.commit();
    }

    /**
     * Starts a page over the top page of the container it is asked from. anims holds four custom
     * animations, or is null for the started page's own animator.
     */
    static void start(FragmentManager fm, int containerId, Fragment under, ISupportFragment page, int[] anims) {
        Fragment fragment = (Fragment) page;
        String name = fragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        FragmentAnimator animator = anims != null ? null : ((SupportFragment) page).onCreateFragmentAnimator();
        if (anims != null) {
            ft.setCustomAnimations(anims[0], anims[1], anims[2], anims[3]);
        } else if (animator instanceof DefaultHorizontalAnimator) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else if (animator != null) {
            ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
        ft.add(containerId, fragment, name);
        if (under != null) {
            ft.hide(under);
        }
        ft.addToBackStack(name).commit();
    }

    /** Pops every page above the last page of targetClass (and that page too when inclusive). */
    static void popTo(FragmentManager fm, Class<?> targetClass, boolean inclusive) {
        fm.popBackStack(targetClass.getName(), inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    /** The last added page of exactly this class, or null. */
    @SuppressWarnings("unchecked")
    static <T> T find(FragmentManager fm, Class<T> fragmentClass) {
        if (fm == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** The last added page that is shown, in the given container (any container for 0). */
    static SupportFragment top(FragmentManager fm, int containerId) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && !fragment.isHidden() && !fragment.isRemoving()
                    && (containerId == 0 || fragment.getId() == containerId)) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }
}
