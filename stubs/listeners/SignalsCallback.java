// Stand-in for Unity Ads's internals (not served by Maven): the SCAR signals callback
package listeners;

public interface SignalsCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String errorMessage);
}
