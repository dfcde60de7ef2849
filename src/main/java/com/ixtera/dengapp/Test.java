/*
 * Screen with five symptom checkboxes and a result card, laid out right to left on API 17 and
 * newer. Each checkbox gets its own click listener that re-reads all five boxes and applies the
 * same rule to show or hide the card. So the card reflects whichever box the user clicked last,
 * and no other state is kept between clicks.
 */
package com.ixtera.dengapp;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

public class Test extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // These are final because the anonymous listeners below capture them and read their
        // current checked state on every click.
        final CardView cardView = findViewById(R.id.cvTest);
        final CheckBox fever = findViewById(R.id.cbFever);
        final CheckBox arthalagia = findViewById(R.id.cbArthlagia);
        final CheckBox eyepain = findViewById(R.id.cbEyePain);
        final CheckBox headache = findViewById(R.id.cbHeadache);
        final CheckBox mylagia = findViewById(R.id.cbMylagia);
        RelativeLayout relativeLayout = findViewById(R.id.clTest);
        // setLayoutDirection exists only from API 17, so the guard avoids calling a missing method
        // on older devices, which keep the layout's default direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            relativeLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        // The card is shown when fever is checked together with at least two of the other symptoms
        fever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fever.isChecked()){
                    // The six pairs cover every pairing of the four non-fever boxes, so any two of
                    // them is enough. Example: fever, eye pain and arthralgia match the eyepain &&
                    // arthalagia pair and show the card. Fever with only headache matches no pair
                    // and hides it.
                    if((headache.isChecked()&&eyepain.isChecked())||(headache.isChecked()&&mylagia.isChecked())||(headache.isChecked()&&arthalagia.isChecked())||(eyepain.isChecked()&&mylagia.isChecked())|| (eyepain.isChecked()&&arthalagia.isChecked())||(arthalagia.isChecked()&&mylagia.isChecked())){
                        cardView.setVisibility(View.VISIBLE);
                    }else{
                        // INVISIBLE hides the card but keeps its space in the layout, so the
                        // surrounding views do not shift when it toggles.
                        cardView.setVisibility(View.INVISIBLE);
                    }
                }
                else {      cardView.setVisibility(View.INVISIBLE);
               }}
        });
        // Identical to the fever listener, so a change to the rule must be made in all five
        // listeners or the card will depend on which box was clicked.
        arthalagia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fever.isChecked()){
                    if((headache.isChecked()&&eyepain.isChecked())||(headache.isChecked()&&mylagia.isChecked())||(headache.isChecked()&&arthalagia.isChecked())||(eyepain.isChecked()&&mylagia.isChecked())|| (eyepain.isChecked()&&arthalagia.isChecked())||(arthalagia.isChecked()&&mylagia.isChecked())){
                        cardView.setVisibility(View.VISIBLE);
                    }else{
                        cardView.setVisibility(View.INVISIBLE);
                    }
                }
                else {      cardView.setVisibility(View.INVISIBLE);
                }}
        });
        // Same evaluation again; it reads eyepain.isChecked() after the click has already toggled
        // the box, so the new state is used.
        eyepain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fever.isChecked()){
                    if((headache.isChecked()&&eyepain.isChecked())||(headache.isChecked()&&mylagia.isChecked())||(headache.isChecked()&&arthalagia.isChecked())||(eyepain.isChecked()&&mylagia.isChecked())|| (eyepain.isChecked()&&arthalagia.isChecked())||(arthalagia.isChecked()&&mylagia.isChecked())){
                        cardView.setVisibility(View.VISIBLE);
                    }else{
                        cardView.setVisibility(View.INVISIBLE);
                    }
                }
                else {      cardView.setVisibility(View.INVISIBLE);
                }}
        });
        // Same evaluation. These are click listeners, so calling setChecked from code would not
        // re-evaluate the card.
        mylagia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fever.isChecked()){
                    if((headache.isChecked()&&eyepain.isChecked())||(headache.isChecked()&&mylagia.isChecked())||(headache.isChecked()&&arthalagia.isChecked())||(eyepain.isChecked()&&mylagia.isChecked())|| (eyepain.isChecked()&&arthalagia.isChecked())||(arthalagia.isChecked()&&mylagia.isChecked())){
                        cardView.setVisibility(View.VISIBLE);
                    }else{
                        cardView.setVisibility(View.INVISIBLE);
                    }
                }
                else {      cardView.setVisibility(View.INVISIBLE);
                }}
        });
        // Last copy of the shared rule, for the headache box.
        headache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fever.isChecked()){
                    if((headache.isChecked()&&eyepain.isChecked())||(headache.isChecked()&&mylagia.isChecked())||(headache.isChecked()&&arthalagia.isChecked())||(eyepain.isChecked()&&mylagia.isChecked())|| (eyepain.isChecked()&&arthalagia.isChecked())||(arthalagia.isChecked()&&mylagia.isChecked())){
                        cardView.setVisibility(View.VISIBLE);
                    }else{
                        cardView.setVisibility(View.INVISIBLE);
                    }
                }
                else {      cardView.setVisibility(View.INVISIBLE);
                }}
        });
    }
}
