/*
 * Checks under Robolectric that the app's packaged resources resolve: the manifest label and icon,
 * configured values, the splash theme's colour attributes, and drawable and raw assets. Each test
 * reads through one application context and compares against either a literal or a second lookup
 * of the same resource.
 */
package com.valmelix.brake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  /**
   * JUnit builds a new instance per test, so each test reads this field afresh.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void applicationTakesLabelAndIconFromManifest() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals("Brake", info.loadLabel(context.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
  }

  @Test
  public void valuesResolve() {
    assertEquals("localhost", context.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, context.getResources().getInteger(R.integer.react_native_dev_server_port));
    assertEquals(Color.parseColor("#023c69"), context.getColor(R.color.colorPrimary));
  }

  @Test
  public void splashThemeKeepsAppThemeColours() {
    context.setTheme(R.style.Theme_App_SplashScreen);
    // Results are indexed in the order of this attribute array, so index 0 is colorPrimary and
    // index 1 the splash background.
    TypedArray a = context.obtainStyledAttributes(
        new int[] {android.R.attr.colorPrimary, android.R.attr.windowSplashScreenBackground});
    // The default 0 is returned if the theme lacks the attribute.
    assertEquals(context.getColor(R.color.colorPrimary), a.getColor(0, 0));
    assertEquals(context.getColor(R.color.splashscreen_background), a.getColor(1, 0));
  }

  @Test
  public void artOpensAndUnnamedIdIsNotFound() throws Exception {
    assertNotNull(context.getDrawable(R.drawable.splashscreen_logo));
    assertNotNull(context.getDrawable(R.mipmap.ic_launcher_round));
    // read() returns -1 on an empty stream, so this requires at least one byte.
    assertNotEquals(-1, context.getResources().openRawResource(R.raw.keep).read());
    // One past a real string id is expected to be unassigned, so the lookup must throw.
    assertThrows(Resources.NotFoundException.class, () -> context.getString(R.string.app_name + 1));
  }
}
