// Stand-in for the package list that React Native's autolinking generates: no autolinked package
// is installed here, so it is empty.
package com.facebook.react

import android.app.Application

class PackageList(@Suppress("UNUSED_PARAMETER") application: Application) {
  /**
   * Always empty here, while React Native's generated list always starts with MainReactPackage.
   */
  val packages: ArrayList<ReactPackage>
    get() = ArrayList()
}
