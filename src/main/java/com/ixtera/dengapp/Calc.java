/*
 * Computes an ideal body weight from a height in centimetres, using one of two formulas picked by
 * whichever of two checkboxes is ticked. onCreate does the setup: it makes the two boxes clear
 * each other, forces right-to-left layout on API 17 and later, and gives the floating button an
 * image that textAsBitmap draws from the text "=". Pressing the button hides the keyboard, parses
 * the height field and writes a sentence and a whole-kilogram figure into two text views. If the
 * input cannot be parsed, the exception is swallowed and the earlier result stays on screen.
 */
package com.ixtera.dengapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class Calc extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final CheckBox maleBox = findViewById(R.id.cbMale);
        final CheckBox femaleBox = findViewById(R.id.cbFemale);
        // Each box's click listener unchecks the other box. Clicks can therefore select at most
        // one box, though both may be left unchecked, and then the button shows nothing.
        maleBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                femaleBox.setChecked(false);
            }
        });
        femaleBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maleBox.setChecked(false);
            }
        });

        CoordinatorLayout coordinatorLayout = findViewById(R.id.clCalc);
        // setLayoutDirection exists only from API 17, so older devices keep the default direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            coordinatorLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }


        FloatingActionButton fab = findViewById(R.id.fab);
        // The "=" glyph is rendered at 40 pixels text size into a bitmap that fits the text
        // exactly.
        fab.setImageBitmap(textAsBitmap("=", 40, Color.WHITE));
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView result1 = findViewById(R.id.tvResult1);
                TextView result2 = findViewById(R.id.tvResult2);
                EditText length = findViewById(R.id.etLength);
                try {
                    // getCurrentFocus() returns null when no view has focus. The catch swallows
                    // that and any other failure here, so the calculation below still runs.
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }catch (Exception ignored){}
                // Each formula branch has its own try, so a bad number only skips the text updates
                // and does not crash the activity.
                if ((maleBox.isChecked())){
                    femaleBox.setChecked(false);
                    try {
                    double dlgt = Double.parseDouble(length.getText().toString());
                    // For a height of 170: (170 - 152.4) * 0.91 + 50 = 66.016, which the int cast
                    // below truncates to 66.
                    double idealWeight = (dlgt - 152.4) * 0.91 + 50;
                    result1.setText(getResources().getString(R.string.theidealbogyma) + " " + dlgt +
                            getResources().getString(R.string.cm) + " " + getResources().
                            getString(R.string.is));
                    result2.setText(((int) idealWeight) + getResources().getString(R.string.kg));
                   }catch (Exception ignored){}
                }
                // The male branch has already unchecked the female box, so at most one of these
                // two blocks runs per press.
                if ((femaleBox.isChecked())){
                    maleBox.setChecked(false);
                    try {
                        double dlgt = Double.parseDouble(length.getText().toString());
                        // The same height of 170 gives 16.016 + 45.5 = 61.516, shown as 61.
                        double idealWeight = (dlgt - 152.4) * 0.91 + 45.5;
                        result1.setText(getResources().getString(R.string.theidealbogyfe) + " " + dlgt
                                + getResources().getString(R.string.cm) + " " + getResources().
                                getString(R.string.is));
                        result2.setText(((int) idealWeight) + getResources().getString(R.string.kg));
                    }catch (Exception ignored){}
                }

            }
        });
    }
    /**
     * Returns a bitmap just large enough for the text drawn on one line.
     */
    public static Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        // Paint.ascent() is negative because it lies above the baseline. Negating it gives the
        // distance from the bitmap's top edge to the baseline.
        float baseline = -paint.ascent();
        int width = (int) paint.measureText(text);
        // Descent lies below the baseline, so ascent plus descent gives the full glyph height.
        // Both width and height are truncated to whole pixels.
        int height = (int) (baseline + paint.descent());
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

}
