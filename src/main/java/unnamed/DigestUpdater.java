package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * Adds its own bytes to a digest.
 */
public interface DigestUpdater {
    /**
     * Throws when a named charset needed to produce the bytes is not supported.
     */
    void update(MessageDigest messageDigest) throws UnsupportedEncodingException;
}
