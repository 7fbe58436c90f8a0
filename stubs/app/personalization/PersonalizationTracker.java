// Stand-in for Firebase Remote Config's internals (not served by Maven): its personalization tracker
package app.personalization;

import app.common.ObjectHolder;

public class PersonalizationTracker {
    public final ObjectHolder state = new ObjectHolder();
}
