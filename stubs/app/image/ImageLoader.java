// Stand-in for Geniee SDK's internals (not served by Maven): the ad image loader
package app.image;

public class ImageLoader {
    public Object url;
    public Object handler;
}
