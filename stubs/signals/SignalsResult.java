// Stand-in for Unity Ads's internals (not served by Maven): collected SCAR signals
package signals;

import java.util.HashMap;
import java.util.Map;

public class SignalsResult {
    public final Map<String, String> signals = new HashMap<>();
    public String errorMessage;
}
