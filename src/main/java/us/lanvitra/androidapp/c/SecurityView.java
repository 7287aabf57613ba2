/*
 * Declares start and stop plus a single request that submits a security's details.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Security view
 */

public interface SecurityView extends AppMarker {
    void start();
    void stop();
    /**
     * All eleven arguments are Strings, including sharesOutstanding and the has-style fields.
     */
    void submitSecurityRequest(String token, String symbol, String securityName, String exchange,
            String sector, String sharesOutstanding, String adr, String hasPrefStock,
            String hasBonds, String currency, String financialCurrency);
}
