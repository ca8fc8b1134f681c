package testing

import android.content.Context
import android.content.Intent
import java.io.ByteArrayOutputStream

/**
 * The host's side of an SMS: what the phone's radio hands the app when a text arrives, an
 * SMS_RECEIVED broadcast carrying the message as a GSM (3GPP) SMS-DELIVER PDU.
 */
fun deliverSms(context: Context, sender: String, text: String) {
    val intent = Intent("android.provider.Telephony.SMS_RECEIVED")
        .putExtra("pdus", arrayOf<Any>(deliverPdu(sender, text)))
        .putExtra("format", "3gpp")
    context.sendBroadcast(intent)
}

/** An SMS-DELIVER PDU from an alphanumeric [sender], with [text] in the GSM 7-bit alphabet (ASCII letters, digits, punctuation). */
fun deliverPdu(sender: String, text: String): ByteArray = ByteArrayOutputStream().apply {
    write(0x00) // no service centre address
    write(0x04) // SMS-DELIVER, no more messages to send
    val address = pack(sender)
    write(sender.length * 7 / 4 + if (sender.length * 7 % 4 != 0) 1 else 0) // address length in semi-octets
    write(0xD0) // alphanumeric address
    write(address)
    write(0x00) // protocol identifier
    write(0x00) // GSM 7-bit, no class
    write(byteArrayOf(0x62, 0x21, 0x51, 0x21, 0x00, 0x00, 0x00)) // service centre time stamp
    write(text.length)
    write(pack(text))
}.toByteArray()

/** Packs 7-bit characters into octets, least significant bits first. */
private fun pack(text: String): ByteArray {
    val out = ByteArrayOutputStream()
    var bits = 0
    var count = 0
    for (c in text) {
        bits = bits or ((c.code and 0x7F) shl count)
        count += 7
        while (count >= 8) {
            out.write(bits and 0xFF)
            bits = bits ushr 8
            count -= 8
        }
    }
    if (count > 0) out.write(bits and 0xFF)
    return out.toByteArray()
}
