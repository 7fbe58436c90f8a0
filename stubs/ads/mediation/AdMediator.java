// Stand-in for Geniee SDK's internals (not served by Maven): the mediation holder
package ads.mediation;

import ads.common.Logger;

public class AdMediator {
    public Logger logger = new Logger();
    public Object adHolder;
}
