/*
 * Runs the launch screen: it forces light mode, drops a duplicate launcher start, and requests a
 * consent info update whose outcome goes to ConsentCallback. loadConfig is guarded by started.
 * When online it reads in-app defaults from XML, fetches and activates remote config, then calls
 * back into a SplashInitLambda; when offline it posts SplashRunnable after three seconds.
 * openNextScreen is guarded by navigated; it counts the step and opens one of two intro screens
 * before finishing.
 */
package com.evnelia.animation.sketchpro.app.activity;

import app.remoteconfig.ActivateContinuation;
import app.remoteconfig.RemoteConfigClient;

import app.remoteconfig.internal.ConfigContainer;
import app.remoteconfig.internal.ConfigMetadata;
import app.remoteconfig.internal.FetchHandler;

import app.remoteconfig.builder.ConfigContainerBuilder;

import kotlin.Lazy;

import app.tasks.SettingsCallable;

import app.dispatch.ConfigSettingsBuilder;

import app.listeners.CompleteListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ui.FullscreenActivity;
import app.ui.SplashRunnable;
import app.ui.SplashInitLambda;

import app.executor.InlineExecutor;

import util.CoroutineBuilders;

import app.remoteconfig.FetchContinuation;
import com.evnelia.animation.sketchpro.app.activity.intro.IntroActivity;
import com.evnelia.animation.sketchpro.app.activity.intro.IntroActivity4;
import kotlin.LazyKt;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import app.ads2.AdConfig;

import app.text.StringChecks;

import androidx.appcompat.app.AppCompatDelegate;

import app.ui.bindings.SplashBinding;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.consent.ConsentFailureListener;
import app.consent.ConsentFlowListener;
import app.consent.ConsentManager;
import app.consent.GifExporter;

import app.callbacks.ConsentCallback;

import app.coroutines.TaskContinuation;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import com.evnelia.animation.sketchpro.app.R;

@SuppressLint({"CustomSplashScreen"})
public final class SplashActivity extends FullscreenActivity {
   public static final int DEFAULT_COUNT = 0;
   // SplashInitLambda code 0 builds the binding lazily; code 1 is the config-loaded callback in
   // loadConfig.
   public final Lazy binding = LazyKt.lazy(new SplashInitLambda(this, 0));
   // Guards loadConfig so that only its first call does any work for this activity instance.
   public final AtomicBoolean started = new AtomicBoolean(false);
   /** How many times a splash has led on to the next screen in this process. */
   public static int counter = DEFAULT_COUNT;
   /** Set by the first path that leads on (config offline timer, app-open ad closed/failed/timed out). */
   private final AtomicBoolean navigated = new AtomicBoolean(false);

   // Returns at once when started is already true. The online path parses the defaults on the
   // calling thread and leaves the rest to task callbacks.
   public final void loadConfig() {
      AtomicBoolean started = this.started;
      if (started.get()) {
         return;
      }
      started.set(true);
      if (CoroutineBuilders.isOnline(this)) {
         RemoteConfigClient config = AdConfig.remoteConfig;
         SplashInitLambda onConfigLoaded = new SplashInitLambda(this, 1);
         InlineExecutor inlineExecutor = InlineExecutor.INSTANCE;
         int[] intervalTable = FetchHandler.INTERVAL_TABLE;
         ConfigSettingsBuilder settings = new ConfigSettingsBuilder();
         // Fetch requests time out after 60 s, and the minimum fetch interval is 3600 s, one hour.
         settings.fetchTimeoutSeconds = 60L;
         settings.minimumFetchIntervalSeconds = 3600L;
         RemoteConfigClient remoteConfig = AdConfig.remoteConfig;
         SettingsCallable applySettings = new SettingsCallable(4, remoteConfig, settings);
         Executor executor = remoteConfig.executor;
         // Tasks.call runs the settings update on the remote config executor; its task is not
         // waited on, so the steps below start without waiting for it.
         Tasks.call(executor, applySettings);
         Context context = remoteConfig.context;
         // Read the in-app default values (key/value entries) from the XML resource
         HashMap<String, String> defaults = new HashMap<>();
         try {
            Resources resources = context.getResources();
            if (resources == null) {
               Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
               XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
               int eventType = xml.getEventType();
               String tag = null;
               String key = null;
               String value = null;
               // Walks the XML events. For <entry><key>k</key><value>v</value></entry>, tag
               // becomes "key", the text k is taken and tag is cleared; the same happens for v,
               // and at </entry> k is stored with value v.
               for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                  if (eventType == XmlPullParser.START_TAG) {
                     tag = xml.getName();
                  } else if (eventType == XmlPullParser.END_TAG) {
                     if (xml.getName().equals("entry")) {
                        // An entry missing its key or value is logged and skipped; a key repeated
                        // in a later entry overwrites the earlier value.
                        if (key != null && value != null) {
                           defaults.put(key, value);
                        } else {
                           Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                        }
                        key = null;
                        value = null;
                     }
                     // Clearing tag on every end tag keeps whitespace text between elements from
                     // being read as a key or value.
                     tag = null;
                  } else if (eventType == XmlPullParser.TEXT && tag != null) {
                     switch (tag) {
                        case "key":
                           key = xml.getText();
                           break;
                        case "value":
                           value = xml.getText();
                           break;
                        default:
                           Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                           break;
                     }
                  }
               }
            }
         } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
         }

         // If the map can't become JSON, the break skips storing defaults while the fetch below
         // still runs.
         applyDefaults: {
            ConfigContainer container;
            try {
               ConfigContainerBuilder builder = ConfigContainer.newBuilder();
               builder.configs = new JSONObject(defaults);
               container = builder.build();
            } catch (JSONException e) {
               Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
               Tasks.forResult(null);
               break applyDefaults;
            }
            remoteConfig.defaultsStore.put(container).onSuccessTask(inlineExecutor, new TaskContinuation(20));
         }

         FetchHandler fetchHandler = remoteConfig.fetchHandler;
         ConfigMetadata metadata = fetchHandler.metadata;
         // Reads the interval stored in the fetch metadata preferences, or
         // FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL when none is stored.
         long minimumFetchInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds", FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL);
         // Copies the custom headers, so adding the fetch-type header leaves
         // fetchHandler.customHeaders unchanged.
         HashMap<String, String> headers = new HashMap<>(fetchHandler.customHeaders);
         headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
         Task fetchTask = fetchHandler.activatedConfigs.get();
         FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, minimumFetchInterval, headers);
         // The steps run in this order: load the activated configs, fetch on the fetch handler's
         // executor, run TaskContinuation(21) inline, then activate on the remote config executor.
         // A failure skips the later onSuccessTask steps, and the complete listener holding
         // onConfigLoaded is reached on success or failure.
         fetchTask.continueWithTask(fetchHandler.executor, fetchContinuation).onSuccessTask(inlineExecutor, new TaskContinuation(21)).onSuccessTask(executor, new ActivateContinuation(remoteConfig)).addOnCompleteListener(new CompleteListener(onConfigLoaded, 0));
      } else {
         (new Handler(Looper.getMainLooper())).postDelayed(new SplashRunnable(this, 0), 3000L);
      }

   }

   public final void openNextScreen() {
      // Several paths can lead on (ad closed, ad failed, timeout); only the first one opens the next screen.
      if (!navigated.compareAndSet(false, true)) {
         return;
      }
      counter++;
      // Opens IntroActivity when GifExporter.readOpenFlag(this) is true and IntroActivity4
      // otherwise; the instance is created only for its getClass().
      FullscreenActivity next = GifExporter.readOpenFlag(this) ? new IntroActivity() : new IntroActivity4();
      this.startActivity(new Intent(this, next.getClass()));
      // Finishing removes the splash from the back stack, so back from the intro doesn't return
      // here.
      this.finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Switch the night mode to 1 and re-apply it on every live delegate
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

      this.setContentView(((SplashBinding)this.binding.getValue()).root);
      // If this is not the task root but was started by a MAIN launcher intent, a task already
      // exists, so this copy finishes before any consent request.
      if (!this.isTaskRoot() && this.getIntent().hasCategory("android.intent.category.LAUNCHER") && this.getIntent().getAction() != null && StringChecks.stringEquals(this.getIntent().getAction(), "android.intent.action.MAIN", false)) {
         this.finish();
         return;
      }

      ConsentManager consentManager = new ConsentManager(this);
      ConsentCallback consentCallback = new ConsentCallback(4, consentManager, this);
      // The debug settings add one hashed test device id and affect consent only on that device.
      ConsentDebugSettings debugSettings = (new ConsentDebugSettings.Builder(this)).addTestDeviceHashedId("TEST-DEVICE-HASHED-ID").build();
      ConsentRequestParameters parameters = (new ConsentRequestParameters.Builder()).setTagForUnderAgeOfConsent(false).setConsentDebugSettings(debugSettings).build();
      ConsentFlowListener flowListener = new ConsentFlowListener(consentManager, consentCallback, 0);
      ConsentFailureListener failureListener = new ConsentFailureListener(consentCallback, 0);
      // The UMP SDK calls flowListener when the update succeeds and failureListener when it fails;
      // both hold consentCallback.
      consentManager.consentInfo.requestConsentInfoUpdate(this, parameters, flowListener, failureListener);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
   }
}
