/*
 * Lets a caller ask whether an item may move between two positions.
 */
package us.lanvitra.androidapp.ui.portfolio;

public interface ItemMoveChecker {
    boolean canMoveItem(int fromPosition, int toPosition);
}
