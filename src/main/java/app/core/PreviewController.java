/*
 * Plays one of several roles picked by the constructor and recorded in `kind`. The same generic
 * fields hold different objects in each role, and methods cast them to the type their role stores,
 * so each method works only on an instance built for its role. Kind 1 follows camera state to keep
 * a preview stream state current, starting a chained future pipeline when the camera opens and
 * cancelling it when it closes. Kind 2 forwards connection results to a client looked up by key,
 * and kind 3 reads, checks and extracts an archive file, including split archives. Kind 4 sets up
 * zoom control, while the overlay methods bind a service and show an overlay for a view.
 */
package app.core;

import adrequest.FlagStore;
import adutil.AdLogger;
import app.adruntime.AdRuntime;
import app.api.ApiClient;
import app.archive.ArchiveModel;
import app.archive.EntryHeader;
import app.archiveutil.ArchiveCharsets;
import app.archiveutil.SplitPartFilter;
import app.camera.CameraHandle;
import app.camera.CameraResolver;
import app.camera.CameraState;
import app.camera.EntryDirectory;
import app.camera.StateObserver;
import app.cameracontrol.CameraController;
import app.cameracontrol.ZoomCallback;
import app.cameracontrol.ZoomImpl;
import app.cameracontrol.ZoomStateValues;
import app.capture.HomeScreenBinding;
import app.characteristics.CharacteristicsCompat;
import app.connection.ConnectionCallback;
import bindings.DialogBinding;
import app.events.EventDispatch;
import app.exceptions.ArchiveException;
import app.executors.ControlExecutor;
import app.executors.ImmediateExecutor;
import app.extract.ExtractRequest;
import app.futures.ChainStep;
import app.futures.ChainedFuture;
import app.futures.FutureSteps;
import app.futures.ListenerRunnable;
import app.overlay.OverlayCallback;
import app.preview.PreviewSource;
import app.preview.PreviewStep;
import app.preview.StreamState;
import app.progress.TaskProgress;
import app.results.ConnectResult;
import app.services.ClientEntry;
import app.services.ClientKey;
import app.services.ServiceManager;
import app.splitfile.SplitRandomFile;
import app.tasks.TaskExecutor;
import app.zoomcrop.CropZoom;
import app.zoomratio.RatioZoom;
import app.zoomstate.ZoomSnapshot;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.text.TextUtils;
import android.util.Range;

import com.google.android.gms.internal.ads.E_2;
import com.google.android.gms.internal.ads.Hn;
import com.google.android.gms.internal.ads.Q7;
import com.google.android.gms.internal.ads.Ss;
import com.google.android.gms.internal.ads.U7;
import com.google.android.gms.internal.ads.Ud;
import com.google.android.gms.internal.ads.af;
import com.google.android.gms.internal.ads.du;
import com.google.android.gms.internal.ads.fu;
import com.google.android.gms.internal.ads.ju;
import com.google.android.gms.internal.ads.lu;
import com.google.android.gms.internal.ads.ou;
import com.google.android.gms.internal.mlkit_vision_face_bundled.B4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.w6;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Future;

public final class PreviewController implements StateObserver, ConnectionCallback {
    /**
     * Role selector set once by the constructor; `toString` gives the file path only for kind 3.
     */
    public final int kind;
    /**
     * Holds the current stream state (kind 1), the progress monitor (kind 3), the zoom live data
     * (kind 4), or the overlay view (overlay methods).
     */
    public Object state;
    /**
     * Holds the camera (kind 1), the session (kind 2), the archive file (kind 3), the camera
     * controller (kind 4), or a session token read by `createRequestInfo`.
     */
    public Object source;
    /**
     * Holds the state source (kind 1), the password passed to extraction (kind 3), the zoom
     * implementation (kind 4), or the bound overlay service.
     */
    public Object connection;
    /**
     * Means "pipeline started" for kind 1, "encrypted entry found" for kind 3 (never cleared
     * here), and "service bound" for the overlay methods.
     */
    public boolean running;
    /**
     * Holds the state live data (kind 1), the client key (kind 2), the parsed archive model (kind
     * 3, loaded lazily), the zoom state values (kind 4), or an app id.
     */
    public Object target;
    /**
     * Holds the pending pipeline future (kind 1), the service manager (kind 2), the archive
     * charset (kind 3), the zoom callback (kind 4), or the overlay callback.
     */
    public Object owner;

    public PreviewController(int kind) {
        this.kind = kind;
    }

    public PreviewController(CameraHandle camera, androidx.lifecycle.C_2 liveData, PreviewSource stateSource) {
        kind = 1;
        running = false;
        source = camera;
        target = liveData;
        connection = stateSource;
        // The initial read happens under the same lock `setState` uses to compare and replace the
        // state, so no update can come between the read and later comparisons.
        synchronized (this) {
            state = liveData.c();
        }
    }

    public PreviewController(ServiceManager host, ApiClient session, final ClientKey key) {
        kind = 2;
        owner = host;
        state = null;
        connection = null;
        running = false;
        source = session;
        target = key;
    }

    public PreviewController(File file) {
        kind = 3;
        owner = ArchiveCharsets.defaultCharset;
        source = file;
        connection = null;
        // Progress state 1 means idle; `extractAll` refuses to start while it is 2.
        TaskProgress progressMonitor = new TaskProgress();
        progressMonitor.state = 1;
        state = progressMonitor;
    }

    public PreviewController(CameraController cameraSource, CharacteristicsCompat characteristics,
            ControlExecutor executor) {
        kind = 4;
        running = false;
        owner = new ZoomCallback(this);
        source = cameraSource;
        ZoomImpl zoomImpl;
        // Ratio-based zoom is used only on Android R or later and only when the characteristics
        // report a zoom ratio range; in every other case crop-based zoom is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Range<Float> candidate = null;
            try {
                candidate = (Range<Float>) characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            } catch (AssertionError ae) {
                // An AssertionError from the characteristics lookup is logged and treated like a
                // missing range, so crop zoom is chosen.
                w6.h("ZoomControl", "AssertionError, fail to get camera characteristic.", ae);
            }
            if (candidate != null) {
                zoomImpl = new RatioZoom(characteristics);
            } else {
                zoomImpl = new CropZoom(characteristics);
            }
        } else {
            zoomImpl = new CropZoom(characteristics);
        }
        connection = zoomImpl;
        ZoomStateValues zoomStateImpl = new ZoomStateValues(zoomImpl.getMaxZoomRatio(), zoomImpl.getMinZoomRatio());
        target = zoomStateImpl;
        // Reset runs before the snapshot is taken, so the first value published to observers
        // reflects the reset ratio rather than whatever the values held on creation.
        zoomStateImpl.reset();
        state = new androidx.lifecycle.C_2(new ZoomSnapshot(
                zoomStateImpl.getZoomRatio(),
                zoomStateImpl.getMaxZoomRatio(),
                zoomStateImpl.getMinZoomRatio(),
                zoomStateImpl.getLinearZoom()));
        // Registration comes last so the callback cannot fire before every field it may read has
        // been set.
        cameraSource.registerCallback((ZoomCallback) owner);
    }

    @Override
    public void postResult(ConnectResult result) {
        ServiceManager outer = (ServiceManager) owner;
        // Delivery is posted to the manager's handler instead of run inline, so the result reaches
        // the client on that handler's thread.
        outer.handler.post(new ListenerRunnable(this, result, 23, false));
    }

    @Override
    public void onStateChanged(Object rawState) {
        final CameraState newState = (CameraState) rawState;
        StreamState videoState = StreamState.IDLE;

        // Any closing or released camera state drops the stream to IDLE and cancels a running
        // pipeline; states outside both groups are ignored.
        if (newState == CameraState.CLOSING
                || newState == CameraState.CLOSED
                || newState == CameraState.RELEASING
                || newState == CameraState.RELEASED) {
            setState(videoState);
            if (running) {
                running = false;
                Future future = (ChainedFuture) owner;
                if (future != null) {
                    // `cancel(false)` does not interrupt work already running, and clearing
                    // `owner` stops `onError` from cancelling the same future a second time.
                    future.cancel(false);
                    owner = null;
                }
            }
            return;
        }

        // Opening-type states start the pipeline only when none is running, so repeated OPEN
        // notifications do not stack pipelines.
        if ((newState == CameraState.OPENING || newState == CameraState.OPEN
                || newState == CameraState.PENDING_OPEN) && !running) {
            setState(videoState);
            ArrayList input = new ArrayList<>();
            final CameraHandle camera = (CameraHandle) source;
            // The pipeline has three stages: the camera resolver fills `input`, then a
            // `PreviewStep`, then a `TaskExecutor` wrapping another `PreviewStep`, each chained on
            // an immediate executor.
            ChainedFuture openPhase = ChainedFuture.from(B4_2.a(new CameraResolver(this, camera, input, 1)));
            PreviewStep innerFn = new PreviewStep(this);
            ChainStep startPhase = FutureSteps.chain(openPhase, innerFn, I_2.a());
            ChainedFuture trackPhase = FutureSteps.chain(startPhase,
                    new TaskExecutor(9, new PreviewStep(this)), I_2.a());
            // The last stage is kept in `owner` so a later close or `onError` can cancel the whole
            // chain.
            owner = trackPhase;
            // The listener's handler gets the same `input` list and camera, so it can act on what
            // the resolver collected.
            DialogBinding errorHandler = new DialogBinding(this, input, camera, 14, false);
            ImmediateExecutor cleanupExec = I_2.a();
            trackPhase.addListener(
                    new ListenerRunnable(trackPhase, 0, errorHandler),
                    cleanupExec);
            running = true;
        }
    }

    public void extractAll(String destPath) throws ArchiveException {
        // Blank paths are rejected: for example "  " trims to length 0 and throws before any
        // directory is touched.
        if (destPath == null || destPath.trim().length() <= 0) {
            throw new ArchiveException("output path is null or invalid");
        }
        File destFile = new File(destPath);
        if (!destFile.exists()) {
            if (!destFile.mkdirs()) {
                throw new ArchiveException("Cannot create output directories");
            }
        } else if (!destFile.isDirectory()) {
            throw new ArchiveException("output directory is not valid");
        }
        // Loads the archive model on first use; later calls reuse the cached `target`.
        if (target == null) {
            readZipModel();
        }
        ArchiveModel zipModel = (ArchiveModel) target;
        if (zipModel == null) {
            throw new ArchiveException("Internal error occurred when extracting zip file");
        }
        TaskProgress progressMonitor = (TaskProgress) state;
        // Guards against concurrent extraction through the shared monitor, which is set to 2 only
        // below.
        if (progressMonitor.state == 2) {
            throw new ArchiveException("invalid operation - Zip4j is in busy state");
        }
        HomeScreenBinding extractTask = new HomeScreenBinding(27, false);
        extractTask.progress = progressMonitor;
        extractTask.buffer = new byte[4096];
        extractTask.model = zipModel;
        extractTask.password = (char[]) connection;
        ExtractRequest extractParams = new ExtractRequest(5, false);
        Charset encoding = (Charset) owner;
        extractParams.charset = encoding;
        extractParams.outputPath = destPath;
        // Counters are zeroed before the busy flag is raised, so observers of the monitor never
        // see stale totals from an earlier run.
        progressMonitor.completed = 0L;
        progressMonitor.total = 0L;
        progressMonitor.state = 2;
        // Whatever the outcome, the monitor goes back to 1; exceptions that are not already
        // ArchiveException are wrapped in one.
        try {
            extractTask.extract(extractParams, progressMonitor);
            progressMonitor.state = 1;
        } catch (ArchiveException extractException) {
            progressMonitor.state = 1;
            throw extractException;
        } catch (Exception ex) {
            progressMonitor.state = 1;
            throw new ArchiveException(ex);
        }
    }

    /**
     * A file not ending in ".zip.001" is opened as a plain read-only file. For "data.zip.001" the
     * stem is "data.zip", the sibling parts matching it are listed and sorted, and each must carry
     * the next number in turn: ".001" parses to 1 and ".002" to 2. A set ".001, .003" fails with
     * "Split file number 2 does not exist", and a suffix like ".abc" fails the format check.
     */
    public RandomAccessFile openZipFile() throws IOException {
        File zipFile = (File) source;
        if (!zipFile.getName().endsWith(".zip.001")) {
            return new RandomAccessFile(zipFile, "r");
        }

        // It's a split ZIP
        File[] matchingFiles;
        String lastDotName;
        String fileNamePart;
        String fullName = zipFile.getName();
        int lastDotIdx = fullName.lastIndexOf(".");
        if (lastDotIdx != -1) {
            fileNamePart = fullName.substring(0, lastDotIdx);
        } else {
            fileNamePart = fullName;
        }

        SplitPartFilter fileFilter = new SplitPartFilter(fileNamePart);
        File parentDir = zipFile.getParentFile();
        matchingFiles = parentDir.listFiles(fileFilter);
        // `listFiles` returns null when the directory cannot be listed; that case is treated as no
        // parts found.
        if (matchingFiles == null) {
            matchingFiles = new File[0];
        } else {
            Arrays.sort(matchingFiles);
        }

        SplitRandomFile splitHandler = new SplitRandomFile(zipFile, "r");
        splitHandler.singleByte = new byte[1];
        splitHandler.currentPart = 0;
        splitHandler.close();

        int idx, splitNum = 1;
        for (idx = 0; idx < matchingFiles.length; idx++) {
            String candidatePath = matchingFiles[idx].getName();
            lastDotName = "";
            if (candidatePath.contains(".")) {
                int candidateDotIdx = candidatePath.lastIndexOf(".");
                lastDotName = candidatePath.substring(candidateDotIdx + 1);
            }
            try {
                int parsedNum = Integer.parseInt(lastDotName);
                if (splitNum != parsedNum) {
                    throw new IOException("Split file number " + splitNum + " does not exist");
                }
            } catch (NumberFormatException nfe) {
                throw new IOException("Split file extension not in expected format. Found: "
                        + lastDotName + " expected of format: .001, .002, etc");
            }
            splitNum++;
        }

        // The handler is filled in only after every part name has passed validation, and the last
        // part is then opened.
        splitHandler.activeFile = new RandomAccessFile(zipFile, "r");
        splitHandler.parts = matchingFiles;
        splitHandler.firstPartLength = zipFile.length();
        splitHandler.mode = "r";
        splitHandler.openPart(matchingFiles.length - 1);
        return splitHandler;
    }

    /**
     * Stops at the first encrypted header and caches the answer in `running`. Null headers are
     * skipped, and an empty entry list returns the cached value, which starts out false.
     */
    public boolean hasEncryptedEntries() throws ArchiveException {
        if (target == null) {
            readZipModel();
            if (target == null) {
                throw new ArchiveException("Zip Model is null");
            }
        }
        EntryDirectory centralDirView = ((ArchiveModel) target).directory;
        // A model without a central directory or entry list is rejected as an invalid archive.
        if (centralDirView == null || centralDirView.entries == null) {
            throw new ArchiveException("invalid zip file");
        }
        Iterator<EntryHeader> iter = centralDirView.entries.iterator();
        while (iter.hasNext()) {
            EntryHeader header = iter.next();
            if (header != null && header.encrypted) {
                running = true;
                break;
            }
        }
        return running;
    }

    /**
     * Does nothing once a model is loaded. A file that does not exist yields an empty model bound
     * to that file instead of an error, while an unreadable file throws.
     */
    public void readZipModel() {
        try {
            if (target != null) {
                return;
            }
            File zipFile = (File) source;
            if (!zipFile.exists()) {
                ArchiveModel newModel = new ArchiveModel();
                target = newModel;
                newModel.file = zipFile;
                return;
            }
            if (!zipFile.canRead()) {
                throw new ArchiveException("no read access for the input zip file");
            }
            try {
                RandomAccessFile raf = openZipFile();
                try {
                    DialogBinding packager = new DialogBinding(29);
                    Charset cs = (Charset) owner;
                    ArchiveModel parsedModel = packager.parseZipModel(raf, cs);
                    target = parsedModel;
                    parsedModel.file = zipFile;
                } catch (Throwable th) {
                    try {
                        raf.close();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                raf.close();
            } catch (ArchiveException parseErr) {
                throw parseErr;
            } catch (IOException ioEx) {
                throw new ArchiveException(ioEx);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Only real changes are published. The compare and assign happen under the lock, while logging
     * and posting to the live data run outside it, so observers are never notified while the lock
     * is held.
     */
    public void setState(StreamState newState) {
        synchronized (this) {
            if (((StreamState) state).equals(newState)) return;
            state = newState;
        }
        w6.a("StreamStateObserver", "Update Preview stream state to " + newState);
        ((androidx.lifecycle.C_2) target).i(newState);
    }

    /**
     * Results for a key with no registered client are dropped without notice.
     */
    public void sendToRequest(ConnectResult request) {
        ServiceManager mgr = (ServiceManager) owner;
        ClientEntry client = (ClientEntry) mgr.clients.get((ClientKey) this.target);
        if (client != null) {
            client.deliverResult(request);
        }
    }

    /**
     * Dispatch runs on an executor held in a static field, not on the caller's thread.
     */
    public void postEvent(final String eventType, final HashMap payload) {
        Ud.f.execute(new EventDispatch(this, eventType, payload, 1, false));
    }

    /**
     * The message is always logged, but an "onError" event carrying "message" and "action" is
     * posted only once an overlay view has been stored.
     */
    public void reportError(String message, String context) {
        AdLogger.logError(message);
        if ((af) state != null) {
            HashMap map = new HashMap();
            map.put("message", message);
            map.put("action", context);
            postEvent("onError", map);
        }
    }

    public void showOverlay(af view, du requestInfo) {
        if (view == null) {
            reportError("adWebview missing", "onLMDShow");
        } else {
            // The view is stored before binding, so any error reported from here on can post its
            // event.
            state = view;
            if (running || bindService(view.getContext())) {
                Q7 appIdMatchKey = U7.xb;
                // When the flag is on, the request's app id is kept in `target` for
                // `createRequestInfo`.
                boolean useAppId = (Boolean) FlagStore.instance.flags.read(appIdMatchKey);
                String appId = requestInfo.b;
                if (useAppId) {
                    target = appId;
                }
                if (owner == null) {
                    owner = new OverlayCallback(16, this);
                }
                Ss service = (Ss) connection;
                // Without a bound service connection nothing is shown and no error is reported.
                if (service != null) {
                    OverlayCallback callback = (OverlayCallback) owner;
                    ju overlayService = (ju) service.b;
                    Hn playStore = overlayService.a;
                    if (playStore == null) {
                        ju.c.a("error: %s", new Object[]{"Play Store not found."});
                        return;
                    }
                    // The show task is scheduled only when this check on the callback and the id
                    // list passes.
                    if (ju.c(callback, "Failed to apply OverlayDisplayShowRequest: missing appId and sessionToken.",
                            Arrays.asList(new String[]{null, appId}))) {
                        E_2 showTask = new E_2(overlayService, requestInfo, callback, 8);
                        playStore.d(new lu(playStore, showTask, 1));
                    }
                }
            } else {
                reportError("LMDOverlay not bound", "on_play_store_bind");
            }
        }
    }

    /**
     * Synchronized so that concurrent binds cannot interleave their writes to `connection`,
     * `owner` and `running`.
     */
    public synchronized boolean bindService(Context context) {
        if (!ou.a(context)) {
            return false;
        }
        try {
            Context appCtx = context.getApplicationContext();
            // The application context is preferred when available, and the given context is used
            // otherwise.
            ju gmsSvc = new ju(appCtx != null ? appCtx : context);
            connection = new Ss(1, gmsSvc);
        } catch (NullPointerException npe) {
            AdLogger.logError("Error connecting LMD Overlay service");
            AdRuntime.instance.errorReporter.report("LastMileDeliveryOverlay.bindLastMileDeliveryService", npe);
        }
        if ((Ss) connection == null) {
            running = false;
            return false;
        }
        if (owner == null) {
            owner = new OverlayCallback(16, this);
        }
        running = true;
        return true;
    }

    /**
     * Exactly one identifier is filled. The app id is used when the flag is on and `target` is
     * non-empty; otherwise the session token from `source` is used. A missing token is reported
     * but still returns a request with both values null.
     */
    public fu createRequestInfo() {
        String sessionToken = null;
        String appId = null;
        Q7 appIdKey = U7.xb;
        if ((Boolean) FlagStore.instance.flags.read(appIdKey) && !TextUtils.isEmpty((String) target)) {
            appId = (String) target;
        } else {
            sessionToken = (String) source;
            if (sessionToken == null) {
                reportError("Missing session token and/or appId", "onLMDupdate");
            }
        }
        return new fu(sessionToken, appId);
    }

    @Override
    public void onError(Throwable error) {
        // Cancels the pending pipeline, if any, and resets the stream to IDLE, the same cleanup
        // done when the camera closes.
        Future future = (ChainedFuture) owner;
        if (future != null) {
            future.cancel(false);
            owner = null;
        }
        setState(StreamState.IDLE);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3:
                return ((File) source).toString();
            default:
                return super.toString();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to `T` is erased at runtime, so the original throwable propagates unchanged;
        // callers write `throw rethrowUnchecked(...)` only to satisfy the compiler, and the return
        // is never reached.
        throw (T) thrown;
    }
}
