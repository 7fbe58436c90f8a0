// Stand-in for Firebase Remote Config's internals (not served by Maven): the personalization state (logger provider, logged choices)
package app.common;

import java.util.HashMap;

public class ObjectHolder {
    public Object provider;
    public final Object choices = new HashMap<Object, Object>();
}
