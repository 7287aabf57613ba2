/*
 * Declares start and stop plus four loaders, each taking an int stock id and a token: quarterly
 * earnings, annual earnings, ratios and company info.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Ratios view
 */

public interface RatiosView extends AppMarker {
    void loadQuarterEarnings(int stockId, String token);
    void loadRatios(int stockId, String token);
    void start();
    void stop();
    void loadAnnualEarnings(int stockId, String token);
    void loadCompanyInfo(int stockId, String token);
}
