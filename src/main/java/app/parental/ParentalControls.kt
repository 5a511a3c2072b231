/*
 * Stores parental-control settings in a private SharedPreferences file and exposes a snapshot of
 * them as a StateFlow. Each setter writes prefs and then calls publishState, which rebuilds the
 * whole ParentalControlState by rereading every key, so collectors of state see a change only
 * after that call. The PIN unlock is held only in memory and is masked in the snapshot while the
 * admin-block flag is set. Locked and hidden categories and channels are string sets of ids, with
 * display names kept in one JSON object keyed "cat:" or "ch:" plus the id.
 */
package app.parental

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import android.content.Context
import android.content.SharedPreferences

import org.json.JSONObject

class ParentalControls(context: Context) {

  @JvmField
  val prefs: SharedPreferences =
    context.getSharedPreferences(
      "eva_parental_control_prefs",
      Context.MODE_PRIVATE
    )

  /**
   * Not written to prefs by this class, so each new instance starts locked.
   */
  @JvmField
  var pinVerified = false

  // Other names callers use for the same in-memory unlock.
  var isUnlocked: Boolean
    get() = pinVerified
    set(value) {
      pinVerified = value
    }

  var pinVerifiedForSession: Boolean
    get() = pinVerified
    set(value) {
      pinVerified = value
    }

  /**
   * Mirrors "parental_pin_customized"; the PIN reset clears it before writing the prefs.
   */
  @JvmField
  var pinCustomized =
    prefs.getBoolean(
      "parental_pin_customized",
      false
    )

  /**
   * Initialized after prefs and pinVerified because readState reads both; moving it above them
   * would read fields that are not yet set.
   */
  @JvmField
  val mutableState =
    MutableStateFlow(readState())

  @JvmField
  val state =
    mutableState.asStateFlow()

  fun publishState() {
    mutableState.value = readState()
  }

  fun refreshState() = publishState()

  fun onPinChanged() = publishState()

  fun isPinLockedByAdmin(): Boolean = isBlockedByAdmin

  /**
   * Falls back to defaultPin when the stored value is missing or not exactly four characters; a
   * stored "12345" yields defaultPin. Only the length is checked, not the characters.
   */
  val pin: String
    get() =
      prefs.getString(
        "parental_pin_4digit",
        defaultPin
      )?.takeIf {
        it.length == 4
      } ?: defaultPin

  /**
   * Same length rule with "0000" as the last fallback, so pin always ends up four characters long.
   */
  val defaultPin: String
    get() =
      prefs.getString(
        "parental_default_pin",
        "0000"
      )?.takeIf {
        it.length == 4
      } ?: "0000"

  /**
   * A stored source wins; otherwise the customized flag picks "user" or "default".
   */
  val pinSource: String
    get() =
      prefs.getString(
        "parental_pin_source",
        if (
          prefs.getBoolean(
            "parental_pin_customized",
            false
          )
        ) {
          "user"
        } else {
          "default"
        }
      ) ?: "default"

  val isBlockedByAdmin: Boolean
    get() =
      prefs.getBoolean(
        "parental_pin_blocked_by_admin",
        false
      )

  /**
   * Parsed fresh from JSON on every read; malformed JSON yields an empty map rather than an
   * exception.
   */
  val privacyItemLabels: Map<String, String>
    get() =
      try {
        val json = JSONObject(
          prefs.getString(
            "privacy_item_labels_json",
            "{}"
          ) ?: "{}"
        )

        LinkedHashMap<String, String>().apply {
          val keys = json.keys()
          while (keys.hasNext()) {
            val id = keys.next()
            put(
              id,
              json.optString(
                id,
                id
              )
            )
          }
        }
      } catch (error: Exception) {
        emptyMap()
      }

  /**
   * isSessionUnlocked is true only while pinVerified is set and no admin block exists. The sets
   * are copied with toSet so the snapshot does not share the instances prefs returns. defaultPin
   * here is the raw stored string, without the length check the property applies.
   */
  fun readState(): ParentalControlState =
    ParentalControlState(
      isCustomPinSet =
        prefs.getBoolean(
          "parental_pin_customized",
          false
        ),
      adultLockedByDefault =
        prefs.getBoolean(
          "adult_locked_by_default",
          true
        ),
      hideAdultCompletely =
        prefs.getBoolean(
          "hide_adult_completely",
          false
        ),
      isSessionUnlocked =
        pinVerified &&
          !isBlockedByAdmin,
      isPinBlockedByAdmin = isBlockedByAdmin,
      pinSource =
        pinSource,
      pinRevision =
        prefs.getInt(
          "parental_pin_revision",
          0
        ),
      defaultPin =
        prefs.getString(
          "parental_default_pin",
          "0000"
        ) ?: "0000",
      lockedCategoryIds =
        prefs.getStringSet(
          "locked_category_ids",
          emptySet()
        ).orEmpty().toSet(),
      hiddenCategoryIds =
        prefs.getStringSet(
          "hidden_category_ids",
          emptySet()
        ).orEmpty().toSet(),
      lockedChannelIds =
        prefs.getStringSet(
          "locked_channel_ids",
          emptySet()
        ).orEmpty().toSet(),
      hiddenChannelIds =
        prefs.getStringSet(
          "hidden_channel_ids",
          emptySet()
        ).orEmpty().toSet(),
      itemLabels =
        privacyItemLabels
    )

  /**
   * Rewrites the whole label JSON with one key replaced, so a repeated key keeps only the newest
   * label. It does not publish; callers call publishState afterwards.
   */
  fun putPrivacyLabel(
    key: String,
    label: String
  ) {
    val labels =
      privacyItemLabels.toMutableMap()

    labels[key] = label

    prefs.edit()
      .putString(
        "privacy_item_labels_json",
        JSONObject().apply {
          labels.forEach {
            put(
              it.key,
              it.value
            )
          }
        }.toString()
      )
      .apply()
  }

  /**
   * Accepts a revision equal to or higher than the stored one: with 5 stored, 4 is ignored and 5
   * or 6 are written. A blank source leaves the stored source as it is. Only the revision and
   * source are written here.
   */
  fun setPinFromSync(
    nextRevision: Int,
    source: String
  ) {
    val currentRevision =
      prefs.getInt(
        "parental_pin_revision",
        0
      )

    if (
      nextRevision >=
        currentRevision
    ) {
      prefs.edit().apply {
        putInt(
          "parental_pin_revision",
          nextRevision
        )
        if (
          !source.isBlank()
        ) {
          putString(
            "parental_pin_source",
            source
          )
        }
      }.apply()
      publishState()
    }
  }

  /**
   * The stored set is copied before editing, since a set returned by SharedPreferences must not be
   * modified. The label is saved in its own edit before the set, and unlocking leaves the label in
   * place.
   */
  fun setCategoryLocked(
    locked: Boolean,
    categoryId: String,
    name: String
  ) {
    val set =
      prefs.getStringSet(
        "locked_category_ids",
        emptySet()
      ).orEmpty().toMutableSet()

    if (locked) {
      set.add(categoryId)
      putPrivacyLabel(
        "cat:$categoryId",
        name
      )
    } else {
      set.remove(categoryId)
    }

    prefs.edit()
      .putStringSet(
        "locked_category_ids",
        set
      )
      .apply()
    publishState()
  }

  /**
   * Same pattern as setCategoryLocked, for the hidden-category set.
   */
  fun setCategoryHidden(
    hidden: Boolean,
    categoryId: String,
    name: String
  ) {
    val set =
      prefs.getStringSet(
        "hidden_category_ids",
        emptySet()
      ).orEmpty().toMutableSet()

    if (hidden) {
      set.add(categoryId)
      putPrivacyLabel(
        "cat:$categoryId",
        name
      )
    } else {
      set.remove(categoryId)
    }

    prefs.edit()
      .putStringSet(
        "hidden_category_ids",
        set
      )
      .apply()
    publishState()
  }

  /**
   * Same pattern, with labels under "ch:" plus the channel id.
   */
  fun setChannelLocked(
    locked: Boolean,
    channelId: String,
    name: String
  ) {
    val set =
      prefs.getStringSet(
        "locked_channel_ids",
        emptySet()
      ).orEmpty().toMutableSet()

    if (locked) {
      set.add(channelId)
      putPrivacyLabel(
        "ch:$channelId",
        name
      )
    } else {
      set.remove(channelId)
    }

    prefs.edit()
      .putStringSet(
        "locked_channel_ids",
        set
      )
      .apply()
    publishState()
  }

  fun setChannelHidden(
    hidden: Boolean,
    channelId: String,
    name: String
  ) {
    val set =
      prefs.getStringSet(
        "hidden_channel_ids",
        emptySet()
      ).orEmpty().toMutableSet()

    if (hidden) {
      set.add(channelId)
      putPrivacyLabel(
        "ch:$channelId",
        name
      )
    } else {
      set.remove(channelId)
    }

    prefs.edit()
      .putStringSet(
        "hidden_channel_ids",
        set
      )
      .apply()
    publishState()
  }

  /**
   * An admin block also clears an earlier unlock and publishes it; a wrong PIN returns false but
   * keeps any existing unlock.
   */
  fun unlockWithPin(pin: String): Boolean {
    if (isBlockedByAdmin) {
      pinVerified = false
      publishState()
      return false
    }

    if (!matchesPin(pin)) {
      return false
    }

    pinVerified = true
    publishState()
    return true
  }

  /**
   * Removes the channel's lock with the right PIN. A wrong PIN or an admin block leaves it locked.
   */
  fun unlockChannel(
    channelId: String,
    pin: String
  ): Boolean {
    if (!matchesPin(pin)) return false
    // The id is passed as the name, but names are only saved when locking, so no label changes
    // here.
    setChannelLocked(
      false,
      channelId,
      channelId
    )
    return true
  }

  /**
   * Only the candidate is trimmed: " 1234 " matches a stored 1234. While the admin block is set,
   * every candidate fails.
   */
  fun matchesPin(candidate: String): Boolean {
    if (isBlockedByAdmin) return false

    return candidate.trim() == pin &&
      candidate.trim().length == 4
  }
}
