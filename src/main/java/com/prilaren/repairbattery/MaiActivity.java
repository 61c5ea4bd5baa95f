/*
 * Runs a battery-cell check and fix screen: a grid of cell views from CreateView is animated one
 * cell at a time, flagged cells are collected, then replayed in a fix pass, and results appear in
 * dialogs. On create, if the file at external storage plus Var.file exists, the cell count is read
 * back and the grid built; otherwise Start runs WriteSdcard, whose callback makes the count,
 * writes it under "iosetting" and builds the grid. All passes run on mHandler and share cursor,
 * with mRunCheck feeding arrCheck through setAnimTm and mRunFix walking arrCheck through
 * TimerCheck. The radio group swaps fragments into frContain, and Back leads to a rate prompt.
 */
package com.prilaren.repairbattery;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.calvetec.asynctask.WriteSdcard;
import com.calvetec.fragment.FragInfo;
import com.calvetec.fragment.FragSystems;
import com.calvetec.ultils.CheckCell;
import com.calvetec.ultils.FileOperations;
import com.calvetec.ultils.SaveShare;
import com.calvetec.ultils.Var;
import com.calvetec.view.CreateView;
import com.calvetec.view.FlowLayout;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.InterstitialAd;
import com.master.sdknew.ads.SmartBanner;
import com.master.sdknew.helper.CleanLoadListener;
import com.master.sdknew.helper.GATracker;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

import java.io.File;
import java.util.ArrayList;

public class MaiActivity extends FragmentActivity implements OnClickListener {
	private TextView tvTitle;
	/**
	 * Cell most recently passed to setAnimCheck or setAnimTm; TimerCheck.onFinish recolours
	 * whichever cell this holds at that moment.
	 */
	TextView tvAnim;
	private RadioGroup rdoGroup;
	private RadioButton rdo1, rdo2, rdo3;
	/**
	 * Cell count, read from or written to the "iosetting" file; it sizes the grid and is the
	 * divisor for the percentages in dialogChoose.
	 */
	private int mCell;
	private FlowLayout flCellMap;
	private CreateView mCellMap;
	/**
	 * Cell positions from CheckCell; setAnimTm compares each checked position against both lists.
	 */
	private ArrayList<Integer> mCellLow, mCellInactive;
	private ArrayList<TextView> arrCellMap;
	/**
	 * Positions of flagged cells in the order their check animations ended; mRunFix walks it by
	 * list position and TimerCheck maps each entry back to arrCellMap.
	 */
	private ArrayList<Integer> arrCheck;
	private Button btnStart;
	private LinearLayout llLoading, llFirst;
	private int index;
	private YoYo.YoYoString rope;
	private TimerCheck timerCheck;
	/**
	 * Created with no Looper argument while the activity is constructed, so posted runnables run
	 * on the main thread and may touch views.
	 */
	Handler mHandler = new Handler();
	/**
	 * Screen size in pixels from onCreate; both result dialogs take 85% of width.
	 */
	int width, height;
	public static InterstitialAd interstitial,interstitial2;
	/**
	 * Fragment last shown by rdo2 or rdo3; rdo1 removes it.
	 */
	private Fragment mFragment;

	/**
	 * Must run after setContentView, because the lookups fail on a layout not yet set.
	 */
	private void findViews() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);

		rdoGroup = (RadioGroup) findViewById(R.id.rdoGroup);
		rdo1 = (RadioButton) findViewById(R.id.rdo1);
		rdo2 = (RadioButton) findViewById(R.id.rdo2);
		rdo3 = (RadioButton) findViewById(R.id.rdo3);

		flCellMap = (FlowLayout) findViewById(R.id.flCellMap);
		llLoading = (LinearLayout) findViewById(R.id.llLoading);
		llFirst = (LinearLayout) findViewById(R.id.llFirst);

		btnStart = (Button) findViewById(R.id.btnStart);

		btnStart.setOnClickListener(this);
	}

	/**
	 * Shared cursor for both mRunCheck and mRunFix. Each pass resets it to 0 when it ends, so two
	 * passes running at once would skip or repeat cells.
	 */
	int cursor = 0;
	Runnable mRunCheck = new Runnable() {

		@Override
		public void run() {
			// Each tick animates the cell at cursor and reposts itself after 400 ms, which is
			// shorter than the 500 ms animation, so neighbouring animations overlap.
			if (cursor < arrCellMap.size() ) {
				// Only the index equal to cursor matches, so each tick animates one cell and
				// reposts once.
				for (int i = 0; i < arrCellMap.size(); i++) {
					if (i == cursor) {
						setAnimTm(arrCellMap.get(i), 52, 500, i);
						mHandler.postDelayed(this, 400);
						break;
					}
				}
				cursor++;
			} else {
				// Resetting here lets the next pass, of either kind, start at the first cell.
				cursor = 0;
				mHandler.removeCallbacks(this);

				btnStart.setText("Start");
				btnStart.setEnabled(true);

				// With isExist false, setAnimTm has collected flagged cells into arrCheck, so the
				// user is offered the fix; with it true nothing was collected.
				if (isExist == false) {
					dialogChoose();
				} else {
					dialogFix(1);
				}
			}
		}
	};
	/**
	 * Static, so it outlives this activity instance within the process; true when the cell file
	 * existed at onCreate or after Fix is pressed, and while true setAnimTm collects nothing.
	 */
	public static boolean isExist;
	Runnable mRunFix = new Runnable() {

		@Override
		public void run() {
			// Unlike mRunCheck, this step does not repost itself. TimerCheck.onFinish posts
			// mRunFix again after 600 ms, so each flagged cell waits for the previous cell's 2 s
			// timer.
			if (cursor < arrCheck.size()) {
				for (int i = 0; i < arrCheck.size(); i++) {
					if (i == cursor) {
						// i is a position in arrCheck, not a cell number; the timer lasts 2000 ms
						// with 500 ms ticks, replaying animation 52 for 700 ms. Example: arrCheck
						// [3, 7] runs cell 3, its onFinish posts the step for cell 7, and the
						// following step finishes the pass.
						timerCheck = new TimerCheck(2000, 500, i, 52, 700);
						timerCheck.start();
						break;
					}
				}
				cursor++;
			} else {
				cursor = 0;
				mHandler.removeCallbacks(this);

				btnStart.setText("Start");
				btnStart.setEnabled(true);
				SaveShare.addFix(MaiActivity.this, true);
				dialogFix(0);
			}
		}
	};

	/**
	 * Plays Techniques.values()[index] for dur ms; index must lie within that enum's range or the
	 * lookup throws.
	 */
	public void setAnimCheck(final TextView tv, int index, int dur) {
		tvAnim = tv;
		rope = YoYo
				.with(Techniques.values()[index])
				.duration(dur)
				.interpolate(new AccelerateDecelerateInterpolator())
				.withListener(new AnimatorListener() {

					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {

					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}
				}).playOn(tv);
	}

	/**
	 * Highlights cell x and plays the animation. When the animation ends, cell x is added to
	 * arrCheck and recoloured if it is found in mCellLow or mCellInactive.
	 */
	public void setAnimTm(final TextView tv, int index, int dur, final int x) {
		tvAnim = tv;
		// Highlight marks the cell being checked until onAnimationEnd recolours it.
		tvAnim.setBackgroundColor(Color.parseColor("#fff1ad"));
		this.index = x;
		rope = YoYo
				.with(Techniques.values()[index])
				.duration(dur)
				.interpolate(new AccelerateDecelerateInterpolator())
				.withListener(new AnimatorListener() {

					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {
						// Base colour is set first, so a cell in neither list ends with it; the
						// inactive test runs second, so its red wins over the low colour. Example:
						// mCellLow [2], mCellInactive [5], x 5 gives one arrCheck entry and red.
						tv.setBackgroundColor(Color.parseColor("#04cce4"));
						if (isExist == false) {
							for (int i = 0; i < mCellLow.size(); i++) {
								if (mCellLow.get(i).intValue() == x) {
									arrCheck.add(x);

									tv.setBackgroundColor(Color
											.parseColor("#ffb534"));
								}
							}
							for (int i = 0; i < mCellInactive.size(); i++) {
								if (mCellInactive.get(i).intValue() == x) {
									arrCheck.add(x);
									tv.setBackgroundColor(Color
											.parseColor("#e83333"));
								}
							}
						} else {
							tv.setBackgroundColor(Color
									.parseColor("#04cce4"));
						}
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}
				}).playOn(tv);
	}

	/**
	 * Drives the fix of one flagged cell: each tick replays the check animation on it, and
	 * onFinish restores its colour and posts the next mRunFix step, which is what chains the fix
	 * pass.
	 */
	class TimerCheck extends CountDownTimer {
		private int index, anim, dur;

		TimerCheck(long millisInFuture, long countDownInterval, int index,
				int anim, int dur) {
			super(millisInFuture, countDownInterval);
			this.index = index;
			this.anim = anim;
			this.dur = dur;
		}

		@Override
		public void onFinish() {
			// tvAnim is the cell last animated by onTick, so this resets the cell just fixed.
			tvAnim.setBackgroundColor(Color.parseColor("#04cce4"));
			mHandler.postDelayed(mRunFix, 600);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			setAnimCheck(arrCellMap.get(arrCheck.get(index)), anim, dur);
		}
	}

	/**
	 * A result of 0 shows the fixed message and 1 shows the none-found message. Any other value
	 * keeps the layout's own text.
	 */
	public void dialogFix(int result) {
		final Dialog dialog = new Dialog(this);
		// requestFeature must come before setContentView, or Android throws.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_fix_finish);
		dialog.getWindow().setLayout((int) (width * 0.85),
				LayoutParams.WRAP_CONTENT);

		Button btnOke = (Button) dialog.findViewById(R.id.btnOke);
		TextView tvInfo = (TextView) dialog.findViewById(R.id.tvInInfo);
		if (result == 0) {
			tvInfo.setText("Congratulations! All problems were fixed");
		} else if (result == 1) {
			tvInfo.setText("No problems were found");
		}
		btnOke.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.getWindow()
				.setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
		dialog.show();
	}

	/**
	 * Shows counts and percentages of low, inactive and healthy cells; it cannot be cancelled, so
	 * the user must press Cancel or Fix.
	 */
	public void dialogChoose() {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_result_layout);
		dialog.setCancelable(false);
		dialog.getWindow().setLayout((int) (width * 0.85),
				LayoutParams.WRAP_CONTENT);

		Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
		Button btnFix = (Button) dialog.findViewById(R.id.btnFix);

		TextView tvDetectLow = (TextView) dialog.findViewById(R.id.tvDetectLow);
		TextView tvDetectInactive = (TextView) dialog
				.findViewById(R.id.tvDetectInactive);
		TextView tvDetectHealth = (TextView) dialog
				.findViewById(R.id.tvDetectHealth);

		TextView tvPercentLow = (TextView) dialog.findViewById(R.id.ptLow);
		TextView tvPercentInactive = (TextView) dialog
				.findViewById(R.id.ptInactive);
		TextView tvPercentHealthy = (TextView) dialog
				.findViewById(R.id.ptHealthy);

		tvDetectLow.setText("Low charge (" + mCellLow.size() + "/" + mCell
				+ ")");
		tvDetectInactive.setText("Inactive (" + mCellInactive.size() + "/"
				+ mCell + ")");
		tvDetectHealth.setText("Healthy ("
				+ (mCell - mCellLow.size() - mCellInactive.size()) + "/"
				+ mCell + ")");

		int percentHealth, percentLow, percentInactive;
		// Example: mCell 10, 2 low, 1 inactive gives 20%, 10% and healthy 70%. Casts truncate, and
		// healthy takes the remainder, so with 3 cells and one of each it shows 33, 33 and 34.
		percentLow = (int) (((float) mCellLow.size() / mCell) * 100);
		percentInactive = (int) (((float) mCellInactive.size() / mCell) * 100);
		percentHealth = 100 - percentLow - percentInactive;

		tvPercentLow.setText(percentLow + "%");
		tvPercentInactive.setText(percentInactive + "%");
		tvPercentHealthy.setText(percentHealth + "%");

		btnCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		btnFix.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SaveShare.addTimeCheck(MaiActivity.this,
						System.currentTimeMillis());
				dialog.dismiss();

				// mRunFix is assigned at construction and not reassigned here, so this runs each
				// time; setting isExist makes later check passes collect nothing.
				if (mRunFix != null) {
					cursor = 0;
					isExist = true;
					mHandler.removeCallbacks(mRunFix);
				}
				mHandler.postDelayed(mRunFix, 300);
			}
		});
		dialog.getWindow()
				.setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		if (v == btnStart) {
			// Same path that onCreate tests; its presence decides between first-time setup and a
			// check pass.
			File checkFile = new File(Environment
					.getExternalStorageDirectory().getPath()
					+ Var.file);
			boolean exist = checkFile.exists();
			if (exist == false) {
				llFirst.setVisibility(View.GONE);

				WriteSdcard wSdcard = new WriteSdcard(MaiActivity.this,
						llLoading, new WriteSdcard.CheckFile() {

							@Override
							public void isCheck(boolean check) {
								// The check argument is not read; this builds the cell data and
								// grid and stores the count under "iosetting".
								FileOperations writeFile = new FileOperations();
								mCell = CheckCell.randomCell();
								writeFile.write(
										"iosetting", "" + mCell);
								mCellLow = CheckCell.randomLow(mCell);
								mCellInactive = CheckCell.randomInactive(mCell,
										mCellLow);
								arrCellMap = mCellMap.initCellMap(flCellMap,
										mCell);
							}
						});
				wSdcard.execute();
			} else {
				btnStart.setEnabled(false);
				btnStart.setText("Checking");
				// setAnimTm only appends, so clearing drops cells from an earlier pass.
				arrCheck.clear();
				// Dropping pending posts and resetting cursor keeps a repeated Start from running
				// two passes at once.
				if (mRunCheck != null) {
					cursor = 0;
					mHandler.removeCallbacks(mRunCheck);
				}
				mHandler.postDelayed(mRunCheck, 300);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Shows the rate prompt until the choice to rate is stored, then finishes the activity
		// straight away, so fragments pushed onto the back stack are not popped by Back.
		if (SaveShare.getRateApp(this))
			finish();
		else
			creatDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		 new CleanLoadListener() {
		 
		 @Override
		 public void OnFinishedExcuteListener() {
		
		 }
		
		 @Override
		 public void OnFinishedListener() {
		 new SmartBanner(MaiActivity.this);
		 GATracker.trackAppView(MaiActivity.this);
		 }
		
		 @Override
		 public void OnErrorListener() {
		
		 }
		 };
		 new Object() {
			
			public void OnOpendListener() {
				
			}
			
			public void OnLoadedListener() {
				
			}
			
			public void OnFailedListener(String error) {
				
			}
			
			public void OnDismissListener() {
				
			}
		 };
		DisplayMetrics metrics = this.getResources().getDisplayMetrics();

		height = metrics.heightPixels;
		width = metrics.widthPixels;

		mCellMap = new CreateView(this);
		// Created before any pass so onClick can clear it.
		arrCheck = new ArrayList<Integer>();
		findViews();

		File checkFile = new File(Environment.getExternalStorageDirectory()
				.getPath() + Var.file);
		if (checkFile.exists()) {
			FileOperations readFile = new FileOperations();
			// Every letter n is stripped before parsing; anything left that is not an integer
			// makes Integer.valueOf throw NumberFormatException.
			mCell = Integer.valueOf(readFile.read("iosetting")
					.replace("n", ""));
			mCellLow = CheckCell.randomLow(mCell);
			isExist = true;
			mCellInactive = CheckCell.randomInactive(mCell, mCellLow);
			arrCellMap = mCellMap.initCellMap(flCellMap, mCell);
		} else {
			llFirst.setVisibility(View.GONE);
			// Lets the first check pass collect flagged cells and lead to dialogChoose.
			isExist = false;
		}

		rdoGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				// rdo1 removes the shown fragment without adding to the back stack; rdo2 and rdo3
				// replace frContain and add to it.
				switch (rdoGroup.getCheckedRadioButtonId()) {
				case R.id.rdo1:
					if (mFragment != null)
						getSupportFragmentManager().beginTransaction()
								.remove(mFragment).commit();
					break;
				case R.id.rdo2:
					mFragment = FragInfo.newInstance();
					if (mFragment == null) {

					} else {
						FragmentTransaction ft = getSupportFragmentManager()
								.beginTransaction();
						ft.replace(R.id.frContain, mFragment);
						ft.addToBackStack(null);
						ft.commit();

					}
					break;
				case R.id.rdo3:
					mFragment = FragSystems.newInstance();
					if (mFragment == null) {

					} else {
						FragmentTransaction ft = getSupportFragmentManager()
								.beginTransaction();
						ft.replace(R.id.frContain, mFragment);
						ft.addToBackStack(null);
						ft.commit();
					}
					break;

				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending steps and the running fix timer are dropped so they cannot touch views after
		// destroy.
		if (mRunCheck != null)
			mHandler.removeCallbacks(mRunCheck);
		if (mRunFix != null)
			mHandler.removeCallbacks(mRunFix);
		if (timerCheck != null)
			timerCheck.cancel();
	}

	/**
	 * Opens the store app by market URI; if no activity handles it, falls back to the Play Store
	 * web page.
	 */
	public void rateApp() {
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ getPackageName())));
		}
	}

	private long backPress = 0;

	/**
	 * Later finishes without storing anything, so the prompt returns on the next Back; Rate stores
	 * the flag and opens the store without finishing.
	 */
	public void creatDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("If you like this app, please rate it in the Play Store");
		builder.setNegativeButton("Later",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int arg1) {

						dialog.dismiss();
						finish();
					}
				});
		builder.setPositiveButton("Rate", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int arg1) {

				dialog.dismiss();
				SaveShare.addRateApp(MaiActivity.this, true);
				rateApp();
			}
		});
		builder.show();
	}
}
