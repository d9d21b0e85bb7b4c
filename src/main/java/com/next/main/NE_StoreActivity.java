/*
 * Shows promoted apps in a grid. onCreate either loads at once from an existing schedule or
 * registers a callback with AdManager while the progress bar shows. loadItems copies the
 * schedule's display apps into items and attaches GridAdapter only when the list is non-empty. The
 * adapter binds each AppItem's icon, title and a locked or unlocked look. It shares global
 * AppConfig state: failed icon loads raise a counter that, at ten, switches the server mode and
 * re-binds the grid so icon URLs are rewritten.
 */
package com.next.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.next.babyphotoframes.R;
import com.next.bean.AppItem;

import java.util.ArrayList;

import config.AppConfig;

import app.dialogs.ForwardingCallbacks;

import app.listeners.StoreItemClickListener;

import app.promo.AdManager;
import app.promo.AppSchedule;
import app.promo.AppLauncher;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import photoframe.ImageUtils;
import photoframe.WindowUtils;

/**
 * Grid of promoted apps taken from AdManager.schedule.
 */
public class NE_StoreActivity extends Activity {

	/**
	 * A raw list of AppItem. It stays null until loadItems finds a schedule.
	 */
	public ArrayList items;
	/**
	 * Stays null when the list is empty, which is why onResume checks it.
	 */
	public GridAdapter adapter;
	public ProgressBar progressBar;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowUtils.applyFullscreen(this);
		WindowUtils.setStatusBarColor(this, getResources().getColor(R.color.marketcolor));
		setContentView(R.layout.activity_store);		
		progressBar = findViewById(R.id.progressBar1);
		ImageUtils.setVisibilityIfChanged(progressBar, View.VISIBLE);
		if(AdManager.schedule == null) {
			// With no schedule yet, the activity registers a callback with AdManager instead of
			// loading, and the progress bar stays visible.
			AdManager.setCallback(this, new ForwardingCallbacks(3,this));
		} else {
			loadItems();
			ImageUtils.setVisibilityIfChanged(progressBar, View.GONE);
		}
	}
	@Override
	public final void onPause() {	
		super.onPause();
	}
	@Override
	public final void onResume() {
		// Re-binding on resume runs the install check again for each visible row.
		if(adapter != null) adapter.notifyDataSetChanged();
		super.onResume();
	}
	
	public void onBackClick(View view) {
		finish();
	}

	public final void loadItems() {
		AppSchedule schedule = AdManager.schedule;
		// Without a schedule, items keeps its previous value.
		if (schedule != null)
			items = schedule.getDisplayApps(this);
		GridView grid = findViewById(R.id.lvItem);
		// An empty or null list leaves the grid with no adapter and no click listener.
		if (items != null && items.size() != 0) {
			adapter = new GridAdapter(this);
			grid.setAdapter(adapter);
			grid.setOnItemClickListener(new StoreItemClickListener(this));
		}
	}
	public final class GridAdapter extends BaseAdapter {
		public final LayoutInflater inflater;
		public final DrawableCrossFadeFactory crossFadeFactory;

		public GridAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
			// The cross-fade runs for 300 ms. Enabling it fades the placeholder out as the icon
			// fades in.
			this.crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
		}

		@Override
		public final int getCount() {
			// Returns 0 for both a null and an empty list.
			if(items != null && items.size() != 0)
				return items.size();
			else return 0;
					
		}

		@Override
		public final Object getItem(int position) {
			// Rows are found by position in items, and the position also serves as the id.
			return null;
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row view is inflated only when no recycled one is given. Its child views are
			// cached in a ViewHolder stored as the view's tag.
			if(convertView == null) {
				convertView= inflater.inflate(R.layout.item_maket, parent, false);
				holder = new ViewHolder();
				holder.thumbnail = convertView.findViewById(R.id.img);
				holder.badge = convertView.findViewById(R.id.imageView1);
				holder.nameText = convertView.findViewById(R.id.name);
				holder.lockOverlay = convertView.findViewById(R.id.view1);
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}
			AppItem item = (AppItem)items.get(position);
			String url = item.iconUrl;
			// Icon URLs are rewritten to the mirror only when they contain "http" and serverMode
			// is 2.
			if(url.contains("http")) {
				if(AppConfig.serverMode == 2)
					url = item.iconUrl.replace("http://i1275.photobucket.com/albums/y445/sampleuser/",
							"http://mirror.example/").replace("~original","");
				else
					url = item.iconUrl;
			}
			// Loading with the application context keeps the icon request independent of this
			// activity's lifecycle.
			Glide.with(getApplicationContext())
					.load(url).placeholder(R.drawable.icon_load_android)
					.transition(DrawableTransitionOptions.withCrossFade(this.crossFadeFactory))
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							return false;
						}

						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							// failCount is global in AppConfig, so failures from every loaded icon
							// add up.
							AppConfig.failCount++;
							// after ten failed loads, switch to the mirror server
							if(AppConfig.failCount == 10) {
								// The equality test means only the tenth failure switches the
								// server and shows the toast. Later failures keep counting without
								// repeating them.
								AppConfig.serverMode = 2;
								Toast.makeText(getBaseContext(),R.string.SwitchServer,Toast.LENGTH_SHORT).show();
								// Re-binding makes every row rebuild its URL under serverMode 2.
								notifyDataSetChanged();
							}
							// Returning false lets Glide carry on with its default handling of the
							// request.
							return false;
						}
					})
					.into(holder.thumbnail);
			holder.nameText.setText(item.title);
			int color;
			boolean installed = AppLauncher.isAppInstalled(NE_StoreActivity.this, item.packageName);
			// An app with versionCode 2 or higher that isn't installed gets the lock overlay, the
			// badge and a blue name. For example, versionCode 3 not installed is locked, while
			// versionCode 1 is always shown unlocked.
			if(item.versionCode >= 2 && !installed) {
				ImageUtils.setVisibilityIfChanged(holder.lockOverlay, View.VISIBLE);
				ImageUtils.setVisibilityIfChanged(holder.badge, View.VISIBLE);
				color = Color.parseColor("#3060b3");
			} else {
				// Both branches set every visibility, so a recycled row never keeps the previous
				// item's look. The overlay becomes INVISIBLE and keeps its space, while the badge
				// becomes GONE.
				ImageUtils.setVisibilityIfChanged(holder.lockOverlay, View.INVISIBLE);
				ImageUtils.setVisibilityIfChanged(holder.badge, View.GONE);
				color = NE_StoreActivity.this.getResources().getColor(R.color.black2);
			}
			holder.nameText.setTextColor(color);
			return convertView;
		}
		public final class ViewHolder {
			public ImageView thumbnail;
			public ImageView badge;
			public TextView nameText;
			public View lockOverlay;
		}
	}
}
