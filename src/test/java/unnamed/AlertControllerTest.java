/*
 * Robolectric tests that build an alert from AlertController.AlertParams and draw it inside an
 * AlertRootView. That root view sits in an AlertViewLayer, which becomes the content view of a
 * real activity. The tests then check which panels and buttons show, how tall content is sized
 * under a height cap, and which codes reach a shared DialogButtonListener. Each test fills the
 * params, applies them to a new controller, inflates, attaches the views and drains the main
 * looper before it asserts. The listener appends every code or item index to one list, so a test
 * can compare the whole sequence of callbacks at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevia.android.alert.AlertViewLayer;
import com.valdevia.android.alert.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlertControllerTest {
    /**
     * JUnit makes a new instance for each test, so the activity, layer, root and heard list are
     * fresh every time and nothing carries over between tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AlertViewLayer layer = new AlertViewLayer(activity);
    private final AlertRootView root = new AlertRootView(activity);
    private final List<Integer> heard = new ArrayList<>();
    /**
     * Asserts that each callback receives the layer given to the controller, not the root view,
     * then records the code so the order of callbacks can be checked.
     */
    private final DialogButtonListener listener = (alertView, which) -> {
        assertSame(layer, alertView);
        heard.add(which);
    };

    /**
     * Keeps a fixed order: params are applied before inflateAlertView so inflation sees the title,
     * content and buttons, and the root joins the layer before the layer becomes the activity's
     * content view.
     */
    private AlertController show(AlertController.AlertParams params) {
        AlertController controller = new AlertController(activity, root, layer);
        params.apply(controller);
        controller.inflateAlertView();
        layer.addView(root);
        activity.setContentView(layer);
        // Runs any work posted to the main looper during inflation and attachment, so view state
        // is settled before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void titleMessageAndButtonsReachTheListenerWithTheirCodes() {
        AlertController.AlertParams params = new AlertController.AlertParams(activity);
        params.title = "Title";
        params.message = "Message";
        params.positiveButtonText = "OK";
        params.positiveButtonListener = listener;
        params.negativeButtonText = "Cancel";
        params.negativeButtonListener = listener;
        show(params);
        // A non-empty title is written into alertTitle, and the top panel that holds it is
        // visible.
        assertEquals("Title", ((TextView) root.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.topPanel).getVisibility());
        assertEquals("Message", ((TextView) root.findViewById(R.id.message)).getText().toString());
        // The negative button goes into button1 and the positive one into button2. With only these
        // two buttons, button3 stays gone and only the left divider is shown.
        Button cancel = root.findViewById(R.id.button1);
        Button ok = root.findViewById(R.id.button2);
        assertEquals("Cancel", cancel.getText().toString());
        assertEquals("OK", ok.getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.button3).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.divide_left).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.divide_right).getVisibility());

        // OK is clicked before Cancel, so the list must read BUTTON_POSITIVE (-1) then
        // BUTTON_NEGATIVE (-2) in that order.
        ok.performClick();
        cancel.performClick();
        // The looper is drained in case the listener is reached through posted work rather than
        // inside performClick.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), heard);
    }

    @Test
    public void aLongMessageScrollsUnderItsCapAndLeavesTheButtonsInside() {
        AlertController.AlertParams params = new AlertController.AlertParams(activity);
        params.title = "Title";
        // Sixty lines make the message much taller than the content cap, so the scroll view has to
        // clip it.
        params.message = "line\n".repeat(60);
        params.positiveButtonText = "OK";
        params.negativeButtonText = "Cancel";
        AlertController controller = show(params);
        // The cap is read from the dimension resource, so the test follows whatever pixel value
        // the resources give.
        int cap = activity.getResources().getDimensionPixelOffset(R.dimen.alert_view_content_max_height);
        // Two passes are made. At 250 px the alert has to squeeze, and at 600 px it has room. In
        // both, the button panel must end within the given height, and the scroll view must stay
        // within the cap and inside the content panel.
        for (int height : new int[] {250, 600}) {
            root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            // Layout uses the measured height, so each bottom edge checked below comes from this
            // pass's measurement.
            root.layout(0, 0, 320, root.getMeasuredHeight());
            assertTrue(root.findViewById(R.id.buttonPanel).getBottom() <= height);
            assertTrue(controller.scrollView.getHeight() <= cap);
            assertTrue(controller.scrollView.getBottom() <= root.findViewById(R.id.contentPanel).getHeight());
        }
        // After the 600 px pass, the scroll view is exactly at the cap, and canScrollVertically(1)
        // shows there is more text below.
        assertEquals(cap, controller.scrollView.getHeight());
        assertTrue(controller.scrollView.canScrollVertically(1));
    }

    @Test
    public void itemClickReachesTheItemListenerWithItsIndex() {
        AlertController.AlertParams params = new AlertController.AlertParams(activity);
        params.title = "Pick";
        // Items with no button text give a list alert, which is wired to the item listener instead
        // of a button.
        params.items = new CharSequence[] {"a", "b", "c"};
        params.itemClickListener = listener;
        AlertController controller = show(params);
        ListView list = controller.listView;
        // The list is placed directly in the content panel. With no buttons, the button panel is
        // gone and the title divider separates the title from the list.
        assertSame(root.findViewById(R.id.contentPanel), list.getParent());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.titleDivider).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.buttonPanel).getVisibility());
        // Clicking the third row passes its position, 2, to the listener as the code.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(List.of(2), heard);
    }

    @Test
    public void emptyTitleHidesTheTitlePanelAndCustomViewIsShown() {
        AlertController.AlertParams params = new AlertController.AlertParams(activity);
        // An empty title counts as no title, so the top panel hides. With no message, the content
        // panel hides too, and the custom view becomes the first child of the custom container.
        params.title = "";
        params.view = new View(activity);
        show(params);
        assertEquals(View.GONE, root.findViewById(R.id.topPanel).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.contentPanel).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.customPanel).getVisibility());
        assertSame(params.view, ((android.view.ViewGroup) root.findViewById(R.id.custom)).getChildAt(0));
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownButtonCodeIsRefused() {
        // setButton refuses a code it does not know, here 5, with IllegalArgumentException before
        // any view is inflated.
        new AlertController(activity, root, layer).setButton(5, "x", listener, null);
    }
}
