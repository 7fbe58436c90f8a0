// Stand-in for Firebase Analytics's internals (not served by Maven): the upload job handler
package jobs;

public class UploadJobHandler {
    public Object callback;
}
