package results;

import android.content.Intent;

import base.ScreenHost;
import contracts.ActivityResultContract;

/**
 * Starts the contract's activity under this launcher's request code; the host hands the result
 * back to callback from onActivityResult.
 */
public final class ResultLauncher {
    public final ScreenHost host;
    public final int requestCode;
    public final ActivityResultContract contract;
    public final ResultCallback callback;

    public ResultLauncher(ScreenHost host, int requestCode, ActivityResultContract contract, ResultCallback callback) {
        this.host = host;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public final void launch(Intent input) {
        this.host.startActivityForResult(input, this.requestCode);
    }
}
