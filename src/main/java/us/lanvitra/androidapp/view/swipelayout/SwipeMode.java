/*
 * Single tracks one open row and closes others as a row opens; Multiple tracks many.
 */
package us.lanvitra.androidapp.view.swipelayout;

public enum SwipeMode {
    Single,
    Multiple,
}
