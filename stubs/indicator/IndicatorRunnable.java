// Stand-in for the dots indicator library's internals (not served by Maven): a deferred indicator refresh
package indicator;

public final class IndicatorRunnable implements Runnable {
    public final DotsIndicatorView view;
    public final int kind;

    public IndicatorRunnable(DotsIndicatorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.requestLayout();
    }
}
