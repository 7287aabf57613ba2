package us.lanvitra.androidapp;

/**
 * The side of a contract that is handed its counterpart once both exist.
 */
public interface ResultCallback<T> {

    void setPresenter(T presenter);
}
