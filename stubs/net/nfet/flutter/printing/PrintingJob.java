// Stand-in for the printing plugin's print job (outside code, printer device): it tells the Dart
// call waiting on it, once, how the job ended: f with its outcome flags (the first: printed), a with
// the error that stopped it, c when it was cancelled.
package net.nfet.flutter.printing;

import io.flutter.plugin.common.MethodChannel;

public class PrintingJob {
    private MethodChannel.Result result;

    public PrintingJob(MethodChannel.Result result) {
        this.result = result;
    }

    private synchronized MethodChannel.Result take() {
        MethodChannel.Result taken = result;
        result = null;
        return taken;
    }

    public static void f(PrintingJob job, boolean[] flags) {
        MethodChannel.Result result = job.take();
        if (result != null) result.success(flags != null && flags.length > 0 && flags[0]);
    }

    public static void a(PrintingJob job, Exception error) {
        MethodChannel.Result result = job.take();
        if (result != null) result.error("PRINT_ERROR", error == null ? null : error.getMessage(), null);
    }

    public static void c(PrintingJob job) {
        MethodChannel.Result result = job.take();
        if (result != null) result.success(false);
    }
}
