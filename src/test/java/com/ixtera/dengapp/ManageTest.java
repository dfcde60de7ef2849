/*
 * Checks the plan screen, a row of three tabs over a pager of plan pages, by clicking tabs and
 * typing weights. A tab click replaces the shown fragment at once through commitNow, so assertions
 * can follow the click directly and views of the previous plan are gone. Plans C and B write
 * volume ranges for the typed weight into their texts. An empty or non-numeric weight brings back
 * the plain texts. Plan B also opens a dialog of warning signs.
 */
package com.ixtera.dengapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ManageTest {
    private final Manage manage = Robolectric.buildActivity(Manage.class).setup().get();
    private final ViewGroup tabs = manage.findViewById(R.id.tabs);

    private String text(int id) {
        return manage.getString(id);
    }

    private String shown(int id) {
        return ((TextView) manage.findViewById(id)).getText().toString();
    }

    private void openPlan(int tab) {
        tabs.getChildAt(tab).performClick();
    }

    @Test
    public void tabsOpenOnPlanAAndShowEachPlan() {
        // The tabs are ordered C, B, A, yet the page shown before any tab is touched must hold
        // plan A's text.
        assertEquals(3, tabs.getChildCount());
        assertEquals(text(R.string.group_c), ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(text(R.string.group_b), ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(text(R.string.group_a), ((TextView) tabs.getChildAt(2)).getText().toString());
        ViewGroup page = (ViewGroup) ((ViewGroup) manage.findViewById(R.id.container)).getChildAt(0);
        assertEquals(text(R.string.treata), ((TextView) page.getChildAt(0)).getText().toString());

        openPlan(0);
        assertEquals(text(R.string.treatc25), shown(R.id.tvGroupC10));
        openPlan(1);
        // Plan C's weight field no longer exists once plan B is opened, because its fragment was
        // replaced rather than kept.
        assertNull(manage.findViewById(R.id.etWeightC));
        assertEquals(text(R.string.treatb2b), shown(R.id.tvGroupb1));
    }

    @Test
    public void planCGivesTheVolumesForTheWeight() {
        openPlan(0);
        EditText weight = manage.findViewById(R.id.etWeightC);
        // The texts change on setText alone, with no button press. Weight 20 gives 5–10, 5–7, 3–5
        // and 2–3 times the weight, 400 is 20 times it, and 200–400 is 10–20 times it.
        weight.setText("20");
        assertEquals(text(R.string.treatc2a) + " 100-200 " + text(R.string.treatc2b), shown(R.id.tvGroupC1));
        assertEquals(text(R.string.treatc5a) + " 100-140 " + text(R.string.treatc5b) + " 60-100 "
                + text(R.string.treatc5c) + " 40-60 " + text(R.string.treatc5d), shown(R.id.tvGroupC2));
        assertEquals(text(R.string.treatc13a) + " 400 " + text(R.string.treatc13b), shown(R.id.tvGroupC5));
        assertEquals(text(R.string.treatc25a) + " 100-200 " + text(R.string.treatc25b) + " 200-400 "
                + text(R.string.treatc25c), shown(R.id.tvGroupC10));
        weight.setText("10.5");
        // 10.5 × 20 = 210.0 is written as 210, so a whole result loses its decimal part.
        assertEquals(text(R.string.treatc13a) + " 210 " + text(R.string.treatc13b), shown(R.id.tvGroupC5));

        weight.setText("");
        assertEquals(text(R.string.treatc2), shown(R.id.tvGroupC1));
        assertEquals(text(R.string.treatc25), shown(R.id.tvGroupC10));
        weight.setText("20");
        // Typing 20 first makes this check that a non-numeric entry clears the earlier volumes
        // instead of leaving them.
        weight.setText("abc");
        assertEquals(text(R.string.treatc2), shown(R.id.tvGroupC1));
        assertEquals(text(R.string.treatc25), shown(R.id.tvGroupC10));
    }

    @Test
    public void planBGivesTheVolumesForTheWeightAndTheWarningSigns() {
        openPlan(1);
        EditText weight = manage.findViewById(R.id.etWeight);
        weight.setText("12");
        // Plan B puts no space after each range. For 12 kg, 60-84 is 5–7 per kg, 36-60 is 3–5, and
        // 24-36 is 2–3.
        assertEquals(text(R.string.treatb2b1) + " 60-84" + text(R.string.treatb2b2) + " 36-60"
                + text(R.string.treatb2b3) + " 24-36" + text(R.string.treatb2b4), shown(R.id.tvGroupb1));
        assertEquals(text(R.string.treatb4b1) + " 24-36" + text(R.string.treatb4b2), shown(R.id.tvGroupb2));
        assertEquals(text(R.string.treatb5b1) + " 60-120" + text(R.string.treatb5b2), shown(R.id.tvGroupb3));
        weight.setText("10.5");
        // 5 × 10.5 = 52.5 must show as 52, so the fraction is dropped, not rounded up.
        assertEquals(text(R.string.treatb5b1) + " 52-105" + text(R.string.treatb5b2), shown(R.id.tvGroupb3));
        weight.setText("");
        assertEquals(text(R.string.treatb2b), shown(R.id.tvGroupb1));
        assertEquals(text(R.string.treatb5b), shown(R.id.tvGroupb3));

        manage.findViewById(R.id.tvMainWarningSigns).performClick();
        // The v7 AlertDialog.Builder extends the framework builder, so Robolectric's
        // ShadowAlertDialog records the shown dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(R.string.dialog_title), shadowOf(dialog).getTitle().toString());
        String signs = shadowOf(dialog).getMessage().toString();
        // The message is the dialog texts joined by blank lines, checked only at its start and
        // end.
        assertTrue(signs.startsWith(text(R.string.dialog_text1) + "\n\n" + text(R.string.dialog_text2)));
        assertTrue(signs.endsWith("\n\n" + text(R.string.dialog_text7)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An alert button dismisses its dialog through a message on the main looper, so the looper
        // must run before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
