package com.calrodor.friendsthing

import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import java.util.Locale

/**
 * Host card emulation service answering a SELECT of AID F0544F4D4F31.
 *
 *   SELECT AID, payload armed -> the payload as US-ASCII bytes, then 90 00
 *   SELECT AID, unarmed       -> 6A 82
 *   anything else             -> 6A 82
 */
class HceService : HostApduService() {

  companion object {
    // SELECT by AID (00 A4 04 00, Lc 06) for AID F0 54 4F 4D 4F 31;
    // after the F0 prefix the AID bytes spell ASCII "TOMO1"
    private val SELECT_APDU_HEADER = byteArrayOf(
      0x00.toByte(), 0xA4.toByte(), 0x04.toByte(), 0x00.toByte(),
      0x06.toByte(),
      0xF0.toByte(), 0x54.toByte(), 0x4F.toByte(), 0x4D.toByte(),
      0x4F.toByte(), 0x31.toByte(),
    )
    private val SW_OK = byteArrayOf(0x90.toByte(), 0x00.toByte())
    private val SW_NOT_FOUND = byteArrayOf(0x6A.toByte(), 0x82.toByte())
  }

  override fun processCommandApdu(commandApdu: ByteArray?, extras: Bundle?): ByteArray {
    // Every APDU updates these fields first, whether or not it turns out to be our SELECT.
    TomoHceState.tappedAt = System.currentTimeMillis()
    TomoHceState.apduCount = TomoHceState.apduCount + 1
    TomoHceState.lastApduHex = commandApdu?.tomoHex() ?: "null"
    TomoDiag.log("hce: apdu << ${TomoHceState.lastApduHex}")

    // Only the 11-byte header is compared, so any trailing bytes such as an Le byte are ignored
    // and still match.
    val isSelect =
      commandApdu != null &&
        commandApdu.size >= SELECT_APDU_HEADER.size &&
        SELECT_APDU_HEADER.indices.all { i -> commandApdu[i] == SELECT_APDU_HEADER[i] }
    if (!isSelect) {
      TomoDiag.log("hce: not our SELECT (${if (commandApdu == null || commandApdu.size < SELECT_APDU_HEADER.size) "too short" else "AID mismatch"}) >> 6A82")
      return reply(SW_NOT_FOUND)
    }

    val payload = TomoHceState.payload
    if (payload == null) {
      TomoDiag.log("hce: SELECT matched but no payload armed >> 6A82")
      return reply(SW_NOT_FOUND)
    }
    TomoHceState.servedAt = System.currentTimeMillis()
    TomoDiag.log("hce: served payload (${payload.length} chars) >> ...9000")
    // Response is the payload bytes followed by 90 00. For example, "AB" gives 41 42 90 00.
    // Characters outside ASCII are replaced by the encoder, not rejected.
    return reply(payload.toByteArray(Charsets.US_ASCII) + SW_OK)
  }

  // Records the response as hex for diagnostics and returns it unchanged.
  private fun reply(bytes: ByteArray): ByteArray {
    TomoHceState.lastRespHex = bytes.tomoHex()
    return bytes
  }

  override fun onDeactivated(reason: Int) {
    TomoHceState.deactivatedAt = System.currentTimeMillis()
    TomoHceState.deactivatedReason = reason
    // Any reason other than link loss is reported as "deselected".
    val reasonName = if (reason == DEACTIVATION_LINK_LOSS) "link-loss" else "deselected"
    TomoDiag.log("hce: deactivated ($reasonName)")
  }
}

/**
 * Masking with 0xFF keeps negative bytes to two digits. For example, -1 becomes "FF", not
 * "FFFFFFFF".
 */
private fun ByteArray.tomoHex(): String =
  joinToString("") { String.format(Locale.ROOT, "%02X", it.toInt() and 0xFF) }
