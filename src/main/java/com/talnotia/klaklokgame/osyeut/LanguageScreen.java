/*
 * Chooses the interface language once and remembers it. On start it reads the saved "lang" value;
 * if one exists it opens MainActivity at once, passing it as the "lang" extra, otherwise it shows
 * an English and a Khmer option that each save "en" or "kh" and open MainActivity the same way.
 */
package com.talnotia.klaklokgame.osyeut;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.talnotia.klaklokgame.MainActivity;
import com.talnotia.klaklokgame.R;

import talnotia.com.kode4ulib.KUtils;

public class LanguageScreen extends Activity {
	SharedPreferences sharedPref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or requesting the window feature fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		String lang = KUtils.getString(this, "lang");

		// Both null and an empty string count as no saved choice.
		if (lang != null && !lang.equals("")) {
			System.out.println("saved lang is " + lang);
			// Starts MainActivity as the root of a new task; with CLEAR_TASK, Back cannot return
			// to this screen.
			Intent i = new Intent(this, MainActivity.class);
			// clear back stack
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			i.putExtra("lang", lang);
			startActivity(i);
			finish();
		}

		setContentView(R.layout.activity_language_screen);

		LinearLayout lEn = findViewById(R.id.lEnglish);
		lEn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Saving first means the next launch goes straight to MainActivity.
				KUtils.saveString(LanguageScreen.this, "lang", "en");
				Intent i = new Intent(LanguageScreen.this, MainActivity.class);
				// clear back stack
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtra("lang", "en");
				startActivity(i);
			}
		});
		LinearLayout lKh = findViewById(R.id.lKhmer);
		lKh.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				KUtils.saveString(LanguageScreen.this, "lang", "kh");
				Intent i = new Intent(LanguageScreen.this, MainActivity.class);
				// clear back stack
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtra("lang", "kh");
				startActivity(i);
			}
		});
	}

}
