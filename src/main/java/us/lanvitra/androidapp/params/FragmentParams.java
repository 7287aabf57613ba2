/*
 * Pairs a Fragmentation SupportFragment with an isRoot flag, both held in public mutable fields.
 */
package us.lanvitra.androidapp.params;

import me.yokeyword.fragmentation.SupportFragment;

public class FragmentParams {
  public SupportFragment fragment;
  public boolean isRoot;

  public FragmentParams(SupportFragment fragment, boolean isRoot) {
    this.fragment = fragment;
    this.isRoot = isRoot;
  }
}
