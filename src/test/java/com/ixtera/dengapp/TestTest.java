/*
 * Ticks the symptom boxes one at a time and checks the result card after each click. It is visible
 * with fever and two other symptoms ticked; unticking fever or either of the two hides it again.
 */
package com.ixtera.dengapp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestTest {
    /**
     * The activity class is named Test, so it is written in full to keep it apart from JUnit's
     * Test annotation.
     */
    private final com.ixtera.dengapp.Test test =
            Robolectric.buildActivity(com.ixtera.dengapp.Test.class).setup().get();

    private int tick(int id) {
        test.findViewById(id).performClick();
        return test.findViewById(R.id.cvTest).getVisibility();
    }

    @Test
    public void cardShowsForFeverWithTwoOtherSymptoms() {
        assertEquals(View.INVISIBLE, test.findViewById(R.id.cvTest).getVisibility());
        assertEquals(View.INVISIBLE, tick(R.id.cbFever));
        assertEquals(View.INVISIBLE, tick(R.id.cbHeadache));
        assertEquals(View.VISIBLE, tick(R.id.cbEyePain));
        assertEquals(View.INVISIBLE, tick(R.id.cbFever));
        assertEquals(View.VISIBLE, tick(R.id.cbFever));
        assertEquals(View.INVISIBLE, tick(R.id.cbEyePain));
        assertEquals(View.VISIBLE, tick(R.id.cbMylagia));
        assertEquals(View.INVISIBLE, tick(R.id.cbHeadache));
        assertEquals(View.VISIBLE, tick(R.id.cbArthlagia));
    }
}
