// Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportFragment): navigation over real
// support-library fragment transactions, and the visibility callbacks.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Bundle savedState;
    private boolean supportVisible;
    private boolean lazyInitDone;
    private boolean enterAnimationEnded;
    private long enterAnimationDuration;

    private SupportFragment resultRequester;
    private int requestCode;
    private int resultCode;
    private Bundle resultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
        // Runs after the transaction that shows this page, once its enter animation (if any) is over.
        handler.post(() -> handler.postDelayed(() -> {
            if (!enterAnimationEnded && isAdded()) {
                enterAnimationEnded = true;
                onEnterAnimationEnd(savedState);
            }
        }, enterAnimationDuration));
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;
        if (nextAnim != 0) {
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        } else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN || transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            FragmentAnimator animator = onCreateFragmentAnimator();
            DefaultHorizontalAnimator horizontal = animator instanceof DefaultHorizontalAnimator
                    ? (DefaultHorizontalAnimator) animator : new DefaultHorizontalAnimator();
            animation = horizontal.create(transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN, enter);
        }
        if (animation != null && enter && !enterAnimationEnded) {
            enterAnimationDuration = animation.getDuration();
        }
        return animation;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(isShownToUser());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(isShownToUser());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isShownToUser());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A page started for a result answers its starter when it goes away.
        if (resultRequester != null && isRemoving()) {
            SupportFragment requester = resultRequester;
            resultRequester = null;
            requester.onFragmentResult(requestCode, resultCode, resultData);
        }
    }

    private boolean isShownToUser() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null
                || (parent instanceof SupportFragment ? ((SupportFragment) parent).supportVisible : parent.isVisible());
        return !isHidden() && getUserVisibleHint() && parentVisible;
    }

    private void dispatchVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && child.isResumed()) {
                    ((SupportFragment) child).dispatchVisible(visible && ((SupportFragment) child).isShownToUser());
                }
            }
        }
    }

    /** The first time this page becomes visible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** After the page's enter animation (right after it is shown when it has none). */
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public final boolean isSupportVisible() {
        return supportVisible;
    }

    /** Back press handed down by SupportActivity; true when this page used it. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** This page's animations; the activity's when it sets none. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return getActivity() instanceof SupportActivity
                ? ((SupportActivity) getActivity()).onCreateFragmentAnimator() : null;
    }

    public void start(ISupportFragment toFragment) {
        Navigator.start(getFragmentManager(), getId(), under(), toFragment, null);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.resultRequester = this;
        to.requestCode = requestCode;
        start(toFragment);
    }

    /** Pops back to the last page of targetFragmentClass (that page too when inclusive), then starts toFragment. */
    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        Navigator.popTo(getFragmentManager(), targetFragmentClass, includeTargetFragment);
        Fragment target = includeTargetFragment ? null : (Fragment) Navigator.find(getFragmentManager(), targetFragmentClass);
        Navigator.start(getFragmentManager(), getId(), target, toFragment, null);
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    /** The answer a page started with startForResult hands back when it is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(this);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        Navigator.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows one child page and hides another (tabs). */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Navigator.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return Navigator.find(getFragmentManager(), fragmentClass);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return Navigator.find(getChildFragmentManager(), fragmentClass);
    }

    /** The page a start from here covers: the top page of this page's container. */
    Fragment under() {
        SupportFragment top = Navigator.top(getFragmentManager(), getId());
        return top != null ? top : this;
    }
}
