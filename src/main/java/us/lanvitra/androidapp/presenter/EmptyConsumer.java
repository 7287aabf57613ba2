/*
 * An RxJava consumer that accepts any item and discards it, leaving the stream and the view
 * untouched.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

class EmptyConsumer implements Consumer<Object> {
    final SearchPresenter presenter;

    EmptyConsumer(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object empty) {
    }
}
