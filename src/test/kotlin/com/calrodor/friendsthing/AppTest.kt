/*
 * Launches the app as the launcher does and checks the start-up wiring: MainActivity with
 * AppTheme, the STABLE release level, and a React host asked to run "main" with this activity
 * current and both native modules registered. The back test launches twice: once on the default
 * SDK, where the root activity finishes, and once with SDK_INT forced to Android 11, where the
 * task moves back and the activity stays.
 */
package com.calrodor.friendsthing

import android.os.Build
import com.facebook.react.ReactApplication
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AppTest {
  @Test
  fun startsMainActivityWithReactNativeAndTheModules() {
    val activity = launchApp().get()
    assertTrue(activity is MainActivity)
    assertEquals(R.style.AppTheme, activity.themeResId)
    assertEquals(ReleaseLevel.STABLE, DefaultNewArchitectureEntryPoint.releaseLevel)
    val host = (activity.application as ReactApplication).reactHost
    assertEquals("main", host.mainComponentName)
    assertSame(activity, host.currentReactContext.currentActivity)
    assertTrue(host.currentReactContext.getNativeModule("TomoHce") is TomoHceModule)
    assertTrue(host.currentReactContext.getNativeModule("TomoReader") is TomoReaderModule)
  }

  @Test
  fun backOnRootActivityMovesTheTaskBackUpToAndroid11AndIsDefaultLater() {
    val later = launchApp().get()
    later.onBackPressed()
    assertFalse(shadowOf(later).isTaskMovedToBack)
    assertTrue(later.isFinishing)

    // This holds for the rest of this test, so only the second launch sees API 30.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    val older = launchApp().get()
    older.onBackPressed()
    assertTrue(shadowOf(older).isTaskMovedToBack)
    assertFalse(older.isFinishing)
  }
}
