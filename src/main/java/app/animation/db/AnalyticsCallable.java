/*
 * Runs one of several unrelated background jobs picked by the type code. The jobs are inserting an
 * ad-selection row in a Room transaction, querying the measurement service for app data or an app
 * instance id, writing a crash session, handling cached crash reports, or scheduling an ad task.
 * The constructor stores a type code, a target and an argument. call() switches on the type and
 * casts target and argument to what that case expects, so a mismatched pair fails with a
 * ClassCastException. Type 4 and unknown types go through buildTask(), which returns a Task rather
 * than a plain value.
 */
package app.animation.db;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.Ce;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import continuation.TaskContinuation;

import crashreport.AdTaskScheduler;
import crashreport.CrashReportController;
import crashreport.DataCollectionGate;
import crashreport.ReportFileFilter;

import entity.AdSelection;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;

import measurement.ConsentSettings;
import measurement.ConsentType;
import measurement.MeasurementBinder;
import measurement.MeasurementService;
import measurement.MeasurementStore;

import persistence.ReportFileStore;
import persistence.ReportPersistence;

import androidx.room.RoomDatabase;

import util.Checks;

public final class AnalyticsCallable implements Callable {
    // selects which task this callable runs on target and argument
    public final int type;
    /**
     * Receiver of the job; its runtime type depends on type, for example a CreationRepository for
     * 0, a MeasurementService for 3 or a CrashReportController for 5.
     */
    public final Object target;
    /**
     * Input to the job; type 0 needs an AdSelection, type 2 a String and type 4 a Boolean.
     */
    public final Object argument;

    public AnalyticsCallable(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * For type 4 the Boolean argument decides what happens to cached crash reports: false deletes
     * them and true approves sending them. Any other type hands target and argument to
     * AdTaskScheduler.schedule.
     */
    public final Task buildTask() {
        switch (this.type) {
            case 4:
                Boolean bool = (Boolean) this.argument;
                // Sending was declined, so every cached report file is deleted instead.
                if (!bool.booleanValue()) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    TaskContinuation continuation = (TaskContinuation) this.target;
                    CrashReportController controller = (CrashReportController) continuation.controller;
                    ReportFileFilter filter = CrashReportController.reportFileFilter;
                    // Only files in the crash directory that pass the controller's report filter
                    // are removed; the three persistence directories below are emptied without any
                    // filter.
                    for (File file : (List<File>) ReportFileStore.toList(((File) controller.directories.crashDirectory).listFiles(filter))) {
                        file.delete();
                    }
                    ReportFileStore fileStore = ((ReportPersistence) ((CrashReportController) continuation.controller).reportingCoordinator.persistence).fileStore;
                    ReportPersistence.deleteFiles(ReportFileStore.toList(((File) fileStore.reportsDirectory).listFiles()));
                    ReportPersistence.deleteFiles(ReportFileStore.toList(((File) fileStore.priorityReportsDirectory).listFiles()));
                    ReportPersistence.deleteFiles(ReportFileStore.toList(((File) fileStore.nativeReportsDirectory).listFiles()));
                    ((CrashReportController) continuation.controller).unsentReportsHandled.trySetResult(null);
                    // The deletion has already run synchronously, and unsentReportsHandled was
                    // completed just before, so code waiting on it can proceed; an already
                    // completed task is returned.
                    return Tasks.forResult(null);
                }
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                }
                boolean booleanValue = bool.booleanValue();
                TaskContinuation taskContinuation = (TaskContinuation) this.target;
                DataCollectionGate gate = ((CrashReportController) taskContinuation.controller).dataCollectionGate;
                if (!booleanValue) {
                    gate.getClass();
                    throw new IllegalStateException("An invalid data collection token was used.");
                }
                // Completing the gate's approval lets work that waits for data-collection approval
                // go ahead before the send is chained.
                gate.approval.trySetResult(null);
                Executor executor = (Executor) ((CrashReportController) taskContinuation.controller).worker.executor;
                // The send continues only if the controller's task succeeds, and it runs on the
                // worker's executor; the new TaskContinuation keeps a reference to this callable
                // and that executor.
                return ((Task) taskContinuation.task).onSuccessTask(executor, new TaskContinuation(3, this, executor));
            default:
                return AdTaskScheduler.schedule((AdTaskScheduler) this.target, (Ce) this.argument);
        }
    }

    @Override
    public final Object call() {
        switch (this.type) {
            // The insert runs inside a transaction; if insert throws, setTransactionSuccessful is
            // never reached, so endTransaction in finally rolls the row back.
            case 0:
                CreationRepository repository = (CreationRepository) this.target;
                ((RoomDatabase) repository.database).beginTransaction();
                try {
                    repository.adSelectionInsertAdapter.insert((AdSelection) this.argument);
                    ((RoomDatabase) repository.database).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ((RoomDatabase) repository.database).endTransaction();
                }
            case 1:
                MeasurementBinder binder = (MeasurementBinder) this.target;
                // The service must be ready before its bundle or store is read; type 2 makes the
                // same call before reading the store.
                binder.service.ensureReady();
                String appId = ((zzo) this.argument).b;
                Bundle bundle = binder.service.buildBundle(appId);
                return new zzaj(bundle);
            case 2:
                MeasurementBinder storeBinder = (MeasurementBinder) this.target;
                storeBinder.service.ensureReady();
                MeasurementStore store = storeBinder.service.store;
                // Fails at once if the store is not initialized, rather than reading from it.
                MeasurementService.requireInitialized(store);
                return store.loadForApp((String) this.argument);
            case 3:
                MeasurementService service = (MeasurementService) this.target;
                zzo appInfo = (zzo) this.argument;
                String str = appInfo.b;
                // An empty app id is rejected before any consent lookup.
                Checks.checkNotEmpty(str);
                ConsentSettings storedConsent = service.getConsent(str);
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                // Both the stored consent and the consent parsed from the app info must grant
                // analytics storage; if either one denies it, no instance id is given out.
                if (!(storedConsent.isGranted(consentType) && ConsentSettings.parse(100, appInfo.x).isGranted(consentType))) {
                    service.zzj().warn.log("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
                return service.loadAppRecord(appInfo).getAppInstanceId();
            case 4:
                return buildTask();
            case 5:
                // Writes the session for the given id with a FALSE flag; this job has no result.
                CrashReportController.writeSession((CrashReportController) this.target, (String) this.argument, Boolean.FALSE);
                return null;
            // Unknown types fall through to buildTask's ad-scheduling branch, so for them call()
            // returns a Task.
            default:
                return buildTask();
        }
    }
}
