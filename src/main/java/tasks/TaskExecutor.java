package tasks;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import com.galnobex.mansportsbikephotoeditor.pUtils.MyEditText;
import com.galnobex.mansportsbikephotoeditor.pUtils.MyTextView;

/**
 * Merged class. Kind 0 is the add-text dialog's binding (target = the text field); kind 1 is the
 * editor's capture callback (target = the editor screen).
 */
public final class TaskExecutor {
    public final int kind;
    public final Object target;

    public TaskExecutor(RelativeLayout root, MyEditText editText, ImageView closeButton, MyTextView doneButton, MyTextView titleText) {
        this.kind = 0;
        this.target = editText;
    }

    public TaskExecutor(EditorScreen screen) {
        this.kind = 1;
        this.target = screen;
    }
}
