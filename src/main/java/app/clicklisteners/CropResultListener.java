/*
 * Receives two kinds of asynchronous results for the crop screen. Activity results close the
 * screen with RESULT_OK when the launched activity reported success, and segmentation results
 * supply the foreground used for auto crop. Both onResult branches handle the result in the same
 * way, and onSuccess ignores the action value.
 */
package app.clicklisteners;

import android.app.Activity;

import com.galnobex.mansportsbikephotoeditor.CropScreen;
import com.google.android.gms.internal.mlkit_vision_face_bundled.AppUtils;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import activityresult.ActivityResult;
import results.ResultCallback;

public final class CropResultListener implements ResultCallback, OnSuccessListener {

    public final int action;
    public final CropScreen cropScreen;

    public CropResultListener(CropScreen cropScreen, int action) {
        this.action = action;
        this.cropScreen = cropScreen;
    }

    @Override
    public void onResult(Object obj) {
        Activity activity = this.cropScreen;
        switch (this.action) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                // Any result code other than RESULT_OK leaves the screen open.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        MLImageSegmentation segmentation = (MLImageSegmentation) obj;
        CropScreen cropScreen = this.cropScreen;
        if (segmentation != null) {
            // The foreground is stored in tempBitmap, and CropTask action 1 is posted to the UI
            // thread so its follow-up work runs there.
            cropScreen.tempBitmap = segmentation.getForeground();
            cropScreen.runOnUiThread(new CropTask(cropScreen, 1));
            return;
        }
        // A null segmentation shows a toast and dismisses the dialog that the auto crop click
        // opened.
        AppUtils.showToast(cropScreen, "Failed to crop, try another photo");
        cropScreen.progressDialog.dismiss();
    }
}
