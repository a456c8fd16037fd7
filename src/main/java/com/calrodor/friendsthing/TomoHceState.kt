package com.calrodor.friendsthing

/**
 * Process-wide handoff point between the RN bridge module and HceService.
 * The module writes the payload here and the service answers SELECT from
 * it. @Volatile for cross-thread visibility; no locking.
 */
object TomoHceState {
  // The payload served on SELECT, or null when unarmed (also after clear()).
  @Volatile var payload: String? = null

  // Timestamp of the most recent APDU and of the most recent payload
  // delivery. See TomoHce.lastTapAt() / lastServedAt().
  @Volatile var tappedAt: Long = 0L
  /**
   * 0 means none since process start or clear().
   */
  @Volatile var servedAt: Long = 0L

  // Most recent APDU we saw + our reply, as uppercase hex. Diagnostic only.
  @Volatile var lastApduHex: String = ""
  /**
   * This is set on every reply, including 6A 82 rejections.
   */
  @Volatile var lastRespHex: String = ""
  // Number of APDUs received since the last clear().
  @Volatile var apduCount: Long = 0L

  // onDeactivated fires when the reader de-selects us or the field drops;
  // reason is a DEACTIVATION_* code. -1 = never.
  @Volatile var deactivatedAt: Long = 0L
  /**
   * clear() resets this to -1 even if a deactivation happened before.
   */
  @Volatile var deactivatedReason: Int = -1
}
