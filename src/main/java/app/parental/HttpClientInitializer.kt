package app.parental

import androidx.compose.runtime.MutableIntState

import com.selsatec.iptv.core.data.UpdateManager

/**
 * Dispatches on kind: 0 builds the update checker's OkHttpClient on the app's injected one (the
 * lazy in UpdateManager), 2 is the "LOAD MORE" click that shows 50 more rows.
 */
class HttpClientInitializer(
  @JvmField val kind: Int,
  @JvmField val target: Any?,
) : () -> Any {

  override fun invoke(): Any =
    when (kind) {
      0 -> (target as UpdateManager).okHttpClient.newBuilder().build()
      else -> {
        val shownCount = target as MutableIntState
        shownCount.intValue += 50
        Unit
      }
    }
}
