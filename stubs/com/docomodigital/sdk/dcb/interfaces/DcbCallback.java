/* Stand-in for the carrier-billing SDK's callback (com.docomodigital.sdk, not published). */
package com.docomodigital.sdk.dcb.interfaces;

import com.docomodigital.sdk.dcb.model.DocomoUser;
import com.mileren.newton.NewtonError;

public interface DcbCallback {
    void onSuccess(DocomoUser user);

    void onFailure(NewtonError error);
}
