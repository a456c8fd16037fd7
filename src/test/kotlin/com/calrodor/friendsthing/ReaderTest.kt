/*
 * Tests TomoReader from this phone's side. Each test launches the app, clears TomoHce and switches
 * NFC on. A scan is then started through the JavaScript-style call, the main looper is drained,
 * and mock tags are dispatched through the shadow adapter. IsoDep tags are answered by the
 * OtherPhoneIsoDep shadow from the app's own HCE service, so whether TomoHce is armed decides
 * whether a scan succeeds or keeps listening.
 */
package com.calrodor.friendsthing

import android.app.Activity
import android.content.pm.PackageManager
import android.nfc.Tag
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.os.Looper
import com.facebook.react.bridge.ReactApplicationContext
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter
import otherphone.OtherPhoneIsoDep

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OtherPhoneIsoDep::class])
class ReaderTest {
  private lateinit var app: ActivityController<Activity>
  private lateinit var js: ReactApplicationContext
  private lateinit var adapter: ShadowNfcAdapter

  @Before
  fun start() {
    app = launchApp()
    js = app.get().reactContext
    js.call("TomoHce", "clear")
    adapter = nfcOn()
  }

  private fun readOnce(timeoutMs: Double) = js.call("TomoReader", "readOnce", timeoutMs).also { idle() }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  @Test
  fun scanResolvesTheArmedCodeAndTakeResultHandsItOutOnce() {
    val events = mutableListOf<String>()
    js.deviceEventListener = { name, params -> events += "$name ${(params as Map<*, *>)["msg"]}" }
    js.call("TomoHce", "setPayload", "AB12")
    val scan = readOnce(5000.0)
    assertTrue(adapter.isInReaderMode)
    adapter.dispatchTagDiscovered(OtherPhoneIsoDep.tag())
    idle()
    assertEquals("AB12", scan.value)
    assertFalse(adapter.isInReaderMode)
    assertEquals("AB12", js.call("TomoReader", "takeResult").value)
    // A second takeResult still resolves, but with null, so the result is handed out only once.
    assertTrue(js.call("TomoReader", "takeResult").let { it.settled && it.value == null })
    // 4 chars is the length of "AB12".
    assertTrue(events.contains("TomoNfcEvent reader: got payload (4 chars)"))
  }

  @Test
  fun tagWithoutIsoDepAnd6A82ReplyKeepTheScanListening() {
    val scan = readOnce(5000.0)
    // A tag with NFC-A only has no IsoDep. The next tag meets an unarmed HCE service, which
    // answers 6A82. Neither settles the scan.
    adapter.dispatchTagDiscovered(Tag.createMockTag(byteArrayOf(1), intArrayOf(TagTechnology.NFC_A), arrayOf(Bundle()), 0L))
    adapter.dispatchTagDiscovered(OtherPhoneIsoDep.tag())
    idle()
    assertFalse(scan.settled)
    assertTrue(adapter.isInReaderMode)
    js.call("TomoHce", "setPayload", "XY")
    adapter.dispatchTagDiscovered(OtherPhoneIsoDep.tag())
    // There is no idle after this dispatch because the scan settles while the tag is being
    // handled.
    assertEquals("XY", scan.value)
  }

  @Test
  fun stopCancelsTheScanAndResolves() {
    val scan = readOnce(5000.0)
    val stop = js.call("TomoReader", "stop")
    idle()
    assertEquals("cancelled", scan.code)
    assertTrue(stop.settled && stop.code == null)
    assertFalse(adapter.isInReaderMode)
  }

  @Test
  fun statusAndRejectionsFollowTheAdapter() {
    assertEquals("tomo-reader-1", js.call("TomoReader", "ping").value)
    assertEquals(true, js.call("TomoReader", "isSupported").value)
    assertEquals(true, js.call("TomoReader", "isEnabled").value)

    adapter.setEnabled(false)
    assertEquals(false, js.call("TomoReader", "isEnabled").value)
    assertEquals("nfc_off", readOnce(5000.0).code)

    ShadowNfcAdapter.setNfcHardwareExists(false)
    assertEquals(false, js.call("TomoReader", "isSupported").value)
    assertEquals("no_nfc", readOnce(5000.0).code)
  }

  @Test
  fun rejectsWhenBusyOnTimeoutOnReaderErrorAndWithoutActivity() {
    val first = readOnce(1000.0)
    // A second scan while the first is pending is rejected at once as busy.
    assertEquals("busy", readOnce(1000.0).code)
    // Advances the clock the full 1000 ms, which reaches the first scan's timeout.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
    assertEquals("timeout", first.code)
    assertFalse(adapter.isInReaderMode)

    // Turning off the NFC feature now, with the adapter already made, gives reader_error, not the
    // no_nfc that missing hardware gives.
    shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, false)
    assertEquals("reader_error", readOnce(5000.0).code)

    app.pause().stop().destroy()
    // After destroy the host has no current activity left, and the scan is rejected as
    // no_activity.
    assertEquals("no_activity", readOnce(5000.0).code)
  }

  @Test
  fun getLogKeepsTheNewest250Lines() {
    repeat(300) { TomoDiag.log("line $it") }
    val log = js.call("TomoReader", "getLog").value as List<*>
    assertEquals(250, log.size)
    assertTrue((log.first() as String).endsWith("|line 50"))
    // Each entry has the form millis|message.
    val (millis, message) = (log.last() as String).split('|')
    assertTrue(millis.toLong() > 0)
    assertEquals("line 299", message)
  }
}
