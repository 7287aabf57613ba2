package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.GroupModel;

/**
 * Receives the GroupModel requested by GroupListPresenter.loadGroups and adds its subscription to
 * that presenter's disposables. On status 200 it hands the whole model to the view's showGroup;
 * failures go to showError with the throwable's message.
 */
class GroupObserver implements Observer<GroupModel> {
    final GroupListPresenter presenter;

    GroupObserver(GroupListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(GroupModel groupModel) {
        // Other statuses make no view call.
        if (groupModel.get_status() == 200) {
            presenter.view.showGroup(groupModel);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
