/*
 * Opens the theme list and checks its two-column grid, the theme saved when one is picked, and the
 * ad shown on back.
 */
package com.selvinex.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlabex.android.softkeyboard.helper.PREF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImagesActivityTest {
    ImagesActivity activity = Robolectric.setupActivity(ImagesActivity.class);
    RecyclerView rec = activity.findViewById(R.id.rec);

    @Test
    public void showsEveryThemeInTwoColumnsNamedWithoutExtension() {
        assertEquals(2, ((GridLayoutManager) rec.getLayoutManager()).getSpanCount());
        String names = "";
        // Reads only the rows the RecyclerView has laid out, so all three themes must fit on the
        // screen for the names to match.
        for (int i = 0; i < rec.getChildCount(); i++) {
            View row = rec.getChildAt(i);
            assertNotNull(((ImageView) row.findViewById(R.id.themes_img)).getDrawable());
            names += ((TextView) row.findViewById(R.id.themes_no)).getText() + " ";
        }
        // Each name is shown without its file extension; blue, default and green appear in that
        // order.
        assertEquals("blue default green ", names);
    }

    @Test
    public void pickingAThemeStoresItAndCloses() {
        rec.getChildAt(0).performClick();
        // The first row, blue, saves its asset path themes/blue.png as the theme.
        assertEquals("themes/blue.png", new PREF(activity).getTheme());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesAndShowsStartAppWhenNoInterstitialIsLoaded() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The interstitial never reports itself loaded here, so back falls through to StartApp's
        // showAd, expected as the second StartAppAd line.
        assertEquals("showAd", KeyBoardActivityTest.log("StartAppAd", 1));
    }
}
