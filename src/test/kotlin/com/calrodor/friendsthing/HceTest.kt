/*
 * Tests TomoHce's card-emulation side from both ends. Each test launches the app, creates the HCE
 * service the manifest registers and clears the module. It then hands hex APDUs to the service
 * with answer and reads the state back through TomoHce's promise methods.
 */
package com.calrodor.friendsthing

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.cardemulation.ApduServiceInfo
import android.nfc.cardemulation.CardEmulation
import android.nfc.cardemulation.HostApduService
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Ends with the AID that the manifest test expects, F0544F4D4F31, and has no Le byte; tests append
 * "00" to add one.
 */
private const val SELECT = "00A4040006F0544F4D4F31"

@RunWith(RobolectricTestRunner::class)
class HceTest {
  private lateinit var js: ReactApplicationContext
  private lateinit var service: HostApduService

  @Before
  fun start() {
    js = launchApp().get().reactContext
    service = apduService()
    js.call("TomoHce", "clear")
  }

  private fun apdu(hex: String) = service.answer(hex)

  private fun diagnostics() = js.call("TomoHce", "getDiagnostics").value as Map<*, *>

  @Test
  fun armedSelectAnswersTheCodeWithOrWithoutLe() {
    js.call("TomoHce", "setPayload", "AB12")
    // The reply is the ASCII bytes of "AB12", 41 42 31 32, followed by 9000, with or without Le.
    assertEquals("414231329000", apdu(SELECT))
    assertEquals("414231329000", apdu(SELECT + "00"))
    assertTrue(js.call("TomoHce", "lastServedAt").value as Double > 0)
    assertTrue(js.call("TomoHce", "lastTapAt").value as Double > 0)
    val diagnostics = diagnostics()
    assertEquals(true, diagnostics["payloadSet"])
    // Two APDUs so far. Numbers come back as Double, so the count is 2.0, and the last APDU kept
    // is the one with Le.
    assertEquals(2.0, diagnostics["apduCount"])
    assertEquals(SELECT + "00", diagnostics["lastApduHex"])
    assertEquals("414231329000", diagnostics["lastRespHex"])
  }

  @Test
  fun unarmedShortOrOtherAidAnswers6A82AndIsCounted() {
    assertEquals("6A82", apdu(SELECT))
    js.call("TomoHce", "setPayload", "AB12")
    // The module is armed now, yet a command cut off before its AID and one naming another AID
    // both still get 6A82.
    assertEquals("6A82", apdu("00A404"))
    assertEquals("6A82", apdu("00A4040006F0544F4D4F32"))
    // Nothing has been served, so lastServedAt stays 0.0, while every APDU, answered or not, sets
    // lastTapAt and counts toward the 3.
    assertEquals(0.0, js.call("TomoHce", "lastServedAt").value)
    assertTrue(js.call("TomoHce", "lastTapAt").value as Double > 0)
    val diagnostics = diagnostics()
    assertEquals(3.0, diagnostics["apduCount"])
    assertEquals("00A4040006F0544F4D4F32", diagnostics["lastApduHex"])
    assertEquals("6A82", diagnostics["lastRespHex"])
  }

  @Test
  fun deactivationIsRecordedAndClearSetsEveryFieldBack() {
    js.call("TomoHce", "setPayload", "AB12")
    apdu(SELECT)
    service.onDeactivated(HostApduService.DEACTIVATION_DESELECTED)
    assertEquals(HostApduService.DEACTIVATION_DESELECTED, diagnostics()["deactivatedReason"])
    assertTrue(diagnostics()["deactivatedAt"] as Double > 0)

    assertTrue(js.call("TomoHce", "clear").settled)
    // Map equality checks types, so deactivatedReason must come back as the Int -1 while the
    // counts and times are Double zeros.
    assertEquals(
      mapOf(
        "payloadSet" to false, "tappedAt" to 0.0, "servedAt" to 0.0, "apduCount" to 0.0, "lastApduHex" to "",
        "lastRespHex" to "", "deactivatedAt" to 0.0, "deactivatedReason" to -1,
      ),
      diagnostics(),
    )
    assertEquals("6A82", apdu(SELECT))
  }

  @Test
  fun manifestRegistersHceServiceForTheAid() {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(HostApduService.SERVICE_INTERFACE).setPackage(app.packageName)
    val resolved = app.packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA).single()
    assertEquals(HceService::class.java.name, resolved.serviceInfo.name)
    assertEquals(Manifest.permission.BIND_NFC_SERVICE, resolved.serviceInfo.permission)
    val info = ApduServiceInfo(app.packageManager, resolved, true)
    assertEquals(listOf("F0544F4D4F31"), info.aids)
    assertEquals(CardEmulation.CATEGORY_OTHER, info.getCategoryForAid("F0544F4D4F31"))
    assertFalse(info.requiresUnlock())
  }
}
