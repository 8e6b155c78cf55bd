// Stand-in for Glide's Key interface (not available here): a value that writes itself into a digest.
package c.c.a.n;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public interface f {
    Charset a = StandardCharsets.UTF_8;

    void a(MessageDigest messageDigest);
}
