/*
 * Stand-in for CaptureActivity of the libzxing demo module (com.xys.libzxing, never published, not
 * served). The real activity opens the camera and decodes a QR code. There is no camera here: this
 * one hands back the text it is given. Callers start it with startActivityForResult and read the
 * "result" string extra of the returned intent. The text comes from the launching intent's
 * "result" extra (set by a test or by whoever launches it); with nothing to hand back it finishes
 * at once with RESULT_CANCELED, as the real one does when the user backs out.
 */
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    /** Key of the decoded text, in the launching intent and in the result intent. */
    public static final String EXTRA_RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        String text = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_RESULT);
        if (text != null) {
            handleDecode(text);
        } else {
            finish();
        }
    }

    /** Like the real decode callback: returns the text as the "result" extra, then closes. */
    private void handleDecode(String text) {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_RESULT, text);
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
