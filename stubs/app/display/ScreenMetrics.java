// Stand-in for Geniee SDK's internals (not served by Maven): the screen size holder of the MRAID bridge
package app.display;

public class ScreenMetrics {
    public Object windowManager;
    public Object maxSize;
    public Object context;
    public Object displaySize;
}
