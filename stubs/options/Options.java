// Stand-in for Glide's internals (not served by Maven): its decode options
package options;

public class Options {
}
