/*
 * Declares no methods; SwipeItemManager and RecyclerSwipeAdapter both implement it.
 */
package us.lanvitra.androidapp.view.swipelayout;

public interface SwipeItemManagerInterface {
}
