// Stand-in for a merged SDK's internals (not served by Maven): the frame loop that RetryRunnable kind 0 steps
package app.animation;

public class FrameAnimator {
    public Object handler;
    public Object frameRunnable;
    public int framesPerSecond = 30;
}
