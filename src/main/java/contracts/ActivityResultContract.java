package contracts;

import android.content.Intent;

import activityresult.ActivityResult;

/**
 * Kind 2 starts an activity for a result: the Intent goes out as is and the result code and data
 * come back as an ActivityResult.
 */
public final class ActivityResultContract {
    public final int kind;

    public ActivityResultContract(int kind) {
        this.kind = kind;
    }

    public final ActivityResult parseResult(int resultCode, Intent data) {
        return new ActivityResult(resultCode, data);
    }
}
