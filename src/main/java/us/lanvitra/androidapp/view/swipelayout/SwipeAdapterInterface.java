package us.lanvitra.androidapp.view.swipelayout;

/**
 * SwipeItemManager only requires a non-null instance, and finds each row's SwipeLayout by this id.
 */
public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);
}
