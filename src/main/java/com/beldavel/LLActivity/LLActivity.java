/*
 * Launcher activity whose onCreate stores each newly created instance in a public static field.
 */
package com.beldavel.LLActivity;

import android.app.Activity;
import android.os.Bundle;

public class LLActivity extends Activity {

    public static LLActivity selfInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selfInstance = this;
    }
}
