// Stand-in for Kotlin stdlib's internals (not served by Maven): a file-extension helper (the text after the last dot)
package util;

public final class StringUtils {
    private StringUtils() {
    }

    public static String extensionOf(String name, String missing) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? missing : name.substring(dot + 1);
    }
}
