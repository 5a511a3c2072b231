package app.home;

import coil.ImageLoader;

import com.selsatec.iptv.core.logging.CrashTelemetryLogger;

public final class LogFlushAction implements F2.a_2 {

    public final int branch;

    public LogFlushAction(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                // Purging runs before the flush, so the flush works only on the logs that remain.
                CrashTelemetryLogger ctl = CrashTelemetryLogger.INSTANCE;
                ctl.purgeExpiredLocalLogs();
                ctl.flushPendingLogsToServer();
                return s2.o_2.a;

            case 1:
                return s2.o_2.a;

            default:
                // Only the default branch returns something other than s2.o_2.a.
                return ImageLoader.Builder.a();
        }
    }
}
