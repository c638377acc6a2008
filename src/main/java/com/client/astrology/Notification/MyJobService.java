/*
 * JobDispatcher job that posts a "Hi" notification through
 * MyAndroidFirebaseMsgService.showNotification. It then cancels every job this app scheduled with
 * the platform JobScheduler.
 */
package com.client.astrology.Notification;

import android.app.job.JobScheduler;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {

    JobScheduler jobScheduler;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        createNotification("Hi");
        jobFinished(jobParameters, false);
        jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        jobScheduler.cancelAll();
        // Returning false reports that no work is left running.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return true;
    }

    private void createNotification(String body) {
        MyAndroidFirebaseMsgService.showNotification(this, body);
    }
}
