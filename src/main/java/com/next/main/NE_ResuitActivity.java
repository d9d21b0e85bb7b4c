/*
 * Result screen for a saved image. It takes the image Uri from an ACTION_SEND intent, previews it
 * and shows its file name and folder. Share, set-as, edit, details, open-folder and delete actions
 * all work on the fileUri field. It also fills a promo banner with a random app from
 * AdManager.schedule, or a fixed fallback, wires two rating buttons and starts an in-app review
 * request. Delete takes two routes. On API 30 and up a MediaStore delete request is answered in
 * onActivityResult with request code 1. Below that a confirm dialog deletes the file directly.
 */
package com.next.main;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.JoinHelper;

import com.bumptech.glide.Glide;
import com.github.nikartm.button.FitButton;
import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.gms.internal.ads.ViewHelper;
import com.next.babyphotoframes.R;
import com.next.bean.AppItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import config.AppConfig;

import app.dialogs.ActionClickListener2;
import app.dialogs.ActionClickListener3;
import app.dialogs.ConfirmDialog;
import app.dialogs.PhotoDetailsDialog;

import app.listeners.ActionClickListener;
import app.listeners.ReviewFlowCallback;

import app.promo.AdManager;
import app.promo.AppSchedule;

import androidx.core.content.FileProvider;

import photoframe.EditorLauncher;
import photoframe.FileUtils;
import photoframe.ImageUtils;
import photoframe.WindowUtils;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

public class NE_ResuitActivity extends Activity {
	public ImageView imageView;
	/**
	 * Set only in onCreate and only for an ACTION_SEND intent that carries data. In every other
	 * case it stays null, and each action handler sees null.
	 */
	public Uri fileUri;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowUtils.applyFullscreen(this);
		// If setting the status bar colour throws, the catch retries with a second, darker colour.
		int color = Color.parseColor("#272a33");
		Window window = this.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		try {
			window.setStatusBarColor(color);
		} catch (Exception e) {
			window.setStatusBarColor(Color.parseColor("#222222"));
		}
		setContentView(R.layout.activity_resuilt);		
		// The banner panel, title and three ad frames start hidden. Only bindBannerAd makes the
		// panel visible again.
		ViewHelper.setVisibility(this, R.id.bannerPanel, View.GONE);
		ViewHelper.setVisibility(this, R.id.tvwTitle, View.GONE);
		ViewHelper.setVisibility(this, R.id.adsframes1, View.GONE);
		ViewHelper.setVisibility(this, R.id.adsframes2, View.GONE);
		ViewHelper.setVisibility(this, R.id.adsframes3, View.GONE);
		Intent intent = getIntent();
		String action = intent.getAction();
		// The Uri is read from the intent's data field, not from an extra. Any other action leaves
		// fileUri null, which skips the preview and the file labels.
		if(action != null) {
			if (action.equals(Intent.ACTION_SEND))
				this.fileUri = intent.getData();
		}
		this.imageView = findViewById(R.id.img1);
		if(fileUri != null) {
			Glide.with(getApplicationContext())
			.load(this.fileUri).fitCenter()
			.placeholder(R.color.bgmenu3).into(this.imageView);
			TextView tvwStamp = findViewById(R.id.tvwSucc);
			// Locale.US keeps the upper-casing the same on every device, so locale-specific letter
			// rules don't change the stamp text.
			String txt = tvwStamp.getText().toString().toUpperCase(Locale.US);
			tvwStamp.setText(txt);
			String path = FileUtils.getPathFromUri(getBaseContext(), this.fileUri);
			// The name and folder labels are filled only when the Uri resolves to a file path.
			// Otherwise they keep their layout text.
			if (path != null) {
				File localFile = new File(path);
				TextView tvwFileName = findViewById(R.id.tvwName);
				TextView tvwFilePath = findViewById(R.id.tvwPath);
				tvwFileName.setText(localFile.getName());
				tvwFilePath.setText(localFile.getParent());
			}
		}
		AppSchedule schedule = AdManager.schedule;
		// The banner is filled only when a schedule exists and has at least one display app. With
		// no schedule or an empty list, the panel stays hidden.
		if(schedule != null) {
			ArrayList apps = schedule.getDisplayApps(this);
			if(apps != null && apps.size() > 0) {
				if (apps.size() != 0)
					try {					
						// The index is random in [0, size). For example, three apps give index 0,
						// 1 or 2.
						AppItem quickapp = (AppItem) apps.get(new Random().nextInt(apps.size()));
						bindBannerAd(quickapp);
						TextView des = findViewById(R.id.bannerDes);
						if(des != null) {
							// nextInt(5) yields 0 to 4. A 0 matches no case and falls to the
							// default text, so each of the five texts has a one-in-five chance.
							int scheme = new Random().nextInt(5);
							switch (scheme) {
								case 1:
									des.setText("Game of the year");
									break;
								case 2:
									des.setText("Recommend for you");
									break;
								case 3:
									des.setText("Your friends also play");
									break;
								case 4:
									des.setText("Free for today");
									break;
								default:
									des.setText("Google play editor choice");
									break;
							}
						}
						Button btngo = findViewById(R.id.btnCTad);
						// nextInt(4) yields 0 to 3. A 0 falls to the default and uses
						// ico_downloadads1, so each background is equally likely.
						int schemeback = new Random().nextInt(4);
						switch (schemeback) {
							case 1:
								btngo.setBackgroundResource(R.drawable.ico_downloadads2);
								break;
							case 2:
								btngo.setBackgroundResource(R.drawable.ico_downloadads3);
								break;
							case 3:
								btngo.setBackgroundResource(R.drawable.ico_downloadads4);
								break;
							default:
								btngo.setBackgroundResource(R.drawable.ico_downloadads1);
								break;
						}
					} catch (IndexOutOfBoundsException e) {
						// An out-of-range index shows the fixed fallback banner instead. Any other
						// error is swallowed, and the banner stays in whatever state the try had
						// reached.
						bindBannerAd(null);
					} catch (NoSuchFieldError | Exception e) {

					}
			}
		}
		Button star5 = findViewById(R.id.s5);
		Button star4 = findViewById(R.id.s4);
		TextView tvwRateContent = findViewById(R.id.tvwContentRate);
		if(tvwRateContent != null) {
			// The ratecontent resource is used as a format string, with the app name as its single
			// argument.
			String formatStr = getResources().getString(R.string.ratecontent);
			String content = String.format(formatStr, getString(R.string.app_name));
			tvwRateContent.setText(content);
		}
		// One listener object serves both star buttons, so choosing four or five stars runs the
		// same action.
		ActionClickListener2 rateClickListener = new ActionClickListener2(4,this);
		if(star5 != null) {
			// Only the five-star button gets the repeating scale animation.
			star5.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_out_repeat));
			star5.setOnClickListener(rateClickListener);
		}
		if(star4 != null) {
			star4.setOnClickListener(rateClickListener);
		}
		Context context = getApplicationContext();
		// The application context is preferred for the review manager. The activity is used only
		// if it is null.
		if(context == null)
			context = this;		
		ReviewManager manager = ReviewManagerFactory.create(context);
		// requestReviewFlow completes asynchronously. The completion listener gets both the
		// manager and this activity, while the failure and success listeners run on the main
		// thread.
		Task<ReviewInfo> requestReviewFlow = manager.requestReviewFlow();
		requestReviewFlow.addOnCompleteListener(new ReviewFlowCallback(manager,this));
		requestReviewFlow.addOnFailureListener(TaskExecutors.MAIN_THREAD, new androidx.activity.ReviewResultIgnorer());
		requestReviewFlow.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new JoinHelper());
	}
	@Override
	public final void onDestroy() {	
		super.onDestroy();
	}
	/**
	 * fileUri must be non-null here. On API 30 and up it is a media store Uri or a file Uri (the
	 * crop screen, or a save over an existing name); both are looked up by the file's path.
	 */
	public void onDeleteClick (View view) {
		// The media id is looked up from the file path and appended to the external images
		// collection Uri. The system then asks the user to confirm, and the answer returns through
		// onActivityResult with request code 1.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			ArrayList<Uri> list = new ArrayList<Uri>();
			Uri uriItem = MediaStore.Images.Media.getContentUri("external");
			uriItem = ContentUris.withAppendedId(uriItem, FileUtils.getMediaId(getBaseContext(), FileUtils.getPathFromUri(getBaseContext(), fileUri)));
			list.add(uriItem);
			PendingIntent pendingIntent = MediaStore.createDeleteRequest(getContentResolver(), list);
			try {
				startIntentSenderForResult(pendingIntent.getIntentSender(), 1, null, 0, 0, 0);
			} catch (IntentSender.SendIntentException e) {
				// If the request cannot be launched, the error toast is shown and nothing is
				// deleted.
				AppHelper.showShortToast(getBaseContext(), getString(R.string.deleror));
			}
		} else {
			// Below API 30 a confirm dialog is shown, and only onDone acts. The other callbacks
			// are empty, so closing or declining the dialog leaves the file in place.
			ConfirmDialog dialog = new ConfirmDialog(this, new ConfirmDialog.ConfirmListener() {
				@Override
				public void onSecondary() {

				}

				@Override
				public void onDone() {
					if (fileUri != null) {
						String path = FileUtils.getPathFromUri(getBaseContext(), fileUri);
						// A Uri that doesn't resolve to a path ends the action silently, with no
						// toast.
						if (path == null)
							return;
						File localFile = new File(path);
						boolean deleted = false;
						// deleted stays false when the file is already missing, so a missing file
						// gets the error toast.
						if (localFile.exists()) {
							deleted = localFile.delete();
						}
						// scanFile runs on both outcomes, before the result is reported.
						FileUtils.scanFile(NE_ResuitActivity.this, path);
						if (deleted) {
							// These are the same success steps as the approved delete in
							// onActivityResult: deleted marker, relabelled and disabled Button03,
							// long toast, then finish.
							ImageUtils.setVisibilityIfChanged(findViewById(R.id.img_deleted), View.VISIBLE);
							FitButton btn3 = findViewById(R.id.Button03);
							btn3.b(R.string.delsucc);
							btn3.setClickable(false);
							AppHelper.showToast(Toast.LENGTH_LONG, getBaseContext(), getString(R.string.delsucc));
							finish();
						} else {
							AppHelper.showShortToast(getBaseContext(), getString(R.string.deleror));
						}
					}
				}

				@Override
				public void onNegative() {

				}

				@Override
				public void onPositive() {
				}

				@Override
				public void onTertiary() {

				}

				@Override
				public void onCancel() {

				}
			});
			// The dialog's texts and buttons are set after construction and before show.
			dialog.contentRes = R.string.confirmdelete;
			dialog.titleRes = R.string.Delete;
			dialog.showClose = false;
			dialog.positiveRes = R.string.Yes;
			dialog.negativeRes = R.string.No;
			dialog.show();
		}
	}

	public void onShareClick (View view) {
		view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
		try {
			// The first attempt shares fileUri as it is, with a read grant. A null fileUri shows
			// the toast and returns at once.
			if(fileUri != null) {
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Share from \"" + getString(R.string.app_name) + "\"");
				intent.putExtra(android.content.Intent.EXTRA_TEXT, "");
				intent.setType("image/jpeg");
				intent.putExtra(Intent.EXTRA_STREAM, fileUri);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(Intent.createChooser(intent, getString(R.string.Share)));
				return;
			} else {
				// Said once; the retry below has no file to share either.
				AppHelper.showShortToast(getBaseContext(), "Sorry! file not found.");
				return;
			}
		} catch (Exception ignored) {

		}
		// This block runs only if the first attempt threw. It rebuilds the stream Uri through
		// FileProvider, with authority package name plus ".provider", from fileUri's path.
		try {
			if (fileUri != null) {
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Share from \"" + getString(R.string.app_name) + "\"");
				intent.putExtra(android.content.Intent.EXTRA_TEXT, "");
				intent.setType("image/jpeg");
				String authority = getPackageName() + ".provider";
				File file = new File(fileUri.getPath());
				// getUriForFile throws IllegalArgumentException for a path outside the provider's
				// configured roots, which lands in the generic catch below.
				Uri uri = FileProvider.getUriForFile(this, authority, file);
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(Intent.createChooser(intent, getString(R.string.Share)));
			} else 	AppHelper.showShortToast(getBaseContext(), "Sorry! file not found.");
		} catch (NullPointerException e) {
			// A null path makes new File throw NullPointerException, which gets its own message
			// here.
			AppHelper.showShortToast(getBaseContext(), "Cannot share! Null Pointer Exception.");
		} catch (Exception e) {
			AppHelper.showShortToast(getBaseContext(), "Cannot share! " + e.getMessage());
		}
	}
	public void onWallpaperClick (View view) {
		view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
		try {
			// The first attempt offers fileUri to "Set as" handlers, with the MIME type given both
			// as the intent type and as a "mimeType" extra.
			Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setDataAndType(fileUri, "image/jpeg");
			intent.putExtra("mimeType", "image/jpeg");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(Intent.createChooser(intent, "Set as:"));
		} catch (Exception e) {
			try{
				Intent intent  = new Intent(Intent.ACTION_ATTACH_DATA);
				intent.addCategory(Intent.CATEGORY_DEFAULT);						
				// The fallback wraps the file path in a FileProvider Uri. A null fileUri throws
				// here and is reported by the generic catch.
				File file = new File(fileUri.getPath());
				String authority = getPackageName()+".provider";
				Uri uri = FileProvider.getUriForFile(this, authority, file);
				intent.setDataAndType(uri, "image/jpeg");
				intent.putExtra("mimeType", "image/jpeg");
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(Intent.createChooser(intent, "Set as:"));			
			} catch (ActivityNotFoundException activityNotFound) {				
				AppHelper.showShortToast(this, "Activity Not Found Exception");				
			} catch (Exception ex) {				
				AppHelper.showShortToast(getBaseContext(), ex.getMessage());				
			}
		}
	}

	/**
	 * Does nothing unless all four banner views exist. It then shows the panel and binds either
	 * the given app's icon, title and click action, or, for null, a fixed title and a different
	 * click action.
	 */
	public final void bindBannerAd(AppItem item) {
		View card = findViewById(R.id.btnCTad);
		ImageView icon = findViewById(R.id.bannerIcon);
		TextView title = findViewById(R.id.bannerName);
		ViewGroup panel = findViewById(R.id.bannerPanel);
		if (card != null && icon != null && title != null && panel != null) {
			ImageUtils.setVisibilityIfChanged(panel, View.VISIBLE);
			View.OnClickListener listener;
			if (item != null) {
				Glide.with(getApplicationContext()).load(item.iconUrl)
						.placeholder(R.drawable.icon_load_android).into(icon);
				title.setText(item.title);
				listener = new ActionClickListener(1, this, item);
			}
			else {
				boolean adsEnabled = AppConfig.enabled;
				title.setText("HD Photo Editor");
				listener = new ActionClickListener3(4, this);
			}
			card.setOnClickListener(listener);
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_CANCELED)
			return;
		if (resultCode != Activity.RESULT_OK) {
			AppHelper.showShortToast(getBaseContext(), getString(R.string.deleror));
			return;
		}
		if (requestCode == 1) { //The user approved the delete request
			ImageUtils.setVisibilityIfChanged(findViewById(R.id.img_deleted), View.VISIBLE);
			FitButton btn3 = findViewById(R.id.Button03);
			btn3.b(R.string.delsucc);
			btn3.setClickable(false);
			AppHelper.showToast(Toast.LENGTH_LONG, getBaseContext(), getString(R.string.delsucc));
			finish();
		}
	}
	public void onBackClick(View view) {
		view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
		finish();
	}
	public void onEditorClick(View view) {
		view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
		// The path may be null if the Uri doesn't resolve, and it is passed to the editor
		// unchecked.
		String path = FileUtils.getPathFromUri(this, fileUri);
		EditorLauncher.launch(this, path);
	}
	public void onDetailClick(View view) {
		view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
		PhotoDetailsDialog dialog = new PhotoDetailsDialog(this, fileUri);
		dialog.show();
	}
	public void onOpenFileClick(View view) {
		view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
		// Requires a non-null fileUri. The File is used only for the toast showing its parent
		// folder, while the intent opens the folder path from AppConfig as "resource/folder".
		File file = new File(fileUri.getPath());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String path = AppConfig.getFolderPath(getBaseContext());
		Uri uri = Uri.parse(path);
		AppHelper.showLongToast(getBaseContext(), file.getParent());
		intent.setDataAndType(uri, "resource/folder");
		startActivity(Intent.createChooser(intent, "Open folder"));
	}
}
