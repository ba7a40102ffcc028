/*
 * A cash-counting screen: ten number fields take how many notes of each denomination (2000 down to
 * 1) the user holds. Each field's TextWatcher parses its count, multiplies it by the denomination
 * and shows that line's value. Counts and values live in paired instance fields (editdbl1..10 and
 * temp1..10), and the Calculate, Detail and word-conversion code all read them, so each field's
 * latest parse is what every later step sees. Calculate sums those fields and shows the total and
 * note count with the date, time and weekday captured at onCreate. Below 990000000 it also spells
 * the amount out in Indian-system words through convert, pass and prepend, which build the result
 * in the shared string field. Detail hands these values to another activity, reset and close
 * rebuild the screen by restarting the activity, and a banner and a native ad are loaded into
 * their containers at startup.
 */
package com.dorvevex.cashcalculation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Registers itself as the native ad's listener in onCreate, so the NativeAdListener callbacks at
 * the end of the class receive that ad's events.
 */
public class CashCalculation extends Activity implements NativeAdListener {
    /**
     * relButton1..10 each open NoteDisplay; their order matches the denominations of edit1..10,
     * 2000 first and 1 last.
     */
    RelativeLayout relButton1,relButton2,relButton3,relButton4,relButton5,relButton6,relButton7,relButton8,relButton9,relButton10;
    /**
     * txtSum1..10 show each line's value as " =  " followed by the double, so a count of 3 on the
     * 500 line reads " =  1500.0".
     */
    TextView txtSum1,txtSum2,txtSum3,txtSum4,txtSum5,txtSum6,txtSum7,txtSum8,txtSum9,txtSum10,txtTotalAmount,txtTotalNote,txtDate,txtTime,
            txtDay,txtTotalAmounttoWord;
    /**
     * edit1..10 hold note counts: edit1 is multiplied by 2000, edit2 by 500, and so on down to
     * edit10, which is multiplied by 1.
     */
    EditText edit1,edit2,edit3,edit4,edit5,edit6,edit7,edit8,edit9,edit10;
    TextView calculate,reset,detail;
    ScrollView Scroll;
    RelativeLayout relClear;
    /**
     * editdbl1..10 are the last parsed counts and temp1..10 the matching line values (count times
     * denomination). Both keep their previous values when a parse fails and drop to 0 when a field
     * is emptied. dblTotalAmount and dblTotalNote are set only by the Calculate button.
     */
    double editdbl1,editdbl2,editdbl3,editdbl4,editdbl5,editdbl6,editdbl7,editdbl8,
            editdbl9,editdbl10,temp1,temp2,temp3,temp4,temp5,temp6,temp7,temp8,temp9,temp10,
            dbl2000=2000,dbl500=500,dbl200=200,dbl100=100,dbl50=50,dbl20=20,dbl10=10,dbl5=5,dbl2=2,
    dbl1=1,dblTotalAmount,dblTotalNote;
    /**
     * The total amount truncated toward zero; it is both the displayed total and the input to
     * convert().
     */
    int intTotalAmount;
    String strEdit1,strEdit2,strEdit3,strEdit4,strEdit5,strEdit6,strEdit7,strEdit8,strEdit9,strEdit10;
    FrameLayout Fram;
    NativeAd nativeAd;
    /**
     * Date, time and weekday are fixed once in onCreate; inwords stays null until calculate()
     * first runs.
     */
    String formattedDate,formattedTime,dayName,inwords;
    Button btnBack,btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_calculation);

        // With pan mode the layout keeps its size when the keyboard opens, and the window shifts
        // to keep the focused field visible.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_ADJUST_PAN
        );

        // Any exception while creating or starting the native ad is printed and skipped, so the
        // rest of the screen still sets up.
        try {
            Fram = findViewById(R.id.Fram);
            nativeAd = new NativeAd(this, getString(R.string.FacebookNative));
            // The listener is set before loadAd so that onAdLoaded can render the ad into Fram.
            nativeAd.setAdListener(this);
            nativeAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The banner uses its own placement string and is not given this listener, so onAdLoaded
        // does not see it.
        showfbbanner();

        btnBack=findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity and finishes this screen, the same path onBackPressed takes.
                Intent intent =new Intent(CashCalculation.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The code here only ever sets relClear VISIBLE, when a line value or the total reaches
        // 990000000.
        relClear=findViewById(R.id.relClear);
        btnClose=findViewById(R.id.btnClose);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset approach as the reset button, but with the default transition.
                Intent intent =new Intent(CashCalculation.this,CashCalculation.class);
                startActivity(intent);
                finish();
            }
        });

        Scroll=findViewById(R.id.Scroll);

        relButton1=findViewById(R.id.relButton1);
        relButton2=findViewById(R.id.relButton2);
        relButton3=findViewById(R.id.relButton3);
        relButton4=findViewById(R.id.relButton4);
        relButton5=findViewById(R.id.relButton5);
        relButton6=findViewById(R.id.relButton6);
        relButton7=findViewById(R.id.relButton7);
        relButton8=findViewById(R.id.relButton8);
        relButton9=findViewById(R.id.relButton9);
        relButton10=findViewById(R.id.relButton10);

        reset=findViewById(R.id.rest);

        calculate=findViewById(R.id.calculate);
        detail=findViewById(R.id.detail);
        txtTotalAmount=findViewById(R.id.txtTotalAmount);
        txtTotalAmounttoWord=findViewById(R.id.txtTotalAmounttoWord);
        txtTotalNote=findViewById(R.id.txtTotalNote);
        txtDate=findViewById(R.id.txtDate);
        txtTime=findViewById(R.id.txtTime);
        txtDay=findViewById(R.id.txtDay);

        edit1=findViewById(R.id.edit1);
        edit2=findViewById(R.id.edit2);
        edit3=findViewById(R.id.edit3);
        edit4=findViewById(R.id.edit4);
        edit5=findViewById(R.id.edit5);
        edit6=findViewById(R.id.edit6);
        edit7=findViewById(R.id.edit7);
        edit8=findViewById(R.id.edit8);
        edit9=findViewById(R.id.edit9);
        edit10=findViewById(R.id.edit10);

        txtSum1=findViewById(R.id.txtSum1);
        txtSum2=findViewById(R.id.txtSum2);
        txtSum3=findViewById(R.id.txtSum3);
        txtSum4=findViewById(R.id.txtSum4);
        txtSum5=findViewById(R.id.txtSum5);
        txtSum6=findViewById(R.id.txtSum6);
        txtSum7=findViewById(R.id.txtSum7);
        txtSum8=findViewById(R.id.txtSum8);
        txtSum9=findViewById(R.id.txtSum9);
        txtSum10=findViewById(R.id.txtSum10);

        // A single M leaves the month unpadded, while dd pads the day to two digits.
        formattedDate = new SimpleDateFormat("dd-M-yyyy").format(new Date());
        System.out.println(formattedDate);

        // A 12-hour clock with an AM/PM marker; the weekday name goes to dayName.
        formattedTime = new SimpleDateFormat("hh:mm:ss aa").format(new Date());
        System.out.println(formattedTime);

        // EEEE gives the full weekday name in the default locale.
        dayName=new SimpleDateFormat("EEEE").format(new Date());

        // Each watcher acts in onTextChanged with the full new text; the before and after
        // callbacks are empty.
        edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The raw text is kept for parsing. The length test below trims it, and
                // parseDouble itself ignores leading and trailing whitespace.
                strEdit1=s.toString();
                if(edit1.getText().toString().trim().length()>0){
                    try {
                        // Text such as "." or "-" throws NumberFormatException, which is
                        // swallowed, leaving editdbl1 and temp1 at their previous values.
                        editdbl1=Double.parseDouble(strEdit1);
                        // A count of 4 gives 4 * 2000 = 8000.0; decimals are accepted, so 1.5
                        // gives 3000.0.
                        temp1 = editdbl1 * dbl2000;
                        // For this line the limit is reached at a count of 495000. The line value
                        // is then not shown; relClear appears and the keyboard is toggled. temp1
                        // already holds the large value, so Calculate still adds it.
                        if(temp1>=990000000) {
                            relClear.setVisibility(View.VISIBLE);
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            // toggleSoftInput flips the keyboard's current state, showing it if
                            // hidden and hiding it if shown.
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
                        }
                        else {
                            txtSum1.setText(" =  " + temp1);
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                else if(edit1.getText().toString().trim().length()==0){
                    // An emptied field resets the note count and value to 0, and the hint is blanked.
                    edit1.setHint("");
                    txtSum1.setText("");
                    // Zeroing both keeps a cleared field out of the sums in Calculate and the
                    // values sent by Detail.
                    editdbl1=0;
                    temp1=0;
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // Same steps as edit1's watcher, with 500 as the multiplier.
        edit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strEdit2=s.toString();

                if(edit2.getText().toString().trim().length()>0){
                    try {
                        editdbl2=Double.parseDouble(strEdit2);
                        temp2 = editdbl2 * dbl500;
                        // For the 500 line the limit is reached at a count of 1980000.
                        if(temp2>=990000000) {
                            relClear.setVisibility(View.VISIBLE);
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
                        }
                        else {
                            txtSum2.setText(" =  " + temp2);
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                else if(edit2.getText().toString().trim().length()==0){
                    edit2.setHint("");
                    txtSum2.setText("");
                    editdbl2=0;
                    temp2=0;
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // Same steps as edit1's watcher, with 200 as the multiplier.
        edit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strEdit3=s.toString();

                if(edit3.getText().toString().trim().length()>0){
                    try {
                        editdbl3=Double.parseDouble(strEdit3);
                        temp3 = editdbl3 * dbl200;
                        // For the 200 line the limit is reached at a count of 4950000.
                        if(temp3>=990000000) {
                            relClear.setVisibility(View.VISIBLE);
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
                        }
                        else {
                            txtSum3.setText(" =  " + temp3);
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                else if(edit3.getText().toString().trim().length()==0){
                    edit3.setHint("");
                    txtSum3.setText("");
                    editdbl3=0;
                    temp3=0;
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // Same steps as edit1's watcher, with 100 as the multiplier.
        edit4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strEdit4=s.toString();
                if(edit4.getText().toString().trim().length()>0){
                    try {
                        editdbl4=Double.parseDouble(strEdit4);
                        temp4 = editdbl4 * dbl100;
                        // For the 100 line the limit is reached at a count of 9900000.
                        if(temp4>=990000000) {
                            relClear.setVisibility(View.VISIBLE);
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
                        }
                        else {
                            txtSum4.setText(" =  " + temp4);
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                else if(edit4.getText().toString().trim().length()==0){
                    edit4.setHint("");
                    txtSum4.setText("");
                    editdbl4=0;
                    temp4=0;
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // Same steps as edit1's watcher, with 50 as the multiplier.
        edit5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strEdit5=s.toString();

                if(edit5.getText().toString().trim().length()>0){
                    try {
                        editdbl5=Double.parseDouble(strEdit5);
                        temp5 = editdbl5 * dbl50;
                        // For the 50 line the limit is reached at a count of 19800000.
                        if(temp5>=990000000) {
                            relClear.setVisibility(View.VISIBLE);
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
                        }
                        else {
                            txtSum5.setText(" =  " + temp5);
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                else if(edit5.getText().toString().trim().length()==0){
                    edit5.setHint("");
                    txtSum5.setText("");
                    editdbl5=0;
                    temp5=0;
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // Same steps as edit1's watcher, with 20 as the multiplier.
        edit6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strEdit6=s.toString();

                if(edit6.getText().toString().trim().length()>0){
                    try {
                        editdbl6=Double.parseDouble(strEdit6);
                        temp6 = editdbl6 * dbl20;
                        // For the 20 line the limit is reached at a count of 49500000.
                        if(temp6>=990000000) {
                            relClear.setVisibility(View.VISIBLE);
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
                        }
                        else {
                            txtSum6.setText(" =  " + temp6);
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                else if(edit6.getText().toString().trim().length()==0){
                    edit6.setHint("");
                    txtSum6.setText("");
                    editdbl6=0;
                    temp6=0;
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // Same steps as edit1's watcher, with 10 as the multiplier.
        edit7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strEdit7=s.toString();
                if(edit7.getText().toString().trim().length()>0){
                    try {
                        editdbl7=Double.parseDouble(strEdit7);
                        temp7 = editdbl7 * dbl10;
                        // For the 10 line the limit is reached at a count of 99000000.
                        if(temp7>=990000000) {
                            relClear.setVisibility(View.VISIBLE);
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
                        }
                        else {
                            txtSum7.setText(" =  " + temp7);
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                else if(edit7.getText().toString().trim().length()==0){
                    edit7.setHint("");
                    txtSum7.setText("");
                    editdbl7=0;
                    temp7=0;
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // Same steps as edit1's watcher, with 5 as the multiplier.
        edit8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strEdit8=s.toString();

                if(edit8.getText().toString().trim().length()>0){
                    try {
                        editdbl8=Double.parseDouble(strEdit8);
                        temp8 = editdbl8 * dbl5;
                        // For the 5 line the limit is reached at a count of 198000000.
                        if(temp8>=990000000) {
                            relClear.setVisibility(View.VISIBLE);
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
                        }
                        else {
                            txtSum8.setText(" =  " + temp8);
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                else if(edit8.getText().toString().trim().length()==0){
                    edit8.setHint("");
                    txtSum8.setText("");
                    editdbl8=0;
                    temp8=0;
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // Same steps as edit1's watcher, with 2 as the multiplier.
        edit9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strEdit9=s.toString();
                if(edit9.getText().toString().trim().length()>0){
                    try {
                        editdbl9=Double.parseDouble(strEdit9);
                        temp9 = editdbl9 * dbl2;
                        // For the 2 line the limit is reached at a count of 495000000.
                        if(temp9>=990000000) {
                            relClear.setVisibility(View.VISIBLE);
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
                        }
                        else {
                            txtSum9.setText(" =  " + temp9);
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                else if(edit9.getText().toString().trim().length()==0){
                    edit9.setHint("");
                    txtSum9.setText("");
                    editdbl9=0;
                    temp9=0;
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // Same steps as edit1's watcher; the multiplier is 1, so the value equals the count.
        edit10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strEdit10=s.toString();

                if(edit10.getText().toString().trim().length()>0){
                    try {
                        editdbl10=Double.parseDouble(strEdit10);
                        temp10 = editdbl10 * dbl1;
                        // For the 1 line the limit is reached at a count of 990000000 itself.
                        if(temp10>=990000000) {
                            relClear.setVisibility(View.VISIBLE);
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
                        }
                        else {
                            txtSum10.setText(" =  " + temp10);
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                else if(edit10.getText().toString().trim().length()==0){
                    edit10.setHint("");
                    txtSum10.setText("");
                    editdbl10=0;
                    temp10=0;
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sums the ten line values as they stand after the last text change. With 3 notes
                // of 2000 and 7 of 10 this is 6000 + 70 = 6070.
                dblTotalAmount=temp1+temp2+temp3+temp4+temp5+temp6+temp7+temp8+temp9+temp10;
                // The cast drops any fraction, so 1.5 ones give 1. Any total beyond
                // Integer.MAX_VALUE becomes Integer.MAX_VALUE, so the check below still catches
                // it.
                intTotalAmount=(int)dblTotalAmount;
                // The total is shown even when it is 990000000 or more.
                txtTotalAmount.setText(" Total Amount =  "+intTotalAmount);

                // Words are built only below 990000000, which also keeps convert() within its five
                // cases of up to nine digits. Otherwise txtTotalAmounttoWord and inwords keep
                // whatever the last successful Calculate set.
                if(intTotalAmount>=990000000){
                    relClear.setVisibility(View.VISIBLE);
                }
                else {
                    calculate();
                }

                // The note count adds the counts, not the values: 3 notes of 2000 and 7 of 10 give
                // 10.
                dblTotalNote=editdbl1+editdbl2+editdbl3+editdbl4+editdbl5+editdbl6+editdbl7+editdbl8+editdbl9+editdbl10;
                int intTotalNote=(int)dblTotalNote;
                txtTotalNote.setText(" Total Notes =  "+intTotalNote);
                // These show the moment the screen was created, not the moment of this click.
                txtDate.setText(formattedDate);
                txtTime.setText(formattedTime);
                txtDay.setText(dayName);

                // Hides the keyboard from whichever view has focus; if no view has focus, nothing
                // is hidden.
                View view = CashCalculation.this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        // Resetting is done by starting this activity again and finishing this one rather than
        // clearing each field; the transition animation is turned off.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(CashCalculation.this,CashCalculation.class);
                startActivity(intent);
                finish();
                CashCalculation.this.overridePendingTransition(0,0);
            }
        });

        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CashCalculationDeail receives counts under Note1..Note10 and line values under
                // Total1..Total10, in the same 2000-to-1 order as the fields.
                Intent intent=new Intent(CashCalculation.this,CashCalculationDeail.class);
                Bundle bundle=new Bundle();

                bundle.putDouble("Note1",editdbl1);
                bundle.putDouble("Note2",editdbl2);
                bundle.putDouble("Note3",editdbl3);
                bundle.putDouble("Note4",editdbl4);
                bundle.putDouble("Note5",editdbl5);
                bundle.putDouble("Note6",editdbl6);
                bundle.putDouble("Note7",editdbl7);
                bundle.putDouble("Note8",editdbl8);
                bundle.putDouble("Note9",editdbl9);
                bundle.putDouble("Note10",editdbl10);

                bundle.putDouble("Total1",temp1);
                bundle.putDouble("Total2",temp2);
                bundle.putDouble("Total3",temp3);
                bundle.putDouble("Total4",temp4);
                bundle.putDouble("Total5",temp5);
                bundle.putDouble("Total6",temp6);
                bundle.putDouble("Total7",temp7);
                bundle.putDouble("Total8",temp8);
                bundle.putDouble("Total9",temp9);
                bundle.putDouble("Total10",temp10);
                // TotalAmount, TotalNote and Words come from the last Calculate. Before any press
                // they are 0, 0 and null, and edits made after Calculate are not reflected in
                // them.
                bundle.putDouble("TotalAmount",dblTotalAmount);
                bundle.putDouble("TotalNote",dblTotalNote);

                // The bundle's entries are added to the intent, and the four string extras below
                // are added alongside them.
                intent.putExtras(bundle);

                intent.putExtra("Words",inwords);
                intent.putExtra("Date", formattedDate);
                intent.putExtra("Day", dayName);
                intent.putExtra("Time", formattedTime);

                startActivity(intent);

                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
            }
        });

        relButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The denomination is passed as a string, "2000" here; each relButton sends its
                // own line's value.
                Intent intent=new Intent (CashCalculation.this,NoteDisplay.class);
                intent.putExtra("Note","2000");
                startActivity(intent);
            }
        });

        relButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent (CashCalculation.this,NoteDisplay.class);
                intent.putExtra("Note","500");
                startActivity(intent);
            }
        });

        relButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent (CashCalculation.this,NoteDisplay.class);
                intent.putExtra("Note","200");
                startActivity(intent);
            }
        });

        relButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent (CashCalculation.this,NoteDisplay.class);
                intent.putExtra("Note","100");
                startActivity(intent);
            }
        });

        relButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent (CashCalculation.this,NoteDisplay.class);
                intent.putExtra("Note","50");
                startActivity(intent);
            }
        });

        relButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent (CashCalculation.this,NoteDisplay.class);
                intent.putExtra("Note","20");
                startActivity(intent);
            }
        });

        relButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent (CashCalculation.this,NoteDisplay.class);
                intent.putExtra("Note","10");
                startActivity(intent);
            }
        });

        relButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent (CashCalculation.this,NoteDisplay.class);
                intent.putExtra("Note","5");
                startActivity(intent);
            }
        });

        relButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent (CashCalculation.this,NoteDisplay.class);
                intent.putExtra("Note","2");
                startActivity(intent);
            }
        });

        relButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent (CashCalculation.this,NoteDisplay.class);
                intent.putExtra("Note","1");
                startActivity(intent);
            }
        });

    }

    /**
     * Converts the int total, prints it and shows it. This runs only from Calculate, when the
     * total is below 990000000.
     */
    private void calculate() {
        inwords = convert(intTotalAmount);
        System.out.println(inwords);
        txtTotalAmounttoWord.setText(inwords);
    }

    /**
     * Indexed by the digit itself; ones[0] is empty, so a zero digit adds no word.
     */
    String ones[]={"","One","Two","Three","Four","Five","Six","Seven","Eight","Nine"};
    /**
     * Used in order: index 0 for the hundreds digit, then Thousand, Lakh and Crore for the next
     * two-digit groups.
     */
    String scales[]={"Hundred","Thousand","Lakh","Crore"};
    /**
     * Indexed by the value minus 10.
     */
    String teens[]={"Ten","Eleven","Twelve","Thirteen","Fourteen","Fifteen","Sixteen","Seventeen","Eighteen","Nineteen"};
    /**
     * Indexed by the tens digit minus 2, because the array starts at twenty.
     */
    String tens[]={"Twenty","Thirty","Forty","Fifty","Sixty","Seventy","Eighty","Ninety"};

    /**
     * Shared scratch fields: digit holds the current group and string the result being built by
     * prepend().
     */
    int digit;
    String string="";

    // Builds the words in the Indian numbering system (Hundred, Thousand, Lakh, Crore),
    // prepending each part so the lowest group is processed first.
    public String convert(int n)
    {
        // string is an instance field shared with prepend() and pass(), so it is reset here. Without
        // the reset, words from the previous call would stay attached. For n == 0 the loop never
        // runs and the result is an empty string, not "Zero".
        string="";
        // h counts groups from the right: 1 is the last two digits, 2 the hundreds digit, then two
        // digits each for Thousand, Lakh and Crore.
        int h=1;
        // Each pass strips the digits it handled, so the loop ends once no higher digits remain.
        // The five cases cover up to 999999999.
        while(n!=0)
        {
            switch(h)
            {
                case 1:

                    // For 2547, 47 becomes "Forty Seven", and since 2547 > 100 "and " goes in
                    // front. The hundreds digit 5 then adds "Five Hundred", and 2 adds "Two
                    // Thousand", giving "Two Thousand Five Hundred and Forty Seven".
                    digit=n%100;
                    pass(digit);
                    // "and " is added only when digits remain above the last two and those two are
                    // not zero. So 100 gets no "and", while 105 becomes "One Hundred and Five" and
                    // 1005 becomes "One Thousand and Five".
                    if (n>100 && digit!=0)
                    	{
                    	prepend("and ");
                    	}
                    n/=100;
                    break;
                case 2:
                    // Only one digit is taken here, the hundreds place. The pieces are prepended
                    // in reverse: space, scale word, space, then the number.
                    digit=n%10;
                    if (digit!=0)
                    {
                        prepend(" ");
                        prepend(scales[0]);
                        prepend(" ");
                        pass(digit);
                    }
                    n/=10;
                    break;
                case 3:

                    // Thousands take two digits, so 45000 gives "Forty Five Thousand" followed by
                    // a space.
                    digit=n%100;
                    if (digit!=0)
                    {
                        prepend(" ");
                        prepend(scales[1]);
                        prepend(" ");
                        pass(digit);
                    }
                    n/=100;
                    break;
                case 4:

                    // Lakh takes the next two digits: 1500000 has 15 here, giving "Fifteen Lakh".
                    digit=n%100;
                    if (digit!=0)
                    {
                        prepend(" ");
                        prepend(scales[2]);
                        prepend(" ");
                        pass(digit);
                    }
                    n/=100;
                    break;
                case 5:

                    // Crore takes the top two digits; with the caller's limit they are at most 98.
                    digit=n%100;
                    if (digit!=0)
                    {
                        prepend(" ");
                        prepend(scales[3]);
                        prepend(" ");
                        pass(digit);
                    }
                    n/=100;
                    break;
            }
            h++;
        }
		return string;
    }
   /**
    * Expects 0 to 99. Zero emits an empty string through ones[0]. 10 to 19 come from teens. For 20
    * and above, the ones word is emitted before the tens word, because words are prepended. For 47
    * that gives "Forty Seven".
    */
   public void pass(int digitPassed)
    {
        int LastDigit,LeadingDigit;
	   	if(digitPassed<10)
            {
         	prepend(ones[digitPassed]);
            }

        if(digitPassed>9 && digitPassed<20)
        {
            prepend(teens[digitPassed-10]);
        }

        if(digitPassed>19)
        {
            LastDigit=digitPassed%10;
            if (LastDigit==0)
            {
                // tens starts at twenty, hence the offset of 2: 60/10-2 = 4, which is "Sixty".
                prepend(tens[digitPassed/10-2]);
            }
            else
            {
                LeadingDigit=digitPassed/10;
                prepend(ones[LastDigit]);
                prepend(" ");
                prepend(tens[LeadingDigit-2]);
            }
        }
    }

    public void prepend(String strPassed)
    {
        // Builds a new String on each call, so callers add pieces in reverse reading order.
        string=strPassed+string;
    }

    /**
     * A converter in the international system (thousand, million, billion) that writes lower-case
     * words. It uses only static tables and keeps no state between calls.
     */
    public static class EnglishNumberToWords {
        /**
         * Indexed by the tens digit; index 0 is empty, so numbers under 20 need no tens word.
         */
        private static final String[] tensNames = {
                "",
                " ten",
                " twenty",
                " thirty",
                " forty",
                " fifty",
                " sixty",
                " seventy",
                " eighty",
                " ninety"
        };
        /**
         * Covers 0 to 19 directly. Each word starts with a space so pieces join without
         * separators.
         */
        private static final String[] numNames = {
                "",
                " one",
                " two",
                " three",
                " four",
                " five",
                " six",
                " seven",
                " eight",
                " nine",
                " ten",
                " eleven",
                " twelve",
                " thirteen",
                " fourteen",
                " fifteen",
                " sixteen",
                " seventeen",
                " eighteen",
                " nineteen"
        };

        /**
         * Expects 0 to 999. For 347, 47 is not under 20, so it builds " seven", then " forty
         * seven", and the remaining 3 gives " three hundred forty seven". For 115, 15 is taken
         * whole, giving " one hundred fifteen".
         */
        private static String convertLessThanOneThousand(int number) {
            String soFar;

            if (number % 100 < 20){
                soFar = numNames[number % 100];
                number /= 100;
            }
            else {
                soFar = numNames[number % 10];
                number /= 10;

                soFar = tensNames[number % 10] + soFar;
                number /= 10;
            }
            // With no hundreds left the result keeps its leading space, and 0 yields an empty
            // string.
            if (number == 0) return soFar;
            return numNames[number] + " hundred" + soFar;
        }


      public static String convert(long number) {
            // Zero is handled first because every group would otherwise convert to an empty
            // string.
            if (number == 0) { return "zero"; }

            // Pads to twelve digits so the four three-digit substrings below always exist; the
            // number is expected to be non-negative and at most twelve digits.
            String snumber = new DecimalFormat("000000000000").format(number);

            // For 1234567 the padded text is 000001234567, so billions is 0, millions 1,
            // hundredThousands 234 and thousands 567.
            int billions = Integer.parseInt(snumber.substring(0,3));
            int millions  = Integer.parseInt(snumber.substring(3,6));
            int hundredThousands = Integer.parseInt(snumber.substring(6,9));
            int thousands = Integer.parseInt(snumber.substring(9,12));

            String tradBillions;
            // Cases 1 and default build the same text, the group in words followed by " billion ".
            switch (billions) {
                case 0:
                    tradBillions = "";
                    break;
                case 1 :
                    tradBillions = convertLessThanOneThousand(billions)
                            + " billion ";
                    break;
                default :
                    tradBillions = convertLessThanOneThousand(billions)
                            + " billion ";
            }
            String result =  tradBillions;

            String tradMillions;
            switch (millions) {
                case 0:
                    tradMillions = "";
                    break;
                case 1 :
                    tradMillions = convertLessThanOneThousand(millions)
                            + " million ";
                    break;
                default :
                    tradMillions = convertLessThanOneThousand(millions)
                            + " million ";
            }
            result =  result + tradMillions;

            String tradHundredThousands;
            switch (hundredThousands) {
                case 0:
                    tradHundredThousands = "";
                    break;
                case 1 :
                    // A group of exactly 1 is written directly as "one thousand ".
                    tradHundredThousands = "one thousand ";
                    break;
                default :
                    tradHundredThousands = convertLessThanOneThousand(hundredThousands)
                            + " thousand ";
            }
            result =  result + tradHundredThousands;

            // The last three digits are added with no scale word.
            result =  result + convertLessThanOneThousand(thousands);

            // Strips leading whitespace, then collapses runs of spaces between words to one. " one
            // million  two hundred thirty four thousand  five hundred sixty seven" becomes "one
            // million two hundred thirty four thousand five hundred sixty seven".
            result = result.replaceAll("^\\s+", "").replaceAll("\\b\\s{2,}\\b", " ");
            return result;
        }
    }

    private void showfbbanner() {
        // A 50-high banner using the placement id from the FacebookBanner string resource; it is
        // added to the container before loading.
        adView = new AdView(this, getString(R.string.FacebookBanner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Set only by showfbbanner; the adView inside onAdLoaded is a separate local variable.
     */
    private AdView adView;

    /**
     * Does not call super: Back opens MainActivity, then finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent s = new Intent(CashCalculation.this, MainActivity.class);
        startActivity(s);
        finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Renders only the native placement, matched against the same string resource used to
        // create the NativeAd.
        if(ad.getPlacementId().equals(getString(R.string.FacebookNative))) {
            // The native ad is rendered from the HEIGHT_300 template, and the resulting view is
            // added to Fram.
            View adView = NativeAdView.render(CashCalculation.this, nativeAd, NativeAdView.Type.HEIGHT_300);
            Log.e("Native Ad", "Loaded");
            Fram.addView(adView);
        }
    }

    /**
     * Media, click and impression events need no action here.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Errors are ignored, so a failed native load leaves Fram without an ad and the screen works
     * without it.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }
}
