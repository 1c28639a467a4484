/*
 * An activity that hands its debug layout to the base class and, on creation, attaches an
 * InsetsListener built with 0 to the fragment_container view through ConfigReader.
 */
package com.zenrolio.foundation.android.debug;

import android.os.Bundle;

import com.zenrolio.flashlight.R;

import unnamed.ConfigReader;
import unnamed.InsetsListener;
import unnamed.BaseActivity;

public final class DebugMenuActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;

    public DebugMenuActivity() {
        super(R.layout.activity_redist_debug);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConfigReader.setInsetsListener(
                findViewById(R.id.fragment_container),
                new InsetsListener(
                        0
                )
        );
    }
}
