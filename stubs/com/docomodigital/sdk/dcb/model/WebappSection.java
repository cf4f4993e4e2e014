/* Stand-in for a web menu section of the carrier-billing SDK (com.docomodigital.sdk, not
 * published), whose text the SDK fetches from the carrier's web app. There is no carrier web app
 * here: fetching the text always fails, with exactly one callback on the main thread. */
package com.docomodigital.sdk.dcb.model;

import android.os.Handler;
import android.os.Looper;

import com.docomodigital.sdk.dcb.interfaces.DcbMenuSectionCallback;

public class WebappSection {

    public void getContentText(DcbMenuSectionCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onFailure);
    }
}
