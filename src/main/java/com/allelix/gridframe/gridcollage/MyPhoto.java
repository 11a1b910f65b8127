/*
 * Shows saved photos through a FragmentMyPhoto held in the container and offers a trash button
 * that deletes the files selected in that fragment's adapter. A tap on the trash button opens a
 * confirmation dialog. Yes runs deleteListFile, which removes the files on a background task and
 * then swaps in a fresh fragment, hides the trash button and ends the loading indicator. The
 * activity and fragment point at each other through mFragmentMyPhoto and the fragment's mMyPhoto
 * field.
 */
package com.allelix.gridframe.gridcollage;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allelix.gridframe.gridcollage.dialog.DialogConfirmDelete;
import com.allelix.gridframe.gridcollage.myinterface.IDialogDelete;

import gioi.developer.mylib.IDoBackGround;
import gioi.developer.mylib.MyLibActionBarActivity;
import gioi.developer.util.UtilActivity;

import java.io.File;
import java.util.ArrayList;

public class MyPhoto extends MyLibActionBarActivity {

	ImageView image_trash;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These flags are set before super.onCreate so they are already in place when the base
		// class's onCreate runs.
		setMobilecore(true);
		setAdmob(true);
		super.onCreate(savedInstanceState);
		UtilActivity.requestWindowFeature(this);
		setContentView(R.layout.activity_main_myphoto);
		mFragmentMyPhoto=new FragmentMyPhoto(this);
		// On recreation the fragment manager restores the earlier fragment, so adding again would
		// stack a second one; the field takes the restored one instead.
		if (savedInstanceState == null) {
		getSupportFragmentManager().beginTransaction().add(R.id.container, mFragmentMyPhoto).commit();
		} else {
			mFragmentMyPhoto=(FragmentMyPhoto) getSupportFragmentManager().findFragmentById(R.id.container);
			// The restored fragment still points at the destroyed activity, so its back-reference
			// is set to this instance.
			mFragmentMyPhoto.mMyPhoto=this;
		}
		image_trash=(ImageView) findViewById(R.id.image_trash);
		
		// The trash button starts hidden and is hidden again after each deletion.
		setVisiableTrash(View.GONE);
		image_trash.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final DialogConfirmDelete mDialogConfirmDelete=new DialogConfirmDelete(MyPhoto.this,new IDialogDelete() {
					
					@Override
					public void OnYesClick() {
						// The selection is read when Yes is tapped, not when the dialog opens, so
						// the current adapter state is deleted.
						deleteListFile(mFragmentMyPhoto.getmAdapterMyPhoto().getListFileDelete());
					}
					
					@Override
					public void OnNoClieck() {
						
					}
				});
				mDialogConfirmDelete.setTitleAndMessage("Delete", "Do you want delete all image is select?");
				mDialogConfirmDelete.show();
			}
		});
		showStickeeHandler(15*1000);
		addAdmob(R.id.layoutAdmob, Config.keyAdmob);
	}

	LinearLayout layoutListMenuLeft;

	@Override
	public boolean onCreateOptionsMenu(Menu mMenu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.list_item_myphoto, mMenu);
		return true;
	}

	FragmentMyPhoto mFragmentMyPhoto;


	public void setVisiableTrash(int visiable) {
		image_trash.setVisibility(visiable);

	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so pressing back only shows the offerwall.
		showOfferwall();
	}
	public void deleteListFile(final ArrayList<String> listFileDelete) {
		showLoading();
		doBackGround(new IDoBackGround() {

			@Override
			public void onDoBackGround(boolean isCancelled) {
				// Paths whose file no longer exists are skipped, and the result of delete is
				// ignored.
				for (String linkFile : listFileDelete) {
					File mFile=new File(linkFile);
					if(mFile.exists()) mFile.delete();
				}
			}

			@Override
			public void onComplelted() {
				// Rebuild the photo list after the files are gone
				mFragmentMyPhoto=new FragmentMyPhoto(MyPhoto.this);
				getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragmentMyPhoto).commit();
				setVisiableTrash(View.GONE);
				hideLoading();
			}
		});
	}

}
