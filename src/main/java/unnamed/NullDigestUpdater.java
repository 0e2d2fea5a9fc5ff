/*
 * Shared stateless DigestUpdater whose update feeds nothing into the given MessageDigest, leaving
 * its state unchanged.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public final class NullDigestUpdater implements DigestUpdater {
    public static final NullDigestUpdater INSTANCE = new NullDigestUpdater();

    public static NullDigestUpdater getInstance() {
        return INSTANCE;
    }

    @Override
    public void update(MessageDigest messageDigest) throws UnsupportedEncodingException {
    }
}
