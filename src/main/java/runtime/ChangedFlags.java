package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Leftover names of compose-runtime used by the first commit's compiled code, pointed at the real members. */
public final class ChangedFlags {
    public static int update(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
}
