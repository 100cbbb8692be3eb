// Stand-in for the User Messaging Platform (consent) SDK, which no reachable registry serves (see
// README, "Stand-ins"). Consent is never required: updates succeed and no form is shown.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
