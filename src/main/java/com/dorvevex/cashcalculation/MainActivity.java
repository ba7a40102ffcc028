/*
 * Inflates the menu layout and gives each of its two buttons a click listener that starts one
 * screen through an explicit Intent with no extras. The menu never calls finish(), so it stays
 * beneath the screen it opens and Back from there can return to it.
 */
package com.dorvevex.cashcalculation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The home menu: one button opens the cash counter, the other the top mutual funds list.
 */
public class MainActivity extends Activity {
    Button btnCashCalculation, btnTopMutualFund;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The lookups come after setContentView because until then there is no view tree to
        // search, and findViewById would return null.
        btnCashCalculation = findViewById(R.id.btnCashCalculation);
        btnCashCalculation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CashCalculation.class);
                startActivity(intent);
            }
        });

        btnTopMutualFund = findViewById(R.id.btnTopMutualFund);
        btnTopMutualFund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, TopMutualFund.class);
                startActivity(intent);
            }
        });
    }
}
