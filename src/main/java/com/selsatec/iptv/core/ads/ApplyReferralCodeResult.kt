/*
 * Hands the refs' success flag and message to the callback, if one is given.
 */
package com.selsatec.iptv.core.ads

import kotlin.jvm.internal.Ref

internal fun AdSessionManager.applyReferralCodeResult(
    onResult: ((Boolean, String?) -> Unit)?,
    ok: Ref.BooleanRef,
    msg: Ref.ObjectRef<String?>
) {
    onResult?.invoke(ok.element, msg.element)
}
