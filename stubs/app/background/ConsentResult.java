// Stand-in for Google UMP's internals (not served by Maven): a consent-info update result
package app.background;

import com.google.android.ump.ConsentInformation;

public class ConsentResult {
    public ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus =
            ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN;
}
