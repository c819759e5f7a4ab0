/*
 * Collects a name and an ID number and submits them for registration. A click on the register
 * button trims both fields. When both are non-empty, it shows the loading panel and hands the
 * values to AntiAddictionManager.
 */
package com.evvavik.login.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.evvavik.PGCore;
import com.evvavik.R;
import com.evvavik.login.antiaddiction.AntiAddictionManager;

/**
 * Real-name registration that a mainland sign-in needs before it is reported. The
 * registration callback is AntiAddictionRegisterCallback.
 */
public class AntiAddictionRegisterActivity extends Activity implements View.OnClickListener {
    private EditText et_name;
    private EditText et_idNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anti_addiction_register);
        et_name = findViewById(R.id.et_name);
        et_idNumber = findViewById(R.id.et_id_number);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String name = et_name.getText().toString().trim();
        String idNumber = et_idNumber.getText().toString().trim();
        // A field holding only whitespace is empty after trim, so "  " shows the toast and nothing
        // is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)) {
            Toast.makeText(this, R.string.real_name_not_null, Toast.LENGTH_SHORT).show();
            return;
        }
        // The panel is shown on this activity before the request starts, and the registration
        // callback hides it.
        PGCore.getInstance().showLoadingPanel(this);
        // Every click with valid input sends its own request with a new callback.
        AntiAddictionManager.getInstance().requestRegister(name, idNumber, new AntiAddictionRegisterCallback(this));
    }
}
