/*
 * A fragment whose view is a single TextView with a white background. The text travels in the
 * arguments bundle under "info", so it survives when the fragment is recreated from saved state.
 */
package com.evvavik.login.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Shows the text it was given over the game. The PIN fragments show their phone number the same
 * way.
 */
public class MoreInfoFragment extends Fragment {
    static final String INFO = "info";

    public static MoreInfoFragment newInstance(String info) {
        return withInfo(new MoreInfoFragment(), info);
    }

    /**
     * Generic so that subclass factories get their own type back. It replaces any arguments
     * already set.
     */
    static <T extends Fragment> T withInfo(T fragment, String info) {
        Bundle bundle = new Bundle();
        bundle.putString(INFO, info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        textView.setBackgroundColor(Color.WHITE);
        // Needs arguments, so instances must come from withInfo-based factories.
        textView.setText(getArguments().getString(INFO));
        return textView;
    }
}
