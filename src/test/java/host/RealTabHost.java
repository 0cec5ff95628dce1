package host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets android.widget.TabHost and its TabSpec run their own code. Robolectric's stock TabHost
 * shadow looks for the tab row through the activity only, so a tab host still being built in a
 * fragment's onCreateView has none. Named in a test's @Config(shadows = ...), with Spec.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
