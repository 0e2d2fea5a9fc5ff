/*
 * Dialog click handler that cancels the JavaScript prompt result it was built with, whatever
 * button was clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class PromptCancelListener implements DialogInterface.OnClickListener {
    public final JsPromptResult result;

    public PromptCancelListener(JsPromptResult jsPromptResult) {
        this.result = jsPromptResult;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cancelling reports to the WebView that the prompt was dismissed without a value.
        this.result.cancel();
    }
}
