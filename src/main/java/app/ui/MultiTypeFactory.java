/*
 * Implements many small callback and factory interfaces in one class. An int variant chosen at
 * construction picks the behaviour of the methods shared across roles. zza, selectModule, onError,
 * get and build switch on variant. The stream opener, list mapper, media initializer, transcoder,
 * view-flag helper, consent-failure listener and reward methods ignore it. A variant not listed in
 * a given switch falls to that switch's default branch.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.uw;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.W4_2;
import com.google.android.gms.internal.measurement.Y4_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapters.DelegatingAdapter;
import app.background.HandlerSupplier;
import app.background.MainThread;
import app.model.BackgroundConfig;
import app.consent.GifExporter;
import arch.Mapper;
import bytes.ArrayView;
import decode.ByteArrayResource;
import decode.MediaInitializer;
import engine.Resource;
import flags.FlagSupplier;
import gif.GifImage;
import gifdecoder.GifFrameDecoder;
import http.ConnectionResponse;
import initializers.Initializer;
import model.ConverterLoader;
import model.DelegatingLoader;
import model.FileOpener;
import model.Loader;
import model.LoaderFactory;
import model.LoaderRegistry;
import model.SimpleLoader;
import model.UrlModel;
import modules.VersionPolicy;
import modules.VersionSource;
import options.Options;
import pools.PoolFactory;
import providers.ValueProvider;
import requests.ErrorCallback;
import selection.SelectionResult;
import time.TimeSource;
import transcode.Transcoder;
import transport.EventStoreConfig;

public class MultiTypeFactory implements RewardItem, ValueProvider, VersionPolicy, HandlerSupplier,
        UserMessagingPlatform.OnConsentFormLoadFailureListener, FlagSupplier, Mapper, PoolFactory, LoaderFactory,
        FileOpener, MediaInitializer, Transcoder, ErrorCallback, Initializer {

    /**
     * The field is public and not final, so it can be changed after construction, and each later
     * call follows the new value.
     */
    public int variant;

    public MultiTypeFactory() {
        // 15 is the handler case in zza. In selectModule, onError, get and build it is unlisted,
        // so each of those takes its default branch.
        this(15);
    }

    public MultiTypeFactory(int variant) {
        this.variant = variant;
    }

    /**
     * Issues a plain GET and connects before wrapping, so the request has been sent by the time
     * the ConnectionResponse exists. An IOException from opening or connecting propagates, and a
     * malformed url throws MalformedURLException. The returned wrapper holds the open connection.
     */
    public static ConnectionResponse openConnection2(String url) throws IOException {
        HttpURLConnection connection;
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new ConnectionResponse(connection);
    }

    /**
     * Replaces GifExporter's shared settings with a new BackgroundConfig, so any settings held
     * there before are dropped for every user of that static.
     */
    public static void initCache() {
        GifExporter.settings = new BackgroundConfig();
    }

    /**
     * Reflective handle to View's mViewFlags, shared by all instances through this static; it
     * stays null if the lookup failed.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldFetched;

    /**
     * Variant 15 passes the main-thread handler to uw.b0 and returns it. Every other case first
     * calls get on one static holder, then returns what a second static's a() yields, as a Long,
     * Boolean or int. An unlisted variant, such as 0, takes the default Boolean case.
     */
    @Override
    public Object zza() {
        switch (variant) {
            case 15: {
                Handler handler = MainThread.handler;
                uw.b0(handler);
                return handler;
            }
            case 18:
                B3_2.c.get();
                return (Long) D3_2.a.a();
            case 19:
                I3_2.c.get();
                return (Boolean) K3_2.c.a();
            case 20:
                N3_2.c.get();
                return (Boolean) P3_2.a.a();
            case 21:
                g4_2.c.get();
                return (Boolean) i4_2.b.a();
            case 22:
                O3_2.c.get();
                return (Boolean) Q3_2.a.a();
            case 23:
                W4_2.c.get();
                return (Boolean) Y4_2.b.a();
            case 24:
                B3_2.c.get();
                // The int cast keeps only the low 32 bits of the Long. For example, 4294967297L
                // becomes 1, and cases 25 to 27 narrow the same way.
                return (int) ((Long) D3_2.N.a()).longValue();
            case 25:
                B3_2.c.get();
                return (int) ((Long) D3_2.M.a()).longValue();
            case 26:
                B3_2.c.get();
                return (int) ((Long) D3_2.L.a()).longValue();
            case 27:
                B3_2.c.get();
                return (int) ((Long) D3_2.m.a()).longValue();
            case 28:
                B3_2.c.get();
                return (Long) D3_2.G.a();
            default:
                C3_2.c.get();
                return (Boolean) E3_2.a.a();
        }
    }

    /**
     * Each call opens a new stream that the caller owns and must pass to close;
     * FileNotFoundException propagates when the file is missing or unreadable.
     */
    @Override
    public Object open(File data) throws FileNotFoundException {
        return new FileInputStream(data);
    }

    /**
     * Expects the object that open returned; any non-InputStream throws ClassCastException before
     * anything is closed.
     */
    @Override
    public void close(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Each call returns a new empty list, so callers never share one.
     */
    @Override
    public Object create() {
        return new ArrayList();
    }

    /**
     * A null input yields null, and an empty list yields a new empty ArrayList with capacity zero.
     */
    @Override
    public Object apply(Object input) {
        List list = (List) input;
        ArrayList result = null;
        if (list != null) {
            result = new ArrayList<>(list.size());
            Iterator iterator = list.iterator();
            // A non-empty list is not supported and ends in an exception
            if (iterator.hasNext()) {
                androidx.fragment.app.s_2.D(iterator.next());
                throw null;
            }
        }
        return result;
    }

    /**
     * Each variant queries the VersionSource and sets selection to 1 when the remote version wins,
     * to -1 when the local one wins, and to 0 or leaves it unset when neither applies.
     */
    @Override
    public SelectionResult selectModule(Context context, String moduleId, VersionSource loader) {
        switch (variant) {
            // Remote is queried first with true, and local is read only when remote is 0. If both
            // are 0, selection keeps whatever value SelectionResult was built with.
            case 10: {
                SelectionResult result = new SelectionResult();
                result.remoteVersion = loader.getRemoteVersion(context, moduleId, true);
                if (result.remoteVersion != 0) {
                    result.selection = 1;
                } else {
                    result.localVersion = loader.getLocalVersion(context, moduleId);
                    if (result.localVersion != 0) {
                        result.selection = -1;
                    }
                }
                return result;
            }
            // Only remote is queried, with false, and localVersion is never filled. For example,
            // remote 3 gives 1 and remote 0 gives 0.
            case 11: {
                SelectionResult fallbackResult = new SelectionResult();
                fallbackResult.remoteVersion = loader.getRemoteVersion(context, moduleId, false);
                fallbackResult.selection = (fallbackResult.remoteVersion == 0) ? 0 : 1;
                return fallbackResult;
            }
            // Local is read first, and remote is then queried with false when a local version
            // exists or with true when it is 0. Both 0 gives 0, a strictly newer remote gives 1,
            // and a tie or older remote gives -1; for example, local 5 and remote 5 keeps local.
            case 12: {
                SelectionResult result = new SelectionResult();
                int localVersion = loader.getLocalVersion(context, moduleId);
                result.localVersion = localVersion;
                int remoteVersion;
                if (localVersion != 0) {
                    remoteVersion = loader.getRemoteVersion(context, moduleId, false);
                    result.remoteVersion = remoteVersion;
                } else {
                    remoteVersion = loader.getRemoteVersion(context, moduleId, true);
                    result.remoteVersion = remoteVersion;
                }
                int combined = localVersion;
                if (combined == 0) {
                    if (remoteVersion == 0) {
                        result.selection = 0;
                        return result;
                    }
                }
                if (combined < remoteVersion) {
                    result.selection = 1;
                    return result;
                }
                result.selection = -1;
                return result;
            }
            // The queries match variant 12, but a tie goes to remote. For example, local 5 with
            // remote 5 gives 1, local 5 with remote 4 gives -1, and local 0 with remote 2 gives 1.
            default: {
                SelectionResult defaultResult = new SelectionResult();
                int localVersion = loader.getLocalVersion(context, moduleId);
                defaultResult.localVersion = localVersion;
                int remoteVersion;
                if (localVersion != 0) {
                    remoteVersion = loader.getRemoteVersion(context, moduleId, false);
                    defaultResult.remoteVersion = remoteVersion;
                } else {
                    remoteVersion = loader.getRemoteVersion(context, moduleId, true);
                    defaultResult.remoteVersion = remoteVersion;
                }
                int combined = localVersion;
                if (combined == 0) {
                    if (remoteVersion == 0) {
                        defaultResult.selection = 0;
                        return defaultResult;
                    }
                }
                if (remoteVersion >= combined) {
                    defaultResult.selection = 1;
                    return defaultResult;
                }
                defaultResult.selection = -1;
                return defaultResult;
            }
        }
    }

    /**
     * Variant 7 discards the error. Every other variant wraps it in a RuntimeException, so it
     * propagates from the calling thread with the original as cause.
     */
    @Override
    public void onError(Throwable error) {
        switch (variant) {
            case 7:
                return;
            default: {
                throw new RuntimeException("Request threw uncaught throwable", error);
            }
        }
    }

    /**
     * Variant 6 returns a fixed name string, 7 returns EventStoreConfig's default, and any other
     * variant returns a new TimeSource built with 0 on each call.
     */
    @Override
    public Object get() {
        switch (variant) {
            case 6:
                return "com.google.android.datatransport.events";
            case 7:
                return EventStoreConfig.DEFAULT;
            default:
                return new TimeSource(0);
        }
    }

    /**
     * The retriever reads only the asset's slice of the shared descriptor, from its start offset
     * for its length, so bytes outside that slice in the same file are not read. data must be an
     * AssetFileDescriptor.
     */
    @Override
    public void initialize(MediaMetadataRetriever retriever, Object data) {
        AssetFileDescriptor afd = (AssetFileDescriptor) data;
        retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                afd.getLength());
    }

    /**
     * Variant 9 wraps a DelegatingAdapter made from this factory with variant 16. Variant 10 gives
     * a SimpleLoader. Variants 12 and 13 delegate to the registry's Uri loaders for descriptors
     * and streams. Any other variant delegates to the UrlModel-to-stream loader with a second
     * argument of 1 instead of 0.
     */
    @Override
    public Loader build(LoaderRegistry multiModelLoaderFactory) {
        switch (variant) {
            case 9:
                return new ConverterLoader(new DelegatingAdapter(this, 16), 0);
            case 10:
                return new SimpleLoader(0);
            case 12:
                return new DelegatingLoader(multiModelLoaderFactory.build(Uri.class, AssetFileDescriptor.class), 0);
            case 13:
                return new DelegatingLoader(multiModelLoaderFactory.build(Uri.class, InputStream.class), 0);
            default:
                return new DelegatingLoader(multiModelLoaderFactory.build(UrlModel.class, InputStream.class), 1);
        }
    }

    /**
     * Copies the GIF's encoded bytes, taken from its frame decoder's data buffer, into a
     * ByteArrayResource. The resource must hold a GifImage whose decoder is a GifFrameDecoder, or
     * the casts throw.
     */
    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteBuffer buffer = ((GifFrameDecoder) ((GifImage) resource.get()).state.frameLoader.decoder).data
                .asReadOnlyBuffer();
        ArrayView arrayView;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            arrayView = new ArrayView(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            arrayView = null;
        }
        byte[] bytes;
        // Use the backing array directly only when it covers the whole buffer
        if (arrayView != null && arrayView.offset == 0 && arrayView.limit == arrayView.array.length) {
            bytes = buffer.array();
        } else {
            // A fresh view is rewound to 0 and read up to its limit, so the copy is independent of
            // the source buffer's position and leaves that position unchanged.
            ByteBuffer readOnly = buffer.asReadOnlyBuffer();
            bytes = new byte[readOnly.limit()];
            ((Buffer) readOnly).position(0);
            readOnly.get(bytes);
        }
        return new ByteArrayResource(bytes);
    }

    /**
     * Replaces two bits of the view's private flag word. flags & -13 clears bits 2 and 3 (mask
     * 0b1100), then OR adds flag. For example, flags 0b1111 with flag 0b0100 gives 0b0111. If the
     * field cannot be reached, the call changes nothing.
     */
    public void setVisibilityFlag(int flag, View view) {
        // Look up the hidden mViewFlags field once
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }

            // This is set even after a failed lookup, so later calls skip straight to the null
            // check and never retry.
            viewFlagsFieldFetched = true;
        }

        if (viewFlagsField != null) {
            // An IllegalAccessException is swallowed, leaving the view's flags as they were.
            try {
                int flags = viewFlagsField.getInt(view);
                viewFlagsField.setInt(view, flags & -13 | flag);
            } catch (IllegalAccessException ignored) {
            }

        }
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        // The failure is only logged with its message; no retry or further callback follows here.
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + formError.getMessage());
    }

    /**
     * The reward amount is fixed at 1 with an empty type, whatever the variant.
     */
    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }
}
