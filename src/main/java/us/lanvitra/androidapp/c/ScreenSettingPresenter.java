/*
 * Declares error display and delivery of a ScreenSettingModel together with its
 * FilterRequestModel, typed against ScreenSettingView. Its methods have the same signatures as
 * ScreenFilterPresenter's.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.FilterRequestModel;
import us.lanvitra.androidapp.model.ScreenSettingModel;

/**
 * Screen setting presenter
 */

public interface ScreenSettingPresenter extends ResultCallback<ScreenSettingView> {

    void showError(String error);

    void showScreenSettings(ScreenSettingModel screenSettingModel, FilterRequestModel filterRequest);
}
