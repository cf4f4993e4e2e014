/* Stand-in for the carrier-billing SDK's callback of a web menu section (com.docomodigital.sdk,
 * not published): the section's HTML, or a failure. */
package com.docomodigital.sdk.dcb.interfaces;

public interface DcbMenuSectionCallback {
    void onSuccess(String result);

    void onFailure();
}
