/*
 * Forwards the refs' success flag, message and sync flag to the callback, if one is given.
 */
package com.selsatec.iptv.core.ads

import kotlin.jvm.internal.Ref

internal fun AdSessionManager.reportPinChangeResult(
    onResult: ((Boolean, String?, Boolean?) -> Unit)?,
    ok: Ref.BooleanRef,
    msg: Ref.ObjectRef<String?>,
    synced: Ref.ObjectRef<Boolean?>
) {
    onResult?.invoke(ok.element, msg.element, synced.element)
}
