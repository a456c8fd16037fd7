// Stand-in for React Native's ReactApplicationContext: the app's context with the foreground
// activity, the native modules by name, and device events handed on to the JavaScript side.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

class ReactApplicationContext(base: Context) : ContextWrapper(base) {
  var currentActivity: Activity? = null

  internal var nativeModules: List<NativeModule> = emptyList()

  /** The JavaScript side's listener for device events (RCTDeviceEventEmitter). */
  var deviceEventListener: ((eventName: String, params: Any?) -> Unit)? = null

  fun emitDeviceEvent(eventName: String, params: Any?) {
    deviceEventListener?.invoke(eventName, params)
  }

  fun getNativeModule(name: String): NativeModule? = nativeModules.firstOrNull { it.getName() == name }
}
