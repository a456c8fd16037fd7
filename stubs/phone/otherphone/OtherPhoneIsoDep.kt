// Stand-in for the other phone, a device that can't run here: a Robolectric shadow of IsoDep whose
// transceive hands each APDU to that phone's HceService, the one its manifest registers, and
// returns its reply. Compiled with the tests.
package otherphone

import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.TagTechnology
import android.os.Bundle
import com.calrodor.friendsthing.apduService
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep

@Implements(IsoDep::class)
class OtherPhoneIsoDep : ShadowIsoDep() {
  private val otherPhone by lazy { apduService() }

  @Implementation
  override fun transceive(data: ByteArray): ByteArray = otherPhone.processCommandApdu(data, null)

  companion object {
    /** The other phone as this phone's reader finds it: a tag with IsoDep. */
    fun tag(): Tag =
      Tag.createMockTag(byteArrayOf(0x08, 0x01, 0x02, 0x03), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0L)
  }
}
