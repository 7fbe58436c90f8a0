// Stand-in for AndroidX EmojiCompat's internals (not served by Maven): the font-request config (what com.bumptech.glide.f_2.c(context) finds)
package app.dispatch;

public class EmojiFontConfig {
    public final FontMetadataLoader metadataLoader;

    public EmojiFontConfig(FontMetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
