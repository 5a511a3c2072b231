package app.home;

public final class ValueDispatcher implements F2.a_2 {

    public final int branch;
    public final F2.c_2 callback;

    public ValueDispatcher(int branch, F2.c_2 callback) {
        this.branch = branch;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Branches 0 and 3 send -1, branches 1 and 2 send 1, branch 4 sends null, and any other
        // branch sends the string "system".
        switch (branch) {
            case 0: callback.invoke(Integer.valueOf(-1)); return s2.o_2.a;
            case 1: callback.invoke(Integer.valueOf(1)); return s2.o_2.a;
            case 2: callback.invoke(Integer.valueOf(1)); return s2.o_2.a;
            case 3: callback.invoke(Integer.valueOf(-1)); return s2.o_2.a;
            case 4: callback.invoke(null); return s2.o_2.a;
            default: callback.invoke("system"); return s2.o_2.a;
        }
    }
}
