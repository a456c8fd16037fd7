// Stand-in for React Native's Arguments and its writable map and array: plain collections that the
// JavaScript side reads as an object and an array.
package com.facebook.react.bridge

object Arguments {
  fun createMap() = WritableMap()

  fun createArray() = WritableArray()
}

class WritableMap : HashMap<String, Any?>() {
  fun putBoolean(key: String, value: Boolean) { put(key, value) }

  fun putDouble(key: String, value: Double) { put(key, value) }

  fun putInt(key: String, value: Int) { put(key, value) }

  fun putString(key: String, value: String?) { put(key, value) }
}

class WritableArray : ArrayList<Any?>() {
  fun pushString(value: String?) { add(value) }
}
