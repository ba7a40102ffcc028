/*
 * Shows a read-only summary of a cash count passed in through the launching Intent:
 * per-denomination note counts and subtotals, the grand total in digits and in words, the note
 * count, and a date, time and day. onCreate first attaches a banner ad and binds every view. It
 * then reads the extras, truncates the doubles to ints, and reveals one row for each denomination
 * whose count is positive. The Share button renders the relCapture view to a PNG in the app cache
 * and hands it to other apps through a FileProvider content URI. Home opens MainActivity, and Back
 * closes this screen.
 */
package com.dorvevex.cashcalculation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CashCalculationDeail extends Activity {
    /**
     * Slot N of each numbered group (txtNote, txtTotal, rel, dblNote, dblTotel, intNote, intTotel)
     * belongs to one denomination. The if-blocks in onCreate fix slot 1 as 2000 and slot 10 as 1.
     */
    TextView txtDate,txtTime,txtDay,txtTotalNumber,txtTotalWord,txtTotalNote;
    TextView txtNote1,txtNote2,txtNote3,txtNote4,txtNote5,txtNote6,txtNote7,txtNote8,txtNote9,txtNote10;
    TextView txtTotal1,txtTotal2,txtTotal3,txtTotal4,txtTotal5,txtTotal6,txtTotal7,txtTotal8,txtTotal9,txtTotal10;
    Button btnBack,btnHome,btnShare;
    String strWord,strDate,strDay,strTime,dayName;
    RelativeLayout rel1,rel2,rel3,rel4,rel5,rel6,rel7,rel8,rel9,rel10;
    /**
     * The raw double values read from the extras; they exist only to be cast into the int fields,
     * which are what the screen shows.
     */
    double dblNote1,dblNote2,dblNote3,dblNote4,dblNote5,dblNote6,dblNote7,dblNote8,dblNote9,dblNote10;
    double dblTotel1,dblTotel2,dblTotel3,dblTotel4,dblTotel5,dblTotel6,dblTotel7,dblTotel8,dblTotel9,dblTotel10;
    double dblTotelAmount,dblTotelNote;
    int intTotalAmount,intTotalNote;
    int intNote1,intNote2,intNote3,intNote4,intNote5,intNote6,intNote7,intNote8,intNote9,intNote10;
    int intTotel1,intTotel2,intTotel3,intTotel4,intTotel5,intTotel6,intTotel7,intTotel8,intTotel9,intTotel10;
    private com.facebook.ads.AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_calculation_deail);

        // Runs after setContentView because it looks up banner_container in the inflated layout,
        // and findViewById would find nothing before that.
        showfbbanner();

        btnHome = findViewById(R.id.btnHome);
        btnShare = findViewById(R.id.btnShare);
        btnBack = findViewById(R.id.btnBack);

        // finish returns to whichever screen launched this one, whereas Home starts a new
        // MainActivity on top.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This timestamp only goes to standard output. The date, time and day shown on screen come
        // from the Intent extras instead.
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd-M-yyyy hh:mm:ss aa");
        String dateNow = sdfDate.format(new Date());
        System.out.println(dateNow);

        // With pattern "EEEE" the formatter gives the full weekday name in the default locale, for
        // example "Monday".
        SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE");
        Date date = new Date();
        dayName = simpledateformat.format(date);

        txtTotalNumber = findViewById(R.id.txtTotalNumber);
        txtTotalWord = findViewById(R.id.txtTotalWord);
        txtTotalNote = findViewById(R.id.txtTotalNote);
        txtDate = findViewById(R.id.txtDate);
        txtTime = findViewById(R.id.txtTime);
        txtDay = findViewById(R.id.txtDay);

        rel1 = findViewById(R.id.rel1);
        rel2 = findViewById(R.id.rel2);
        rel3 = findViewById(R.id.rel3);
        rel4 = findViewById(R.id.rel4);
        rel5 = findViewById(R.id.rel5);
        rel6 = findViewById(R.id.rel6);
        rel7 = findViewById(R.id.rel7);
        rel8 = findViewById(R.id.rel8);
        rel9 = findViewById(R.id.rel9);
        rel10 = findViewById(R.id.rel10);

        txtNote1 = findViewById(R.id.txtNote1);
        txtNote2 = findViewById(R.id.txtNote2);
        txtNote3 = findViewById(R.id.txtNote3);
        txtNote4 = findViewById(R.id.txtNote4);
        txtNote5 = findViewById(R.id.txtNote5);
        txtNote6 = findViewById(R.id.txtNote6);
        txtNote7 = findViewById(R.id.txtNote7);
        txtNote8 = findViewById(R.id.txtNote8);
        txtNote9 = findViewById(R.id.txtNote9);
        txtNote10 = findViewById(R.id.txtNote10);

        txtTotal1 = findViewById(R.id.txtTotal1);
        txtTotal2 = findViewById(R.id.txtTotal2);
        txtTotal3 = findViewById(R.id.txtTotal3);
        txtTotal4 = findViewById(R.id.txtTotal4);
        txtTotal5 = findViewById(R.id.txtTotal5);
        txtTotal6 = findViewById(R.id.txtTotal6);
        txtTotal7 = findViewById(R.id.txtTotal7);
        txtTotal8 = findViewById(R.id.txtTotal8);
        txtTotal9 = findViewById(R.id.txtTotal9);
        txtTotal10 = findViewById(R.id.txtTotal10);

        // Every number below comes from this Bundle. Bundle.getDouble returns 0.0 for a missing
        // key, so an absent NoteN leaves that denomination's row hidden.
        Bundle extras = getIntent().getExtras();

        dblNote1 = extras.getDouble("Note1");
        dblNote2 = extras.getDouble("Note2");
        dblNote3 = extras.getDouble("Note3");
        dblNote4 = extras.getDouble("Note4");
        dblNote5 = extras.getDouble("Note5");
        dblNote6 = extras.getDouble("Note6");
        dblNote7 = extras.getDouble("Note7");
        dblNote8 = extras.getDouble("Note8");
        dblNote9 = extras.getDouble("Note9");
        dblNote10 = extras.getDouble("Note10");

        // The narrowing cast truncates toward zero, so both 3.0 and 3.9 show as 3. Values beyond
        // the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
        intNote1 = (int) dblNote1;
        intNote2 = (int) dblNote2;
        intNote3 = (int) dblNote3;
        intNote4 = (int) dblNote4;
        intNote5 = (int) dblNote5;
        intNote6 = (int) dblNote6;
        intNote7 = (int) dblNote7;
        intNote8 = (int) dblNote8;
        intNote9 = (int) dblNote9;
        intNote10 = (int) dblNote10;

        // The subtotals are shown as sent, not recomputed, so the caller must pass each TotalN
        // already multiplied out. For example, Note2 = 4 needs Total2 = 2000.
        dblTotel1 = extras.getDouble("Total1");
        dblTotel2 = extras.getDouble("Total2");
        dblTotel3 = extras.getDouble("Total3");
        dblTotel4 = extras.getDouble("Total4");
        dblTotel5 = extras.getDouble("Total5");
        dblTotel6 = extras.getDouble("Total6");
        dblTotel7 = extras.getDouble("Total7");
        dblTotel8 = extras.getDouble("Total8");
        dblTotel9 = extras.getDouble("Total9");
        dblTotel10 = extras.getDouble("Total10");

        intTotel1 = (int) dblTotel1;
        intTotel2 = (int) dblTotel2;
        intTotel3 = (int) dblTotel3;
        intTotel4 = (int) dblTotel4;
        intTotel5 = (int) dblTotel5;
        intTotel6 = (int) dblTotel6;
        intTotel7 = (int) dblTotel7;
        intTotel8 = (int) dblTotel8;
        intTotel9 = (int) dblTotel9;
        intTotel10 = (int) dblTotel10;

        // The grand total and the note count are also taken from the caller rather than summed
        // from the rows.
        dblTotelAmount = extras.getDouble("TotalAmount");
        dblTotelNote = extras.getDouble("TotalNote");

        intTotalAmount = (int) dblTotelAmount;
        intTotalNote = (int) dblTotelNote;

        // getStringExtra returns null for an absent key, and TextView.setText treats null as empty
        // text.
        Intent intent = getIntent();
        strWord = intent.getStringExtra("Words");
        strDate = intent.getStringExtra("Date");
        strDay = intent.getStringExtra("Day");
        strTime = intent.getStringExtra("Time");

        txtDate.setText(strDate);
        txtTime.setText(strTime);
        txtDay.setText(strDay);

        // For example, TotalAmount 2500.0 is displayed as "Total Rs : 2500".
        txtTotalNumber.setText("Total Rs : " + intTotalAmount);
        txtTotalWord.setText(strWord);
        txtTotalNote.setText("Total " + intTotalNote + " Notes");

        // Show a row only for the denominations that were counted
        if (intNote1 > 0) {
            // With Note1 = 3 and Total1 = 6000, the row reads " 2000 ✕ 3" and " = 6000". Counts of
            // zero or below skip this block, so the row keeps whatever visibility the layout gives
            // it.
            txtNote1.setText(" 2000 " + '\u2715' + " " + intNote1);
            txtTotal1.setText(" = " + intTotel1);

            rel1.setVisibility(View.VISIBLE);
            Log.d("Note3", "Hello");

        }

        if (intNote2 > 0) {
            txtNote2.setText(" 500 " + '\u2715' + " " + intNote2);
            txtTotal2.setText(" = " + intTotel2);

            rel2.setVisibility(View.VISIBLE);
        }

        if (intNote3 > 0) {
            txtNote3.setText(" 200 " + '\u2715' + " " + intNote3);
            txtTotal3.setText(" = " + intTotel3);

            rel3.setVisibility(View.VISIBLE);
        }

        if (intNote4 > 0) {
            txtNote4.setText(" 100 " + '\u2715' + " " + intNote4);
            txtTotal4.setText(" = " + intTotel4);

            rel4.setVisibility(View.VISIBLE);
        }

        if (intNote5 > 0) {
            txtNote5.setText(" 50 " + '\u2715' + " " + intNote5);
            txtTotal5.setText(" = " + intTotel5);

            rel5.setVisibility(View.VISIBLE);
        }

        if (intNote6 > 0) {
            txtNote6.setText(" 20 " + '\u2715' + " " + intNote6);
            txtTotal6.setText(" = " + intTotel6);

            rel6.setVisibility(View.VISIBLE);
        }

        if (intNote7 > 0) {
            txtNote7.setText(" 10 " + '\u2715' + " " + intNote7);
            txtTotal7.setText(" = " + intTotel7);

            rel7.setVisibility(View.VISIBLE);
        }

        if (intNote8 > 0) {
            txtNote8.setText(" 5 " + '\u2715' + " " + intNote8);
            txtTotal8.setText(" = " + intTotel8);

            rel8.setVisibility(View.VISIBLE);
        }

        if (intNote9 > 0) {
            txtNote9.setText(" 2 " + '\u2715' + " " + intNote9);
            txtTotal9.setText(" = " + intTotel9);

            rel9.setVisibility(View.VISIBLE);
        }

        if (intNote10 > 0) {
            txtNote10.setText(" 1 " + '\u2715' + " " + intNote10);
            txtTotal10.setText(" = " + intTotel10);

            rel10.setVisibility(View.VISIBLE);
        }

        // MainActivity is started without finishing this activity, so this screen stays in the
        // back stack under it.
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CashCalculationDeail.this, MainActivity.class);
                startActivity(intent);
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the relCapture subtree is drawn into the shared image.
                View rootView = findViewById(R.id.relCapture);
                rootView.setDrawingCacheEnabled(true);

                // getDrawingCache can return null, for example when the view has no size yet. In
                // that case the click does nothing.
                Bitmap bitmap = rootView.getDrawingCache();

                if (bitmap != null) {
                    try {
                        // The FileProvider authority named by the authority string resource must
                        // expose this images folder. Otherwise getUriForFile throws
                        // IllegalArgumentException, which the catch below absorbs.
                        File cachePath = new File(getCacheDir(), "images");
                        cachePath.mkdirs(); // don't forget to make the directory
                        FileOutputStream stream = new FileOutputStream(cachePath + "/image.png"); // overwrites this image every time
                        // PNG is lossless, so the encoder ignores the quality value of 100.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.close();

                        File newFile = new File(cachePath + "/image.png");
                        // Other apps cannot read this app's cache directory by path, so the file
                        // is shared as a content URI under the provider's authority.
                        Uri contentUri = FileProvider.getUriForFile(CashCalculationDeail.this, getResources().getString(R.string.authority), newFile);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/png");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        // The text is the ShareApp string, a separator, then ShareApp again
                        // directly followed by the package name.
                        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.ShareApp) + " :  \n " + getString(R.string.ShareApp) + getPackageName());
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        // createChooser makes the system show the app picker on every share,
                        // titled "Share image using".
                        startActivity(Intent.createChooser(shareIntent, "Share image using"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Creates a 50-high banner with the FacebookBanner placement id string, adds it to
     * banner_container, and starts loading it through the ads library.
     */
    private void showfbbanner() {
        adView = new com.facebook.ads.AdView(this, getString(R.string.FacebookBanner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }
}
