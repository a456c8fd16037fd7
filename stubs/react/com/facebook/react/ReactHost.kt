// Stand-in for React Native's ReactHost. React Native's runtime runs the JavaScript app on native
// libraries that can't load on a JVM; this host does its part for the native side only: it makes
// one ReactApplicationContext with the native modules of every package, and keeps that context's
// current activity.
package com.facebook.react

import android.app.Activity
import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext

class ReactHost(context: Context, packages: List<ReactPackage>) {
  /**
   * Never null here, whereas React Native's currentReactContext stays null until the host has
   * started.
   */
  val currentReactContext = ReactApplicationContext(context)

  /** The component the JavaScript app is asked to run. */
  var mainComponentName: String? = null

  init {
    currentReactContext.nativeModules = packages.flatMap { it.createNativeModules(currentReactContext) }
  }

  fun onHostResume(activity: Activity) {
    currentReactContext.currentActivity = activity
  }

  fun onHostDestroy(activity: Activity) {
    if (currentReactContext.currentActivity === activity) currentReactContext.currentActivity = null
  }
}
