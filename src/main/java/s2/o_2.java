package s2;

/** Leftover names of the Kotlin standard library used by the first commit's compiled code, pointed at the real members. */
public final class o_2 {
    /** kotlin.Unit: the value every compiled lambda returns. */
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private o_2() {
    }
}
