// Stand-in for Google Play services's internals (not served by Maven): the dynamite module choice
package modules;

import android.content.Context;

import selection.SelectionResult;

public interface VersionPolicy {
    SelectionResult selectModule(Context context, String moduleId, VersionSource source);
}
