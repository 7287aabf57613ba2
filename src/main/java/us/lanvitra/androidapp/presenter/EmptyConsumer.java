package us.lanvitra.androidapp.presenter;

import c.a.d.d_2;

/**
 * Accepts any value and does nothing with it.
 */
class EmptyConsumer implements d_2<Object> {
    final SearchPresenter presenter;

    EmptyConsumer(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object empty) {
    }
}
