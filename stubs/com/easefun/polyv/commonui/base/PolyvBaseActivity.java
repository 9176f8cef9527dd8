// Stand-in for the Polyv SDK (common UI: base activity of the SDK's own screens); only what the
// project uses (the type itself).
package com.easefun.polyv.commonui.base;

import androidx.appcompat.app.AppCompatActivity;

public class PolyvBaseActivity extends AppCompatActivity {
}
