// Stand-in for Geniee SDK's internals (not served by Maven): an outlined log-line helper (append the id, log the line)
package com.bumptech.glide;

import ads.common.Logger;

public final class c_2 {
    private c_2() {
    }

    public static void u(StringBuilder message, String id, Logger logger, int priority, String tag) {
        message.append(id);
        logger.logInfo(priority, tag, message.toString());
    }
}
