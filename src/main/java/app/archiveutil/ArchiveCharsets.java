/*
 * Holds UTF-8 as the shared default charset constant.
 */
package app.archiveutil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ArchiveCharsets {
    public static final Charset defaultCharset = StandardCharsets.UTF_8;
}
