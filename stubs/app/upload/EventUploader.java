// Stand-in for Google datatransport's internals (not served by Maven): the event uploader
package app.upload;

import android.content.Context;

import app.transport.TransportInfo;

public class EventUploader {
    public Context context;
    public Object scheduler;
    public Object guard;
    public Object eventStore;

    public void upload(TransportInfo transport, int attempt) { throw new UnsupportedOperationException("Google datatransport internals are not part of this build"); }
}
