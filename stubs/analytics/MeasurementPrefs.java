// Stand-in for Firebase Analytics's internals (not served by Maven): the measurement preferences
package analytics;

import measurement.ConsentSettings;

public class MeasurementPrefs {
    public final StringPref appInstanceIdPref = new StringPref();
    private final ConsentSettings consentSettings = new ConsentSettings();

    public ConsentSettings consentSettings() { return consentSettings; }

    public static class StringPref {
        private String value;

        public void store(String value) { this.value = value; }
    }
}
