package us.lanvitra.androidapp.ui;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's activities: Fragmentation's SupportActivity, which hosts the fragment stack,
 * its animations (onCreateFragmentAnimator) and back handling (onBackPressedSupport) that the
 * activities override.
 */
public class BaseActivity extends SupportActivity {
}
