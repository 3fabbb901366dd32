/*
 * Reads the current file name from the filename preferences and shows that row's host number and
 * language from DBhelp. On the User names click it writes both values back and only then starts
 * UserName.
 */
package com.meltazo.g5Shield;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.meltazo.ip116.BaseActivity;
import com.lamax.shield.R;

/**
 * The main menu: the host number and language code stored for the current file name, and
 * "User names", which stores both and opens the user-names screen.
 */
public class MainMemu extends BaseActivity {
	/**
	 * Package-private so MainMemuTest can type into these fields and read them.
	 */
	EditText HostNumber;
	EditText Language;
	DBhelp bhelp;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mainmemu);
		HostNumber=findViewById(R.id.host_number);
		Language=findViewById(R.id.language);
		bhelp=new DBhelp(this);
		// The file name and every value go to bhelp through UserName.Strings, as in UserName.
		final String name=UserName.Strings(getSharedPreferences("filename", Activity.MODE_PRIVATE).getString("name", ""));
		// When nothing is stored, STATUE returns null, and setText(null) leaves the field empty.
		HostNumber.setText(bhelp.STATUE("host_number",name));
		Language.setText(bhelp.STATUE("language",name));
		findViewById(R.id.user_names).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both writes come before startActivity. name was fixed in onCreate, so a file
				// name changed while this screen is open is not seen.
				bhelp.UPDATE("host_number",UserName.Strings(HostNumber.getText().toString()),name);
				bhelp.UPDATE("language",UserName.Strings(Language.getText().toString()),name);
				startActivity(new Intent(MainMemu.this,UserName.class));
			}
		});
	}
}
