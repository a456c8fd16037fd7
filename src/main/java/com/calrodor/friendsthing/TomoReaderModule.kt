/*
 * Bridges the phone's NFC reader to JavaScript through promise-based methods. readOnce checks the
 * adapter and the foreground activity, then registers a Session under the lock. It schedules a
 * timeout and posts reader-mode activation to the main looper; discovered tags then arrive at
 * onTag, which runs the SELECT exchange and calls finish only on a 90 00 reply. finish is the one
 * place a session ends: the first of result, timeout, enable failure or stop wins, the slot is
 * cleared, any payload is also parked for takeResult, and reader mode is disabled. The session and
 * lastResult fields are shared state guarded by the lock.
 */
package com.calrodor.friendsthing

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.text.Charsets

/**
 * "TomoReader" -- native NFC reader module.
 *
 * One readOnce() call turns on reader mode, waits for a tag, connects over
 * IsoDep, sends the SELECT APDU and, on SW 90 00, hands back the response
 * bytes (without the status word) as an ASCII string. Reader mode is turned
 * off again whenever the session ends (result, timeout, error or stop()).
 *
 *   FLAGS = FLAG_READER_NFC_A | FLAG_READER_NFC_B | FLAG_READER_SKIP_NDEF_CHECK,
 *   presence = 250, SELECT APDU = 00 A4 04 00 06 F0 54 4F 4D 4F 31 00.
 *
 * Every failure is reported by rejecting the promise. Each step is logged
 * to TomoDiag and emitted to JS as a "TomoNfcEvent".
 */
class TomoReaderModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * Runs the timeout and both reader-mode enable and disable calls on the main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Guards session and lastResult, which are touched from bridge calls, the timeout, finish and
     * the reader callback.
     */
    private val lock = Any()

    /**
     * One per readOnce call; done flips from false to true once, so finish settles the promise at
     * most once, and timeout is kept so finish can cancel it.
     */
    private class Session(val promise: Promise, val activity: Activity) {
        val done = AtomicBoolean(false)
        var timeout: Runnable? = null
    }

    /**
     * Non-null while a scan is in progress; a second readOnce in that time is rejected as busy.
     */
    private var session: Session? = null

    // Scan result held until JS collects it with takeResult().
    private var lastResult: String? = null

    private fun adapter(): NfcAdapter? =
        NfcAdapter.getDefaultAdapter(reactApplicationContext)

    /**
     * Logs before attempting the JS event, so the diagnostic ring keeps the line even if emitting
     * throws.
     */
    private fun emit(msg: String) {
        TomoDiag.log(msg)
        try {
            val e = Arguments.createMap()
            e.putDouble("ts", System.currentTimeMillis().toDouble())
            e.putString("msg", msg)
            reactApplicationContext.emitDeviceEvent("TomoNfcEvent", e)
        } catch (_: Throwable) {
            // Diagnostics must never fail a scan.
        }
    }

    override fun getName(): String = "TomoReader"

    @ReactMethod
    fun ping(promise: Promise) {
        promise.resolve("tomo-reader-1")
    }

    @ReactMethod
    fun isSupported(promise: Promise) {
        promise.resolve(adapter() != null)
    }

    @ReactMethod
    fun isEnabled(promise: Promise) {
        promise.resolve(adapter()?.isEnabled == true)
    }

    /** The diagnostic log ring. */
    @ReactMethod
    fun getLog(promise: Promise) {
        val arr = Arguments.createArray()
        for (line in TomoDiag.snapshot()) arr.pushString(line)
        promise.resolve(arr)
    }

    /**
     * Hand over (and clear) the last native-scan result, if one happened.
     */
    @ReactMethod
    fun takeResult(promise: Promise) {
        // Read and clear happen in one locked step, so a payload is handed out once; the next call
        // resolves null.
        val r = synchronized(lock) { lastResult.also { lastResult = null } }
        promise.resolve(r)
    }

    @ReactMethod
    fun readOnce(timeoutMs: Double, promise: Promise) {
        val adapter = adapter()
        if (adapter == null) {
            emit("reader: no NFC adapter on this phone")
            promise.reject("no_nfc", "This phone has no NFC")
            return
        }
        if (!adapter.isEnabled) {
            emit("reader: NFC adapter is turned off")
            promise.reject("nfc_off", "NFC is turned off in the phone settings")
            return
        }
        val activity = reactApplicationContext.currentActivity
        if (activity == null) {
            emit("reader: no foreground activity")
            promise.reject("no_activity", "The app is not in the foreground")
            return
        }
        val s = Session(promise, activity)
        // Check and set share one lock, so two overlapping readOnce calls cannot both claim the
        // slot.
        synchronized(lock) {
            if (session != null) {
                promise.reject("busy", "A scan is already running")
                return
            }
            session = s
        }
        // The timeout goes through finish like every other ending; for example 15000.5 becomes
        // 15000 ms because toLong truncates.
        val timeout = Runnable { finish(s, null, "timeout", "No phone was read in time") }
        s.timeout = timeout
        mainHandler.postDelayed(timeout, timeoutMs.toLong())

        mainHandler.post {
            // If timeout or stop already finished the session before this ran, reader mode is not
            // switched on for it.
            if (s.done.get()) return@post
            try {
                val opts = Bundle()
                opts.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 250)
                adapter.enableReaderMode(
                    activity,
                    NfcAdapter.ReaderCallback { tag -> onTag(s, tag!!) },
                    NfcAdapter.FLAG_READER_NFC_A or
                        NfcAdapter.FLAG_READER_NFC_B or
                        NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                    opts
                )
                emit("reader: reader mode ON (TomoReader native, A|B|skip-ndef)")
            } catch (t: Throwable) {
                emit("reader: enableReaderMode threw ${t.javaClass.simpleName}: ${t.message}")
                finish(s, null, "reader_error", "Could not switch NFC into reader mode")
            }
        }
    }

    /**
     * Every outcome other than a 90 00 reply returns without finishing, so reader mode stays on
     * and the next tag gets a fresh attempt.
     */
    private fun onTag(s: Session, tag: Tag) {
        emit("reader: tag discovered techs=${tag.techList.joinToString(",") { it.substringAfterLast('.') }}")
        val iso = IsoDep.get(tag)
        if (iso == null) {
            emit("reader: tag has no IsoDep, still listening")
            return
        }
        try {
            iso.connect()
            // Bounds the SELECT round trip to 2000 ms; a slower reply throws and is treated as a
            // retryable failure.
            iso.timeout = 2000
            emit("reader: IsoDep connected, apdu >> ${tomoRdrHex(SELECT_APDU)}")
            val resp = iso.transceive(SELECT_APDU)
            emit("reader: apdu << ${tomoRdrHex(resp)}")
            if (resp.size < 2) {
                emit("reader: response too short, still listening")
                return
            }
            // The status word is the last two bytes; for a reply ending 90 00 this gives (0x90 shl
            // 8) or 0x00 = 0x9000, and masking with 0xff stops negative bytes sign-extending.
            val sw = ((resp[resp.size - 2].toInt() and 0xff) shl 8) or
                (resp[resp.size - 1].toInt() and 0xff)
            if (sw != 0x9000) {
                emit("reader: status ${String.format(Locale.ROOT, "%04X", sw)} (other phone not showing a code?), still listening")
                return
            }
            // Drops the two status bytes; an 8-byte reply yields a 6-character string, and a bare
            // 90 00 yields an empty one.
            val payload = String(resp, 0, resp.size - 2, Charsets.US_ASCII)
            emit("reader: got payload (${payload.length} chars)")
            finish(s, payload, null, null)
        } catch (t: Throwable) {
            emit("reader: connect/transceive failed (${t.javaClass.simpleName}), still listening")
        } finally {
            // Runs on every path, including the early returns, so the connection is released
            // before the next tag.
            try {
                iso.close()
            } catch (_: Throwable) {
            }
        }
    }

    /** Single exit: result/reject + unconditional reader-mode teardown. */
    private fun finish(s: Session, payload: String?, errCode: String?, errMsg: String?) {
        // Only the first caller gets past this gate; later callers return without touching the
        // promise.
        if (!s.done.compareAndSet(false, true)) return
        synchronized(lock) {
            // The identity check keeps an old session from clearing a newer one.
            if (session === s) session = null
            // Stored whenever a scan produced a payload.
            if (payload != null) lastResult = payload
        }
        // Stops a pending timeout from firing after a result or cancel.
        s.timeout?.let { mainHandler.removeCallbacks(it) }
        mainHandler.post {
            try {
                adapter()?.disableReaderMode(s.activity)
                TomoDiag.log("reader: reader mode OFF")
            } catch (t: Throwable) {
                TomoDiag.log("reader: disableReaderMode threw ${t.javaClass.simpleName}")
            }
        }
        // A null errCode means success, which resolves with the payload string.
        if (errCode == null) {
            s.promise.resolve(payload)
        } else {
            emit("reader: session end ($errCode)")
            s.promise.reject(errCode, errMsg)
        }
    }

    @ReactMethod
    fun stop(promise: Promise) {
        // The lock is released before finish runs. The call resolves null whether or not a scan
        // was running.
        val s = synchronized(lock) { session }
        if (s != null) finish(s, null, "cancelled", "Scan was cancelled")
        promise.resolve(null)
    }

    // NativeEventEmitter contract.
    @ReactMethod
    fun addListener(@Suppress("UNUSED_PARAMETER") eventName: String) {}

    @ReactMethod
    fun removeListeners(@Suppress("UNUSED_PARAMETER") count: Int) {}

    companion object {
        // ISO 7816 SELECT by AID.
        private val SELECT_APDU = byteArrayOf(
            0x00, 0xA4.toByte(), 0x04, 0x00, 0x06,
            0xF0.toByte(), 0x54, 0x4F, 0x4D, 0x4F, 0x31,
            0x00
        )
    }
}

/**
 * Two uppercase hex digits per byte, masked so that -1 prints "FF" rather than a sign-extended
 * value; an empty array gives "".
 */
internal fun tomoRdrHex(bytes: ByteArray): String =
    bytes.joinToString("") { String.format(Locale.ROOT, "%02X", it.toInt() and 0xff) }
