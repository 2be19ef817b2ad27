/*
 * Bundles one callback object that serves several unrelated callback interfaces: each instance
 * stores a kind tag and two untyped slots, target and extra, and every interface method casts
 * those slots to the types its own caller supplies. Only a, execute and attachCompleter switch on
 * kind, so a given instance is only meaningful for the interface and kind it was built for. Both
 * slots are final and set once in a constructor, and no method mutates them. attachCompleter wires
 * a freshly created completer into camera initialisation, surface recreation, renderer start-up or
 * an executor task, and returns a label for the future.
 */
package app.camera;

import android.content.Context;
import android.os.SystemClock;

import com.google.ai.edge.localagents.rag.models.AsyncProgressListener;
import com.google.ai.edge.localagents.rag.models.MediaPipeLlmBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mediapipe.framework.PacketListCallback;
import com.google.mediapipe.tasks.core.OutputHandler;
import com.google.mediapipe.tasks.core.TaskRunner;
import com.google.mediapipe.tasks.core.logging.TasksStatsLogger;
import com.google.mediapipe.tasks.genai.llminference.ProgressListener;

import dev.steenbakker.mobile_scanner.MobileScanner;

import capture.CaptureSession;
import common.UnitValue;
import concurrent.FutureCompleter;
import concurrent.FutureResolver;
import executors.SimpleExecutor;
import functions.Action;
import futures.AsyncTransform;
import futures.CallbackListener;
import futures.ChainedFuture;
import futures.FutureHelpers;
import futures.ImmediateFuture;
import lifecycle.CameraProviderHolder;
import processing.RenderProcessor;
import processing.RenderTask;
import work.FlagRunnable;
import work.FlagTask;
import work.InlineExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Kinds in use by the switches are 0, 1, 2, 4, 5 and 8, and every switch sends all other values to
 * its default branch, so an unexpected kind fails on a cast rather than on the switch.
 */
public final class MultiCallback2 implements FutureResolver, androidx.camera.core.impl.L_2, ProgressListener, SynchronizationGuard.CriticalSection, PacketListCallback, SurfaceRequestListener, AsyncTransform {
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override // androidx.camera.core.impl.L_2
    public final void a(androidx.camera.core.impl.M_2 reader) {
        // Kind 1 passes target on as an ImageReaderWrapper, and every other kind passes it as a
        // MultiCallback; the reader is not used.
        switch (this.kind) {
            case 1:
                ((androidx.camera.core.impl.L_2) this.extra).a((ImageReaderWrapper) this.target);
                break;
            default:
                ((androidx.camera.core.impl.L_2) this.extra).a((MultiCallback) this.target);
                break;
        }
    }

    @Override // futures.AsyncTransform
    public final ListenableFuture apply(Object input) {
        ListenableFuture result;
        List list = (List) input;
        CaptureSession session = (CaptureSession) this.target;
        CameraSupport.log("SyncCaptureSessionBase", "[" + session + "] getSurface...done");
        if (list.contains(null)) {
            // indexOf reports only the first null, and extra must be a list parallel to the input
            // so the same index names the closed surface; for input [s0, null, s2] the surface
            // reported is extra.get(1).
            int index = list.indexOf(null);
            androidx.camera.core.impl.F_2 surface = (androidx.camera.core.impl.F_2) ((ArrayList) this.extra).get(index);
            result = new ImmediateFuture(new androidx.camera.core.impl.E_2("Surface closed", surface), 1);
        } else if (list.isEmpty()) {
            result = new ImmediateFuture(new IllegalArgumentException("Unable to open capture session without surfaces"), 1);
        } else {
            result = FutureHelpers.immediate(list);
        }
        return result;
    }

    @Override // camera.SurfaceRequestListener
    public final void onRequest(SurfaceRequest surfaceRequest) {
        MobileScanner.i((MobileScanner) this.target, (Executor) this.extra, surfaceRequest);
    }

    @Override // SynchronizationGuard.CriticalSection
    public final Object execute() {
        // The returned value is handed back through the critical-section contract; kind 8 treats
        // extra as an Iterable, any other kind as a HashMap.
        switch (this.kind) {
            case 8:
                return Uploader.f((Uploader) this.target, (Iterable) this.extra);
            default:
                return Uploader.b((Uploader) this.target, (HashMap) this.extra);
        }
    }

    @Override // concurrent.FutureResolver
    public final Object attachCompleter(FutureCompleter completer) {
        // The returned object labels the completer's future; all cases except the default return a
        // descriptive string.
        switch (this.kind) {
            case 0:
                CameraRuntime runtime = (CameraRuntime) this.target;
                Executor executor = runtime.executor;
                // The start time is taken before the task is queued, so it includes any wait on
                // the runtime's executor.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new InitTask(runtime, (Context) this.extra, executor, completer, elapsedRealtime, 0));
                return "CameraX initInternal";
            case 2:
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.target;
                // getClass here only forces a NullPointerException for a null target before the
                // completer is stored.
                surfaceRequest.getClass();
                ((AtomicReference) this.extra).set(completer);
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            case 4:
                RenderProcessor processor = (RenderProcessor) this.target;
                processor.getClass();
                processor.runSafely(new RenderTask(processor, 1, (RendererInput) this.extra, completer),
                        new com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(1));
                return "Init GlRenderer";
            case 5:
                CameraProviderHolder provider = (CameraProviderHolder) this.extra;
                CameraRuntime cameraRuntime = (CameraRuntime) this.target;
                // The whole chain is built and its completion listener registered while holding
                // provider.lock.
                synchronized (provider.lock) {
                    // Starting from an already-completed future makes the transform run as soon as
                    // the executor takes it; its outcome then reaches the completer through the
                    // MultiRunnable listener.
                    ChainedFuture chain = ChainedFuture.from(ImmediateFuture.EMPTY);
                    MultiListener listener = new MultiListener(cameraRuntime, 11);
                    SimpleExecutor transformExecutor = CameraSupport.simpleExecutor();
                    chain.getClass();
                    ChainedFuture transformed = FutureHelpers.transform(chain, listener, transformExecutor);
                    MultiRunnable runnable = new MultiRunnable(8, completer, cameraRuntime);
                    SimpleExecutor listenerExecutor = CameraSupport.simpleExecutor();
                    transformed.addListener(new CallbackListener(0, transformed, runnable), listenerExecutor);
                }
                return "ProcessCameraProvider-initializeCameraX";
            default:
                Action action = (Action) this.extra;
                // The same flag object goes to the cancel listener and to the submitted task,
                // which links completer cancellation to the action run on the target executor.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                completer.addCancelListener(new FlagRunnable(cancelled, 1), InlineExecutor.INSTANCE);
                FlagTask task = new FlagTask(cancelled, completer, action, 1);
                ((ExecutorService) this.target).execute(task);
                return UnitValue.INSTANCE;
        }
    }

    @Override // com.google.mediapipe.framework.PacketListCallback
    public final void process(List list) {
        TaskRunner.h((OutputHandler) this.target, (TasksStatsLogger) this.extra, list);
    }

    @Override // com.google.mediapipe.tasks.genai.llminference.ProgressListener
    public final void run(Object partial, boolean done) {
        AsyncProgressListener asyncProgressListener = (AsyncProgressListener) this.extra;
        // partial is cast to String, so a non-string value throws ClassCastException; the
        // StringBuilder in target is passed along with each partial result and the done flag.
        MediaPipeLlmBackend.h((StringBuilder) this.target, asyncProgressListener, (String) partial, done);
    }

    public MultiCallback2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Builds the kind 5 instance that attachCompleter treats as ProcessCameraProvider
     * initialisation, with the provider in extra and the runtime in target.
     */
    public MultiCallback2(CameraProviderHolder provider, CameraRuntime runtime) {
        this.kind = 5;
        this.extra = provider;
        this.target = runtime;
    }
}
