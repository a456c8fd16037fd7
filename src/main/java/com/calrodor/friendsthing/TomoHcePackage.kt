/*
 * Builds a new TomoHceModule and TomoReaderModule on each call, both sharing the context React
 * Native passes in, and JavaScript then finds each by its name.
 */
package com.calrodor.friendsthing

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/** Registers the "TomoHce" and "TomoReader" modules with React Native. */
class TomoHcePackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    listOf(TomoHceModule(reactContext), TomoReaderModule(reactContext))
}
