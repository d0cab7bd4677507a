/*
 * Starts StartActivity with setupActivity, which runs it through to the resumed state. The test
 * then looks up the fragment in R.id.start_container and checks that it is a resumed
 * LoginFragment. Its single activation request must name the managed LoginFragment type with an
 * empty signature.
 */
package fieldservice.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import java.util.List;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher starts and shows the login screen, whose managed peer is requested. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void launcherShowsLoginFragmentAndActivatesItsPeer() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.start_container);
        assertTrue(shown instanceof daltanix.LoginFragment);
        assertTrue(shown.isResumed());
        List<TypeManager.Activation> requests = TypeManager.activationsOf(shown);
        assertEquals(1, requests.size());
        assertEquals("Servman.Mobile.Droid.Views.Fragments.LoginFragment, Servman.Mobile.Droid", requests.get(0).typeName);
        assertEquals("", requests.get(0).signature);
        // Prints the outcome for the test log; it asserts nothing.
        System.out.println("Started " + activity.getClass().getName() + ", showing " + shown.getClass().getName()
            + ", peer requested: " + requests.get(0).typeName);
    }
}
