package app.extract;

import java.nio.charset.Charset;

/**
 * Parameters of an extract-all task: where to write (names were already decoded with the
 * archive's charset when the central directory was read).
 */
public final class ExtractRequest {
    public Charset charset;
    public String outputPath;

    public ExtractRequest(int kind, boolean flag) {
    }
}
