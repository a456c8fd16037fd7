package com.calrodor.friendsthing

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/**
 * RN bridge module "TomoHce": arms and clears the payload served by
 * HceService and reports its recent state.
 */
class TomoHceModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  override fun getName(): String = "TomoHce"

  @ReactMethod
  fun setPayload(payload: String, promise: Promise) {
    // This replaces any earlier payload and takes effect on the next SELECT. Counters and
    // timestamps are left as they are.
    TomoHceState.payload = payload
    TomoDiag.log("hce: payload armed (${payload.length} chars)")
    promise.resolve(null)
  }

  @ReactMethod
  fun clear(promise: Promise) {
    // Every field returns to its initial value. The fields are written one by one, so an APDU
    // arriving meanwhile can leave some of them set.
    TomoHceState.payload = null
    TomoHceState.tappedAt = 0L
    TomoHceState.servedAt = 0L
    TomoHceState.apduCount = 0L
    TomoHceState.lastApduHex = ""
    TomoHceState.lastRespHex = ""
    TomoHceState.deactivatedAt = 0L
    TomoHceState.deactivatedReason = -1
    TomoDiag.log("hce: payload cleared")
    promise.resolve(null)
  }

  // When the last APDU arrived from a reader, and when the payload was last
  // actually delivered.
  @ReactMethod
  fun lastTapAt(promise: Promise) {
    // The bridge has no long type, so the value is sent as a double. Epoch millis stay exact below
    // 2^53. 0 means nothing since start or clear().
    promise.resolve(TomoHceState.tappedAt.toDouble())
  }

  @ReactMethod
  fun lastServedAt(promise: Promise) {
    promise.resolve(TomoHceState.servedAt.toDouble())
  }

  // Snapshot of the service's recent state for diagnostics. The payload
  // itself only shows up as "is it set", though lastRespHex carries the last
  // response bytes.
  @ReactMethod
  fun getDiagnostics(promise: Promise) {
    val map = Arguments.createMap()
    map.putBoolean("payloadSet", TomoHceState.payload != null)
    map.putDouble("tappedAt", TomoHceState.tappedAt.toDouble())
    map.putDouble("servedAt", TomoHceState.servedAt.toDouble())
    map.putDouble("apduCount", TomoHceState.apduCount.toDouble())
    map.putString("lastApduHex", TomoHceState.lastApduHex)
    map.putString("lastRespHex", TomoHceState.lastRespHex)
    map.putDouble("deactivatedAt", TomoHceState.deactivatedAt.toDouble())
    // -1 means no deactivation since start or clear().
    map.putInt("deactivatedReason", TomoHceState.deactivatedReason)
    promise.resolve(map)
  }
}
