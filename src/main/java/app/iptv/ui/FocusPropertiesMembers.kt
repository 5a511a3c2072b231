@file:Suppress("NOTHING_TO_INLINE")

package app.iptv.ui

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

// FocusOrderLinker and FocusPropertyBinder set FocusProperties' requesters by short names; these extensions point
// each name at the real setter. The letters follow the eight FocusRequester setters in alphabetical order (setDown a,
// setEnd b, setLeft c, setNext d, setPrevious e, setRight f, setStart g, setUp h), as the obfuscator named them.

/** end = requester */
inline fun FocusProperties.b(requester: FocusRequester) {
    end = requester
}

/** left = requester */
inline fun FocusProperties.c(requester: FocusRequester) {
    left = requester
}

/** start = requester */
inline fun FocusProperties.g(requester: FocusRequester) {
    start = requester
}

/** up = requester */
inline fun FocusProperties.h(requester: FocusRequester) {
    up = requester
}
