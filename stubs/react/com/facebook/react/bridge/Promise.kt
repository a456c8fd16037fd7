// Stand-in for React Native's Promise: the JavaScript side's promise for one native method call.
package com.facebook.react.bridge

interface Promise {
  fun resolve(value: Any?)

  fun reject(code: String, message: String?)
}
