package com.garlemex.core.upload;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import deezer.android.app.DZMidlet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import unnamed.AppContainer;
import unnamed.AnalyticsProvider;
import unnamed.TransientError;
import unnamed.UploadPayload;
import unnamed.ConfigProvider;
import unnamed.RxUtils;
import unnamed.FileUtils;
import unnamed.RequestFactory;
import unnamed.RequestParams;
import unnamed.RequestBuilder;
import unnamed.SimplePlaylistMapper;
import unnamed.Logger2;
import unnamed.NetworkPolicy;
import unnamed.RequestManager2;
import unnamed.TransformerFunction;
import unnamed.CoverFileUtils2;
import unnamed.DownloadConfig;
import unnamed.FileChecks;
import unnamed.TalkShowPlaylist;
import unnamed.ErrorConverter;

/**
 * Background service which uploads playlist covers when the session allows it.
 */

public class CoverUploaderService extends Service {

    /**
     * Current cover file
     */
    @Nullable
    private File currentFile;

    /**
     * Number of attempt to upload the current file
     */
    protected int retryCount = 0;

    /**
     * Folder where cover are stored
     */
    protected File uploadDir;

    /**
     * Upload helper
     */
    protected DownloadConfig uploader;

    /**
     * Session manager
     */
    protected ConfigProvider session;

    /**
     * Subscription to the current upload
     */
    private Disposable currentUpload;
    /**
     * Handler
     */
    private ServiceHandler handler;
    /**
     * Subscription to session state
     */
    @Nullable
    private Disposable subscription;

    /**
     * Observer to start uploads once the session allows it
     */
    @NonNull
    private final Consumer<Boolean> statusObserver = new Consumer<Boolean>() {
        // On readiness, stop listening first so later emissions do not start the service again.
        @Override
        public void accept(@NonNull Boolean isDownloaderReady) {
            if (isDownloaderReady) {
                setListening(false);
                CoverUploaderService.start(getApplicationContext());
            }
        }
    };

    /**
     * Looper reference
     */
    private Looper looper;

    /**
     * Convenience method to start the service from anywhere
     *
     * @param context context
     */
    public static void start(Context context) {
        context.startService(new Intent(context, CoverUploaderService.class));
    }

    /**
     * Start to process a cover file and trigger all the upload stack
     */
    private void processCurrentFile() {
        // are we in a state where we can upload ?
        if (session.isReady()) {
            // currentFile is a folder per playlist; its name is used as the playlist id.
            if (FileChecks.exists(this.currentFile)) {
                final File file = CoverFileUtils2.getFirstFile(this.currentFile);
                if (FileChecks.exists(file)) {
                    // After 3 transient failures the cover is dropped and its folder deleted.
                    if (retryCount >= 3) {
                        CoverFileUtils2.removeCachedValue(file.getPath());    //Remove CoverFileUtils2's reference to this file
                        file.delete();
                        finishCurrentFile(true);
                        return;
                    }

                    final String fileId = this.currentFile.getName();

                    // A subscribed upload means one is already running for this file; nothing new
                    // starts.
                    if (!RxUtils.isSubscribed(currentUpload)) {

                        // fix rotation of pictures
                        try {
                            final String path = file.getPath();
                            ExifInterface originalExif = new ExifInterface(path);

                            // Only the three rotation tags are handled; flipped orientations stay
                            // at 0 degrees.
                            int orientationAngle = 0;
                            switch (originalExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    orientationAngle = 90;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    orientationAngle = 180;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    orientationAngle = 270;
                                    break;
                            }

                            // Decoding the full image may need a lot of memory for large photos.
                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                            if (bitmap == null) {
                                throw new IOException("Cannot retrieve bitmap from file : " + file);
                            }
                            Matrix matrix = new Matrix();
                            matrix.setRotate(orientationAngle);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);

                            // Format follows the file extension; anything without "png" is
                            // re-encoded as JPEG at quality 100.
                            String extension = path.substring(path.lastIndexOf('.') + 1);
                            Bitmap.CompressFormat fmt = Bitmap.CompressFormat.JPEG;
                            if (extension.toLowerCase().contains("png")) {
                                fmt = Bitmap.CompressFormat.PNG;
                            }
                            // Overwrites the source file with the rotated pixels, so the
                            // orientation tag must then be reset.
                            final FileOutputStream fileOutputStream = new FileOutputStream(file);
                            bitmap.compress(fmt, 100, fileOutputStream);
                            fileOutputStream.close();

                            // Reset exif info
                            final ExifInterface exifInterface = new ExifInterface(path);
                            // Reset to normal so viewers don't rotate the already rotated image
                            // again.
                            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, "1");
                            try {
                                exifInterface.saveAttributes();
                            } catch (final UnsupportedOperationException e) {
                                throw new IOException("Cannot write ExifInterface on file " + file, e);
                            }

                        } catch (final IOException e) {
                            getClass().getCanonicalName();
                            Logger2.warn();
                        }

                        final UploadPayload payload = new UploadPayload(
                                file,
                                fileId,
                                uploader.options);

                        final RequestManager2 utilRequest = uploader.dataSource;
                        final RequestFactory requestFactory = uploader.request.requestFactory;

                        final RequestBuilder builder = RequestBuilder.create(payload,
                                requestFactory.createRequest(new RequestParams(
                                        requestFactory.apiContext,
                                        requestFactory.apiContext.userId,
                                        fileId)));
                        builder.policy = NetworkPolicy.defaultPolicy();
                        builder.path = "/playlist/" + fileId + "/upload_cover";
                        builder.cacheable = false;
                        currentUpload = utilRequest.execute(builder.build())
                                .subscribeOn(utilRequest.transformScheduler)
                                .map(TransformerFunction.of(new SimplePlaylistMapper()))
                                .observeOn(Schedulers.io())
                                .subscribe(new Consumer<TalkShowPlaylist>() {
                                    @Override
                                    public void accept(@NonNull TalkShowPlaylist talkShowPlaylist) {
                                        onUploadSuccess(file);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        onUploadFailure(file, ErrorConverter.convert(throwable));
                                    }
                                });
                    }
                    return;
                } else {
                    // The cover file is missing, we continue on the next one
                    finishCurrentFile(true);
                    return;
                }
            } else {
                // The current file is no longer valid, get ready for the next file
                finishCurrentFile(false);
                return;
            }
        }
        // Waiting for a session state change, erase state
        this.currentFile = null;
        this.retryCount = 0;
        setListening(true);
    }

    /**
     * Cleanup the current file and handle next uploads
     *
     * @param cleanup whether the current file should be deleted
     */
    private void finishCurrentFile(boolean cleanup) {
        // Deletes the playlist folder, which only works if it is already empty.
        if (cleanup && FileChecks.exists(currentFile)) {
            currentFile.delete();
        }

        currentFile = null;
        retryCount = 0;

        // continue to work with the rest of the files even if the session state changed

        pickNextFile();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        this.session = AppContainer.getConfigProvider(this);
        this.uploader = new DownloadConfig(DZMidlet.from(this).components, AppContainer.get(this).remoteApi());
        uploadDir = CoverFileUtils2.getCoversDirectory(getApplicationContext());

        //Initialize file pool with what we have in cache
        if (FileChecks.exists(uploadDir)) {
            // listFiles returns null on I/O errors, which would throw here.
            for (File folder : uploadDir.listFiles()) {
                if (folder.listFiles().length > 0) {
                    // Only the first file of each folder is cached, matching the one file that is
                    // uploaded.
                    CoverFileUtils2.putCachedValue(folder.getName(), folder.listFiles()[0].getPath());
                }
            }
        }

        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                Process.THREAD_PRIORITY_BACKGROUND);
        //Run the service work on a background thread instead of the main one.
        thread.start();

        // Get the HandlerThread's Looper and use it for our Handler
        looper = thread.getLooper();
        handler = new ServiceHandler(looper);
    }

    @Override
    public void onDestroy() {
        RxUtils.dispose(currentUpload);
        setListening(false);
        // Ends the worker thread; pending messages are dropped.
        looper.quit();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        super.onStartCommand(intent, flags, startId);

        // Every start request only triggers pickNextFile on the worker thread; the start id is not
        // used afterwards.
        Message msg = handler.obtainMessage();
        msg.arg1 = startId;
        handler.sendMessage(msg);

        return START_NOT_STICKY;
    }

    /**
     * Picks the next file
     */
    /* package */ final void pickNextFile() {
        synchronized (this) {
            // The service stops itself once the covers directory is missing or empty.
            if (!FileChecks.exists(uploadDir) || uploadDir.listFiles().length <= 0) {
                /* Stop self when no more covers to upload */
                stopSelf();
                return;
            }

            // A file already in progress is not replaced, so repeated starts are harmless.
            if (currentFile == null) {
                // Takes whatever listFiles returns first; the order is not defined.
                currentFile = uploadDir.listFiles()[0];
                processCurrentFile();
            }
        }
    }


    /**
     * Called when the upload is ended with success
     */
    protected final void onUploadSuccess(@NonNull File uploadedFile) {
        // Results for a file other than the current one are ignored.
        if (FileUtils.sameFile(CoverFileUtils2.getFirstFile(currentFile), uploadedFile, true)) {
            CoverFileUtils2.removeCachedValue(uploadedFile.getPath());    //Remove CoverFileUtils2's reference to this file
            if (uploadedFile.exists()) {
                uploadedFile.delete();
            }
            // Listening is turned on before moving on, so a session change can restart work.
            setListening(true);
            finishCurrentFile(false);
        }
    }

    /**
     * Called when the upload is ended with failure
     */
    protected final void onUploadFailure(
            @NonNull File uploadedFile,
            @NonNull ErrorConverter uploadError) {
        if (FileUtils.sameFile(CoverFileUtils2.getFirstFile(currentFile), uploadedFile, true)) {
            //Retry if error is transient, else delete file
            if (uploadError instanceof TransientError) {
                // Retries at once with no delay; the limit is checked at the start of
                // processCurrentFile.
                ++retryCount;
                processCurrentFile();
            } else {
                CoverFileUtils2.removeCachedValue(uploadedFile.getPath());
                if (uploadedFile.exists()) {
                    uploadedFile.delete();
                }
                finishCurrentFile(true);
            }
        }
    }

    /**
     * Sets the wait for login state
     *
     * @param listening - true for listening, false for not
     */
    /* package */ final void setListening(boolean listening) {
        // Synchronized so subscribe and unsubscribe from different threads don't leave two
        // subscriptions.
        synchronized (this) {
            if (listening) {
                // Subscribes only once while already listening.
                if (!RxUtils.isSubscribed(subscription)) {
                    subscription = session.observeReadiness(statusObserver);
                }
            } else {
                RxUtils.dispose(subscription);
                subscription = null;
            }
        }
    }

    // Handler running on a background thread.
    final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            pickNextFile();
        }
    }

}
