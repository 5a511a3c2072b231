/*
 * A zero-argument callback whose branch picks the work. Branch 0 first purges expired local logs
 * through CrashTelemetryLogger and then flushes pending logs to the server; any other branch only
 * returns Unit.
 */
package app.home;

import com.selsatec.iptv.core.logging.CrashTelemetryLogger;

public final class LogFlushAction implements kotlin.jvm.functions.Function0 {

    public final int branch;

    public LogFlushAction(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                CrashTelemetryLogger ctl = CrashTelemetryLogger.INSTANCE;
                ctl.purgeExpiredLocalLogs();
                ctl.flushPendingLogsToServer();
                return kotlin.Unit.INSTANCE;

            case 1:
                return kotlin.Unit.INSTANCE;

            default:
                // Other branches held a library's lambda (coil's) that no app code builds.
                return kotlin.Unit.INSTANCE;
        }
    }
}
