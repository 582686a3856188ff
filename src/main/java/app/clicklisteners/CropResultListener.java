package app.clicklisteners;

import android.app.Activity;
import android.graphics.Bitmap;

import com.galnobex.mansportsbikephotoeditor.CropScreen;
import com.google.android.gms.internal.mlkit_vision_face_bundled.AppUtils;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import activityresult.ActivityResult;
import results.ResultCallback;

/**
 * Handles activity results through onResult and the segmentation callback through onSuccess. The
 * action only selects a branch in onResult.
 */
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
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                Bitmap bitmap = CropScreen.sourceBitmap;
                // -1 is Activity.RESULT_OK. Any other result code leaves the screen open.
                if (activityResult.resultCode == -1) {
                    activity.setResult(-1);
                    activity.finish();
                }
                break;
            default:
                ActivityResult activityResult2 = (ActivityResult) obj;
                Bitmap bitmap2 = CropScreen.sourceBitmap;
                if (activityResult2.resultCode == -1) {
                    activity.setResult(-1);
                    activity.finish();
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        MLImageSegmentation mLImageSegmentation = (MLImageSegmentation) obj;
        Bitmap bitmap = CropScreen.sourceBitmap;
        CropScreen cropScreen = this.cropScreen;
        // A null result counts as failure: a message is shown and the progress dialog opened
        // before the analysis is dismissed. On success the foreground is kept, and CropTask runs
        // through runOnUiThread.
        if (mLImageSegmentation != null) {
            cropScreen.tempBitmap = mLImageSegmentation.getForeground();
            cropScreen.runOnUiThread(new CropTask(cropScreen, 1));
            return;
        }
        AppUtils.showToast(cropScreen, "Failed to crop, try another photo");
        cropScreen.progressDialog.dismiss();
    }
}
