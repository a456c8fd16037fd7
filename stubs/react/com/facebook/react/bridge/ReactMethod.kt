// Stand-in for React Native's ReactMethod: marks the methods the JavaScript side can call.
package com.facebook.react.bridge

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReactMethod
