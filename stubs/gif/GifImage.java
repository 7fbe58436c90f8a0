// Stand-in for Glide's internals (not served by Maven): a decoded GIF and its frame loader state
package gif;

public class GifImage {
    public final State state = new State();

    public static class State {
        public final FrameLoader frameLoader = new FrameLoader();
    }

    public static class FrameLoader {
        public Object decoder;
    }
}
