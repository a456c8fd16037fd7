package com.calrodor.friendsthing

import java.util.Locale

/**
 * Two uppercase hex digits per byte with no separator. The mask makes byte -1 print as "FF".
 */
internal fun tomoRdrHex(bytes: ByteArray): String =
    bytes.joinToString("") { String.format(Locale.ROOT, "%02X", it.toInt() and 0xff) }
