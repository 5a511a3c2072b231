/*
 * Declares suspending save and lookup of a playback position keyed by a content id string.
 */
package com.selsatec.iptv.core.data.db;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ResumeDao {
  Object getResumePosition(String contentId, Continuation<? super Long> $completion);

  Object saveResumePosition(ResumeHistoryEntity entry, Continuation<? super Unit> $completion);
}
