/*
 * Lets tests play both the JavaScript app and Android itself. launchApp starts the activity the
 * manifest marks as launcher, and reactContext reaches its module context. call then invokes a
 * module's @ReactMethod by name with a fresh JsPromise added last, so a test reads the outcome
 * from that promise. apduService and answer create the manifest's HCE service and feed it hex
 * APDUs, and nfcOn supplies an enabled adapter for reading.
 */
package com.calrodor.friendsthing

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.cardemulation.HostApduService
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNfcAdapter

/** A promise as the JavaScript side holds it: settled once, with a value or an error code. */
class JsPromise : Promise {
  var settled = false
  var value: Any? = null
  var code: String? = null

  override fun resolve(value: Any?) = settle { this.value = value }

  /**
   * Only the code is kept and the message is dropped. The value stays null, which StartExample
   * prints as a rejection.
   */
  override fun reject(code: String, message: String?) = settle { this.code = code }

  private fun settle(set: () -> Unit) {
    // A second resolve or reject throws IllegalStateException, so a module that settles twice
    // fails the test.
    check(!settled) { "settled twice" }
    settled = true
    set()
  }
}

/** Starts the app as the launcher does, from the manifest's MAIN/LAUNCHER activity. */
fun launchApp(): ActivityController<Activity> {
  val app = RuntimeEnvironment.getApplication()
  val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
  @Suppress("UNCHECKED_CAST")
  val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
  // setup() runs create, start, postCreate, resume and visible, so the activity is resumed on
  // return.
  return Robolectric.buildActivity(activityClass, intent).setup()
}

val Activity.reactContext: ReactApplicationContext
  get() = (application as ReactApplication).reactHost.currentReactContext

/** Calls a module's @ReactMethod by name as the JavaScript side does, the promise last. */
fun ReactApplicationContext.call(module: String, method: String, vararg args: Any?): JsPromise {
  val nativeModule = getNativeModule(module)!!
  val promise = JsPromise()
  // The promise always goes last, so a method with no Promise parameter fails in invoke with
  // IllegalArgumentException. single() fails on a missing name or on two annotated overloads.
  nativeModule.javaClass.methods
    .single { it.name == method && it.isAnnotationPresent(ReactMethod::class.java) }
    .invoke(nativeModule, *args, promise)
  return promise
}

/** The service that the manifest registers for HOST_APDU_SERVICE, created as Android does. */
fun apduService(): HostApduService {
  val app = RuntimeEnvironment.getApplication()
  val intent = Intent(HostApduService.SERVICE_INTERFACE).setPackage(app.packageName)
  val info = app.packageManager.resolveService(intent, 0)!!.serviceInfo
  @Suppress("UNCHECKED_CAST")
  val serviceClass = Class.forName(info.name) as Class<HostApduService>
  return Robolectric.buildService(serviceClass, intent).create().get()
}

/** Hands the service an APDU as a reader would and gives its reply, both in uppercase hex. */
fun HostApduService.answer(apduHex: String): String =
  processCommandApdu(apduHex.hexToByteArray(), null).toHexString().uppercase()

/** This phone's NFC controller, present and switched on, as on a phone with NFC. */
fun nfcOn(): ShadowNfcAdapter {
  val app = RuntimeEnvironment.getApplication()
  shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
  return shadowOf(NfcAdapter.getDefaultAdapter(app)).apply { setEnabled(true) }
}
