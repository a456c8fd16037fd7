package com.calrodor.friendsthing

import android.util.Log
import kotlin.collections.ArrayDeque

/**
 * In-memory diagnostic line log. Written from several threads, hence
 * synchronized. Lines mirror to logcat (tag "TomoNfc"). Capped at 250 lines
 * so it can't grow forever.
 */
object TomoDiag {
  private val lines = ArrayDeque<String>()

  @Synchronized
  fun log(msg: String) {
    Log.d("TomoNfc", msg)
    lines.addLast("${System.currentTimeMillis()}|$msg")
    // The oldest lines are dropped until 250 remain. Each stored line is prefixed with epoch
    // millis and '|'.
    while (lines.size > 250) lines.removeFirst()
  }

  @Synchronized
  fun snapshot(): List<String> = lines.toList()
}
