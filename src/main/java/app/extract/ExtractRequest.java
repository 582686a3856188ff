package app.extract;

import java.nio.charset.Charset;

/**
 * Parameters of an extract-all task: where to write and the archive's name charset.
 */
public final class ExtractRequest {
    public final int kind;
    public final boolean flag;
    public Charset charset;
    public String outputPath;

    public ExtractRequest(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
