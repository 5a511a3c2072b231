package app.iptv.ui;

public final class SearchQueryAction implements F2.a_2 {
    public final I.g0_2 flagState;
    public final F2.f_2 onSubmit;
    public final I.g0_2 queryState;
    public final I.g0_2 secondaryState;
    public final int actionType;

    public SearchQueryAction(F2.f_2 onSubmit, I.g0_2 queryState, I.g0_2 flagState, I.g0_2 secondaryState, int actionType) {
        this.actionType = actionType;
        this.onSubmit = onSubmit;
        this.queryState = queryState;
        this.flagState = flagState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical. queryState and flagState must hold Strings or the cast
        // throws. Each is passed through H0 before onSubmit receives query, flag and the secondary
        // value.
        switch (this.actionType) {
            case 0: {
                String query = N2.j_2.H0((String) this.queryState.getValue()).toString();
                String flag = N2.j_2.H0((String) this.flagState.getValue()).toString();
                Boolean secondary = t2.w_2.g(this.secondaryState);
                this.onSubmit.invoke(query, flag, secondary);
                return s2.o_2.a;
            }
            default: {
                String query = N2.j_2.H0((String) this.queryState.getValue()).toString();
                String flag = N2.j_2.H0((String) this.flagState.getValue()).toString();
                Boolean secondary = t2.w_2.g(this.secondaryState);
                this.onSubmit.invoke(query, flag, secondary);
                return s2.o_2.a;
            }
        }
    }
}
