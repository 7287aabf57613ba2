package us.lanvitra.androidapp;

/**
 * Marks the interfaces of package c that one side of a screen's contract implements.
 */
public interface AppMarker {
}
