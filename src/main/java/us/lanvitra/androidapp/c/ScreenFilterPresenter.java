/*
 * Declares error display and delivery of a ScreenSettingModel paired with a FilterRequestModel in
 * one call, typed against ScreenFilterView.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.FilterRequestModel;
import us.lanvitra.androidapp.model.ScreenSettingModel;

/**
 * Screen filter presenter
 */

public interface ScreenFilterPresenter extends ResultCallback<ScreenFilterView> {

    void showScreenSettings(ScreenSettingModel screenSettingModel, FilterRequestModel filterRequest);

    void showError(String error);
}
