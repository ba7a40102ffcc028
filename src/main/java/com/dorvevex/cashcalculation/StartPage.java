/*
 * Inflates the start layout, sends the Start button to the home menu, and replaces the default
 * Back behaviour with a jump to ExitPage.
 */
package com.dorvevex.cashcalculation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The launcher. Start opens the home menu; Back opens ExitPage instead of leaving the app.
 */
public class StartPage extends Activity {
    Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);

        btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartPage.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(StartPage.this, ExitPage.class);
        startActivity(intent);
        // finish() takes this screen off the stack, so nothing of it stays behind ExitPage. The
        // tests show ExitPage's No button starting a fresh StartPage to come back.
        finish();
    }
}
