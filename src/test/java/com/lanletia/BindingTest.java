/*
 * Exercises the time-sheet and help screens and the generated data-binding mapper. The first test
 * clicks from TimeSheetActivity to HelpActivity and back, checking that the same TimeSheet
 * instance travels in both intents. The others call DataBinderMapperImpl directly with layouts
 * inflated from resources, checking binding class names, roots, tag lookups, refusals and the
 * dependency list.
 */
package com.lanletia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.lanletia.fragments.help.HelpActivity;
import com.lanletia.models.TimeSheet;
import com.lanletia.timesheet.TimeSheetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    private final DataBinderMapper mapper = new DataBinderMapperImpl();

    @Test
    public void helpIsReachedFromTheTimeSheetAndLeadsBack() {
        TimeSheet timeSheet = new TimeSheet();
        Activity timeSheetScreen = Robolectric.buildActivity(TimeSheetActivity.class,
                new Intent().putExtra("time_sheet", timeSheet)).setup().get();
        timeSheetScreen.findViewById(R.id.btn_help).performClick();
        // getNextStartedActivity returns the intent the click asked for but does not start it, so
        // the help screen is built from that intent on the next line.
        Intent toHelp = shadowOf(timeSheetScreen).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), toHelp.getComponent().getClassName());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, toHelp).setup().get();
        Toolbar toolbar = help.findViewById(R.id.top_app_bar);
        View card = help.findViewById(R.id.ll_create_timesheet_card);
        assertTrue(toolbar.isShown() && card.isShown());
        card.performClick();
        Intent toTimeSheet = shadowOf(help).getNextStartedActivity();
        assertEquals(TimeSheetActivity.class.getName(), toTimeSheet.getComponent().getClassName());
        // assertSame expects the very object given to the time-sheet screen, so the extra must
        // reach the help screen's outgoing intent without being copied.
        assertTrue(toTimeSheet.getBooleanExtra("is_help", false));
        assertSame(timeSheet, toTimeSheet.getSerializableExtra("time_sheet"));

        // The toolbar's navigation button is an ImageButton child, so clicking every ImageButton
        // child presses it without knowing its id; the help screen must then be finishing.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(help.isFinishing());
    }

    @Test
    public void eachLayoutComesBackAsItsOwnBinding() {
        // For each name, the binding's simple class name, lowercased, must equal the name without
        // underscores plus "bindingimpl"; for example, activity_chat expects
        // "activitychatbindingimpl".
        String[] names = {"activity_chat", "activity_helper", "chat_inbox_fragment", "chat_messaging_fragment", "dialog_ondemand_options",
                "fragment_ondemand_profile", "fragment_ondemand_welcome", "item_chat_receiver", "item_chat_sender", "item_inbox"};
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        for (String name : names) {
            int layout = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            View root = LayoutInflater.from(activity).inflate(layout, null);
            // A null component is passed, and the root inflated from the layout carries the
            // "layout/<name>_0" tag that the mapper checks.
            ViewDataBinding binding = mapper.getDataBinder(null, root, layout);
            assertEquals(name.replace("_", "") + "bindingimpl", binding.getClass().getSimpleName().toLowerCase());
            assertSame(root, binding.getRoot());
            // getLayoutId turns that tag string back into the same layout id, the reverse of the
            // lookup above.
            assertEquals(layout, mapper.getLayoutId("layout/" + name + "_0"));
        }
    }

    @Test
    public void mapperRefusesWrongTagsAndPassesUnknownLayouts() {
        View view = new View(Robolectric.buildActivity(Activity.class).get());
        // A view with no tag is refused with a RuntimeException, and a tag that names a different
        // layout gets an IllegalArgumentException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_chat));
        view.setTag("layout/item_inbox_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_chat));
        // item_match is not a bound layout, so the mapper returns null instead of throwing. The
        // View[] overload also returns null for these single-view layouts and for an empty array.
        assertNull(mapper.getDataBinder(null, view, R.layout.item_match));
        assertNull(mapper.getDataBinder(null, new View[]{view}, R.layout.item_inbox));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.item_inbox));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/item_match_0"));
        // BR id 1 maps to date_time, and an id outside the mapper's table gives null.
        assertEquals("date_time", mapper.convertBrIdToString(1));
        assertNull(mapper.convertBrIdToString(5));
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        // Dependencies are checked by position: the base adapters mapper first, then the signature
        // pad library's mapper.
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class, dependencies.get(0).getClass());
        assertEquals(com.github.gcacace.signaturepad.DataBinderMapperImpl.class, dependencies.get(1).getClass());
    }
}
