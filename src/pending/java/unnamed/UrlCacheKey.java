/*
 * Cache key for a URL given either as text or as a URL object, always with the empty signature.
 * Equality and hashing combine the URL text with the signature, while the disk-cache digest uses
 * only the URL text's bytes. The bytes, the hash and the encoded form are each computed on first
 * use and then kept in fields.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URL;
import java.security.MessageDigest;

public final class UrlCacheKey implements CacheKey {
    /**
     * volatile, so a thread that reads it after another thread has filled it sees the array; two
     * threads that compute it at the same time produce equal bytes.
     */
    public volatile byte[] cachedBytes;
    /**
     * Zero means not yet computed, so a key whose real hash is zero recomputes it on every call.
     */
    public int cachedHash;
    public final SignatureKey signature;
    public String safeUrl;
    public URL safeUrlValue;
    public final URL url;
    public final String stringUrl;

    /**
     * Null or empty text is rejected here; url stays null, so getUrlString returns this text.
     */
    public UrlCacheKey(String stringUrl) {
        SignatureKey defaultSignature = EmptySignatures.EMPTY;
        this.url = null;
        if (TextUtils.isEmpty(stringUrl)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.stringUrl = stringUrl;
        ArgumentChecks.checkNotNull(defaultSignature, "Argument must not be null");
        this.signature = defaultSignature;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        if (this.cachedBytes == null) {
            // Encoded once with CacheKey.CHARSET and reused for later digests.
            this.cachedBytes = getUrlString().getBytes(CacheKey.CHARSET);
        }
        messageDigest.update(this.cachedBytes);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof UrlCacheKey)) {
            return false;
        }
        UrlCacheKey urlCacheKey = (UrlCacheKey) o;
        return getUrlString().equals(urlCacheKey.getUrlString()) && this.signature.equals(urlCacheKey.signature);
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            int urlHash = getUrlString().hashCode();
            this.cachedHash = urlHash;
            // Example: a URL hash of 10 and a signature hash of 7 give 10 * 31 + 7 = 317.
            this.cachedHash = this.signature.value.hashCode() + urlHash * 31;
        }
        return this.cachedHash;
    }

    public final String getUrlString() {
        String str = this.stringUrl;
        // The constructors set exactly one of stringUrl and url, so the fallback uses the URL
        // object's text.
        if (str == null) {
            URL url = this.url;
            ArgumentChecks.checkNotNull(url, "Argument must not be null");
            str = url.toString();
        }
        return str;
    }

    /**
     * Uri.encode leaves the listed characters, '%' among them, unencoded, so existing percent
     * escapes are not encoded a second time; the result is kept in safeUrl.
     */
    public final String getSafeUrl() {
        if (TextUtils.isEmpty(this.safeUrl)) {
            String str = this.stringUrl;
            if (TextUtils.isEmpty(str)) {
                URL url = this.url;
                ArgumentChecks.checkNotNull(url, "Argument must not be null");
                str = url.toString();
            }
            this.safeUrl = Uri.encode(str, "@#&=*+-_.,:!?()/~'%;$");
        }
        return this.safeUrl;
    }

    @Override
    public final String toString() {
        return getUrlString();
    }

    /**
     * In URL form stringUrl is null, so every access to the text calls url.toString().
     */
    public UrlCacheKey(URL url) {
        SignatureKey defaultSignature = EmptySignatures.EMPTY;
        ArgumentChecks.checkNotNull(url, "Argument must not be null");
        this.url = url;
        this.stringUrl = null;
        ArgumentChecks.checkNotNull(defaultSignature, "Argument must not be null");
        this.signature = defaultSignature;
    }
}
