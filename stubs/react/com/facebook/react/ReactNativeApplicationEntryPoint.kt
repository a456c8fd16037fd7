// Stand-in for React Native's entry point. loadReactNative would load React Native's native
// libraries, which can't load on a JVM, so here it does nothing.
package com.facebook.react

import android.content.Context

object ReactNativeApplicationEntryPoint {
  fun loadReactNative(@Suppress("UNUSED_PARAMETER") context: Context) {}
}
