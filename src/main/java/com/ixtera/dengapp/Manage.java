/*
 * Shows three swipeable pages, each a PlaceholderFragment built from a section number 1 to 3 that
 * SectionsPagerAdapter derives from the page position. Pages 1 and 2 each hold a weight field
 * whose text watcher rewrites a set of paragraphs, filling them with ranges made by multiplying
 * the weight by fixed factors. When the field is empty or does not parse, the watcher falls back
 * to the plain resource texts. Page 2 also has a button that opens a dialog of seven joined
 * strings, and page 3 only inflates a layout. The screen lays out right-to-left, keeps the tab
 * strip left-to-right and opens on the last page.
 */
package com.ixtera.dengapp;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Manage extends AppCompatActivity {


    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // The adapter uses the activity's support fragment manager, which keeps the page fragments
        // attached across swipes.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);


        CoordinatorLayout coordinatorLayout =findViewById(R.id.clManage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            coordinatorLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager below rebuilds the tabs from the adapter's page titles, so these
        // three labels are replaced by the strings that getPageTitle returns.
        tabLayout.addTab(tabLayout.newTab().setText("1"));
        tabLayout.addTab(tabLayout.newTab().setText("2"));
        tabLayout.addTab(tabLayout.newTab().setText("3"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(mViewPager);
        // The tab strip is switched back to left-to-right inside the right-to-left parent, so
        // position 0 (group_c) sits at the left edge and position 2 at the right.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // This selects position 2, which is section 3 with the group_a title and the plan_a
        // layout. It must run after setAdapter, or there would be no pages to select.
        mViewPager.setCurrentItem(2);
    }
    
    /**
     * Maps pager positions 0 to 2 to sections 1 to 3, in the same order as the titles: 0 is
     * plan_c/group_c, 1 is plan_b/group_b and 2 is plan_a/group_a.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Adding 1 turns the zero-based position into the one-based section number that
            // onCreateView switches on.
            return PlaceholderFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Must match the three cases handled in getPageTitle and onCreateView; a larger count
            // would produce pages with a null title and no view.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 to 2 fall through to default and return null as the title.
            String output = null;
            switch (position){
            case 0:
            output = getResources().getString(R.string.group_c);
            break;
            case 1:
            output = getResources().getString(R.string.group_b);
            break;
            case 2:
            output = getResources().getString(R.string.group_a);
            break;
                default:
            }
            return output;
        }
    }
    /**
     * The class is static and has a public no-argument constructor, so the framework can recreate
     * it. The section number is passed in the arguments Bundle because the framework restores that
     * Bundle on recreation, whereas constructor fields would be lost.
     */
    public static class PlaceholderFragment extends Fragment {

        private static final String ARG_SECTION_NUMBER = "section_number";

        public PlaceholderFragment() {
        }


        /**
         * Stores the section number under ARG_SECTION_NUMBER, which onCreateView reads to pick the
         * layout.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = null;
            // The arguments exist only when the fragment was made through newInstance. A section
            // number other than 1 to 3 returns a null view.
            switch (getArguments().getInt(ARG_SECTION_NUMBER)) {
                case 1: {
                    rootView = inflater.inflate(R.layout.fragment_plan_c, container, false);
                    final EditText kgC = rootView.findViewById(R.id.etWeightC);
                    final TextView paragraphc1 = rootView.findViewById(R.id.tvGroupC1);
                    final TextView paragraphc2 = rootView.findViewById(R.id.tvGroupC2);
                    final TextView paragraphc3 = rootView.findViewById(R.id.tvGroupC3);
                    final TextView paragraphc4 = rootView.findViewById(R.id.tvGroupC4);
                    final TextView paragraphc5 = rootView.findViewById(R.id.tvGroupC5);
                    final TextView paragraphc6 = rootView.findViewById(R.id.tvGroupC6);
                    final TextView paragraphc7 = rootView.findViewById(R.id.tvGroupC7);
                    final TextView paragraphc8 = rootView.findViewById(R.id.tvGroupC8);
                    final TextView paragraphc9 = rootView.findViewById(R.id.tvGroupC9);
                    final TextView paragraphc10 = rootView.findViewById(R.id.tvGroupC10);
                    // The watcher runs on every edit, so the ten paragraphs always reflect the
                    // current text of the weight field.
                    kgC.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count,
                                                      int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before,
                                                  int count) {
                            // An empty field restores the ten general texts that contain no
                            // computed doses.
                            if (kgC.getText().toString().length() == 0) {
                                paragraphc1.setText(getResources().getString(R.string.treatc2));
                                paragraphc2.setText(getResources().getString(R.string.treatc5));
                                paragraphc3.setText(getResources().getString(R.string.treatc9));
                                paragraphc4.setText(getResources().getString(R.string.treatc10));
                                paragraphc5.setText(getResources().getString(R.string.treatc13));
                                paragraphc6.setText(getResources().getString(R.string.treatc15));
                                paragraphc7.setText(getResources().getString(R.string.treatc19));
                                paragraphc8.setText(getResources().getString(R.string.treatc20));
                                paragraphc9.setText(getResources().getString(R.string.treatc23));
                                paragraphc10.setText(getResources().getString(R.string.treatc25));
                            }
                            // This check and the empty check above exclude each other by length,
                            // so exactly one of them applies on each change.
                            if (kgC.getText().toString().length() > 0) {
                                try {
                                    // Every range is the weight times two factors, each truncated
                                    // by its int cast. For a weight of 12, paragraph 1 gets 12 * 5
                                    // = 60 and 12 * 10 = 120, giving "60-120". A weight of 12.5
                                    // with factor 7 gives 87.5, shown as 87.
                                    double dkg = Double.parseDouble(kgC.getText().toString());
                                    paragraphc1.setText(getResources().getString(R.string.treatc2a) +
                                            " " + ((int) (dkg * 5)) + "-" + ((int) (dkg * 10)) + " " +
                                            getResources().getString(R.string.treatc2b));
                                     // This paragraph holds three ranges, 5-7, 3-5 and 2-3 times
                                     // the weight, each followed by its own resource text. For 12
                                     // kg they come out as 60-84, 36-60 and 24-36.
                                     paragraphc2.setText(getResources().
                                             getString(R.string.treatc5a) + " " + ((int) (dkg * 5)) + "-" + ((int) (dkg * 7)) + " " +
                                            getResources().getString(R.string.treatc5b) + " " + ((int) (dkg * 3)) + "-" + ((int) (dkg * 5)) + " " +
                                            getResources().getString(R.string.treatc5c) + " " + ((int) (dkg * 2)) + "-" + ((int) (dkg * 3)) + " " +
                                            getResources().getString(R.string.treatc5d));
                                    paragraphc3.setText(getResources().getString(R.string.treatc9a) +
                                            " " + ((int) (dkg * 10)) + "-" + ((int) (dkg * 20)) +
                                            " " + getResources().getString(R.string.treatc9b));
                                    paragraphc4.setText(getResources().getString(R.string.treatc10a) + " " + ((int) (dkg * 7)) + "-" + ((int) (dkg * 10)) + " " +
                                            getResources().getString(R.string.treatc10b));
                                    // Paragraphs 5 and 6 show a single value instead of a range:
                                    // 20 times the weight and 10 times the weight respectively.
                                    paragraphc5.setText(getResources().getString(R.string.treatc13a) +
                                            " " + ((int) (dkg * 20)) + " " + getResources().
                                            getString(R.string.treatc13b));
                                    paragraphc6.setText(getResources().getString(R.string.treatc15a) + " " + ((int) (dkg * 10)) + " " + getResources().
                                            getString(R.string.treatc15b));
                                    paragraphc7.setText(getResources().getString(R.string.treatc19a) + " " + ((int) (dkg * 10)) + "-" + ((int) (dkg * 20)) + " " +
                                            getResources().getString(R.string.treatc19b));
                                    paragraphc8.setText(getResources().getString(R.string.treatc20a) + " " + ((int) (dkg * 7)) + "-" + ((int) (dkg * 10)) + " " +
                                            getResources().getString(R.string.treatc20b));
                                    // Two ranges in one paragraph: 10-20 times the weight, then
                                    // 7-10 times the weight.
                                    paragraphc9.setText(getResources().getString(R.string.treatc23a) + " " + ((int) (dkg * 10)) + "-" + ((int) (dkg * 20)) + " " +
                                            getResources().getString(R.string.treatc23b) + " " + ((int) (dkg * 7)) + "-" + ((int) (dkg * 10)) + " " +
                                            getResources().getString(R.string.treatc23c));
                                    // Paragraph 10 joins a 5-10 times range and a 10-20 times
                                    // range, for 12 kg giving 60-120 and 120-240.
                                    paragraphc10.setText(getResources().getString(R.string.treatc25a) + " " + ((int) (dkg * 5)) + "-" + ((int) (dkg * 10)) + " " +
                                            getResources().getString(R.string.treatc25b) + " " +
                                            ((int) (dkg * 10)) + "-" + ((int) (dkg * 20)) + " " +
                                            getResources().getString(R.string.treatc25c));
                                } catch (Exception ignored) {
                                    // Non-empty text that does not parse, such as "." or "-",
                                    // lands here and restores the same general texts as the empty
                                    // case.
                                    paragraphc1.setText(getResources().getString(R.string.treatc2));
                                    paragraphc2.setText(getResources().getString(R.string.treatc5));
                                    paragraphc3.setText(getResources().getString(R.string.treatc9));
                                    paragraphc4.setText(getResources().getString(R.string.treatc10));
                                    paragraphc5.setText(getResources().getString(R.string.treatc13));
                                    paragraphc6.setText(getResources().getString(R.string.treatc15));
                                    paragraphc7.setText(getResources().getString(R.string.treatc19));
                                    paragraphc8.setText(getResources().getString(R.string.treatc20));
                                    paragraphc9.setText(getResources().getString(R.string.treatc23));
                                    paragraphc10.setText(getResources().getString(R.string.treatc25));
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    break;
                }
                case 2: {
                    rootView = inflater.inflate(R.layout.fragment_plan_b, container, false);
                    final EditText kg = rootView.findViewById(R.id.etWeight);
                    final TextView paragraph1 = rootView.findViewById(R.id.tvGroupb1);
                    final TextView paragraph2 = rootView.findViewById(R.id.tvGroupb2);
                    final TextView paragraph3 = rootView.findViewById(R.id.tvGroupb3);
                    // Although declared as a Button, the view's id reads like a text view; it
                    // opens the warning dialog when clicked.
                    Button tvWarningSigns = rootView.findViewById(R.id.tvMainWarningSigns);
                    tvWarningSigns.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder builder;
                            // From Lollipop on, the dialog uses the platform Material alert theme;
                            // older versions use the context's default dialog theme.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                builder = new AlertDialog.Builder(getContext(),
                                        android.R.style.Theme_Material_Dialog_Alert);
                            } else {
                                builder = new AlertDialog.Builder(getContext());
                            }
                            // The message joins seven string resources, each separated by a blank
                            // line.
                            builder.setTitle(getResources().getString(R.string.dialog_title))
                                    .setMessage(getResources().getString(R.string.dialog_text1) +
                                            "\n\n" + getResources().getString(R.string.dialog_text2) +
                                            "\n\n" + getResources().getString(R.string.dialog_text3) +
                                            "\n\n" + getResources().getString(R.string.dialog_text4) +
                                            "\n\n" + getResources().getString(R.string.dialog_text5) +
                                            "\n\n" + getResources().getString(R.string.dialog_text6) +
                                            "\n\n" + getResources().getString(R.string.dialog_text7))
                                    .setPositiveButton(android.R.string.ok,
                                            new DialogInterface.OnClickListener() {
                                                // The OK handler is empty because pressing an
                                                // AlertDialog button already dismisses the dialog.
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                }
                                            }).show();
                        }
                    });

                    // Works like the page 1 watcher but fills three paragraphs with different
                    // resource texts.
                    kg.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count,
                                                      int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before,
                                                  int count) {
                            // An empty field restores the three texts without doses.
                            if (kg.getText().toString().length() == 0) {
                                paragraph1.setText(getResources().getString(R.string.treatb2b));
                                paragraph2.setText(getResources().getString(R.string.treatb4b));
                                paragraph3.setText(getResources().getString(R.string.treatb5b));
                            }
                            if (kg.getText().toString().length() > 0) {
                                try {
                                    double dkg = Double.parseDouble(kg.getText().toString());
                                    // Each range here is followed directly by the next resource
                                    // string, with no separating space added in code. For 20 kg
                                    // the ranges are 100-140, 60-100 and 40-60.
                                    paragraph1.setText(getResources().getString(R.string.treatb2b1)
                                            + " " + ((int) (dkg * 5)) + "-" + ((int) (dkg * 7)) +
                                            getResources().getString(R.string.treatb2b2) +
                                            " " + ((int) (dkg * 3)) + "-" + ((int) (dkg * 5)) +
                                            getResources().getString(R.string.treatb2b3)
                                            + " " + ((int) (dkg * 2)) + "-" + ((int) (dkg * 3)) +
                                            getResources().getString(R.string.treatb2b4));
                                    // For 20 kg this gives 40-60, from factors 2 and 3.
                                    paragraph2.setText(getResources().getString(R.string.treatb4b1)
                                            + " " + ((int) (dkg * 2)) + "-" + ((int) (dkg * 3)) +
                                            getResources().getString(R.string.treatb4b2));
                                    // For 20 kg this gives 100-200, from factors 5 and 10.
                                    paragraph3.setText(getResources().getString(R.string.treatb5b1)
                                            + " " + ((int) (dkg * 5)) + "-" + ((int) (dkg * 10)) +
                                            getResources().getString(R.string.treatb5b2));
                                } catch (Exception ignored) {
                                    // Text that does not parse restores the same texts as the
                                    // empty case.
                                    paragraph1.setText(getResources().getString(R.string.treatb2b));
                                    paragraph2.setText(getResources().getString(R.string.treatb4b));
                                    paragraph3.setText(getResources().getString(R.string.treatb5b));
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    break;
                }
                case 3:
                    // Page 3 is a static layout with no listeners attached.
                    rootView = inflater.inflate(R.layout.fragment_plan_a, container, false);
                    break;
                default:
                    break;
            }
            // Null when the section number matched no case.
            return rootView;
        }
    }
}
