// Stand-in for Fragmentation (me.yokeyword.fragmentation): the fragment type its navigation calls take.
package me.yokeyword.fragmentation;

/**
 * A fragment that the stand-in's navigation can start, show, hide and find. SupportFragment is the
 * one implementation.
 */
public interface ISupportFragment {
}
