/*
 * Builds authenticated encryption in two steps: the payload is encrypted first, then a tag is
 * computed over associated data, ciphertext and the associated data's bit length. Decryption
 * checks that tag before the payload is decrypted.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class TaggedAeadCipher implements AuthenticatedCipher {
    public final PayloadCipher cipher;
    public final TagAuthenticator mac;
    public final int tagSize;

    public TaggedAeadCipher(PayloadCipher cipher, TagAuthenticator mac, int tagSize) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSize;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] encrypted = this.cipher.encrypt(plaintext);
        // A null associated-data argument is treated as empty. decrypt does the same, so tags
        // agree between the two methods.
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        ByteBuffer allocate = ByteBuffer.allocate(8);
        // The 8-byte field holds the associated-data length in bits, in big-endian order. For
        // example, 5 bytes become 40.
        byte[] authenticated = x21.h(new byte[][]{associatedData, encrypted, Arrays.copyOf(allocate.putLong(((long) associatedData.length) * 8).array(), 8)});
        byte[][] parts = new byte[][]{encrypted, this.mac.computeTag(authenticated)};
        return x21.h(parts);
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        int length = ciphertext.length;
        int size = this.tagSize;
        // Input shorter than tagSize throws. Input exactly tagSize long yields an empty payload.
        if (length >= size) {
            byte[] payload = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - size);
            byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - size, ciphertext.length);
            if (associatedData == null) {
                associatedData = new byte[0];
            }
            ByteBuffer allocate = ByteBuffer.allocate(8);
            byte[] authenticated = x21.h(new byte[][]{associatedData, payload, Arrays.copyOf(allocate.putLong(((long) associatedData.length) * 8).array(), 8)});
            // The tag is checked before cipher.decrypt runs.
            this.mac.verifyTag(tag, authenticated);
            return this.cipher.decrypt(payload);
        }
        throw new GeneralSecurityException("ciphertext too short");
    }
}
