// Declaration only: stands for AppCompat's AlertController that app/clicklisteners/ActionClickListener's dead kind 4 names; no job reaches it.
package alertdialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class DialogController {
    public View positiveButton;
    public View negativeButton;
    public View neutralButton;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public Handler handler;
    public Object dialog;
}
