/*
 * Hosts FragmentSelectFrame for choosing a frame and reads an optional "action" string from the
 * starting intent. nextMainGame takes a chosen position and uses action to decide between two
 * routes. With no action it starts MainGame. Otherwise it sends the choice back to the caller as a
 * RESULT_OK result. In both cases the extras carry the position and the value that getNumberClick
 * maps it to.
 */
package com.allelix.gridframe.gridcollage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baselib.myconfig.ConfigScreen;

import gioi.developer.mylib.MyLibAppFragment;
import gioi.developer.util.UtilActivity;

public class SelectFrame extends MyLibAppFragment {
	/**
	 * Defaults to empty so the length check in nextMainGame works when the intent has no extras.
	 */
	String action="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setMobilecore(true);
		setAdmob(true);
		super.onCreate(savedInstanceState);
		UtilActivity.requestWindowFeature(this);
		Bundle mBundle=getIntent().getExtras();
		if(mBundle!=null) {
			action=mBundle.getString("action", "");
		}
		ConfigScreen.ini(this);
		setContentView(R.layout.activity_selectframe);
		ImageView btnClose=(ImageView) findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		FragmentSelectFrame mFragmentSelectFrame=new FragmentSelectFrame(this);

		
		// On recreation the fragment manager restores the earlier fragment, so the instance
		// created above is not used.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.container, mFragmentSelectFrame).commit();
		}
		
		showStickeeHandler(5*1000);
		addAdmob(R.id.layoutAdmob, Config.keyAdmob);
	}
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so both back and the close button only show the
		// offerwall.
		showOfferwall();
	}
	// Without an action the chosen frame opens in a new editor, otherwise it is returned to the caller
	public void nextMainGame(int position){
		if(action.length()==0){
			Intent mIntent=new Intent(this, MainGame.class);
			mIntent.putExtra("position", position);
			mIntent.putExtra("numberClip", getNumberClick(position));
			startActivity(mIntent);
		}else {
			Intent mIntent=new Intent();
			mIntent.putExtra("position", position);
			mIntent.putExtra("numberClip", getNumberClick(position));
			setResult(RESULT_OK, mIntent);
			finish();
		}

	}
	
	/**
	 * Ranges are checked in ascending order and the first match decides, for example position 60
	 * falls in 59–70 and returns 16. Any position outside 1–150, including 0 and negatives,
	 * returns 0.
	 */
	public static int getNumberClick(int position) {
		if(1<=position && position<=25) return 1;
		if(26<=position && position<=40) return 2;
		if(41<=position && position<=51) return 3;
		if(52<=position && position<=58) return 2;
		if(59<=position && position<=70) return 16;
		if(71<=position && position<=73) return 17;
		if(74<=position && position<=81) return 22;
		if(82<=position && position<=88) return 20;
		if(89<=position && position<=95) return 21;
		if(96<=position && position<=101) return 32;
		if(102<=position && position<=109) return 33;
		if(110<=position && position<=119) return 34;
		if(120<=position && position<=121) return 38;
		if(122<=position && position<=124) return 100;
		if(125<=position && position<=127) return 41;
		if(128<=position && position<=130) return 49;
		if(131<=position && position<=133) return 55;
		if(134<=position && position<=136) return 98;
		if(137<=position && position<=140) return 62;
		if(141<=position && position<=144) return 68;
		if(145<=position && position<=150) return 69;
		return 0;
	}

}
