/*
 * Runs the app under Robolectric and prints what each step gives, without asserting anything.
 * After launch it arms TomoHce with the -Dpayload value and feeds two APDUs straight to the HCE
 * service. It then switches NFC on, starts a TomoReader scan and dispatches an IsoDep tag, which
 * the OtherPhoneIsoDep shadow answers from that same service, so the scan reads back the armed
 * payload.
 */
package com.calrodor.friendsthing

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import otherphone.OtherPhoneIsoDep

/**
 * The start (see README): starts the app as a phone does, then plays the JavaScript app's part on
 * two phones, one showing the code given with -Dpayload=..., the other reading it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OtherPhoneIsoDep::class])
class StartExample {
  @Test
  fun start() {
    val payload = requireNotNull(System.getProperty("payload")) { "give the code to show with -Dpayload=..." }
    val js = launchApp().get().reactContext
    println("modules reached: " + listOf("TomoHce", "TomoReader").filter { js.getNativeModule(it) != null })
    println("TomoReader.ping: " + js.call("TomoReader", "ping").value)

    js.call("TomoHce", "setPayload", payload)
    val service = apduService()
    // The first is HceTest's SELECT with a 00 Le byte added; the second names an AID ending in 32,
    // not 31, which HceTest expects to be answered 6A82.
    for (apdu in listOf("00A4040006F0544F4D4F3100", "0049AD2E5895164F1EBC52")) {
      println("$apdu -> " + service.answer(apdu))
    }
    println("TomoHce.getDiagnostics: " + js.call("TomoHce", "getDiagnostics").value)

    val adapter = nfcOn()
    val scan = js.call("TomoReader", "readOnce", 5000.0)
    shadowOf(Looper.getMainLooper()).idle()
    adapter.dispatchTagDiscovered(OtherPhoneIsoDep.tag())
    shadowOf(Looper.getMainLooper()).idle()
    println("TomoReader.readOnce: " + (scan.value ?: "rejected ${scan.code}"))
    println("TomoReader.takeResult: " + js.call("TomoReader", "takeResult").value)
    println("TomoReader.getLog:")
    (js.call("TomoReader", "getLog").value as List<*>).forEach { println("  $it") }
  }
}
