/*
 * Declares how a single GroupModel or an error text reaches the group detail screen, typed against
 * GroupDetailView.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.GroupModel;

/**
 * Group detail presenter
 */

public interface GroupDetailPresenter extends ResultCallback<GroupDetailView> {

    void showGroup(GroupModel group);

    void showError(String error);
}
