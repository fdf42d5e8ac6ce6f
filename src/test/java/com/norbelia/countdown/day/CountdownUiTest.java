/*
 * The countdown app's launch and screens, driven from the launcher the way a user drives them.
 */
package com.norbelia.countdown.day;

import com.norbelia.countdown.day.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
public class CountdownUiTest {

    @Test
    public void launchReachesMainScreenWithFourTabsAndSeededEvents() {
        AppScreen screen = AppStart.launch();
        assertTrue(screen.getActivity() instanceof MainActivity);
        for (String tab : new String[] {"Events", "Calculator", "Data", "Settings"}) {
            assertTrue(tab, screen.shows(tab));
        }
        for (String sample : new String[] {"Spring Festival", "New Year's Day", "Payday", "Journey started"}) {
            assertTrue(sample, screen.shows(sample));
        }
    }
}
