package app.iptv.ui;

import app.ui.settings.UiComponents;

public final class PlayerOverlayContent implements F2.e_2 {
    public final I.g0_2 stateA;
    public final I.g0_2 stateB;
    public final int actionType;
    public final F2.c_2 onDismiss;

    public PlayerOverlayContent(F2.c_2 onDismiss, I.g0_2 stateA, I.g0_2 stateB, int actionType) {
        this.actionType = actionType;
        this.onDismiss = onDismiss;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The two branches differ only in three things: the group key, the StateCallbackAction
        // type (2 or 3), and the setting constant passed last to u0_2.b.
        switch (this.actionType) {
            case 0: {
                I.m_2 composer = (I.m_2) obj;
                int changed = ((Number) obj2).intValue();
                // The content is built unless the low two bits of changed equal 2 and B() returns
                // true. In that case only O() runs.
                if ((changed & 3) != 2 || !((I.q_2) composer).B()) {
                    ((I.q_2) composer).T(-1901911785);
                    F2.c_2 onDismiss = this.onDismiss;
                    boolean callbackChanged = ((I.q_2) composer).f(onDismiss);
                    I.g0_2 stateA = this.stateA;
                    I.g0_2 stateB = this.stateB;
                    Object remembered = ((I.q_2) composer).K();
                    // The action is rebuilt and stored only when f reports a changed onDismiss or
                    // K() returns I.l_2.a. Otherwise the same instance is reused across calls,
                    // keeping the stateA and stateB it first captured even if later calls pass
                    // different ones.
                    if (callbackChanged || remembered == I.l_2.a) {
                        remembered = new StateCallbackAction(onDismiss, stateA, stateB, 2);
                        ((I.q_2) composer).d0(remembered);
                    }
                    ((I.q_2) composer).p(false);
                    t.M_2 contentPadding = F.q_2.a;
                    F.u0_2.b((F2.a_2) remembered, null, false, null, F.q_2.a(UiComponents.colorWarm, composer), null, null, null, null, SettingKeys.eighteenthSetting, composer, 805306368, 494);
                } else {
                    ((I.q_2) composer).O();
                }
                return s2.o_2.a;
            }
            default: {
                I.m_2 composer = (I.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((I.q_2) composer).B()) {
                    ((I.q_2) composer).T(244285096);
                    F2.c_2 onDismiss = this.onDismiss;
                    boolean callbackChanged = ((I.q_2) composer).f(onDismiss);
                    I.g0_2 stateA = this.stateA;
                    I.g0_2 stateB = this.stateB;
                    Object remembered = ((I.q_2) composer).K();
                    if (callbackChanged || remembered == I.l_2.a) {
                        remembered = new StateCallbackAction(onDismiss, stateA, stateB, 3);
                        ((I.q_2) composer).d0(remembered);
                    }
                    ((I.q_2) composer).p(false);
                    t.M_2 contentPadding = F.q_2.a;
                    F.u0_2.b((F2.a_2) remembered, null, false, null, F.q_2.a(UiComponents.colorWarm, composer), null, null, null, null, ViewSettingKeys.viewNineteenth, composer, 805306368, 494);
                } else {
                    ((I.q_2) composer).O();
                }
                return s2.o_2.a;
            }
        }
    }
}
