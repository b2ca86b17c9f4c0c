// Stand-in for the styled-toast library that AppOffer calls as crg (not served):
// a(context, text, duration, type) makes a plain android.widget.Toast showing that text.
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class crg {
    public static final int b_3 = Toast.LENGTH_LONG;

    public static Toast a(Context context, CharSequence text, int duration, int type) {
        return Toast.makeText(context, text, duration);
    }
}
