// Stand-in for React Native's ReactActivity (React Native's runtime can't run on a JVM): it hands
// the activity's lifecycle and back presses to its delegate, as React Native does.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {
  private ReactActivityDelegate mDelegate;

  protected String getMainComponentName() {
    return null;
  }

  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mDelegate = createReactActivityDelegate();
    mDelegate.onCreate(savedInstanceState);
  }

  /**
   * onPause is not passed on here, unlike React Native's ReactActivity, which also hands onPause
   * to its delegate.
   */
  @Override
  protected void onResume() {
    super.onResume();
    mDelegate.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mDelegate.onDestroy();
  }

  @Override
  public void onBackPressed() {
    mDelegate.onBackPressed();
  }

  /** Called when the JavaScript app leaves a back press unhandled. */
  public void invokeDefaultOnBackPressed() {
    super.onBackPressed();
  }
}
