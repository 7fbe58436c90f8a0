/*
 * Copies a GIF file at a given path into the shared images collection through MediaStore, running
 * as a suspend-lambda coroutine body for a ShareAnimationActivity. The new entry is inserted as
 * pending, the file's bytes are streamed into it, and pending is then cleared. Above API 28 the
 * location is given as a DCIM-relative path. On older devices the target folder is created and its
 * absolute file path is stored as DATA. Any throwable, checked or not, leaves invokeSuspend
 * unchanged through sneakyThrow.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.evnelia.animation.sketchpro.app.activity.ShareAnimationActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.io.ByteStreamsKt;
import kotlinx.coroutines.CoroutineScope;
import streams.StreamUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.CoroutineBuilders;

public final class ShareGifToGalleryTask extends SuspendLambda implements Function2<Object, Object, Object> {


    public final ShareAnimationActivity activity;
    public final String path;

    public ShareGifToGalleryTask(ShareAnimationActivity activity, String path, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.path = path;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o2;
        ShareGifToGalleryTask galleryTask = (ShareGifToGalleryTask) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        galleryTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShareGifToGalleryTask(activity, path, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineBuilders.throwOnFailure(obj);

            File file = new File(path);
            Context context = activity;
            Uri uri;
            // Add GIF to MediaStore
            ContentValues contentValues = new ContentValues();
            // The pending flag keeps the new entry hidden from other apps until it is set back to
            // false once the copy ends.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, true);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
            // The gallery entry reuses the source file's name; for example, a path ending in
            // anim.gif is listed as anim.gif.
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());

            // RELATIVE_PATH exists only from API 29, hence the check for levels above 28; older
            // levels need a full DATA path instead.
            if (Build.VERSION.SDK_INT > 28) {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/" + "DrawAnimation");
            } else {
                // For old devices
                String directoryWhereToSave =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/"
                                + "DrawAnimation";
                File parentFile = new File(directoryWhereToSave);
                // Missing parent folders are created so the DATA path points into an existing
                // directory.
                if (!parentFile.exists()) parentFile.mkdirs();
                contentValues.put(MediaStore.Images.Media.DATA,
                        parentFile.getAbsolutePath() + "/" + file.getName());
            }
            // If insert returns null, nothing is copied or updated and Unit is still returned.
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues);
            if (uri != null) {
                OutputStream outputStream;
                outputStream = context.getContentResolver().openOutputStream(uri);
                // A null stream skips the copy, yet the pending flag below is still cleared.
                if (outputStream != null) {
                    Throwable outputFailure = null;
                    // Each failure is recorded before it is rethrown so closeFinally can close the
                    // stream knowing the cause. The input closes before the output, and a failure
                    // in either still closes both.
                    try {
                        InputStream inputStream = new FileInputStream(file);
                        Throwable inputFailure = null;
                        try {
                            // The copy runs in 8 KiB chunks until the input is exhausted.
                            ByteStreamsKt.copyTo(inputStream, outputStream, 8 * 1024);
                        } catch (Throwable e) {
                            inputFailure = e;
                            throw e;
                        } finally {
                            StreamUtils.closeFinally(inputStream, inputFailure);
                        }
                    } catch (Throwable e) {
                        outputFailure = e;
                        throw e;
                    } finally {
                        StreamUtils.closeFinally(outputStream, outputFailure);
                    }
                }
                // Complete the pending status
                contentValues.clear();
                // clear drops the earlier name, type and path values, so this update changes only
                // the pending flag.
                contentValues.put(MediaStore.Images.Media.IS_PENDING, false);
                context.getContentResolver().update(uri, contentValues, null, null);
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // Routing through the generic helper rethrows any Throwable as is, including
            // IOException, without a throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
