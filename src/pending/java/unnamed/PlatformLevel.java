/*
 * Two shared instances, stdout and logcat, implement LogSink by switching on the level field. Each
 * method maps to a fixed level, debug 1, info 2, warn 3, error 4, and output happens only when
 * StringFormatter.compare(2, thatLevel) is at most 0. Kind 0 prints through printLog; kind 1 sends
 * warnings and errors to Android Log under one fixed tag and only evaluates the comparison for
 * debug and info.
 */
package unnamed;

import android.util.Log;

/**
 * Log sink writing either to standard output (kind 0) or to logcat (kind 1).
 */
public final class PlatformLevel implements LogSink {

    public static final PlatformLevel stdout = new PlatformLevel(0);
    public static final PlatformLevel logcat = new PlatformLevel(1);

    public final int level;

    public PlatformLevel(int level) {
        this.level = level;
    }

    public static void printLog(int i, String str) {
        // The threshold is fixed at 2 and compared with the message's level; the decision rests
        // entirely on StringFormatter.compare.
        if (StringFormatter.compare(2, i) <= 0) {
            System.out.println((Object) str);
        }
    }

    @Override
    public final void info() {
        switch (level) {
            case 0:
                // info takes no argument, so kind 0 always passes this fixed text at level 2.
                printLog(2, "Could not find LayoutNode.layoutDelegate field");
                return;
            default:
                StringFormatter.compare(2, 2);
                return;
        }
    }

    @Override
    public final void error(String str) {
        switch (level) {
            case 0:
                // The null check comes first in both branches, so a null message throws even when
                // nothing would be written.
                Intrinsics.checkNotNullParameter(str, "message");
                printLog(4, str);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "message");
                if (StringFormatter.compare(2, 4) <= 0) {
                    Log.e("Amplitude", str);
                    return;
                }
                return;
        }
    }

    @Override
    public final void debug(String str) {
        switch (level) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "message");
                printLog(1, str);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "message");
                StringFormatter.compare(2, 1);
                return;
        }
    }

    @Override
    public final void warn(String str) {
        switch (level) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "message");
                printLog(3, str);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "message");
                if (StringFormatter.compare(2, 3) <= 0) {
                    Log.w("Amplitude", str);
                    return;
                }
                return;
        }
    }
}
