/*
 * Reads the string extra "Note" from the starting Intent into one TextView. If the extra is
 * absent, getStringExtra gives null and the view shows no text.
 */
package com.dorvevex.cashcalculation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the denomination that CashCalculation sends in the extra "Note".
 */
public class NoteDisplay extends Activity {
    TextView txtNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_display);

        txtNote = findViewById(R.id.txtNote);
        txtNote.setText(getIntent().getStringExtra("Note"));
    }
}
