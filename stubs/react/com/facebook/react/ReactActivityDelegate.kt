// Stand-in for React Native's ReactActivityDelegate: it takes the ReactHost from the application,
// asks it to run the main component, and tells it of the activity's resume and destroy.
package com.facebook.react

import android.os.Bundle

open class ReactActivityDelegate(
  private val activity: ReactActivity,
  private val mainComponentName: String?,
) {
  private val reactHost: ReactHost
    get() = (activity.application as ReactApplication).reactHost

  /**
   * Shows nothing here, whereas React Native's delegate loads the component into the content view.
   */
  open fun onCreate(savedInstanceState: Bundle?) {
    reactHost.mainComponentName = mainComponentName
  }

  open fun onResume() = reactHost.onHostResume(activity)

  open fun onDestroy() = reactHost.onHostDestroy(activity)

  /** The JavaScript app here has no back handler, so the press goes back to the activity. */
  open fun onBackPressed() = activity.invokeDefaultOnBackPressed()
}
