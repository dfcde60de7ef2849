/*
 * Drives the ideal-weight screen through its real views under Robolectric: a sex box is ticked, a
 * height typed and the floating button pressed, then both result texts are compared with texts
 * built from the app's own string resources. Because of that, the checks hold in any language. The
 * tests also pin that the two sex boxes exclude each other, and that missing or bad input leaves
 * the results empty.
 */
package com.ixtera.dengapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalcTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own freshly created and
     * resumed activity and its own view lookups.
     */
    private final Calc calc = Robolectric.buildActivity(Calc.class).setup().get();
    private final CheckBox male = calc.findViewById(R.id.cbMale);
    private final CheckBox female = calc.findViewById(R.id.cbFemale);
    private final EditText length = calc.findViewById(R.id.etLength);
    private final TextView result1 = calc.findViewById(R.id.tvResult1);
    private final TextView result2 = calc.findViewById(R.id.tvResult2);

    private String text(int id) {
        return calc.getString(id);
    }

    @Test
    public void idealWeightForAManAndAWoman() {
        male.performClick();
        length.setText("180");
        calc.findViewById(R.id.fab).performClick();
        // The typed 180 comes back as 180.0, so the height is shown as a parsed decimal number,
        // while the weight on the next check is a whole number.
        assertEquals(text(R.string.theidealbogyma) + " 180.0" + text(R.string.cm) + " " + text(R.string.is),
                result1.getText().toString());
        assertEquals("75" + text(R.string.kg), result2.getText().toString());

        female.performClick();
        length.setText("165");
        calc.findViewById(R.id.fab).performClick();
        assertEquals(text(R.string.theidealbogyfe) + " 165.0" + text(R.string.cm) + " " + text(R.string.is),
                result1.getText().toString());
        assertEquals("56" + text(R.string.kg), result2.getText().toString());
    }

    @Test
    public void tickingOneSexClearsTheOther() {
        male.performClick();
        female.performClick();
        assertTrue(female.isChecked());
        assertFalse(male.isChecked());
        male.performClick();
        assertFalse(female.isChecked());
    }

    @Test
    public void emptyOrNonNumericHeightOrNoSexLeavesTheResults() {
        length.setText("170");
        calc.findViewById(R.id.fab).performClick();
        // With no sex ticked, the press gives no weight. The result1 text is only checked at the
        // end, after all three presses.
        assertEquals("", result2.getText().toString());
        male.performClick();
        length.setText("");
        calc.findViewById(R.id.fab).performClick();
        length.setText("abc");
        calc.findViewById(R.id.fab).performClick();
        assertEquals("", result1.getText().toString());
        assertEquals("", result2.getText().toString());
    }
}
