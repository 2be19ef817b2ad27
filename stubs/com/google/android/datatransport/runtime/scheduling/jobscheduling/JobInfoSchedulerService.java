// Stand-in for the transport runtime's upload job service (outside code): a started job uploads
// its events and is then finished without reschedule, which a(service, params) does. No events are
// kept here, so a job is finished as soon as it starts.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        a(this, params);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }

    public static void a(JobInfoSchedulerService service, JobParameters params) {
        service.jobFinished(params, false);
    }
}
