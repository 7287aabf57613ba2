package us.lanvitra.androidapp.view.swipelayout;

/**
 * Declares no methods. SwipeItemManager only requires a non-null instance.
 */
public interface SwipeAdapterInterface {
}
