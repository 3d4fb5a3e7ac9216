package j;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base class, kept under its obfuscated name: a plain
 * Activity.
 */
public class h_2 extends Activity {
}
