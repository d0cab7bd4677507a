package fieldservice.app;

/**
 * The app's start: shows the first screen, the login, in its container. It is not a glue class
 * and registers no managed type; the login fragment asks the runtime for its own peer.
 */
public class StartActivity
	extends androidx.appcompat.app.AppCompatActivity
{

	@Override
	protected void onCreate (android.os.Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.start);
		if (savedInstanceState == null)
			getSupportFragmentManager ().beginTransaction ()
				.add (R.id.start_container, daltanix.LoginFragment.class, null)
				.commit ();
	}
}
