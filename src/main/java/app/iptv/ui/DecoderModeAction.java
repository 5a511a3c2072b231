/*
 * Runs one PlayerManager command when invoked, chosen by kind. Kinds 0 and 3 seek back. Kind 1,
 * and any kind above 3 or below 0, seeks forward. Kind 2 switches the decoder to software.
 */
package app.iptv.ui;

import app.playback.PlayerManager;
import kotlin.jvm.functions.Function0;
import com.selsatec.iptv.core.domain.model.DecoderMode;
import kotlin.Unit;

public final class DecoderModeAction implements Function0 {
    public final int kind;
    public final PlayerManager player;

    public DecoderModeAction(PlayerManager player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.player.seekBack();
                return Unit.INSTANCE;
            case 1:
                this.player.seekForward();
                return Unit.INSTANCE;
            case 2:
                // Kind 2 is the only branch that touches decoding, and it always selects SOFTWARE.
                this.player.setDecoderMode(DecoderMode.SOFTWARE);
                return Unit.INSTANCE;
            case 3:
                this.player.seekBack();
                return Unit.INSTANCE;
            default:
                this.player.seekForward();
                return Unit.INSTANCE;
        }
    }
}
