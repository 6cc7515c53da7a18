/*
 * Shows a settings row built from its own inflated layout in place of the standard one, and opens
 * a store web page through an ACTION_VIEW intent when the row is tapped.
 */
package com.lorlarel.snowlivewallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AD1 extends Preference implements Preference.OnPreferenceClickListener{
	
    public AD1(Context context, AttributeSet attrs) {
       super(context, attrs);
       // Registering itself as the listener routes taps to onPreferenceClick below.
       setOnPreferenceClickListener(this);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
       LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       // With a null parent, any layout parameters on the XML root are dropped, so the row uses
       // the list's defaults.
       return li.inflate(R.layout.ad1, null);
    }

	@Override
	public boolean onPreferenceClick(Preference preference) {
		
		Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.example.firstapp"));
		
		getContext().startActivity(i);
		
		// Returning true marks the click as handled.
		return true;
	}
}
