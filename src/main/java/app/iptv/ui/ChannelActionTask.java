package app.iptv.ui;

import com.selsatec.iptv.core.domain.model.Channel;

import java.io.IOException;

/**
 * The fields are typed Object, and taskType decides the casts in invoke. Target and channel must
 * match the type, or a ClassCastException follows.
 */
public final class ChannelActionTask implements F2.a_2 {
    public final Object channel;
    public final int taskType;
    public final Object target;

    /**
     * This constructor always builds type 0.
     */
    public ChannelActionTask(Channel channel, I.g0_2 target) {
        this.taskType = 0;
        this.channel = channel;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.taskType) {
            case 0:
                ((I.g0_2) this.target).setValue((Channel) this.channel);
                return s2.o_2.a;
            case 1:
                ((F2.c_2) this.target).invoke((Channel) this.channel);
                return s2.o_2.a;
            default:
                f3.o_2 connectionTask = (f3.o_2) this.target;
                f3.s_2 reader = (f3.s_2) this.channel;
                try {
                    // The first frame must be the settings preface; then read until the reader stops.
                    if (!reader.b(true, this)) {
                        // This IOException is caught by the handler below, so a missing preface
                        // ends in b(2, 2, e) and a normal return, not a throw.
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    do {
                    } while (reader.b(false, this));
                } catch (IOException e) {
                    connectionTask.b(2, 2, e);
                    Z2.b_2.d(reader);
                    return s2.o_2.a;
                } catch (Throwable e) {
                    connectionTask.b(3, 3, null);
                    Z2.b_2.d(reader);
                    throw e;
                }
                // Z2.b_2.d(reader) runs on all three exits: success, IOException and any other
                // Throwable.
                connectionTask.b(1, 9, null);
                Z2.b_2.d(reader);
                return s2.o_2.a;
        }
    }

    public ChannelActionTask(Object target, Object channel, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.channel = channel;
    }
}
