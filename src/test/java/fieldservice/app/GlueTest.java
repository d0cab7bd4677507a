/*
 * Exercises Java classes that hand Android callbacks to a managed runtime, running them under
 * Robolectric. It works against TypeManager and Runtime classes that record activation requests
 * and method registrations and give them back through activationsOf and registrationsOf. The
 * helpers onlyActivation and managedType assert exactly one request per object and one
 * registration per class. The tests then compare each object's request (type name, signature
 * string and arguments) with its class's registered managed type. Calls that cross into managed
 * code are expected to fail with an UnsatisfiedLinkError naming the n_ method, which shows that
 * the Java side dispatched the call to its native method.
 */
package fieldservice.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import mono.android.IGCUserPeer;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The glue as Android creates it: each class registers its managed type and asks for its peer. */
@RunWith(RobolectricTestRunner.class)
public class GlueTest {
    /**
     * Signature string expected when a constructor passes a single int, the layout id, to its
     * peer.
     */
    static final String INT = "System.Int32, System.Private.CoreLib";

    /**
     * Fragment class names grouped by package, created by name in the factory and layout-id tests;
     * the layout-id test skips the pelrato entries.
     */
    static final String[] SCREENS = {
        "almeto.OrderDocumentSystemPickerFragment", "almeto.OrderDocumentsFragment", "almeto.OrderEditDocumentFragment",
        "daltanix.AppointmentDetailsFragment", "daltanix.CreateSignatureFragment", "daltanix.EditAppointmentFragment",
        "daltanix.LoginFragment", "daltanix.OrderCashPaymentFragment", "daltanix.OrderCheckPaymentFragment",
        "daltanix.OrderNewPaymentFragment", "daltanix.OrderPaymentDetailFragment", "daltanix.OrderSignaturesFragment",
        "daltanix.OrderSummaryContractFragment", "daltanix.OrderSummaryEditContactFragment", "daltanix.OrderSummaryEditFragment",
        "daltanix.OrderSummaryFragment", "daltanix.OrderSummaryRequestFragment", "daltanix.SendReceiptFragment",
        "daltanix.WebViewPaymentFragment", "solnevex.CreateOrEditOrderSystemFragment", "solnevex.OrderClientSystemsFragment",
        "solnevex.OrderSystemsFragment", "syralor.AppointmentsFragment", "syralor.CombinedLayoutHomeFragment",
        "syralor.HomeFragment", "syralor.PendingsFragment", "syralor.PurchaseOrdersFragment",
        "zalterex.LaborItemDetailEditFragment", "zalterex.OrderItemDetailEditFragment", "zalterex.OrderWarehousesInventoryFragment",
        "pelrato.RadioButtonDialogFragment", "pelrato.ModalDialogFragment_1",
    };

    /**
     * Listener interfaces, with each nested type joined to its outer type by an underscore; the
     * listener test turns each entry into an implementor class name and an interface name.
     */
    static final String[] LISTENERS = {
        "com.airbnb.lottie.LottieTaskIdleListener", "com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation_AnimationListener",
        "com.otaliastudios.transcoder.ThumbnailerListener", "com.otaliastudios.transcoder.TranscoderListener",
        "com.pspdfkit.annotations.measurements.MeasurementValueConfigurationEditor_ChangeListener",
        "com.pspdfkit.document.html.HtmlToPdfConverter_PageLoadingProgressListener",
        "com.pspdfkit.document.processor.ComparisonDialogListener",
        "com.pspdfkit.instant.annotations.InstantAnnotationProvider_OnNonAnnotationChangeListener",
        "com.pspdfkit.signatures.listeners.OnSignaturePickedListener", "com.pspdfkit.ui.PdfOutlineView_OnEmbeddedFileTapListener",
        "com.pspdfkit.ui.annotations.AnnotationViewsListener",
        "com.pspdfkit.ui.contentediting.ContentEditingStylingBar_OnContentEditingBarLifecycleListener",
        "com.pspdfkit.ui.inspector.PropertyInspectorTitleButtonListener",
        "com.pspdfkit.ui.inspector.PropertyInspector_OnInspectorTitleButtonClickListener",
        "com.pspdfkit.ui.inspector.views.ContentEditingLineSpacingPickerView_LineSpacingPickerListener",
        "com.pspdfkit.ui.inspector.views.FontPickerInspectorView_FontSizePickerListener",
        "com.pspdfkit.ui.inspector.views.MeasurementValueConfigurationPickerListener",
        "com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView_PrecisionPickerListener",
        "com.pspdfkit.ui.inspector.views.ScaleCalibrationPickerInspectorView_CalibrationPickerListener",
        "com.pspdfkit.ui.inspector.views.ScaleNameInspectorView_NameChangeListener",
        "com.pspdfkit.ui.inspector.views.ScalePickerInspectorView_ScalePickerListener",
        "com.pspdfkit.ui.inspector.views.SwitchInspectorView_SwitchListener",
        "com.pspdfkit.ui.inspector.views.UnitsPickerInspectorView_UnitPickerListener",
        "com.pspdfkit.ui.settings.SettingsDialogListener",
        "com.pspdfkit.ui.special_mode.manager.ContentEditingManager_OnContentEditingContentChangeListener",
        "com.pspdfkit.ui.special_mode.manager.ContentEditingManager_OnContentEditingModeChangeListener",
        "jp.wasabeef.blurry.Blurry_ImageComposer_ImageComposerListener",
    };

    /**
     * Returns the single activation request recorded for the instance and fails, labelled with the
     * class name, on none or several; the subclass test relies on this to show that no parent
     * activation was recorded as well.
     */
    static TypeManager.Activation onlyActivation(Object instance) {
        List<TypeManager.Activation> requests = TypeManager.activationsOf(instance);
        assertEquals(instance.getClass().getName(), 1, requests.size());
        return requests.get(0);
    }

    /**
     * Returns the managed type name the class registered, asserting that it registered exactly
     * once.
     */
    static String managedType(Class<?> cls) {
        List<Runtime.Registration> registrations = Runtime.registrationsOf(cls);
        assertEquals(cls.getName() + " registers once", 1, registrations.size());
        return registrations.get(0).managedType;
    }

    /** Each screen and sheet, made from its class name, activates its own peer once. */
    @Test
    public void fragmentFactoryCreatesEachScreenWithItsPeer() {
        // FragmentFactory.instantiate uses the no-argument constructor, so each request must carry
        // an empty signature and no arguments.
        FragmentFactory factory = new FragmentFactory();
        for (String name : SCREENS) {
            Fragment fragment = factory.instantiate(getClass().getClassLoader(), name);
            TypeManager.Activation request = onlyActivation(fragment);
            assertEquals(managedType(fragment.getClass()), request.typeName);
            assertEquals("", request.signature);
            assertEquals(0, request.arguments.length);
            // IGCUserPeer declares monodroidAddReference and monodroidClearReferences, which the
            // references test calls.
            assertTrue(fragment instanceof IGCUserPeer);
        }
    }

    /** The layout-id form hands the id to the fragment, which inflates it, and to the peer. */
    @Test
    public void layoutIdFormInflatesTheLayoutAndPassesTheIdToThePeer() throws Exception {
        // A started activity holding a container is needed because commitNow attaches the fragment
        // and creates its view, and creating the view inflates the layout id.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        for (String name : SCREENS) {
            if (name.startsWith("pelrato."))
                continue; // sheets create their views on the managed side
            // Uses each class's int constructor. The view id check below passes only if the
            // fragment's view is the inflated root of R.layout.start, whose id is
            // R.id.start_container.
            Fragment fragment = (Fragment) Class.forName(name).getConstructor(int.class).newInstance(R.layout.start);
            TypeManager.Activation request = onlyActivation(fragment);
            assertEquals(INT, request.signature);
            assertArrayEquals(new Object[] { R.layout.start }, request.arguments);
            // commitNow runs the transaction synchronously, so requireView can be called straight
            // after it.
            activity.getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
            assertEquals(R.id.start_container, fragment.requireView().getId());
        }
    }

    /** A subclass of a glue class asks for its own peer only, never its parent's. */
    @Test
    public void subclassActivatesOnlyItsOwnType() {
        zalterex.LaborItemDetailEditFragment fragment = new zalterex.LaborItemDetailEditFragment();
        assertEquals(managedType(zalterex.LaborItemDetailEditFragment.class), onlyActivation(fragment).typeName);
        // The parent class still registers its own type once; only the activation is limited to
        // the subclass.
        assertEquals(1, Runtime.registrationsOf(zalterex.BaseLaborItemDetailEditFragment_1.class).size());
    }

    /** References are kept in order, duplicates included, and cleared. */
    @Test
    public void referencesAreKeptAndCleared() throws Exception {
        daltanix.LoginFragment fragment = new daltanix.LoginFragment();
        Object a = new Object();
        // Cleared first so that the list holds only the two additions below, whatever the
        // constructor put there.
        fragment.monodroidClearReferences();
        fragment.monodroidAddReference(a);
        fragment.monodroidAddReference(a);
        // refList is private, so reflection reads it.
        java.lang.reflect.Field refs = daltanix.LoginFragment.class.getDeclaredField("refList");
        refs.setAccessible(true);
        assertEquals(List.of(a, a), refs.get(fragment));
        fragment.monodroidClearReferences();
        // After clearing, refList is an empty list, not null.
        assertEquals(List.of(), refs.get(fragment));
    }

    /** The tab strip asks HomeFragment for each tab, which goes to the managed side. */
    @Test
    public void homeFragmentConfiguresTabsThroughTheRuntime() {
        Context context = Robolectric.setupActivity(StartActivity.class);
        ViewPager2 pager = new ViewPager2(context);
        // Two empty pages give the mediator two tabs to configure; attach asks the strategy for
        // each tab, and the first call into HomeFragment already fails.
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // HomeFragment serves as the TabConfigurationStrategy here and is created without being
        // added to any FragmentManager.
        TabLayoutMediator mediator = new TabLayoutMediator(new TabLayout(context), pager, new syralor.HomeFragment());
        // The call is expected to reach the native n_onConfigureTab, and because no native library
        // is loaded, attach fails with an UnsatisfiedLinkError naming that method.
        UnsatisfiedLinkError e = assertThrows(UnsatisfiedLinkError.class, mediator::attach);
        assertTrue(e.getMessage(), e.getMessage().contains("n_onConfigureTab"));
    }

    /** Adapters hand their context and holders their view to the peer; the list calls go there too. */
    @Test
    public void adaptersAndViewHoldersGoToTheRuntime() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        for (String name : new String[] { "galdadex.EmailSelectionAdapter", "galdadex.EmployeeSelectedAdapter",
                "galdadex.EmployeeSelectionAdapter", "galdadex.FormTemplateCategoryListAdapter", "galdadex.FormTemplateListAdapter" }) {
            // Built through the Context constructor, which must pass that same context to the peer
            // as its first argument, with the assembly-qualified type name as the signature.
            RecyclerView.Adapter<?> adapter = (RecyclerView.Adapter<?>) Class.forName(name).getConstructor(Context.class).newInstance(context);
            TypeManager.Activation request = onlyActivation(adapter);
            assertEquals(managedType(adapter.getClass()), request.typeName);
            assertEquals("Android.Content.Context, Mono.Android", request.signature);
            assertSame(context, request.arguments[0]);
            // Both list calls are expected to go to native methods, so each one throws instead of
            // returning.
            assertThrows(UnsatisfiedLinkError.class, adapter::getItemCount);
            assertThrows(UnsatisfiedLinkError.class, () -> adapter.onCreateViewHolder(new FrameLayout(context), 0));
        }
        // The item count of every adapter is bound through the base's own registration.
        assertEquals(List.of("n_getItemCount"), Runtime.registrationsOf(crc64f2fca119b017da2c.BaseCoreListAdapter_1.class).get(0).methods);
        // The base adapter registers the generic managed type; `1 in the .NET name marks one type
        // parameter, matching the _1 suffix of the Java class.
        assertEquals("Mobile.Core.Common.Droid.BaseCoreListAdapter`1, Mobile.Core.Common.Droid", managedType(crc64f2fca119b017da2c.BaseCoreListAdapter_1.class));
        // One view serves every holder; each holder must expose it as itemView and pass the same
        // instance to its peer.
        View view = new View(context);
        for (String name : new String[] { "belrilia.PendingItemViewHolder", "belrilia.ReceiptReceiverItemViewHolder",
                "belrilia.SettingItemViewHolder", "belrilia.StoredCardItemViewHolder", "galdadex.ContactSelectorItemViewHolder",
                "galdadex.DeviceListFilterItemViewHolder", "galdadex.FormTemplateCategoryItemViewHolder",
                "galdadex.FormTemplateItemViewHolder", "galdadex.MenuFormListItemViewHolder" }) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) Class.forName(name).getConstructor(View.class).newInstance(view);
            TypeManager.Activation request = onlyActivation(holder);
            assertEquals(managedType(holder.getClass()), request.typeName);
            assertEquals("Android.Views.View, Mono.Android", request.signature);
            assertSame(view, holder.itemView);
            assertSame(view, request.arguments[0]);
        }
    }

    /** The list selector activity activates its peer and hands onCreate to it. */
    @Test
    public void listSelectorHandsOnCreateToTheRuntime() {
        // buildActivity only constructs the activity, so the activation made in its constructor
        // can be checked before create runs onCreate.
        var controller = Robolectric.buildActivity(galdadex.ListSelectorWithSearch.class);
        assertEquals(managedType(galdadex.ListSelectorWithSearch.class), onlyActivation(controller.get()).typeName);
        // create runs onCreate, which is expected to call the native n_onCreate and fail.
        UnsatisfiedLinkError e = assertThrows(UnsatisfiedLinkError.class, controller::create);
        assertTrue(e.getMessage(), e.getMessage().contains("n_onCreate"));
    }

    /** Each listener implementor implements its library's interface and binds all its natives. */
    @Test
    public void listenerImplementorsBindEveryNativeMethod() throws Exception {
        for (String iface : LISTENERS) {
            // For com.pspdfkit.ui.PdfOutlineView_OnEmbeddedFileTapListener, pkg is
            // com.pspdfkit.ui. and simple is PdfOutlineView_OnEmbeddedFileTapListener. That gives
            // the implementor
            // mono.com.pspdfkit.ui.PdfOutlineView_OnEmbeddedFileTapListenerImplementor and the
            // interface com.pspdfkit.ui.PdfOutlineView$OnEmbeddedFileTapListener. Only the simple
            // name has its underscores replaced, so package parts such as special_mode are kept.
            String pkg = iface.substring(0, iface.lastIndexOf('.') + 1), simple = iface.substring(pkg.length());
            Class<?> cls = Class.forName("mono." + pkg + simple + "Implementor");
            Class<?> listener = Class.forName(pkg + simple.replace('_', '$'));
            Object instance = cls.getConstructor().newInstance();
            assertTrue(cls.getName(), listener.isInstance(instance));
            List<String> natives = new ArrayList<>();
            // getDeclaredMethods lists only the implementor's own methods, so inherited natives
            // are not counted.
            for (Method m : cls.getDeclaredMethods()) {
                if (Modifier.isNative(m.getModifiers()))
                    natives.add(m.getName());
            }
            // Both lists are sorted because reflection returns methods in no fixed order; the
            // comparison then checks for the same names with the same counts.
            natives.sort(null);
            List<String> bound = new ArrayList<>(Runtime.registrationsOf(cls).get(0).methods);
            bound.sort(null);
            assertEquals(cls.getName(), natives, bound);
            assertEquals(managedType(cls), onlyActivation(instance).typeName);
        }
    }

    /** Lottie calls the listeners handed to it, and the calls go to the managed side. */
    @Test
    public void lottieCallsItsListenersIntoTheRuntime() {
        // Registering an idle listener makes Lottie call it at once with the current idle state,
        // which reaches n_onIdleChanged and throws from inside the register call.
        UnsatisfiedLinkError idle = assertThrows(UnsatisfiedLinkError.class, () -> com.airbnb.lottie.LottieCompositionFactory
            .registerLottieTaskIdleListener(new mono.com.airbnb.lottie.LottieTaskIdleListenerImplementor()));
        assertTrue(idle.getMessage(), idle.getMessage().contains("n_onIdleChanged"));
        // A single keyframe is enough for notifyListeners to call each update listener, here
        // reaching n_onValueChanged.
        var animation = new com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation(List.of(new com.airbnb.lottie.value.Keyframe<>(1f)));
        animation.addUpdateListener(new mono.com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation_AnimationListenerImplementor());
        UnsatisfiedLinkError changed = assertThrows(UnsatisfiedLinkError.class, animation::notifyListeners);
        assertTrue(changed.getMessage(), changed.getMessage().contains("n_onValueChanged"));
    }
}
