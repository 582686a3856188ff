// Declaration only: stands for androidx appcompat's AppCompatTextView that app/ui/LineHeightTextView names; no job reaches it.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BaseTextView extends TextView {
    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
