/*
 * Bottom-sheet dialog with a single save entry that reports position 0 to the inherited listener.
 * It does not close itself on that click, so the listener must dismiss it if needed.
 */
package com.talsavan.didi.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talsavan.didi.R;

public class ImageLongClickDialog extends BaseDialog {
    protected ImageLongClickDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_image_longclick_layout);
        setupBottomWindow();
        findViewById(R.id.save_image_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(0);
                }
            }
        });
    }
}
