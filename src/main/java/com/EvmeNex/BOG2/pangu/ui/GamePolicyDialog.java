/*
 * A dialog that inflates the game policy layout and forwards its cancel and confirm buttons to a
 * listener. The constructor only creates the dialog. init must be called before the dialog is
 * shown, because it sets the content view and wires both buttons.
 */
package com.EvmeNex.BOG2.pangu.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.EvmeNex.BOG2.pangu.R;

public class GamePolicyDialog extends Dialog {
    public interface OnClickDialogBtnListener {
        void onClickCancel();

        void onClickConfirm();
    }

    public GamePolicyDialog(Context context) {
        super(context);
    }

    public void init(Activity activity, final OnClickDialogBtnListener listener) {
        setContentView(R.layout.dialog_game_policy);
        // The lookups come after setContentView, because the buttons exist only once the layout is
        // inflated. The listener must be non-null, since each click calls it directly.
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickCancel();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickConfirm();
            }
        });
    }
}
