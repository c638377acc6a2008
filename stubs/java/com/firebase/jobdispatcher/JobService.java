/*
 * Stand-in for the Firebase job dispatcher's job service, which no registry here serves: the
 * dispatcher calls onStartJob to run a job and onStopJob to stop it early.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    /** Tells the dispatcher that the job is done; the stand-in has no dispatcher to tell. */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, unlike the real service.
        return null;
    }
}
