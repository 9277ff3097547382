/*
 * Checks that AnalyticsApplication reports screens and events through its tracker, as read from
 * the Tracker log, and that terminating the app also asks StartApp for an ad.
 */
package com.selvinex.keyboard;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsApplicationTest {
    AnalyticsApplication app = (AnalyticsApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startScreensAndEventsAreNamedWithThePackage() {
        app.sendScreen("themes");
        app.sendEvent("ads", "click");
        assertEquals("screen=com.selvinex.keyboard {type=screenview}", KeyBoardActivityTest.log("Tracker", 0));
        assertEquals("screen=com.selvinex.keyboard.themes {type=screenview}", KeyBoardActivityTest.log("Tracker", 1));
        // The action is passed through as given, and the label is left empty.
        assertEquals("screen=com.selvinex.keyboard.themes {type=event, category=com.selvinex.keyboard - ads,"
                + " action=click, label=}", KeyBoardActivityTest.log("Tracker", 2));
    }

    @Test
    public void terminateSendsAnUnnamedScreenViewAndAsksForAnAd() {
        app.onTerminate();
        assertEquals("screen=null {type=screenview}", KeyBoardActivityTest.log("Tracker", 1));
        assertEquals("showAd", KeyBoardActivityTest.log("StartAppAd", 0));
    }
}
