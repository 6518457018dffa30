/*
 * Decodes the text of an NFC text record payload and looks up a stored Nfc entity by tag
 * identifier within one site.
 */
package net.renrarix.situate.utils;

import java.io.UnsupportedEncodingException;

import net.renrarix.situate.RoomDb.entity.Nfc;

public class NfcUtils {
    public static String readRecord(byte[] payload) throws UnsupportedEncodingException {
        // In an NFC text record the status byte's top bit (0200) selects UTF-16 over UTF-8, and
        // its low six bits (0077) give the language code length. The text starts after both, so
        // status 0x02 with "en" starts at offset 3.
        String textEncoding = ((payload[0] & 0200) == 0) ? "UTF-8" : "UTF-16";
        int languageCodeLength = payload[0] & 0077;
        return new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);
    }

    public static Nfc isNfcTagIDValid(final String nfcTagIdentifier, final long siteId) {
        // An empty identifier or a single space returns null without querying Nfc.
        if (nfcTagIdentifier.isEmpty() || nfcTagIdentifier.equals(" ")) {
            return null;
        }
        final Nfc nfc = Nfc.findByIdentifier(nfcTagIdentifier, siteId);
        if (nfc != null) {
            return nfc;
        }
        return null;
    }


}
