/*
 * Activity base that sends back presses through an app-level dispatcher and hands activity results
 * to launchers registered on it. registerForResult gives each launcher the next request code and
 * keeps it in a list. onActivityResult later finds the launcher with the incoming code, lets its
 * contract parse the result and passes that to its callback. On Android 13 and later, onCreate
 * also links the dispatcher to the platform back-invoked dispatcher.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.backpress.OnBackPressedDispatcher;
import contracts.ActivityResultContract;
import results.ResultCallback;
import results.ResultLauncher;

import java.util.ArrayList;

/**
 * Base of every screen: back presses go through the app's dispatcher (falling back to the platform
 * back) and results come back to the launchers registered here.
 */
public class ScreenHost extends Activity {
    /**
     * The fallback calls Activity's own onBackPressed, so a back press that no dispatcher callback
     * takes still gets the platform's default handling.
     */
    public final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());
    public final ArrayList launchers = new ArrayList();

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return this.backDispatcher;
    }

    /**
     * Request codes start at 1 and follow the order of registration.
     */
    public final ResultLauncher registerForResult(ActivityResultContract contract, ResultCallback callback) {
        // Codes come from the list length, e.g. the third launcher registered gets 3.
        ResultLauncher launcher = new ResultLauncher(this, this.launchers.size() + 1, contract, callback);
        this.launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.backDispatcher.backInvokedDispatcher = getOnBackInvokedDispatcher();
            this.backDispatcher.updateBackInvokedCallbackRegistration(this.backDispatcher.hasEnabledCallbacks);
        }
    }

    @Override
    public void onBackPressed() {
        this.backDispatcher.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Object item : this.launchers) {
            ResultLauncher launcher = (ResultLauncher) item;
            if (launcher.requestCode == requestCode) {
                launcher.callback.onResult(launcher.contract.parseResult(resultCode, data));
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
