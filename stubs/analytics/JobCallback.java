// Stand-in for Firebase Analytics's internals (not served by Maven): the job service callback
package analytics;

import android.app.job.JobParameters;

public interface JobCallback {
    void finishJob(JobParameters parameters);
}
