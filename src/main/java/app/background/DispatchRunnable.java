/*
 * A single Runnable that dispatches on kind to one of many small jobs: posting ad-load and signals
 * tasks, delivering signals and consent results, sending crash reports with a delay, finishing
 * upload jobs, fetching app instance ids, storing default event parameters and handing events,
 * user properties and conditional properties to the analytics manager. Three untyped slots carry
 * each job's inputs, and each branch casts them to its own types. The static requestAdData is a
 * separate path that reads the AdLoadRequest held in context, adds advertising-id parameters once,
 * fetches the ad URL over HTTP and parses the response.
 */
package app.background;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.internal.ads.uw;
import com.google.android.gms.internal.ads.vL;
import com.google.android.gms.internal.measurement.R0_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zznt;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentInformation;

import ads.core.AdLoadTask;
import ads.core.AdLoadRequest;
import ads.core.TaskRunner;
import ads.common.AdException;
import ads.common.HttpRequest;
import ads.common.Logger;

import adlayout.AdViewBinder;
import adviews.AdViewDelegate;

import analytics.AnalyticsService;
import analytics.ConfigStore;
import measurement.ConsentType;
import analytics.EventDatabase;
import analytics.EventManager;
import analytics.EventNames;
import analytics.JobCallback;
import analytics.LoggedAppId;
import analytics.MeasurementLogger;
import analytics.MeasurementRuntime;
import analytics.MeasurementServiceApi;
import analytics.MeasurementTask;
import analytics.MeasurementUtils;
import analytics.ProtoConverter;
import analytics.ReferrerConnection;
import analytics.ReferrerReporter;
import analytics.ServiceClient;
import analytics.WorkerScheduler;

import binder.BinderProxyBase;
import callback.CallbackTask;
import jobs.UploadJobHandler;
import listeners.SignalsCallback;
import logging.LogChannel;
import playservices.ServicesNotAvailableException;
import playservices.ServicesRepairableException;
import reports.SessionReport;
import sending.ReportQueue;
import signals.SignalsResult;
import signalsv1.SignalsAdapterV1;
import signalsv2.SignalsAdapterV2;
import util.Checks;
import work.WorkItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * What target, payload and context hold depends on kind. Each run branch casts them, so a
     * pairing that does not match the kind fails with ClassCastException when the runnable
     * executes.
     */
    public final Object target;
    public final Object payload;
    public final Object context;
    /**
     * Values 0 to 19 have their own cases in run. Any other value reaches the default branch,
     * which treats context as a Handler.
     */
    public int kind;

    public DispatchRunnable(Object target, Object payload, Object context, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.context = context;
    }

    /**
     * Used for crash-report sending: the queue goes into context, the report into target and the
     * completion source into payload, and kind is fixed at 13.
     */
    public DispatchRunnable(ReportQueue reportQueue, SessionReport report, TaskCompletionSource taskCompletionSource) {
        this(reportQueue, report, taskCompletionSource, 13, 0);
    }

    /**
     * Takes context first, unlike the four-argument constructor, so callers must put the arguments
     * in the order of the overload they pick.
     */
    public DispatchRunnable(Object context, Object target, Object payload, int kind, int unused) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.context = context;
    }

    /**
     * Fetches and parses ad data for the AdLoadRequest held in context. A null or empty key throws
     * AdException 30001, rethrown unchecked. Returns null when the HTTP call or parsing raises
     * AdException.
     */
    public static ArrayList requestAdData(DispatchRunnable dispatchRunnable, String requestKey) {
        try {
            if (requestKey != null) {
                // Stays empty when the server answers with any status other than 200, and that
                // empty body is still handed to the parser below.
                String response = "";
                if (!"".equals(requestKey)) {
                    AdLoadRequest request = (AdLoadRequest) dispatchRunnable.context;
                    // The autoplay flag serves as the marker that the advertising-id lookup has
                    // already run. It is set true after the attempt whether or not an id was
                    // found, so a failed lookup is not retried on later calls with the same
                    // request.
                    boolean adIdLoaded = request.autoplay;
                    ArrayList list = null;
                    if (!adIdLoaded) {
                        Logger logger = request.logger;
                        AdvertisingIdClient.Info advertisingIdInfo;
                        // Every failure of the id lookup, checked or unchecked, is logged at level
                        // 5 and treated as no id, so the request goes ahead without the i_adid
                        // parameter.
                        try {
                            advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(request.context);
                        } catch (IOException ioException) {
                            logger.log(5, "GNAdLoader", ioException.toString());
                            advertisingIdInfo = null;
                        } catch (ServicesNotAvailableException notAvailableException) {
                            logger.log(5, "GNAdLoader", notAvailableException.toString());
                            advertisingIdInfo = null;
                        } catch (IllegalStateException illegalStateException) {
                            logger.log(5, "GNAdLoader", illegalStateException.toString());
                            advertisingIdInfo = null;
                        } catch (ServicesRepairableException repairableException) {
                            logger.log(5, "GNAdLoader", repairableException.toString());
                            advertisingIdInfo = null;
                        } catch (Exception exception) {
                            logger.log(5, "GNAdLoader", exception.toString());
                            advertisingIdInfo = null;
                        }
                        if (advertisingIdInfo != null) {
                            String id = advertisingIdInfo.getId();
                            boolean limitAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled();
                            // Only a non-empty id adds parameters. ad_track is the inverse of the
                            // limit-tracking flag: limit tracking on gives "0", off gives "1".
                            if (id != null && id.length() > 0) {
                                int length = id.length();
                                HashMap params = request.params;
                                if (length > 0) {
                                    params.put("i_adid", id);
                                }
                                if (limitAdTrackingEnabled) {
                                    params.put("ad_track", "0");
                                } else {
                                    params.put("ad_track", "1");
                                }
                                // Rebuilds the URL so that the parameters just added appear in
                                // request.url before the fetch below logs and uses it.
                                request.buildUrl(request.blankAd);
                            }
                        }
                        request.autoplay = true;
                    }
                    request.logger.log(4, "GNAdLoader", "willStartLoadURL : " + request.url);
                    try {
                        HttpRequest httpRequest = new HttpRequest();
                        httpRequest.setUrl(request.url);
                        // Connect timeout of 1 s and read timeout of 10 s, both given in
                        // milliseconds.
                        httpRequest.connectTimeout = 1000;
                        httpRequest.readTimeout = 10000;
                        httpRequest.setTag(request.mediaTag);
                        httpRequest.execute();
                        if (httpRequest.statusCode == 200) {
                            response = httpRequest.responseBody;
                            request.logger.log(4, "GNAdLoader", "didReceiveResponse : " + response);
                        } else {
                            request.logger.log(5, "GNAdLoader", "STATUS_CODE=" + httpRequest.statusCode);
                        }
                        // Outside video mode, the response is parsed into the request's own items
                        // list, and the returned reference is that same list. In video mode a
                        // newly parsed list is returned instead.
                        if (!request.videoMode) {
                            ArrayList items = request.items;
                            TaskRunner.parseInto(response, items);
                            list = items;
                        } else {
                            list = TaskRunner.parse(response);
                        }
                    } catch (AdException adException) {
                        request.logger.log(5, "GNAdLoader", "callAPI " + adException.code);
                        adException.printStackTrace();
                    }
                    return list;
                }
            }
            throw new AdException(30001);
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally. Writing throw in front of the call lets the
            // method end without a return value on this path.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void run() {
        // Each case reads the three slots in its own order; for example, kind 2 expects the
        // service in target, but the analytics event cases expect it in context.
        switch (this.kind) {
            case 19: {
                // Kind 19 takes its Handler from the AdLoadRequest in context. With no handler,
                // nothing is posted and the load task is never run.
                Handler handler = ((AdLoadRequest)this.context).handler;
                if (handler != null) {
                    handler.post(new AdLoadTask(this, 0));
                }
                break;
            }
            // Kinds 15 to 18 wrap this instance in a task with a fixed sub-kind and post it to the
            // signals adapter held in target, so the work continues wherever that adapter runs its
            // posted tasks.
            case 18: {
                ((SignalsAdapterV2)this.target).post(new CallbackTask(this, 6));
                break;
            }
            case 17: {
                ((SignalsAdapterV2)this.target).post(new MeasurementTask(this, 10));
                break;
            }
            case 16: {
                ((SignalsAdapterV1)this.target).post(new WorkItem(this, 8));
                break;
            }
            case 15: {
                ((SignalsAdapterV1)this.target).post(new CallbackTask(this, 5));
                break;
            }
            case 14: {
                // Non-empty signals win even when an error message is also set. An empty map with
                // no message still reports success with an empty string, and only an empty map
                // with a message reports failure.
                SignalsResult result = (SignalsResult)this.payload;
                if (result.signals.size() > 0) {
                    JSONObject json = new JSONObject(result.signals);
                    ((SignalsCallback)this.target).onSignalsCollected(json.toString());
                    break;
                }
                String string = ((SignalsResult)this.payload).errorMessage;
                if (string == null) {
                    ((SignalsCallback)this.target).onSignalsCollected("");
                    break;
                }
                ((SignalsCallback)this.target).onSignalsCollectionFailed(string);
                break;
            }
            case 13: {
                ((ReportQueue)this.context).sendReport((SessionReport)this.target, (TaskCompletionSource)this.payload);
                ((AtomicInteger)((ReportQueue)this.context).counters.pendingCount).set(0);
                ReportQueue queue = (ReportQueue)this.context;
                // exponential backoff, capped at one hour
                double interval = 60000.0 / queue.ratePerMinute;
                double step = queue.backoffStep();
                double delay = Math.min(3.6E06, Math.pow(queue.base, step) * interval);
                String string = "Delay for: " + String.format(Locale.US, "%.2f", delay / 1000.0) + " s for report: " + ((SessionReport)this.target).sessionId;
                // The message string is built even when debug logging is off; only the Log.d call
                // is gated on the tag being loggable at level 3 (DEBUG).
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", string, null);
                }
                // Sleeps on the thread running this task, so anything that thread runs next waits
                // out the delay. An interrupt only ends the sleep early.
                try {
                    Thread.sleep((long)delay);
                }
                catch (InterruptedException interruptedException) {}
                break;
            }
            case 12: {
                ((AdViewBinder)this.context).bindView((View)this.target, (FrameLayout)this.payload);
                break;
            }
            case 11: {
                if (((View)this.payload) == null) break;
                ((AdViewDelegate)this.context).getClass();
                break;
            }
            case 10: {
                // Kind 10 logs first and then tells the handler's callback that the job is
                // finished, passing the same JobParameters it was given.
                UploadJobHandler jobHandler = (UploadJobHandler)this.target;
                MeasurementLogger logger = (MeasurementLogger)this.payload;
                JobParameters jobParameters = (JobParameters)this.context;
                logger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobCallback)jobHandler.callback).finishJob(jobParameters);
                break;
            }
            case 9: {
                // Without a bound service, the parameters are not sent and only an error is
                // logged. A RemoteException from the call is logged as well and is not rethrown.
                ServiceClient client = (ServiceClient)this.context;
                MeasurementServiceApi service = client.service;
                if (service == null) {
                    client.logger().error.log("Failed to send default event parameters to service");
                    break;
                }
                try {
                    zzo appInfo = (zzo)this.target;
                    Checks.checkNotNull(appInfo);
                    service.setDefaultEventParameters((Bundle)this.payload, (zzo)this.target);
                    break;
                }
                catch (RemoteException remoteException) {
                    ((ServiceClient)this.context).logger().error.logArg(remoteException, "Failed to send default event parameters to service");
                    break;
                }
            }
            case 8: {
                AtomicReference atomicReference = (AtomicReference)this.target;
                // The lock on the reference is held for the whole lookup because notify in the
                // finally block must be called by the owner of that monitor. Without the lock,
                // notify would throw IllegalMonitorStateException.
                synchronized (atomicReference) {
                    try {
                        ServiceClient client;
                        MeasurementServiceApi service;
                        // When analytics-storage consent is denied, the id is cleared in identity,
                        // in the stored preference and in the reference, so the waiting thread
                        // wakes to null.
                        if (!((ServiceClient)this.context).storage().consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            ((ServiceClient)this.context).logger().info.log("Analytics storage consent denied; will not get app instance id");
                            ((ServiceClient)this.context).identity().setAppInstanceId(null);
                            ((ServiceClient)this.context).storage().appInstanceIdPref.store(null);
                            ((AtomicReference)this.target).set(null);
                            // Returning from inside the try still runs the finally block, so the
                            // waiter is woken on this path and on the missing-service path as
                            // well.
                            return;
                        }
                        service = ((ServiceClient)this.context).service;
                        if (service == null) {
                            ((ServiceClient)this.context).logger().error.log("Failed to get app instance id");
                            return;
                        }
                        zzo appInfo = (zzo)this.payload;
                        Checks.checkNotNull(appInfo);
                        ((AtomicReference)this.target).set(service.getAppInstanceId((zzo)this.payload));
                        String string = (String)((AtomicReference)this.target).get();
                        if (string != null) {
                            ((ServiceClient)this.context).identity().setAppInstanceId(string);
                            ((ServiceClient)this.context).storage().appInstanceIdPref.store(string);
                        }
                        client = (ServiceClient)this.context;
                        // Reached only when the service call returned without a RemoteException.
                        client.markServiceUsed();
                    } catch (RemoteException remoteException) {
                        ((ServiceClient)this.context).logger().error.logArg(remoteException, "Failed to get app instance id");
                    } finally {
                        // wakes the thread waiting for the id
                        ((AtomicReference)this.target).notify();
                    }
                    return;
                }
            }
            case 7: {
                // Kind 7 performs the same lookup as kind 8, but it answers through
                // results().returnString instead of waking a thread on an AtomicReference. The id
                // stays null on every path that skips or fails the service call.
                String appInstanceId = null;
                try {
                    if (((ServiceClient)this.context).storage().consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        ServiceClient client = (ServiceClient)this.context;
                        MeasurementServiceApi service = client.service;
                        if (service == null) {
                            client.logger().error.log("Failed to get app instance id");
                            // This break still passes through the finally block, so the caller
                            // receives null.
                            break;
                        }
                        Checks.checkNotNull((zzo)this.target);
                        appInstanceId = service.getAppInstanceId((zzo)this.target);
                        if (appInstanceId != null) {
                            ((ServiceClient)this.context).identity().setAppInstanceId(appInstanceId);
                            ((ServiceClient)this.context).storage().appInstanceIdPref.store(appInstanceId);
                        }
                        ((ServiceClient)this.context).markServiceUsed();
                    } else {
                        ((ServiceClient)this.context).logger().info.log("Analytics storage consent denied; will not get app instance id");
                        ((ServiceClient)this.context).identity().setAppInstanceId(null);
                        ((ServiceClient)this.context).storage().appInstanceIdPref.store(null);
                    }
                } catch (RemoteException remoteException) {
                    ((ServiceClient)this.context).logger().error.logArg(remoteException, "Failed to get app instance id");
                } finally {
                    // the caller always gets an answer, null when no id was obtained
                    ((ServiceClient)this.context).results().returnString(appInstanceId, (com.google.android.gms.internal.measurement.W_2)this.payload);
                }
                break;
            }
            case 6: {
                ((AnalyticsService)this.context).manager.ensureStarted();
                if (((zznt)this.target).i() == null) {
                    ((AnalyticsService)this.context).manager.removeUserProperty(((zznt)this.target).c, (zzo)this.payload);
                    break;
                }
                ((AnalyticsService)this.context).manager.setUserProperty((zznt)this.target, (zzo)this.payload);
                break;
            }
            case 5: {
                ((AnalyticsService)this.context).manager.ensureStarted();
                ((AnalyticsService)this.context).manager.logEventForApp((zzbd)this.target, (String)this.payload);
                break;
            }
            case 4: {
                AnalyticsService service = (AnalyticsService)this.context;
                zzbd event = (zzbd)this.target;
                // A _cmp event whose _cis parameter is "referrer broadcast" or "referrer API" is
                // replaced by a _cmpx event with the same parameters and the same remaining two
                // fields. Because eventName is read after this point, the rest of the case uses
                // the new name.
                if ("_cmp".equals(event.b)) {
                    zzbc eventParams = event.c;
                    if (eventParams != null) {
                        BaseBundle bundle = eventParams.b;
                        if (bundle.size() != 0) {
                            String source = bundle.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                MeasurementLogger logger = service.manager.logger();
                                String description = event.toString();
                                logger.debug.logArg(description, "Event has been filtered ");
                                event = new zzbd("_cmpx", event.c, event.d, event.f);
                            }
                        }
                    }
                }
                String eventName = event.b;
                AnalyticsService eventService = (AnalyticsService)this.context;
                zzo appInfo = (zzo)this.payload;
                EventManager manager = eventService.manager;
                ConfigStore configStore = manager.configStore;
                ProtoConverter converter = manager.converter;
                EventManager.checkComponent(configStore);
                String appId = appInfo.b;
                // The EES branch runs only when the app id is non-empty and the config store holds
                // a config for it whose r() is nonzero. Every other case falls through to a plain
                // processEvent at the end.
                if (!TextUtils.isEmpty(appId)) {
                    R0_2 config = (R0_2) configStore.eesConfigs.getOrDefault(appId, null);
                    if (config != null && config.r() != 0) {
                        LogChannel verbose = manager.logger().verbose;
                        String configAppId = appInfo.b;
                        verbose.logArg(configAppId, "EES config found for");
                        ConfigStore store = manager.configStore;
                        EventManager.checkComponent(store);
                        com.google.android.gms.internal.measurement.w_2 engine = null;
                        if (!TextUtils.isEmpty(configAppId)) {
                            engine = (com.google.android.gms.internal.measurement.w_2) store.eesEngines.fetch(configAppId);
                        }
                        // When no engine is fetched for the app, the event is processed unchanged
                        // and the case ends.
                        if (engine == null) {
                            manager.logger().verbose.logArg(configAppId, "EES not loaded for");
                            eventService.processEvent(event, appInfo);
                            return;
                        }
                        // Labelled block: a true result from engine.b jumps past the fallback to
                        // the edit handling below. A false result or a J_2 exception falls into
                        // the fallback, which logs and processes the unchanged event.
                        eesApplied: {
                            try {
                                EventManager.checkComponent(converter);
                                HashMap map = ProtoConverter.bundleToMap(true, event.c.j());
                                String mappedName = uw.S(eventName, EventNames.internalNames, EventNames.publicNames);
                                // When uw.S returns null, the event's own name is passed to the
                                // engine.
                                String engineName = mappedName == null ? eventName : mappedName;
                                if (engine.b(new com.google.android.gms.internal.measurement.c_2(map, event.f, engineName))) {
                                    break eesApplied;
                                }
                            } catch (com.google.android.gms.internal.measurement.J_2 engineException) {
                                manager.logger().error.logArgs(appInfo.c, eventName, "EES error. appId, eventName");
                            }
                            manager.logger().verbose.logArg(eventName, "EES was not applied to event");
                            eventService.processEvent(event, appInfo);
                            return;
                        }
                        vL state = engine.c;
                        // The edited event, rebuilt from d, is processed only when the two c_2
                        // values held in engine.c differ. Equal values mean the original event is
                        // processed.
                        boolean edited = !((com.google.android.gms.internal.measurement.c_2) state.d)
                                .equals((com.google.android.gms.internal.measurement.c_2) state.c);
                        vL edits = engine.c;
                        if (edited) {
                            manager.logger().verbose.logArg(eventName, "EES edited event");
                            EventManager.checkComponent(converter);
                            eventService.processEvent(ProtoConverter.toEvent((com.google.android.gms.internal.measurement.c_2) edits.d), appInfo);
                        } else {
                            eventService.processEvent(event, appInfo);
                        }
                        // Each entry in the f list of the engine state is converted and processed
                        // with the same app info, after the main event.
                        if (!((List) engine.c.f).isEmpty()) {
                            for (com.google.android.gms.internal.measurement.c_2 created : (List<com.google.android.gms.internal.measurement.c_2>) edits.f) {
                                MeasurementLogger logger = manager.logger();
                                String createdName = created.a;
                                logger.verbose.logArg(createdName, "EES logging created event");
                                EventManager.checkComponent(converter);
                                eventService.processEvent(ProtoConverter.toEvent(created), appInfo);
                            }
                        }
                        return;
                    }
                }
                eventService.processEvent(event, appInfo);
                return;
            }
            case 3: {
                ((AnalyticsService)this.context).manager.ensureStarted();
                if (((zzae)this.target).d.i() == null) {
                    ((AnalyticsService)this.context).manager.removeConditionalProperty((zzae)this.target, (zzo)this.payload);
                    break;
                }
                ((AnalyticsService)this.context).manager.setConditionalProperty((zzae)this.target, (zzo)this.payload);
                break;
            }
            case 2: {
                // Kind 2 stores sanitized default event parameters for an app. Here target is the
                // service, payload the app id and context the parameter bundle.
                AnalyticsService service = (AnalyticsService)this.target;
                String appId = (String)this.payload;
                Bundle parameters = (Bundle)this.context;
                EventDatabase database = service.manager.database;
                EventManager.checkComponent(database);
                // Requires the database's worker thread and an initialized database; both checks
                // run before any work.
                database.verifyWorkerThread();
                database.checkInitialized();
                MeasurementRuntime runtime = (MeasurementRuntime)database.runtime;
                Checks.checkNotEmpty(appId);
                Checks.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                zzbc defaultParams;
                // A null or empty bundle still stores a row, one that holds no parameters.
                if (parameters != null && !parameters.isEmpty()) {
                    // Filters a copy, so removing entries through the iterator leaves the caller's
                    // bundle unchanged.
                    Bundle bundle = new Bundle(parameters);
                    Iterator<String> iterator = bundle.keySet().iterator();
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        if (name == null) {
                            MeasurementLogger logger = runtime.logger;
                            MeasurementRuntime.ensureInitialized(logger);
                            logger.error.log("Param name can't be null");
                            iterator.remove();
                            continue;
                        }
                        MeasurementUtils utils = runtime.utils;
                        MeasurementRuntime.ensureCreated(utils);
                        Object value = utils.sanitizeParamValue(bundle.get(name), name);
                        // A value that the sanitizer turns into null is dropped with a warning. A
                        // kept value is passed with its name and the copy to putParam.
                        if (value == null) {
                            MeasurementLogger logger = runtime.logger;
                            MeasurementRuntime.ensureInitialized(logger);
                            String formattedName = runtime.nameFormatter.formatParamName(name);
                            logger.warn.logArg(formattedName, "Param value can't be null");
                            iterator.remove();
                            continue;
                        }
                        MeasurementUtils checkedUtils = runtime.utils;
                        MeasurementRuntime.ensureCreated(checkedUtils);
                        checkedUtils.putParam(name, value, bundle);
                    }
                    defaultParams = new zzbc(bundle);
                } else {
                    defaultParams = new zzbc(new Bundle());
                }
                ProtoConverter converter = database.converter();
                g1_2 builder = h1_2.E();
                builder.d();
                h1_2.B(0L, (h1_2) builder.c);
                BaseBundle paramBundle = defaultParams.b;
                // Each remaining parameter becomes a name/value entry on the builder. The non-null
                // check relies on the filtering above having removed null values.
                for (String name : paramBundle.keySet()) {
                    k1_2 paramBuilder = com.google.android.gms.internal.measurement.l1_2.F();
                    paramBuilder.g(name);
                    Object value = paramBundle.get(name);
                    Checks.checkNotNull(value);
                    converter.setParamValue(paramBuilder, value);
                    builder.f(paramBuilder);
                }
                // The serialized bytes are what get stored, and their length is what the log line
                // reports as the data size.
                byte[] data = ((h1_2) builder.b()).c();
                MeasurementLogger logger = database.logger();
                String formattedAppId = database.nameFormatter().formatAppId(appId);
                Integer dataSize = data.length;
                logger.verbose.logArgs(formattedAppId, dataSize, "Saving default event parameters, appId, data size");
                ContentValues values = new ContentValues();
                values.put("app_id", appId);
                values.put("parameters", data);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // clashes on a unique constraint is replaced. A result of -1 and a
                    // SQLiteException are both logged and not rethrown.
                    if (database.writableDatabase().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                        database.logger().error.logArg(MeasurementLogger.safeAppId(appId), "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException sQLiteException) {
                    MeasurementLogger errorLogger = database.logger();
                    LoggedAppId loggedAppId = MeasurementLogger.safeAppId(appId);
                    errorLogger.error.logArgs(loggedAppId, sQLiteException, "Error storing default event parameters. appId");
                }
                break;
            }
            case 1: {
                // Kind 1 calls the install referrer binder held in target with a bundle naming the
                // package, using transaction code 1, and reads back a Bundle reply. It must run on
                // the measurement worker thread, which is checked first.
                ReferrerConnection connection = (ReferrerConnection)this.context;
                ReferrerReporter reporter = connection.reporter;
                String packageName = connection.packageName;
                com.google.android.gms.internal.measurement.I_2 referrerService = (com.google.android.gms.internal.measurement.I_2)this.target;
                MeasurementRuntime runtime = reporter.runtime;
                WorkerScheduler scheduler = runtime.scheduler;
                MeasurementRuntime.ensureInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                MeasurementLogger logger = runtime.logger;
                if (referrerService != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", packageName);
                    try {
                        BinderProxyBase proxy = (com.google.android.gms.internal.measurement.K_2) referrerService;
                        Parcel request = proxy.obtainParcel();
                        com.google.android.gms.internal.measurement.G_2.c(request, bundle);
                        Parcel reply = proxy.transactForReply(request, 1);
                        Bundle result = (Bundle) com.google.android.gms.internal.measurement.G_2.a(reply,
                                Bundle.CREATOR);
                        reply.recycle();
                        if (result == null) {
                            MeasurementRuntime.ensureInitialized(logger);
                            logger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception exception) {
                        MeasurementRuntime.ensureInitialized(logger);
                        String message = exception.getMessage();
                        logger.error.logArg(message, "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    MeasurementRuntime.ensureInitialized(logger);
                    logger.warn.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                WorkerScheduler workerScheduler = reporter.runtime.scheduler;
                MeasurementRuntime.ensureInitialized(workerScheduler);
                workerScheduler.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 0: {
                // Kind 0 posts the success listener to the main handler, so it runs later on that
                // handler's thread. Loading of privacy options starts immediately for any status
                // other than NOT_REQUIRED, which covers both REQUIRED and UNKNOWN.
                ConsentRequestHandler requestHandler = (ConsentRequestHandler)this.target;
                ConsentInformation.OnConsentInfoUpdateSuccessListener listener = (ConsentInformation.OnConsentInfoUpdateSuccessListener)this.payload;
                ConsentResult result = (ConsentResult)this.context;
                requestHandler.mainHandler.post(listener::onConsentInfoUpdateSuccess);
                if (result.privacyOptionsRequirementStatus != ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
                    requestHandler.privacyOptions.load();
                }
                return;
            }
            default: {
                // Any kind without its own case treats context as a Handler. With a null handler,
                // the AdLoadTask with sub-kind 9 is not posted.
                Handler handler = (Handler)this.context;
                if (handler != null) {
                    handler.post(new AdLoadTask(this, 9));
                }
                break;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
